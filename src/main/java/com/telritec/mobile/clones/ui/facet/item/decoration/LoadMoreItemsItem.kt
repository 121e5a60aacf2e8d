/*
 * Shows a load-more button row drawn with Compose, whose click calls the loadMore callback passed
 * at construction. bind reads the facet's sports and magazine flags through FacetUtils before
 * composing, and returns early for any wrapper other than LoadMoreItems.
 */
package com.telritec.mobile.clones.ui.facet.item.decoration

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetLoadMoreItemBinding
import com.telritec.mobile.clones.ui.compose.PrimaryThemedButton
import com.telritec.mobile.clones.ui.compose.theme.dim as Dim
import com.telritec.mobile.clones.ui.compose.theme.magColor
import com.telritec.mobile.clones.ui.compose.theme.vdsColor
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper
import com.telritec.mobile.clones.utils.FacetUtils

class LoadMoreItemsItem(binding: FacetLoadMoreItemBinding, val loadMore: () -> Unit) :
    FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: Wrapper) {
        val data = (wrapper as? Wrapper.Content.LoadMoreItems)
        // Returning early lets data be smart-cast to non-null in the code below.
        if (data == null) return
        val isSports = FacetUtils.isSports(data.facet)
        val isMag = FacetUtils.isMag(data.facet)
        (itemView.rootView as? ComposeView)?.setContent {
            val startLPadding = Dim.dimen_24
            val topSPadding = Dim.dimen_16
            val endLPadding = Dim.dimen_24
            val bottomXlPadding = Dim.dimen_32
            // Sports takes precedence over magazine: a facet flagged as both gets vdsColor, and
            // one flagged as neither gets the primary color resource. Video sections get the video
            // variant of the button label.
            PrimaryThemedButton(
                modifier = Modifier
                    .padding(
                        start = startLPadding,
                        top = topSPadding,
                        end = endLPadding,
                        bottom = bottomXlPadding
                    ).wrapContentWidth(),
                height = Dim.dimen_40,
                color = if (isSports) vdsColor else if (isMag) magColor else colorResource(
                    id = R.color.colorPrimary
                ),
                text = stringResource(
                    id = if (data.isVideoSection) R.string.facetLoadMoreItem_button_title_video_variant
                    else R.string.facetLoadMoreItem_button_title
                ),
                onClick = { loadMore() }
            )
        }
    }


}
