/*
 * Binds the town search header row by drawing a Compose header, built from the wrapper's section,
 * into the view returned by itemView.rootView.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.town

import androidx.compose.ui.platform.ComposeView
import com.telritec.mobile.clones.databinding.FacetTownSearchHeaderItemBinding
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.ui.compose.composables.facetItems.FacetTownSearchHeaderItem as FacetTownSearchHeaderItemCompose
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper

class FacetTownSearchHeaderItem(private val binding: FacetTownSearchHeaderItemBinding) : FacetItemAdapter.FacetItem(binding.root) {
    override fun bind(wrapper: Wrapper) {
        (wrapper as? Wrapper.Content.TownSearchHeader)?.let { header ->
            // The header is shown even without a section, with an empty title
            val section = header.data
            binding.root.apply {
                (itemView.rootView as? ComposeView)?.setContent {
                    FacetTownSearchHeaderItemCompose(
                        CellTypesEnum.VIEW_TYPE_TOWN_SEARCH_HEADER,
                        context,
                        section != null,
                        section?.name?.uppercase() ?: ""
                    )
                }
            }
        }
    }
}
