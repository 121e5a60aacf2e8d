/*
 * Fills an edition panel header from a PanelTownHeader wrapper holding a widget and a section,
 * using the widget name as title and the section name as town name. Title, town name and start
 * icon all open the facet regions screen through navigateToEdition, while the button opens the
 * edition picker.
 */
package com.telritec.mobile.clones.ui.facet.item.decoration

import android.content.Context
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Widget
import com.telritec.mobile.clones.databinding.FacetEditionPanelHeaderItemBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper

class EditionPanelHeaderItem(private val binding: FacetEditionPanelHeaderItemBinding) :
    FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: Wrapper) {
        // The data is then cast to a nullable Pair without a type check, so null data or any other
        // wrapper type skips all binding.
        val data = (wrapper as? Wrapper.Content.PanelTownHeader)?.data
        (data as Pair<Widget, Section>?)?.apply {
            binding.facetTownHeaderItemTitle.text = this.first.name
            binding.facetTownHeaderItemTownName.text = this.second.name
            binding.facetTownHeaderItemTownName.setOnClickListener {
                navigateToEdition(it.context)
            }
            binding.facetTownHeaderItemTitle.setOnClickListener {
                navigateToEdition(it.context)
            }
            binding.facetTownHeaderItemStartIcon.setOnClickListener {
                navigateToEdition(it.context)
            }
            binding.facetTownHeaderItemButton.setOnClickListener {
                DeeplinkUtils.displayEditionPicker(it.context, true, false)
            }
        }
    }

    private fun navigateToEdition(context: Context) {
        DeeplinkUtils.displayFacetRegions(context)
    }
}
