/*
 * Binds a child row of the collapsible section menu that may itself have children. bind sets the
 * label and shows the end icon only when the section has subsections. onStateChanged shows
 * expansion through a bold label, the label's activated state and the icon's enabled state.
 */
package com.telritec.mobile.clones.ui.facet.verticalmenu.item.section

import androidx.core.view.isVisible
import be.misafen.library.editorial.entity.Section
import com.telritec.mobile.clones.databinding.VerticalMenuSectionItemBranchBinding
import com.telritec.mobile.clones.ui.components.CollapsableTreeAdapter

class BranchSectionItem(
    private val binding: VerticalMenuSectionItemBranchBinding,
    onLeafClicked: (Section) -> Unit
) : CollapsableTreeAdapter.BranchViewHolder<Section>(binding.root, onLeafClicked) {

    override fun bind(node: Section, position: Int, isFirstPosition: Boolean, isLastPosition: Boolean) {
        binding.verticalMenuSectionItemBranchLabel.text = node.name
        binding.verticalMenuSectionItemBranchEndIcon.isVisible = node.subsections.isNotEmpty()
        // This listener is set in both bind and onStateChanged, so it always refers to the node
        // from the most recent call.
        binding.verticalMenuSectionItemBranchLabel.setOnClickListener { onLeafClicked(node) }
    }

    override fun onStateChanged(node: Section, isExpended: Boolean) {
        binding.verticalMenuSectionItemBranchLabel.setTypeface(null, if (isExpended) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        binding.verticalMenuSectionItemBranchLabel.setOnClickListener { onLeafClicked(node) }
        binding.verticalMenuSectionItemBranchLabel.isActivated = isExpended
        binding.verticalMenuSectionItemBranchEndIcon.isEnabled = isExpended
    }
}
