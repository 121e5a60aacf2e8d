/*
 * Draws a live header title with Compose into the item's root when that root is a ComposeView;
 * otherwise bind does nothing. Padding is 16 at start and end and 32 on top, from the theme
 * dimensions.
 */
package com.telritec.mobile.clones.ui.facet.item.decoration

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetLiveHeaderItemBinding
import com.telritec.mobile.clones.ui.compose.theme.dim as Dim
import com.telritec.mobile.clones.ui.compose.theme.typ as Typ
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper

class LiveHeaderItem(binding: FacetLiveHeaderItemBinding) : FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: Wrapper) {
        (itemView.rootView as? ComposeView)?.setContent {
            val startXsPadding = Dim.dimen_16
            val endXsPadding = Dim.dimen_16
            val topXlPadding = Dim.dimen_32
            // The text takes the background color on dark surfaces and the on-background color
            // otherwise; an isOnDarkColor of null counts as not dark because of the == true check.
            Text(
                text = stringResource(id = R.string.facetLiveHeaderItem_title),
                modifier = Modifier.padding(
                    start = startXsPadding,
                    top = topXlPadding,
                    end = endXsPadding
                ),
                color = colorResource(
                    id =
                        if (wrapper.isOnDarkColor == true) R.color.colorBackground else R.color.colorOnBackground
                ),
                style = Typ.articleLargeNormalTitleTextStyle,
            )
        }
    }

}
