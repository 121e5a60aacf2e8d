/*
 * Routes navigation requests to the app's screens: a singleton that resolves its managers through
 * Kodein and, for each target (facet, section, article, video, web page, settings screen or system
 * intent), builds an intent and starts it. Facet methods first record the chosen facet, and
 * sometimes a tab, on the navigation manager, then open FacetsActivity only when the caller is not
 * already inside it. Web content goes either to the in-app WebViewActivity or to an external
 * handler. Support mail is assembled from device and account details. It also runs the in-app
 * review flow, which returns the user to the home facet afterwards.
 */
package com.telritec.mobile.clones.logic.deeplinking

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.net.toUri

import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.utils.getApplication
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Link
import be.misafen.library.editorial.entity.Section
import be.misafen.library.facets.FacetsManager
import be.misafen.library.facets.entity.Facet
import be.misafen.library.urls.entity.UrlsConfig
import be.misafen.library.user.UserManager
import be.misafen.library.user.entity.OfferContext

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.extensions.kmp.buildNonRelativeUrl
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.appReview.IRequestReview
import com.telritec.mobile.clones.logic.onboarding.OnboardingUtils
import com.telritec.mobile.clones.logic.ui.article.ArticleManager
import com.telritec.mobile.clones.logic.ui.navigation.NavigationManager
import com.telritec.mobile.clones.ui.LaunchActivity
import com.telritec.mobile.clones.ui.article.detail.ArticleContext
import com.telritec.mobile.clones.ui.article.detail.ArticlesDetailActivity
import com.telritec.mobile.clones.ui.auth.AuthenticationActivity
import com.telritec.mobile.clones.ui.facet.FacetsActivity
import com.telritec.mobile.clones.ui.facet.section.SingleSectionActivity
import com.telritec.mobile.clones.ui.marketing.SubscriptionsActivity
import com.telritec.mobile.clones.ui.onboarding.OnboardingActivity
import com.telritec.mobile.clones.ui.parameter.ParametersActivity
import com.telritec.mobile.clones.ui.parameter.notifications.NotificationPickActivity
import com.telritec.mobile.clones.ui.parameter.town.EditionPickerActivity
import com.telritec.mobile.clones.ui.parameter.town.TownPickerActivity
import com.telritec.mobile.clones.ui.video.VideoDetailsActivity
import com.telritec.mobile.clones.ui.webview.WebViewActivity
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.IntentUtils
import com.telritec.mobile.clones.utils.SystemUtils
import com.telritec.mobile.clones.utils.hideKeyboard
import com.telritec.mobile.clones.utils.orNotAvailable
import com.telritec.mobile.news.app.AppConfigurator
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums
import com.google.android.play.core.review.ReviewManagerFactory

import java.util.Locale

import kotlinx.coroutines.runBlocking

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Keeps no mutable state of its own; every value it reads or changes lives in the injected
 * managers.
 */
object DeeplinkUtils : DIAware, IRequestReview {

    /**
     * Uses the application context, so the container is looked up app-wide and no Activity is held
     * by this singleton.
     */
    override val di: DI by closestDI(getApplication().applicationContext)
    /**
     * Each instance() delegate is resolved lazily on first access, so the DI container must be
     * ready before any method here touches these fields.
     */
    private val navigationManager: NavigationManager by instance()
    private val facetsManager: FacetsManager by instance()
    private val urlsConfig: UrlsConfig by instance()
    private val deviceUtils: DeviceUtilsInterface by instance()
    private val userManager: UserManager by instance()
    private val articleManager: ArticleManager by instance()
    private val editorialManager: EditorialManager by instance()
    private val regionManager: RegionsManager by instance()
    private val analyticsTracker: Tracker by instance()

    /**
     * Matched as a substring anywhere in the URL by displayWebView, not as a scheme or host.
     */
    private const val MAGIC_LINK = "onelink"
    /**
     * Matched with contains, so a URL such as ".../file.pdf?dl=1" counts as a PDF too.
     */
    private const val PDF_EXTENSION = ".pdf"

    /**
     * The first facet in the list acts as home; with an empty facet list nothing is recorded or
     * opened.
     */
    fun displayFacetHome(context: Context) {
        facetsManager.facets.firstOrNull()?.also { facet ->
            navigationManager.setCurrentFacet(facet)
            openFacetActivityIfNecessary(context, facet)
        }
    }

    /**
     * When no tab passes isLive, tab is null. The tab goes only to navigationManager; the
     * FacetsActivity intent gets the facet alone.
     */
    fun displayFacetHomeOnLive(context: Context) {
        facetsManager.facets.firstOrNull()?.let { facet ->
            val tab = facet.tabs.firstOrNull { FacetUtils.isLive(it) }
            navigationManager.setCurrentFacet(facet, tab)
            openFacetActivityIfNecessary(context, facet)
        }
    }

    /**
     * Unlike the live variant, the favorite tab is passed both to navigationManager and to the
     * FacetsActivity intent.
     */
    fun displayFacetHomeOnSavedArticles(context: Context) {
        facetsManager.facets.firstOrNull()?.let { facet ->
            val tab = facet.tabs.firstOrNull { FacetUtils.isFavorite(it) }
            navigationManager.setCurrentFacet(facet, tab)
            openFacetActivityIfNecessary(context, facet, tab)
        }
    }

    /**
     * Picks a facet by type predicate; if none matches, the call does nothing.
     */
    fun displayFacetRegions(context: Context) {
        facetsManager.facets.firstOrNull { FacetUtils.isRegion(it) }?.also { facet ->
            navigationManager.setCurrentFacet(facet)
            openFacetActivityIfNecessary(context, facet)
        }
    }

    fun displayFacetVideo(context: Context) {
        facetsManager.facets.firstOrNull { FacetUtils.isVideo(it) }?.also { facet ->
            navigationManager.setCurrentFacet(facet)
            openFacetActivityIfNecessary(context, facet)
        }
    }

    fun displayFacetKiosk(context: Context, kiosk: ReplicaEnums) {
        // The newspaper URL is updated before the facet lookup, so it changes even when no
        // newspaper facet exists.
        AppConfigurator.proxy.updateNewsPaperUrl(theNewsPaper = kiosk)

        facetsManager.facets.firstOrNull { FacetUtils.isNewspaper(it) }?.also { facet ->
            navigationManager.setCurrentFacet(facet)
            // The replica is passed on so an already-open FacetsActivity can switch edition in
            // place instead of being restarted.
            openFacetActivityIfNecessary(context, facet, replica = kiosk)
        }
    }

    fun displayFacetServices(context: Context) {
        facetsManager.facets.firstOrNull { FacetUtils.isServices(it) }?.also { facet ->
            navigationManager.setCurrentFacet(facet)
            openFacetActivityIfNecessary(context, facet)
        }
    }

    fun displayFacetSport(context: Context) {
        // Matched by literal id rather than a FacetUtils predicate; an id missing from the facet
        // list makes this a no-op.
        facetsManager.facets.firstOrNull { it.id == "sport_vdn" }?.also { facet ->
            navigationManager.setCurrentFacet(facet)
            openFacetActivityIfNecessary(context, facet)
        }
    }

    fun displayFacetGames(context: Context) {
        facetsManager.facets.firstOrNull { it.id == "games" }?.also { facet ->
            navigationManager.setCurrentFacet(facet)
            openFacetActivityIfNecessary(context, facet)
        }
    }

    fun displayFacetLeMag(context: Context) {
        facetsManager.facets.firstOrNull { it.id == "le_mag" }?.also { facet ->
            navigationManager.setCurrentFacet(facet)
            openFacetActivityIfNecessary(context, facet)
        }
    }

    /**
     * Goes through requestInAppReview, which sends the user to the home facet once the review flow
     * finishes.
     */
    fun displayAppRating(activity: Activity) {
        requestInAppReview(activity)
    }

    // --- Web view ---
    fun displayPrivacyPolicy(context: Context) = IntentUtils.safeLaunchIntent(
        context,
        IntentUtils.fromWebUrl(context, urlsConfig.dataPolicy)
    )

    fun displayCGV(context: Context) = IntentUtils.safeLaunchIntent(
        context,
        IntentUtils.fromWebUrl(context, urlsConfig.cgv)
    )

    fun displayCGU(context: Context) = IntentUtils.safeLaunchIntent(
        context,
        IntentUtils.fromWebUrl(context, urlsConfig.cgu)
    )

    /**
     * Routed through displayWebViewCustomTab, so a PDF URL is handed to an external viewer instead
     * of the WebView.
     */
    fun displayFAQ(context: Context) {
        displayWebViewCustomTab(url = urlsConfig.faq, page = "faq", context = context)
    }

    fun displayNewsletters(context: Context) {
        displayWebViewCustomTab(url = urlsConfig.newsletters, page = "newsletters", context = context)
    }

    fun displayWebView(context: Context, url: String) {
        try {
            // Any URL containing the marker, even inside a query string, opens the fixed store
            // listing instead of loading the URL itself.
            if (url.contains(MAGIC_LINK)) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.telritec.mobile.vdnnews")
                    )
                )
            } else context.startActivity(WebViewActivity.intent(context, page = "", url = url, hasSSOCookie = false))
        } catch (e: Exception) {
            // Exceptions from startActivity, such as ActivityNotFoundException when nothing
            // handles the market scheme, are printed and swallowed.
            e.printStackTrace()
        }
    }

    fun displayArticleDetail(context: Context, article: Article, section: Section? = null, position: Int? = null) {
        // The context depends only on whether a section was given; position is not used here.
        val articleContext = if (section != null) ArticleContext.SECTION else ArticleContext.SINGLE_ARTICLE
        // The article and section are handed to articleManager before the activity is started;
        // ArticlesDetailActivity itself receives only the article id and section.
        articleManager.hold(article = article, section = section)
        // Only clicks from a section list are tracked; opening a single article sends no
        // ARTICLE_CLICK event.
        if (articleContext != ArticleContext.SINGLE_ARTICLE) analyticsTracker.track(PianoEvent.ARTICLE_CLICK, article)
        context.startActivity(ArticlesDetailActivity.intent(context, articleContext, article.id, section))
    }

    fun displayVideoDetail(
        context: Context, videoId: String, position: Int, section: Section? = null, mdtk: String? = null, zone: String? = null
    ) {
        context.startActivity(VideoDetailsActivity.intent(context, videoId, section, position, mdtk, zone))
    }

    fun displayService(url: String, page: String, context: Context) {
        // Differs from displayWebViewCustomTab by setting setBackground and having no PDF branch.
        context.startActivity(WebViewActivity.intent(context, page = page, url = url, hasSSOCookie = false, setBackground = true))
    }

    fun displayWebViewCustomTab(url: String, page: String, context: Context, hasSSOCookie: Boolean = false) {
        if (url.contains(PDF_EXTENSION)) {
            IntentUtils.safeLaunchIntent(context, IntentUtils.fromWebUrl(context, url))
        } else {
            context.startActivity(WebViewActivity.intent(context, page = page, url = url, hasSSOCookie = hasSSOCookie))
        }
    }

    // --- Menu displays ---
    fun displayAuthentication(context: Context, vararg nextIntents: Intent) {
        // Built up front but dropped when onboarding still has to run; in that case the onboarding
        // intent takes its place.
        val intentToStart = AuthenticationActivity.intent(context)

        val contextWrapper = context as? ContextWrapper
        // A context that is not a ContextWrapper is treated as onboarding not done, since the
        // check needs a ContextWrapper.
        val intents = if (contextWrapper == null || !OnboardingUtils.isOnboardingDone(contextWrapper)) {
            arrayOf(OnboardingActivity.intent(context))
        } else arrayOf<Intent>()

        // With no follow-up screens and onboarding done, the authentication screen is started
        // alone.
        if (nextIntents.isEmpty() && intents.isEmpty()) {
            context.startActivity(intentToStart)
        } else {
            val intentsToStart = mutableListOf<Intent>()
            if (nextIntents.isNotEmpty()) intentsToStart.addAll(nextIntents)
            // Example: nextIntents [A] and onboarding done gives [A, Auth]; nextIntents [A] and
            // onboarding pending gives [A, Onboarding]. Authentication is not started in the
            // second case.
            if (intents.isNotEmpty()) intentsToStart.addAll(intents) else intentsToStart.add(intentToStart)

            // startActivities puts the last intent on top, so the earlier intents form the back
            // stack beneath it.
            context.startActivities(intentsToStart.toTypedArray())
        }
    }

    fun displaySubscriptions(context: Context) {
        context.startActivity(SubscriptionsActivity.intent(context = context, offerContext = OfferContext.OTHER))
    }

    fun displayProfile(context: Context) {
        context.startActivity(ParametersActivity.intent(context, ParametersActivity.StartAt.PROFILE))
    }

    fun displaySupport(context: Context) = IntentUtils.safeLaunchIntent(
        context,
        ParametersActivity.intent(context, ParametersActivity.StartAt.SUPPORT)
    )

    fun displaySettings(context: Context) = IntentUtils.safeLaunchIntent(
        context,
        ParametersActivity.intent(context, ParametersActivity.StartAt.DEFAULT)
    )

    fun displayStockage(context: Context) = IntentUtils.safeLaunchIntent(
        context,
        ParametersActivity.intent(context, ParametersActivity.StartAt.STOCKAGE)
    )

    fun displayNotifications(context: Context) = IntentUtils.safeLaunchIntent(
        context,
        NotificationPickActivity.intent(context, NotificationPickActivity.AccessedFrom.PARAMETERS)
    )

    fun displayNewspaper(context: Context, replicaEnums: ReplicaEnums) {
        displayFacetKiosk(context, replicaEnums)
    }

    fun displaySection(
        context: Context,
        section: Section,
        isSingleSection: Boolean,
        isVideoSection: Boolean,
        isCustomSportSection: Boolean,
        isMagSection: Boolean,
    ) {
        // A plain single section first opens the home facet, so SingleSectionActivity is stacked
        // over it; video, sport and mag sections skip that step. A non-single section only brings
        // up FacetsActivity with no facet.
        if (isSingleSection) {
            if (!isVideoSection && !isCustomSportSection && !isMagSection) {
                displayFacetHome(context)
            }
            context.startActivity(SingleSectionActivity.intent(context, section, isVideoSection, isCustomSportSection, isMagSection))
        } else openFacetActivityIfNecessary(context)
    }

    fun displaySectionById(context: Context, sectionId: String) {
        // TODO find another way to do that since it's a blocking call
        runBlocking {
            // Blocks the calling thread until the region's sections are loaded; on the main thread
            // this stalls the UI for the whole load.
            val section = getSectionById(sectionId)
            section?.let {
                // Opens the result as a plain single section, so the home facet is shown beneath
                // it.
                displaySection(context, it, true, false, false, false)
            }
        }
    }

    suspend fun getSectionById(sectionId: String): Section {
        // Throws NullPointerException when the region lookup returns null.
        val region = regionManager.getRegion("apps_nextgen")!!
        val sections = getAllLevelsSections(editorialManager.loadSections(region))
        // An unknown id falls back to the first section; an empty section tree makes sections[0]
        // throw IndexOutOfBoundsException.
        return sections.firstOrNull { it.id == sectionId } ?: sections[0]
    }

    /**
     * Flattens the tree depth-first, each parent before its children. Example: [A(subsections A1,
     * A2), B] becomes [A, A1, A2, B].
     */
    private fun getAllLevelsSections(sections: List<Section>): List<Section> {
        val tmpList = mutableListOf<Section>()
        sections.forEach {
            tmpList.add(it)
            tmpList.addAll(getAllLevelsSections(it.subsections))
        }
        return tmpList
    }

    /**
     * Returns whatever safeLaunchIntent reports for the edition picker launch.
     */
    fun displayEditionPicker(context: Context, updateNavState: Boolean, comeFromDeeplink: Boolean): Boolean {
        return IntentUtils.safeLaunchIntent(
            context,
            getEditionIntent(context, updateNavState, comeFromDeeplink)
        )
    }

    fun displayTownPicker(context: Context, updateNavState: Boolean) =
        IntentUtils.safeLaunchIntent(context, TownPickerActivity.intent(context, updateNavState))
    // --- UtilsFunctions ---

    fun openArticleFromUri(context: Context, uri: Uri) {
        IntentUtils.safeLaunchIntent(context, ArticlesDetailActivity.intentFromUri(context, uri))
    }

    fun openLink(context: Context, link: Link) {
        // URLs starting with "/id" are relative and are made absolute before the deeplink manager
        // parses them; others pass through unchanged.
        DeeplinkManager.handleDeeplink(context, if (link.url.startsWith("/id")) link.buildNonRelativeUrl(context) else link.url)
    }

    fun dial(context: Context, phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer and places no call, so no CALL_PHONE permission is
        // needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = "tel:$phoneNumber".toUri()
        context.startActivity(intent)
    }

    fun openAddress(context: Context, address: String) {
        // A geo URI with coordinates 0,0 and a q parameter asks a maps app to search for the given
        // address.
        val uri = String.format(Locale.ENGLISH, "geo:0,0?q=" + address)
        val intent = Intent(Intent.ACTION_VIEW, uri.toUri())
        IntentUtils.safeLaunchIntent(context, intent)
    }
    fun sendRemarks(
        context: ContextWrapper,
        recipient: Int = R.string.conf_user_emailRemarks,
        subject: Int = R.string.parameters_remarks_emailSubject
    ) {
        // Each detail goes through orNotAvailable so that a missing value, such as a null login,
        // still yields text for the mail body.
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        val deviceUuid = orNotAvailable(deviceUtils.getAnonymousUUID())
        val country = orNotAvailable(context.resources.configuration.locale.displayCountry)
        val loginId = orNotAvailable(userManager.login?.loginId)
        val accesses = orNotAvailable(userManager.accesses?.accessList?.map { access -> access.name }?.joinToString())
        // The version shown in the mail is a fixed string, not read from the installed package.
        val version =
            orNotAvailable("6.4.1") + " (6040100)"
        val android = orNotAvailable(Build.VERSION.RELEASE)
        val device = orNotAvailable(Build.BRAND + " " + Build.MODEL)
        val cache = orNotAvailable(SystemUtils.getAvailableMemory(context))
        val storage = orNotAvailable(SystemUtils.getMemorySizeHumanized(context))
        // Arguments are positional, so their order must match the placeholders in the support
        // content string resource.
        val contactSupportContent = context.getString(
            R.string.parameters_contact_support_content,
            appName,
            version,
            android,
            device,
            deviceUuid,
            cache,
            storage,
            country,
            loginId,
            accesses,
            orNotAvailable("")
        )
        val recipientString = context.getString(recipient)
        val subjectString = context.getString(subject)

        sendMail(
            context = context,
            recipient = recipientString,
            subject = subjectString,
            text = contactSupportContent
        )
    }

    private fun sendMail(
        context: Context,
        recipient: String,
        subject: String,
        text: String?
    ) {
        // ACTION_SENDTO with a bare mailto URI limits the chooser to mail apps; the recipient
        // travels in EXTRA_EMAIL, which expects an array.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = "mailto:".toUri()
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK lets this launch from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The body extra is added only when text is non-null.
        text?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
        IntentUtils.safeLaunchIntent(context, intent)
    }

    /**
     * Restarts the app flow from LaunchActivity, first hiding the keyboard when the context is an
     * Activity.
     */
    fun startLaunchActivity(context: Context) {
        (context as? Activity)?.hideKeyboard()

        val intent = LaunchActivity.intent(context)
        // CLEAR_TOP removes any activities above an existing LaunchActivity; NEW_TASK allows the
        // launch from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
    // --- Private methods ---

    private fun openFacetActivityIfNecessary(
        context: Context, facet: Facet? = null, tab: Facet.Tab? = null, replica: ReplicaEnums? = null
    ) {
        // Inside FacetsActivity no new activity is started; the facet and tab arguments are
        // ignored there, and callers have already set them on navigationManager.
        if (context !is FacetsActivity) {
            val intent = FacetsActivity.intent(context, facet, tab, replica)
            // Starting an activity from a non-Activity context requires NEW_TASK; CLEAR_TOP drops
            // activities above an existing FacetsActivity.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else if (replica != null) {
            // Only a replica change is pushed into the running FacetsActivity, through its view
            // model.
            context.facetViewModel.updateReplica(replica)
        }
    }

    private fun getEditionIntent(context: Context, updateNavState: Boolean, comeFromDeeplink: Boolean): Intent =
        EditionPickerActivity.intent(context, updateNavState, comeFromDeeplink = comeFromDeeplink)

    override fun requestInAppReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        // requestReviewFlow is asynchronous; if the request fails, nothing further happens and no
        // screen changes.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val flow = manager.launchReviewFlow(activity, request.result)
                // The completion listener runs whatever the review outcome, and it then opens the
                // home facet from the same activity.
                flow.addOnCompleteListener { displayFacetHome(activity) }
            }
        }
    }
}
