/*
 * Renders one facet entry of the vertical menu inside a Compose view held by a RecyclerView
 * holder. bind looks up the facet's drawable by name at runtime, then composes the FacetMenuItem
 * composable followed by a divider. Clicks are forwarded to onFacetClicked with the bound facet,
 * while selection, list position and facet type drive colors, padding and icon choice.
 */
package com.telritec.mobile.clones.ui.facet.verticalmenu.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.VerticalMenuFacetItemBinding
import com.telritec.mobile.clones.ui.compose.navigation.verticalMenu.FacetMenuItem
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.facet.verticalmenu.VerticalMenuAdapter
import com.telritec.mobile.clones.utils.FacetUtils

/**
 * Vertical Menu Item for section/facet
 */
class FacetMenuItem(private val binding: VerticalMenuFacetItemBinding, val onFacetClicked: (Facet) -> Unit) :
    VerticalMenuAdapter.VerticalMenuItem(binding.root) {

    override fun bind(wrapper: VerticalMenuAdapter.Wrapper) {
        // Wrappers other than FacetContent return early, leaving whatever the compose view showed
        // before.
        val content = wrapper as? VerticalMenuAdapter.Wrapper.Content.FacetContent ?: return
        with(binding.root.context) {
            val packageName = packageName
            val facet = content.data
            // getIdentifier returns 0 when no drawable of that name exists, so a missing
            // multicolor variant shows up as 0.
            val drawableIdMulticolor = resources.getIdentifier(
                "${facet.iconName}_multicolor", "drawable", this.packageName
            )
            // The multicolor drawable is used only when it exists and the facet is sports;
            // otherwise the plain iconName drawable is used, so a non-sports facet that has both
            // variants gets the plain one.
            val drawableId = if (drawableIdMulticolor == 0 || !FacetUtils.isSports(content.data)
            ) resources.getIdentifier(facet.iconName, "drawable", packageName) else drawableIdMulticolor
            // setContent replaces the composition on every bind, so a reused holder shows the
            // newly bound facet.
            binding.composeView.setContent {
                // Only the home facet gets top padding (dimen_16); all others get dimen_0.
                Column(
                    modifier = Modifier
                        .padding(top = if (FacetUtils.isHome(facet)) dim.dimen_16 else dim.dimen_0),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Home and sports facets get a null iconColor; every other facet's icon gets
                    // colorOnPrimary.
                    FacetMenuItem(
                        modifier = Modifier.fillMaxWidth(),
                        facet = facet.name,
                        icon = drawableId,
                        iconColor = if (FacetUtils.isHome(facet) || FacetUtils.isSports(content.data)) null else R.color.colorOnPrimary,
                        iconBackgroundColor = if (content.isSelected) R.color.colorOnBackground else R.color.colorPrimary,
                        onClick = { onFacetClicked(facet) }
                    )
                    // The last entry's divider spans the full width with dimen_32 above it; other
                    // dividers are inset by dimen_16 at start, top and end.
                    HorizontalDivider(
                        Modifier.padding(
                            if (content.isLast) PaddingValues(top = dim.dimen_32) else PaddingValues(
                                start = dim.dimen_16,
                                top = dim.dimen_16,
                                end = dim.dimen_16
                            )
                        ),
                        color = colorResource(id = R.color.grey_E5)
                    )
                }
            }
        }
    }

}
