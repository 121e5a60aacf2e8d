/*
 * Loads the saved articles from the injected ArticlesStorageManager on request, then publishes
 * either the list or the failure through LiveData.
 */
package com.telritec.mobile.clones.ui.article.saved

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.ArticlesStorageManager
import be.misafen.library.editorial.entity.Article

import com.telritec.mobile.clones.ui.BaseViewModel

import kotlinx.coroutines.launch

import org.kodein.di.instance

class SavedArticlesViewModel() : BaseViewModel() {

    private val articlesStorageManager: ArticlesStorageManager by instance()

    /**
     * Starts as an empty list rather than null, so the first observer receives an empty list
     * instead of nothing.
     */
    val savedArticles: MutableLiveData<List<Article>> = MutableLiveData(emptyList())
    val error: MutableLiveData<Throwable> = MutableLiveData()

    fun refreshSavedArticles() {
        // Runs in viewModelScope, so a load still in progress is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {

            // postValue lets either callback publish its result from whatever thread it runs on.
            runCatching { articlesStorageManager.loadAll() }
                .onSuccess { articles -> savedArticles.postValue(articles) }
                .onFailure { cause ->
                    Logger.e(
                        "Failed to load saved articles, cause: ${cause::class.java.simpleName}",
                        cause
                    )
                    error.postValue(cause)
                }
        }
    }
}
