/*
 * Holds the per-article state of the article detail screen. Async loads started in viewModelScope
 * write to private mutable backings, and the UI reads the matching read-only LiveData or
 * StateFlow: video, article, access flag, access type, in-feed ad tags, linked articles and web
 * view alpha. The fragment must call saveArticle before tryLoadingSectionDetails and trackView,
 * because these read currentArticle and do nothing while it is null. trackView decides on the
 * paywall event from the access flag as it stands at that moment, so the flag's value depends on
 * whether handleUserAccessByDisplay has already completed.
 */
package com.telritec.mobile.clones.ui.article.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import be.misafen.library.access.AccessManager
import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.core.urls.UrlsMediator
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.access.EditorialAccessConsumer
import be.misafen.library.editorial.ads.AdConfig
import be.misafen.library.editorial.ads.wallytag.WallyTag
import be.misafen.library.editorial.ads.wallytag.WallyTagManager
import be.misafen.library.editorial.analytics.AirshipEvent
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.LinksList
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.marketing.MarketingManager
import be.misafen.library.facets.dev.DevFlag
import be.misafen.library.user.UserManager
import be.misafen.library.user.entity.PaywallAnalytics
import be.misafen.library.user.analytics.PianoEvent as RossellibPianoEvent

import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.analytic.toAirshipArticleAttributes
import com.telritec.mobile.clones.logic.analytic.trackAttributes
import com.telritec.mobile.clones.ui.BaseViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import org.kodein.di.instance

/**
 * Starting value of webViewAlpha until updateWebViewAlpha sets another.
 */
const val WEB_VIEW_ALPHA = 0.99f

/** How many of the articles that follow an article are listed under it. */
private const val NEXT_ARTICLES_COUNT = 3


class ArticleDetailFragmentViewModel : BaseViewModel() {
    /**
     * Set only through saveArticle, and read by tryLoadingSectionDetails, trackArticle,
     * trackPaywallView and giveMeCurrentArticle.
     */
    private var currentArticle: Article? = null
    /**
     * Hold the last results of tryLoadWallyTag for the two in-feed slots, and stay null when a
     * slot fails or its load returns null.
     */
    private var wallyTag1: WallyTag? = null
    private var wallyTag2: WallyTag? = null
    /**
     * Keys into adConfig.ads. If either key is missing, tryLoadWallyTag publishes nothing at all.
     */
    private val INFEED_1 = "detail_infeed"
    private val INFEED_2 = "detail_infeed_2"
    /**
     * Both version and versionApp hold "app" and become the first PaywallAnalytics argument, in
     * trackPaywallSelect and trackPaywallView respectively.
     */
    private val version = "app"
    /**
     * Compared by exact, case-sensitive equality with the name of the first breadcrumb.
     */
    private val sportsSectionName = "Sports"
    private val versionApp = "app"

    private val _videoLiveData = MutableLiveData<Video>()
    internal val videoLiveData: LiveData<Video> = _videoLiveData

    private val _articleLiveData = MutableLiveData<Article>()
    internal val articleLiveData: LiveData<Article> = _articleLiveData

    /**
     * Starts false, so until handleUserAccessByDisplay finishes the reader counts as having no
     * access.
     */
    private val _userAccessLiveData = MutableStateFlow(false)
    internal val userAccessLiveData: StateFlow<Boolean> = _userAccessLiveData

    /**
     * Stays empty until tryLoadWallyTag has finished both loads.
     */
    private val _wallyTagsLiveData = MutableStateFlow<List<WrapperWallyTag>>(emptyList())
    internal val wallyTagsLiveData: StateFlow<List<WrapperWallyTag>> = _wallyTagsLiveData

    /**
     * Written by both tryLoadingSectionDetails, which always replaces the list, and
     * loadNextArticle, which replaces or appends.
     */
    private val _linkedArticlesLiveData = MutableStateFlow<List<Article>>(emptyList())
    internal val linkedArticlesLiveData: StateFlow<List<Article>> = _linkedArticlesLiveData

    /** The kind of wall that stands before the article: null until known. */
    private val _articleAccessType = MutableStateFlow<AccessType?>(null)
    internal val articleAccessType: StateFlow<AccessType?> = _articleAccessType

    private val _webViewAlpha = MutableStateFlow(WEB_VIEW_ALPHA)
    internal val webViewAlpha: StateFlow<Float> = _webViewAlpha

    /**
     * Each dependency is resolved from Kodein when it is first accessed.
     */
    private val editorialManager: EditorialManager by instance()
    private val urlsMediator: UrlsMediator by instance()
    private val adConfig: AdConfig by instance()
    private val accessManager: AccessManager by instance()
    private val marketingManager: MarketingManager by instance()
    private val analyticsTracker: Tracker by instance()
    private val devFlagsManager: DevFlagsManager by instance()
    private val wallyTagManager: WallyTagManager by instance()
    private val userManager: UserManager by instance()

    fun giveMeAdConfig(): AdConfig {
        return adConfig
    }

    /**
     * Calling with no argument clears the current article.
     */
    fun saveArticle(article: Article? = null) {
        currentArticle = article
    }

    fun giveMeCurrentArticle(): Article? {
        return currentArticle
    }

    fun updateWebViewAlpha(newValue: Float) {
        _webViewAlpha.value = newValue
    }

    /**
     * True if the user has any one of the three services. The checks run in order and stop at the
     * first one that grants access.
     */
    fun hasVDSAccess() = userManager.hasAccessToService(EditorialAccessConsumer.SERVICE_NEWS) || userManager.hasAccessToService(
        EditorialAccessConsumer.SERVICE_LIGHT_ENA) || userManager.hasAccessToService(EditorialAccessConsumer.SERVICE_NEWS_SPORT)

    /**
     * Only the first breadcrumb is checked. An article with no breadcrumbs is not a sports
     * article.
     */
    fun isSportsArticle(article: Article): Boolean {
        val firstBreadCrumbDetails = article.breadcrumbDetails.firstOrNull()?.name
        if (firstBreadCrumbDetails == sportsSectionName) {
            return true
        }
        return false
    }

    /**
     * Does nothing without a current article. It bypasses the cache, and on success it replaces
     * the linked list with the loaded section's articles.
     */
    internal fun tryLoadingSectionDetails() {
        currentArticle?.let { article ->
            viewModelScope.launch {
                runCatching {
                    editorialManager.loadSectionDetailsForArticle(article, CachePolicy.IGNORE_CACHE, 3)
                }.apply {
                    if (isSuccess) {
                        _linkedArticlesLiveData.value = getOrThrow().articles
                    }
                    // exceptionOrNull is null on success, so the stack trace is printed only on
                    // failure, and the list then keeps its old value.
                    exceptionOrNull()?.printStackTrace()
                }

            }
        }
    }

    /**
     * Called when the reader reaches the end of [article]: lists under it the articles that follow
     * it, those from [index] on in [section], or in the article's own section when [section] is
     * null. They replace the listed articles when [replace], else they are added after them. On
     * failure the list keeps its previous value.
     */
    internal fun loadNextArticle(index: Int, article: Article, replace: Boolean, section: Section?) {
        viewModelScope.launch {
            runCatching {
                // Without a section, the count requested is index + NEXT_ARTICLES_COUNT, so index
                // 5 asks for 8.
                val details = if (section != null) editorialManager.loadSectionDetails(section, CachePolicy.AUTO)
                else editorialManager.loadSectionDetailsForArticle(article, CachePolicy.AUTO, index + NEXT_ARTICLES_COUNT)
                // With 10 articles and index 4, this keeps entries 4 to 9 and drops the current
                // article if it appears among them.
                details.articles.drop(index).filter { it.id != article.id }
            }.onSuccess { next ->
                _linkedArticlesLiveData.value = if (replace) next else (_linkedArticlesLiveData.value + next).distinctBy { it.id }
            }.onFailure {
                Logger.e("Could not load the articles after ${article.id}", it)
            }
        }
    }

    /**
     * Because && binds tighter than ||, access is granted for a sports article with VDS access, or
     * for any article whose access type is OPEN. Any exception yields false.
     */
    internal fun handleUserAccessByDisplay(article: Article) {
        viewModelScope.launch {
            // A failed lookup stores null, which looks the same as not yet known.
            _articleAccessType.value = runCatching { accessManager.accessType(article) }.getOrNull()
            _userAccessLiveData.value = runCatching {
                isSportsArticle(article) && hasVDSAccess() || AccessType.OPEN == accessManager.accessType(
                    article)
            }.getOrElse { false }
        }
    }

    /**
     * Loads the two in-feed ad tags in parallel and publishes them together once both have
     * finished.
     */
    internal fun tryLoadWallyTag() {
        viewModelScope.launch {
            val wallyTagsList = mutableListOf<WrapperWallyTag>()
            val ad1 = adConfig.ads[INFEED_1] ?: return@launch
            val ad2 = adConfig.ads[INFEED_2] ?: return@launch

            // supervisorScope keeps a failure in one async from cancelling the other or the
            // launching coroutine.
            supervisorScope {
                val wallyTagLoad1 = async { wallyTagManager.loadTag(ad1, CachePolicy.AUTO) }
                val wallyTagLoad2 = async { wallyTagManager.loadTag(ad2, CachePolicy.AUTO) }

                val wallyTagLoadRequest1 = runCatching { wallyTagLoad1.await() }.getOrNull()
                val wallyTagLoadRequest2 = runCatching { wallyTagLoad2.await() }.getOrNull()

                // A failed Deferred also counts as cancelled, so this passes only for a normal
                // completion, which may carry a null tag.
                if (wallyTagLoad1.isCompleted && !wallyTagLoad1.isCancelled) {
                    wallyTag1 = wallyTagLoadRequest1
                    wallyTagsList.add(WrapperWallyTag(wallyTag1))
                }

                if (wallyTagLoad2.isCompleted && !wallyTagLoad2.isCancelled) {
                    wallyTag2 = wallyTagLoadRequest2
                    wallyTagsList.add(WrapperWallyTag(wallyTag2))
                }

                // Both awaits have returned by this point, so both Deferreds are complete and this
                // call cannot throw. Failures add empty wrappers after the successes: if slot 1
                // fails and slot 2 loads, the list is [tag2, empty].
                wallyTagLoad1.getCompletionExceptionOrNull()?.let {
                    wallyTagsList.add(WrapperWallyTag())
                    Logger.e("Could not load $INFEED_1", it)
                }

                wallyTagLoad2.getCompletionExceptionOrNull()?.let {
                    wallyTagsList.add(WrapperWallyTag())
                    Logger.e("Could not load $INFEED_2", it)
                }
                // StateFlow skips an assignment equal to its current value. Because
                // WrapperWallyTag is a data class, a list with the same tags emits nothing new.
                _wallyTagsLiveData.value = wallyTagsList
            }
        }
    }

    /**
     * A failed load is dropped silently and the LiveData keeps its previous video.
     */
    fun loadVideo(id: String, mdtk: String, zone: String) {
        viewModelScope.launch {
            runCatching {
                editorialManager.loadVideo(id, mdtk, zone)
            }.onSuccess {
                _videoLiveData.postValue(it)
            }
        }
    }

    /**
     * As in loadVideo, a failure leaves articleLiveData unchanged.
     */
    fun loadArticle(nid: String, url: String) {
        viewModelScope.launch {
            runCatching {
                editorialManager.loadArticleDetail(nid, url)
            }.onSuccess {
                _articleLiveData.postValue(it)
            }
        }
    }

    fun scanUrl(url: String) = urlsMediator.scan(url)

    fun giveMeMarketingPlacement(marketingKey: String) = marketingManager.getMarketingPlacement(marketingKey)

    fun isFacetStageEnabled() = devFlagsManager.isEnabled(DevFlag.STAGE_FACETS)

    fun trackEndOfArticle(article: Article) {
        analyticsTracker.track(PianoEvent.ARTICLE_END, article)
    }

    fun trackCrossLinkingArticlePiano(linksList: LinksList, article: Article) {
        analyticsTracker.track(PianoEvent.ARTICLE_CROSS_LINKING, article, linksList, article.url)
    }

    fun trackLinkedArticle(article: Article) {
        analyticsTracker.track(PianoEvent.ARTICLE_CROSS_LINKING_ALSO_IN, article, article.url)
    }

    fun trackPaywallSelect(article: Article) {
        // The article URL fills both URL arguments of PaywallAnalytics.
        val paywallAnalytics = PaywallAnalytics(version, article.url, article.url)
        analyticsTracker.track(RossellibPianoEvent.PAYWALL_CLICK_SUBSCRIBE, paywallAnalytics)
    }

    /**
     * Runs the caller's callback first, then the article events, and sends the paywall display
     * event only while the access flag is false.
     */
    fun trackView(canTrack: Boolean, tracked: () -> Unit) {
        if (canTrack) {
            tracked()
            trackArticle()
            if (!_userAccessLiveData.value) {
                trackPaywallView()
            }
        }
    }

    /**
     * Does nothing without a current article. Otherwise it sends one Piano event, two Airship
     * events, then the Airship attributes.
     */
    private fun trackArticle() {
        currentArticle?.let {
            analyticsTracker.track(PianoEvent.ARTICLE, it)
            analyticsTracker.track(AirshipEvent.ARTICLE, it)
            analyticsTracker.track(AirshipEvent.CONTENT_READ, it)
            trackAttributes(it.toAirshipArticleAttributes())
        }
    }

    private fun trackPaywallView() {
        currentArticle?.let {
            val paywallAnalytics = PaywallAnalytics(versionApp, it.url, it.url)
            analyticsTracker.track(RossellibPianoEvent.PAYWALL_DISPLAY, paywallAnalytics)
        }
    }

    /**
     * A wrapper with the default null tag stands for a slot whose load threw.
     */
    data class WrapperWallyTag(
        val wallyTag: WallyTag? = null,
    )

}
