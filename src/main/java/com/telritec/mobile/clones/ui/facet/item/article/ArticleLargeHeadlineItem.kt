/*
 * Binds an ArticleLargeHeadline wrapper to a Compose headline cell that always uses the background
 * colors. The first image URL and up to three links from the first links list are passed into
 * ArticleLargeHeadlineItemCompose. Link taps go to onLinkClick, and a tap anywhere on the root
 * opens the article detail.
 */
package com.telritec.mobile.clones.ui.facet.item.article

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import be.misafen.library.editorial.entity.Link
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetArticleLargeHeadlineItemBinding
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.compose.editorial.ArticleLargeHeadlineItemCompose
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter

class ArticleLargeHeadlineItem(private val binding: FacetArticleLargeHeadlineItemBinding, private val onLinkClick: (Link) -> Unit) : FacetItemAdapter.FacetItem(binding.root) {
    override fun bind(wrapper: FacetItemAdapter.Wrapper) {
        // Only ArticleLargeHeadline wrappers are bound; anything else returns without touching the
        // view.
        val withWrapper = wrapper as? FacetItemAdapter.Wrapper.Content.ArticleLargeHeadline ?: return

        val item = withWrapper.data
        val context = binding.root.context
        val section = withWrapper.section

        // Empty when there are no images or the first image lacks largeUrl169.
        val imageUrl = withWrapper.data.images.firstOrNull()?.largeUrl169 ?: ""
        // Unlike the event cell, these colors never depend on the wrapper type.
        val backgroundColorId = R.color.colorBackground
        val textColorId = R.color.colorOnBackground
        // At most three links from the first links list
        val links: List<Link>? = withWrapper.data.linksLists.firstOrNull()?.links?.take(3)

        // setContent runs only if the root view casts to ComposeView.
        itemView.rootView.let {
            (it as? ComposeView)?.setContent {
                // links is null when the article has no links lists, and it may hold fewer than
                // three entries.
                ArticleLargeHeadlineItemCompose(Modifier, context, CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_HEADLINE, item.freeAccess, item.packageLayout, item.title, imageUrl, withWrapper.isOnDarkColor, colorResource(backgroundColorId), colorResource(textColorId), links, onLinkClick = onLinkClick)
            }
        }

        // The listener captures this bind's item and section, so a tap opens the detail for the
        // article most recently bound.
        binding.root.setOnClickListener { DeeplinkUtils.displayArticleDetail(it.context, item, section, 0) }
    }
}
