/*
 * Shows a tree of sections inside one vertical menu row. When the row is bound with sections
 * content, it builds a fresh SectionAdapter over its list view, loads the sections as roots and
 * renders them. The inner adapter gives the base tree adapter each node's subsections as its
 * children and a NodeSectionItem view for each node. Clicks on a leaf section go to
 * onSectionClicked, the callback passed to the row's constructor, which the node views also
 * receive.
 */
package com.telritec.mobile.clones.ui.facet.verticalmenu.item

import android.view.LayoutInflater
import android.view.ViewGroup
import be.misafen.library.editorial.entity.Section
import com.telritec.mobile.clones.databinding.VerticalMenuSectionItemBinding
import com.telritec.mobile.clones.databinding.VerticalMenuSectionItemBranchBinding
import com.telritec.mobile.clones.databinding.VerticalMenuSectionItemLeafBinding
import com.telritec.mobile.clones.databinding.VerticalMenuSectionItemRootBinding
import com.telritec.mobile.clones.ui.components.CollapsableTreeAdapter
import com.telritec.mobile.clones.ui.facet.verticalmenu.VerticalMenuAdapter.VerticalMenuItem
import com.telritec.mobile.clones.ui.facet.verticalmenu.VerticalMenuAdapter.Wrapper
import com.telritec.mobile.clones.ui.facet.verticalmenu.item.section.NodeSectionItem

class SectionMenuItem(
    private val binding: VerticalMenuSectionItemBinding,
    private val onSectionClicked: (section: Section) -> Unit
) : VerticalMenuItem(binding.root) {

    init {
        // Marks the holder as not recyclable by its RecyclerView, so this row's view is not reused
        // for another position.
        setIsRecyclable(false)
    }

    override fun bind(wrapper: Wrapper) {
        (wrapper as? Wrapper.Content.SectionsContent)?.data?.let { sections ->
            with(binding.verticalMenuSectionItemList) {
                SectionAdapter(LayoutInflater.from(context), this).setSections(sections)
            }
        }
    }

    inner class SectionAdapter(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) : CollapsableTreeAdapter<
        Section,
        VerticalMenuSectionItemRootBinding,
        VerticalMenuSectionItemBranchBinding,
        VerticalMenuSectionItemLeafBinding>(layoutInflater, parent) {

        override val roots: MutableList<Section> = mutableListOf()

        fun setSections(sections: List<Section>) {
            // Clearing first means repeated calls replace the roots instead of adding to them.
            roots.clear()
            roots += sections
            render()
        }

        override fun onLeafClicked(leaf: Section) {
            onSectionClicked(leaf)
        }

        override fun getChildren(node: Section) = node.subsections

        override fun buildNodeView(parent: ViewGroup) = NodeSectionItem(
            binding = VerticalMenuSectionItemRootBinding.inflate(layoutInflater, parent, false),
            onSectionClicked
        )
    }

}
