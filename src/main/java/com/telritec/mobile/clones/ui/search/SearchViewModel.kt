/*
 * Drives a search screen: text input becomes archive queries, and the outcome is published as a
 * SearchState on searchResult. A leading '#' instead fetches one article by nid, delivered on
 * articleFromNid. searchFor loads the first page and resets the page counter, then loadNextPage
 * fetches later pages using that counter and the isLoadingNextPage flag. Every request runs in
 * viewModelScope and publishes with postValue.
 */
package com.telritec.mobile.clones.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.ui.BaseViewModel
import kotlinx.coroutines.launch
import org.kodein.di.instance
import java.util.Locale

class SearchViewModel : BaseViewModel() {

    private val editorialManager: EditorialManager by instance()
    /**
     * Busy flag for page loads: loadNextPage returns early while it reads true, and each outcome
     * of searchFor and loadNextPage sets it back to false.
     */
    private val isLoadingNextPage = MutableLiveData(false)
    val searchResult = MutableLiveData<SearchState>(SearchState.Clear)

    private val _articleFromNid = MutableLiveData<Result<Article>>()
    val articleFromNid: LiveData<Result<Article>> = _articleFromNid

    /**
     * Index of the last archive page fetched: searchFor sets it to 0, and loadNextPage raises it
     * before each request.
     */
    private var lastPageLoaded = 0

    interface SearchState {
        object Clear : SearchState
        object Loading : SearchState
        object NoResult : SearchState
        /**
         * articleCount is the reported total, 0 when none is given, and can exceed articles.size.
         */
        class SearchResult(val articleCount : Int,val articles : List<Article>) : SearchState
        /**
         * Holds only the articles of the newly fetched page, not the whole list so far.
         */
        class NextPage(val articles : List<Article>) : SearchState
    }

    fun searchFor(searchInput: String) {
        //Min Char before searching
        if(searchInput.length < 3) return
        searchResult.postValue(SearchState.Loading)

        // A leading '#' means the input is an article nid
        if (searchInput.startsWith("#")) {
            // For "#1234" the nid passed is "1234", and true makes a found article clear the
            // result list.
            handleArticleNid(searchInput.substring(1), true)
            return
        }

        viewModelScope.launch {
            val lowercaseQuery = searchInput.lowercase(Locale.ROOT)

            val arbitrarySearchResult = runCatching {
                editorialManager.loadArchiveResult(lowercaseQuery)
            }

            arbitrarySearchResult.onSuccess {
                isLoadingNextPage.postValue(false)

                if (it.articles.isEmpty()) {
                    searchResult.postValue(SearchState.NoResult)
                } else {
                    searchResult.postValue(SearchState.SearchResult(it.totalResults ?: 0, it.articles))
                }
                lastPageLoaded = 0
            }

            arbitrarySearchResult.onFailure {
                isLoadingNextPage.postValue(false)
                searchResult.postValue(SearchState.NoResult)
            }
        }
    }

    fun loadNextPage(searchInput: String) {
        if (isLoadingNextPage.value == true) return

        viewModelScope.launch {
            runCatching {
                // Raised before the call, so the first next-page request after a search asks for
                // page 1; onFailure lowers it again so the same page is requested next time.
                lastPageLoaded++
                isLoadingNextPage.postValue(true)
                editorialManager.loadArchiveResult(searchInput, lastPageLoaded)
            }.onSuccess {
                // An empty page adds nothing: the articles already shown stay.
                if (it.articles.isNotEmpty()) {
                    searchResult.postValue(
                        SearchState.NextPage(
                            it.articles,
                        )
                    )
                }
                isLoadingNextPage.postValue(false)
            }.onFailure {
                Logger.e("Failed to load next page", it)
                isLoadingNextPage.postValue(false)
                lastPageLoaded--
            }
        }
    }

    fun handleArticleNid(nid: String, clearResult: Boolean) {
        viewModelScope.launch {
            runCatching {
                editorialManager.loadArticleDetail(nid)
            }.onSuccess {
                _articleFromNid.postValue(Result.success(it))
                if (clearResult) searchResult.postValue(SearchState.Clear)
            }.onFailure {
                Logger.e("Failed to load article from nid: $nid", it)
                // On failure only searchResult changes; articleFromNid receives no value.
                searchResult.postValue(SearchState.NoResult)
            }
        }
    }
}
