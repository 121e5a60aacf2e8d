/*
 * Shows the saved articles in a pull-to-refresh list, or an empty-state message with an inline
 * icon when there are none. A SavedArticlesViewModel loads them on every resume and every pull.
 * The fragment observes its savedArticles and error LiveData with the view lifecycle, and each of
 * those callbacks turns the refresh indicator off.
 */
package com.telritec.mobile.clones.ui.article.saved

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.entity.Article

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.components.article.CenteredImageSpan
import com.telritec.mobile.clones.databinding.FavoriteArticlesFragmentBinding
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.google.android.material.snackbar.Snackbar

class FavoriteArticlesFragment : BaseFragment<FavoriteArticlesFragmentBinding>() {

    /**
     * Built directly with the fragment rather than through a ViewModel provider, so each fragment
     * instance has its own.
     */
    private val viewModel: SavedArticlesViewModel = SavedArticlesViewModel()
    private val adapter: FacetItemAdapter = FacetItemAdapter()

    override fun buildViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FavoriteArticlesFragmentBinding = FavoriteArticlesFragmentBinding.inflate(
        inflater,
        container,
        false,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.savedArticles.observe(viewLifecycleOwner, ::onSavedArticleUpdate)
        // Shown at once; only onSavedArticleUpdate or onError turns it off again.
        binding.root.isRefreshing = true
        binding.savedArticlesFragmentRecyclerView.adapter = adapter
        // Built here because the icon span is given this text view, which exists only once the
        // binding does.
        binding.savedArticlesFragmentNoArticle.text = buildNoArticleText()
        viewModel.error.observe(viewLifecycleOwner, ::onError)
        binding.root.setOnRefreshListener { viewModel.refreshSavedArticles() }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first display, so the initial load happens here rather than in
        // onViewCreated.
        viewModel.refreshSavedArticles()
    }


    private fun onSavedArticleUpdate(articles: List<Article>) {
        // The adapter takes pairs, so each saved article is paired with an empty list.
        adapter.setArticles(articles.map { it to emptyList() })
        binding.root.isRefreshing = false
        binding.savedArticlesFragmentRecyclerView.isVisible = articles.isNotEmpty()
        binding.savedArticlesFragmentNoArticle.isVisible = articles.isNotEmpty().not()
    }

    private fun onError(throwable: Throwable) {
        binding.root.isRefreshing = false
        Snackbar.make(
            binding.root,
            "Une erreur est survenue lors du chargement de vos articles sauvegardés",
            Snackbar.LENGTH_SHORT
        ).show()
        Logger.e("Failed to load saved articles, cause:", throwable)
    }

    private fun buildNoArticleText(): Spannable {
        val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_menu_favorite, null)

        // If the drawable cannot be loaded, the tint is skipped and the span receives null.
        icon?.setTint(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

        // The string has two spaces and lastIndex is 1, so the span below covers index 0 to 1: the
        // first space becomes the icon and the second stays as a gap.
        val spannable = SpannableString("  ")

        val span = CenteredImageSpan(binding.savedArticlesFragmentNoArticle, icon)

        spannable.setSpan(
            span,
            spannable.lastIndex - 1,
            spannable.lastIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )


        return SpannableStringBuilder(getString(R.string.savedArticlesFragment_noArticle_label_part1))
            .append(" ")
            .append(spannable)
            .append("  ")
            .append(getString(R.string.savedArticlesFragment_noArticle_label_part2))
    }
}
