/*
 * Renders a large video headline cell through Compose and opens the video detail on tap. Only
 * VideoLarge content wrappers are bound; others leave the holder unchanged.
 */
package com.telritec.mobile.clones.ui.facet.item.video

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetArticleLargeHeadlineItemBinding
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.compose.editorial.VideoLargeItemCompose
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter

class VideoLargeItem(private val binding: FacetArticleLargeHeadlineItemBinding) : FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: FacetItemAdapter.Wrapper) {
        (wrapper as? FacetItemAdapter.Wrapper.Content.VideoLarge)?.let {
            val item = it.data
            val section = it.section

            (itemView.rootView as? ComposeView)?.setContent {
                // Title color follows the background: on a dark background it takes
                // colorBackground, otherwise colorOnBackground; a null large image becomes an
                // empty string.
                VideoLargeItemCompose(
                    modifier = Modifier,
                    cellType = CellTypesEnum.VIEW_TYPE_VIDEO_ARTICLE_LARGE,
                    titleColor = colorResource(id = if (it.isOnDarkColor) R.color.colorBackground else R.color.colorOnBackground),
                    title = item.title,
                    articleImageUrl = item.imageLarge ?: "",
                    isVideo = true,
                )
            }

            // The context comes from the clicked view at tap time, and the position sent to the
            // detail screen is always 0.
            binding.root.setOnClickListener { view ->
                val context = view.context
                DeeplinkUtils.displayVideoDetail(context, item.id, 0, section)
            }
        }
    }
}
