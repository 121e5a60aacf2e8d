/*
 * Holds the state of an article detail screen: a list of articles and a selected position, filled
 * from one of several sources. Callers pick a loader (buffered article, URL, id, section listing
 * or linked articles); results go to articles and, for most loaders, position, and failures go to
 * error. One section loader can report paging failures through forceBackData instead. The section
 * loaders store the section and a new controller in fields, replacing any earlier ones. The other
 * methods set flags for tracking and a no-article dialog, and answer access and sports checks.
 */
package com.telritec.mobile.clones.ui.article.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.core.urls.UrlsMediator
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.access.EditorialAccessConsumer
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.section.SectionController
import be.misafen.library.editorial.section.composer.SectionComposer
import be.misafen.library.editorial.urls.ArticleScanResult
import be.misafen.library.user.UserManager
import com.telritec.mobile.clones.logic.ui.article.ArticleManager
import com.telritec.mobile.clones.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class ArticlesDetailViewModel : BaseViewModel() {
    private val editorialManager by instance<EditorialManager>()
    private val userManager by instance<UserManager>()
    private val urlsMediator by instance<UrlsMediator>()
    private val articleManager by instance<ArticleManager>()

    private val _articles = MutableLiveData<List<Article>>()
    val articles: LiveData<List<Article>> get() = _articles
    private val _position = MutableLiveData<Int>()
    val position: LiveData<Int> get() = _position
    val error = MutableLiveData<Throwable>()
    private val _trackLiveData = MutableLiveData<Boolean>()
    val trackLiveData: LiveData<Boolean> = _trackLiveData
    private val _forceBackData = MutableLiveData<Boolean>()
    val forceBackData: LiveData<Boolean> = _forceBackData

    /**
     * A StateFlow starting at false, so collectors always get a current value.
     */
    private val _noArticleDialogLiveData = MutableStateFlow(false)
    internal val noArticleDialogLiveData: StateFlow<Boolean> = _noArticleDialogLiveData
    private val sportsSectionName = "Sports"

    fun askTracking(newValue: Boolean) {
        _trackLiveData.value = newValue
    }

    fun manageStateNoArticleDialog(newValue: Boolean) {
        _noArticleDialogLiveData.value = newValue
    }

    /**
     * Runs synchronously and uses only the first element of the pair held by articleManager. When
     * nothing is found it returns false and leaves articles and position unchanged.
     */
    fun loadArticleFromBuffer(articleId: String): Boolean {
        val article = articleManager.get(articleId)?.first

        return if (article != null) {
            _articles.postValue(listOf(article))
            _position.postValue(0)
            true
        } else {
            false
        }
    }

    /**
     * Only an ArticleScanResult triggers a load, and the original url is passed on as baseUrl. Any
     * other scan result posts ArticleNotFoundException.
     */
    fun loadArticleFromUrl(url: String) {
        when (val scan = urlsMediator.scan(url)) {
            is ArticleScanResult -> loadArticleById(scan.id, url)
            else -> error.postValue(ArticleNotFoundException(url))
        }
    }

    /**
     * Refreshes the section, then fetches further pages while the id is missing, each page
     * replacing the list. The posted list is therefore only the page that holds the article. For
     * example, if the target is the third article of page two, page two is posted with position 2.
     * An exception from refresh or nextPage is posted to error.
     */
    fun loadSectionDetails(section: Section, articleId: String) = viewModelScope.launch {
        this@ArticlesDetailViewModel.section = section
        controller = SectionController(editorialManager, section, SectionComposer())

        runCatching {
            var articles = controller?.refresh()?.filterIsInstance<Article>().orEmpty()
            var index = articles.indexOfFirst { it.nodeId == articleId }
            // FIXME: how to handle infinite loop here
            while (index == -1) {
                articles = controller?.nextPage()?.filterIsInstance<Article>().orEmpty()
                index = articles.indexOfFirst { it.nodeId == articleId }
            }
            articles to index
        }.onSuccess { result ->
            val (articles, position) = result
            _articles.postValue(articles)
            _position.postValue(position)
        }.onFailure {
            error.postValue(it)
        }
    }

    /**
     * Uses the same paging search as above, but errors take two routes. A refresh failure sets
     * error directly. An exception during filtering or paging posts true to forceBackData, and
     * nothing goes to error.
     */
    fun loadSectionDetailsV2(section: Section, articleId: String) = viewModelScope.launch {
        this@ArticlesDetailViewModel.section = section
        controller = SectionController(editorialManager, section, SectionComposer())
        // Shadows the field with a non-null local, so every page below comes from the same
        // controller.
        val controller = controller ?: return@launch
        runCatching { controller.refresh() }
            .onSuccess {
                try {
                    var articles =
                        it.filterIsInstance<Article>()
                    var index = articles.indexOfFirst { it.nodeId == articleId }
                    // FIXME: how to handle infinite loop here
                    while (index == -1) {
                        articles = controller.nextPage().filterIsInstance<Article>()
                        index = articles.indexOfFirst { it.nodeId == articleId }
                    }
                    _articles.postValue(articles)
                    _position.postValue(index)
                } catch (e: Exception) {
                    _forceBackData.postValue(true)
                    e.printStackTrace()
                }
            }
            .onFailure {
                error.value = it
            }
    }

    /**
     * Loads the article first, because the section lookup takes the article itself. The position
     * is the article's index in the linked list by id, or 0 when it is absent. For example, index
     * 4 posts 4, and not found posts 0.
     */
    fun loadLinkedArticles(articleId: String) = viewModelScope.launch {
        runCatching {
            val article = editorialManager.loadArticleDetail(articleId, null)
            val linkedArticles = editorialManager
                .loadSectionDetailsForArticle(article, CachePolicy.IGNORE_CACHE, 3)
                .articles

            val position = linkedArticles.indexOfFirst { it.id == articleId }.takeIf { it != -1 }
                ?: 0

            linkedArticles to position
        }.onSuccess { (articles, position) ->
            _articles.postValue(articles)
            _position.postValue(position)
        }.onFailure {
            error.postValue(it)
        }
    }

    /**
     * Posts a one-item list but never sets position, so any earlier position stays in place.
     */
    fun loadArticleById(nodeId: String, baseUrl: String? = null) {
        viewModelScope.launch {
            runCatching {
                editorialManager.loadArticleDetail(nodeId, baseUrl)
            }.onSuccess { article ->
                _articles.postValue(listOf(article))
            }.onFailure {
                // Failures are logged and passed on to error observers.
                Logger.e("Failed to load article by id: $nodeId, baseUrl=$baseUrl")
                error.postValue(it)
            }
        }
    }

    /**
     * Because postValue delivers later, a read of position right after this call may still return
     * the old value.
     */
    fun updatePosition(position: Int) {
        this._position.postValue(position)
    }

    /**
     * Returns true when the user has any one of the three services.
     */
    fun hasVDSAccess(): Boolean {
        return (userManager.hasAccessToService(EditorialAccessConsumer.SERVICE_NEWS)
            || userManager.hasAccessToService(EditorialAccessConsumer.SERVICE_LIGHT_ENA)
            || userManager.hasAccessToService(EditorialAccessConsumer.SERVICE_NEWS_SPORT))
    }

    fun isSportsArticle(article: Article): Boolean {
        // Returns false when breadcrumbDetails is empty; the first entry's name
        // must equal "Sports" exactly, case included.
        return article.breadcrumbDetails.firstOrNull()?.name == sportsSectionName
    }

    /**
     * Reads the current list. Returns null before any load, and for a negative or out-of-range
     * position.
     */
    fun articleFromPosition(position: Int): Article? {
        return _articles.value?.getOrNull(position)
    }

    /**
     * Written only by the two section loaders, and each call replaces both fields.
     */
    private var controller: SectionController? = null
    private var section: Section? = null

    /**
     * Keeps the scanned url so that observers of error can read it back.
     */
    class ArticleNotFoundException(val url: String) : Throwable("Article not found for url: $url")
}
