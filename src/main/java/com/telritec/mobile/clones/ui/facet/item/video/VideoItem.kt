/*
 * Renders a video entry of a facet list as a compact article cell and opens its detail on tap.
 * Wrappers other than Video content leave the holder unchanged.
 */
package com.telritec.mobile.clones.ui.facet.item.video

import androidx.compose.ui.platform.ComposeView
import com.telritec.mobile.clones.databinding.FacetArticleItemBinding
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.compose.editorial.ArticleItemCompose
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter

class VideoItem(private val binding: FacetArticleItemBinding) : FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: FacetItemAdapter.Wrapper) {
        (wrapper as? FacetItemAdapter.Wrapper.Content.Video)?.let {
            val item = it.data
            val position = it.position
            val section = it.section

            val context = binding.root.context

            (itemView.rootView as? ComposeView)?.setContent {
                // Content is set only when the root of the item's view hierarchy is a ComposeView;
                // a null image becomes an empty string.
                ArticleItemCompose(
                    cellType = CellTypesEnum.VIEW_TYPE_VIDEO_ARTICLE,
                    context = context,
                    title = item.title,
                    articleImageUrl = item.image ?: "",
                    isOnDarkColor = it.isOnDarkColor,
                    isDividerVisible = wrapper.hasDivider,
                    isVideoArticle = true,
                )
            }

            // Each bind replaces the listener, so a recycled holder opens the item it now shows,
            // with its list position and section.
            binding.root.setOnClickListener {
                DeeplinkUtils.displayVideoDetail(context, item.id, position, section)
            }
        }
    }
}
