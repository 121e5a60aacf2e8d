/*
 * Binds a top-level row of the collapsible section menu. bind sets the name and its click, and
 * chooses the row's look from whether the section has subsections. onStateChanged shows expansion
 * through a bold, activated name and enabled start and end icons. The row's original background is
 * saved at construction, so it can be restored after bind has replaced it with a flat colour for a
 * childless section.
 */
package com.telritec.mobile.clones.ui.facet.verticalmenu.item.section

import android.graphics.Typeface
import androidx.core.view.isVisible
import be.misafen.library.editorial.entity.Section
import androidx.core.content.ContextCompat
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.VerticalMenuSectionItemRootBinding
import com.telritec.mobile.clones.ui.components.CollapsableTreeAdapter

class RootSectionItem(
    private val binding: VerticalMenuSectionItemRootBinding,
    onLeafClicked: (Section) -> Unit
) : CollapsableTreeAdapter.RootViewHolder<Section>(binding.root, onLeafClicked) {

    /**
     * This snapshot is taken before any bind changes the background. It is null when the layout
     * sets no background, and then sections with children end up with no background at all.
     */
    private val defaultBackground = binding.root.background?.constantState

    /**
     * Only sections without subsections change here: the end icon is hidden and the background
     * set. Sections with children show the end icon and get the row's original background back.
     */
    override fun bind(node: Section, position: Int, isFirstPosition: Boolean, isLastPosition: Boolean) {
        // Inside apply, this is the resolved colour int, and only the childless branch uses it.
        ContextCompat.getColor(binding.root.context, R.color.colorBackground).apply {
            if (node.subsections.isEmpty()) {
                binding.verticalMenuSectionItemRootEndIcon.isVisible = false
                binding.root.setBackgroundColor(this)
            } else {
                binding.verticalMenuSectionItemRootEndIcon.isVisible = true
                // newDrawable creates a fresh Drawable on every bind, so recycled rows never share
                // one instance's state.
                binding.root.background = defaultBackground?.newDrawable()
            }
        }

        binding.verticalMenuSectionItemRootName.text = node.name
        binding.verticalMenuSectionItemRootName.setOnClickListener { onLeafClicked(node) }
    }

    override fun onStateChanged(node: Section, isExpended: Boolean) {
        // The listener is reset here so a click always passes the node from the latest call.
        binding.verticalMenuSectionItemRootName.setOnClickListener { onLeafClicked(node) }

        binding.verticalMenuSectionItemRootName.setTypeface(
           null,
            if (isExpended) Typeface.BOLD else Typeface.NORMAL
        )

        binding.verticalMenuSectionItemRootName.isActivated = isExpended
        binding.verticalMenuSectionItemRootEndIcon.isEnabled = isExpended
        binding.verticalMenuSectionItemRootStartIcon.isEnabled = isExpended
    }
}
