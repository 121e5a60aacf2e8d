/*
 * Runs a search screen: the text passed in the launching intent fills the input field and starts a
 * first search, and later searches start from the keyboard's done action or the field's end icon.
 * Each SearchState the view model emits drives both the list contents and the progress overlay.
 * Scrolling down to the end of the list asks the view model for the next page. Tapping an article
 * shows the overlay and asks the view model to resolve it by id, and a successful result opens the
 * article detail and hides the overlay again.
 */
package com.telritec.mobile.clones.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.databinding.SearchActivityBinding
import com.telritec.mobile.clones.extensions.compress
import com.telritec.mobile.clones.extensions.decompress
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.search.SearchViewModel.SearchState
import com.telritec.mobile.clones.utils.hideKeyboard

@ExperimentalStdlibApi
class SearchActivity : BaseActivity() {

    private val viewModel = SearchViewModel()
    private lateinit var binding: SearchActivityBinding
    private lateinit var adapter: SearchAdapter

    /**
     * Each downward scroll that reaches the end of the list requests another page.
     */
    private val listener = OnLastItemReachedListened {
        loadNextPage()
    }

    /**
     * The search text arrives as the result of compress() and is read back with decompress(); an
     * absent extra or a null result from decompress() gives an empty string.
     */
    private val initialInput: String by lazy {
        intent.getByteArrayExtra(EXTRA_SEARCH_INPUT)
            ?.decompress() ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The overlay is shown here and hidden again only in openSingleArticle, once an article
        // has been resolved.
        adapter = SearchAdapter(this) {
            binding.searchActivityProgressView.visibility = View.VISIBLE
            viewModel.handleArticleNid(it.id, false)
        }

        binding.searchActivityList.adapter = adapter
        binding.searchActivityList.addOnScrollListener(listener)

        // Only the done action starts a search; returning true consumes it, and false lets other
        // actions keep their default handling.
        binding.searchActivityInputLayout.editText
            ?.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.searchFor(v.text.toString().trim())
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }
        binding.searchActivityInputLayout.setEndIconOnClickListener {
            binding.searchActivityInputLayout.editText
                ?.text?.toString()?.let {
                    viewModel.searchFor(it.trim())
                }
        }

        // Without this empty listener, taps on the overlay would reach the list underneath while
        // an article is loading.
        binding.searchActivityProgressView.setOnClickListener {
            /**
             * Steal click so it doesn't reach the search list
             */
        }

        viewModel.searchResult.observe(this, Observer(::onSearchResult))
        viewModel.articleFromNid.observe(this, Observer(::openSingleArticle))
        binding.searchActivityBackButton.setOnClickListener {
            finish()
        }
        binding.searchActivityInputLayout
            .editText
            ?.setText(initialInput)

        // This runs even when the initial input is empty.
        viewModel.searchFor(initialInput)
    }

    private fun onSearchResult(searchState: SearchState) {
        Log.d("SEARCH:", " result " + searchState::class.java.simpleName)
        when (searchState) {
            is SearchState.Loading -> {
                /**
                 * handled properly with binding.searchActivityProgressView.visibility
                 */
            }
            is SearchState.NoResult -> {
                adapter.replaceAll(searchState)
            }
            is SearchState.Clear -> {
                adapter.clear()
            }
            is SearchState.SearchResult -> {
                adapter.replaceAll(searchState)
            }
            is SearchState.NextPage -> {
                adapter.appendAll(searchState)
            }
            else -> {}
        }
        // The overlay is visible only for Loading, so every other state hides it after the list
        // has been updated.
        binding.searchActivityProgressView.visibility =
            if (searchState is SearchState.Loading) View.VISIBLE else View.GONE
    }

    /**
     * Sends the field's current text without trimming it, unlike the two search triggers.
     */
    private fun loadNextPage() {
        binding.searchActivityInputLayout.editText
            ?.text?.toString()?.let {
                viewModel.loadNextPage(it)
            }
    }

    private fun openSingleArticle(result: Result<Article>) {
        // Only a successful result opens the article and hides the overlay.
        result.getOrNull()?.let {
            DeeplinkUtils.displayArticleDetail(
                this,
                it,
                null,
                0
            )
            binding.searchActivityProgressView.visibility = View.GONE
        }

    }

    override fun onDestroy() {
        // Detaching the adapter means the list no longer holds it once the activity is destroyed.
        binding.searchActivityList.adapter = null
        super.onDestroy()
    }

    private class OnLastItemReachedListened(
        private val doOnLastItemReached: () -> Unit
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dy > 0) {
                recyclerView.layoutManager
                    ?.let {
                        it as? LinearLayoutManager
                    }
                    ?.let {
                        // Adds the number of attached rows to the first visible position; for
                        // example, with 20 items, the first visible at 15 and 5 rows attached, 15
                        // + 5 = 20 reaches itemCount, so the callback fires.
                        val reachedItems = it.childCount + it.findFirstVisibleItemPosition()
                        if (reachedItems >= it.itemCount) {
                            doOnLastItemReached.invoke()
                        }
                    }
            }
        }
    }

    companion object {
        private const val EXTRA_SEARCH_INPUT = "EXTRA_SEARCH_INPUT"

        fun intent(context: Context, input: String) =
            Intent(context, SearchActivity::class.java)
                .putExtra(EXTRA_SEARCH_INPUT, input.compress())
    }
}
