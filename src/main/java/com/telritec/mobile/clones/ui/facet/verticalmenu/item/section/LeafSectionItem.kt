/*
 * Binds a leaf row of the collapsible section menu: the section name, and a divider that is shown
 * only when the adapter reports this row as the last position.
 */
package com.telritec.mobile.clones.ui.facet.verticalmenu.item.section

import androidx.core.view.isVisible
import be.misafen.library.editorial.entity.Section
import com.telritec.mobile.clones.databinding.VerticalMenuSectionItemLeafBinding
import com.telritec.mobile.clones.ui.components.CollapsableTreeAdapter

class LeafSectionItem(private val binding: VerticalMenuSectionItemLeafBinding, onLeafClicked: (Section) -> Unit) : CollapsableTreeAdapter.LeafViewHolder<Section>(binding.root, onLeafClicked) {

    override fun bind(node: Section, position: Int, isFirstPosition: Boolean, isLastPosition: Boolean) {
        binding.verticalMenuSectionItemLeafTitle.text = node.name
        binding.verticalMenuFacetItemLeafDivider.isVisible = isLastPosition
    }

}
