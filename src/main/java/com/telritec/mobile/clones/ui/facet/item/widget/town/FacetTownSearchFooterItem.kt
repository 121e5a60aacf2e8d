/*
 * Binds the town search footer row: when the adapter passes a TownSearchFooter wrapper holding a
 * section, tapping the see-more view opens that section through DeeplinkUtils.displaySection.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.town

import com.telritec.mobile.clones.databinding.FacetTownSearchFooterItemBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper

class FacetTownSearchFooterItem(private val binding: FacetTownSearchFooterItemBinding) : FacetItemAdapter.FacetItem(binding.root) {
    /**
     * Any other wrapper type, or a footer with no section, leaves the view untouched.
     */
    override fun bind(wrapper: Wrapper) {
        (wrapper as? Wrapper.Content.TownSearchFooter)?.let { footer ->
            footer.data?.let { section ->
                binding.facetTownPanelItemSeeMore.setOnClickListener {
                    DeeplinkUtils.displaySection(it.context, section, true, false, false, false)
                }
            }
        }
    }
}
