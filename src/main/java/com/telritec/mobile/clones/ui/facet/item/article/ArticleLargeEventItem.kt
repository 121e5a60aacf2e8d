/*
 * Binds an article wrapper to a large event cell drawn with Compose, in two styles. bind accepts
 * any AbstractArticle wrapper and uses the ArticleLargeSuperEvent subtype to switch the cell type
 * and colors. It gathers the first image URL, the colors and up to three links, then hands them to
 * ArticleLargeEventItemCompose. Link taps go to onLinkClick, and a tap on the root opens the
 * article detail.
 */
package com.telritec.mobile.clones.ui.facet.item.article

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import be.misafen.library.editorial.entity.Link
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetArticleLargeEventItemBinding
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.compose.editorial.ArticleLargeEventItemCompose
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter

class ArticleLargeEventItem(private val binding: FacetArticleLargeEventItemBinding, private val onLinkClick: (Link) -> Unit) : FacetItemAdapter.FacetItem(binding.root) {
    override fun bind(wrapper: FacetItemAdapter.Wrapper) {
        // Any wrapper that is not an AbstractArticle returns early, so the cell is left exactly as
        // it was.
        val withWrapper = wrapper as? FacetItemAdapter.Wrapper.Content.AbstractArticle ?: return
        val isSuperEvent = withWrapper is FacetItemAdapter.Wrapper.Content.ArticleLargeSuperEvent


        val context = binding.root.context
        val item = withWrapper.data
        val section = withWrapper.section

        // Falls back to an empty string when the image list is empty or its first entry has no
        // largeUrl169.
        val imageUrl = withWrapper.data.images.firstOrNull()?.largeUrl169 ?: ""
        // For example, an ArticleLargeSuperEvent gets colorPrimary behind colorOnPrimary text, and
        // any other AbstractArticle gets colorBackground behind colorOnBackground.
        val backgroundColorId = if (isSuperEvent) R.color.colorPrimary else R.color.colorBackground
        val textColorId = if (isSuperEvent) R.color.colorOnPrimary else R.color.colorOnBackground

        // At most three links from the first links list
        val links: List<Link>? = item.linksLists.firstOrNull()?.links?.take(3)

        // Content is only set when the root view is a ComposeView; otherwise the cast yields null
        // and setContent is skipped.
        itemView.rootView.let {
            (it as? ComposeView)?.setContent {
                val cte = if (isSuperEvent) CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_SUPER_EVENT else CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_EVENT
                // colorResource resolves the resource ids inside composition, and
                // colorOnBackground is passed in addition to the chosen text color for both
                // styles.
                ArticleLargeEventItemCompose(Modifier, context, cte, item.freeAccess, item.packageLayout, colorResource(R.color.colorOnBackground), item.title, imageUrl, isOnDarkColor = withWrapper.isOnDarkColor, colorResource(backgroundColorId), colorResource(textColorId), links, onLinkClick = onLinkClick)
            }
        }

        // Opens the article detail with the wrapper's section and a fixed 0.
        binding.root.setOnClickListener { DeeplinkUtils.displayArticleDetail(it.context, item, section, 0) }
    }
}
