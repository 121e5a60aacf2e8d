/*
 * Renders one Section as a vertical-menu entry in Compose inside a view holder, with up to two
 * nested levels that expand below it. bind puts Compose content into the binding's root view,
 * where remembered booleans track whether each level is open. A click at any level passes that
 * level's Section to onLeafClicked. Entries that have subsections get a grey background, and the
 * others get white.
 */
package com.telritec.mobile.clones.ui.facet.verticalmenu.item.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import be.misafen.library.editorial.entity.Section
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.VerticalMenuSectionItemRootBinding
import com.telritec.mobile.clones.extensions.paddingH
import com.telritec.mobile.clones.ui.components.CollapsableTreeAdapter
import com.telritec.mobile.clones.ui.compose.navigation.verticalMenu.SectionMenuChildItem
import com.telritec.mobile.clones.ui.compose.navigation.verticalMenu.SectionMenuItem
import com.telritec.mobile.clones.ui.compose.navigation.verticalMenu.SectionMenuSubItem
import com.telritec.mobile.clones.ui.compose.theme.dim

/**
 * onLeafClicked goes to the base holder and is also captured by the click lambdas in bind, so
 * every level reports through the same callback.
 */
class NodeSectionItem(
    private val binding: VerticalMenuSectionItemRootBinding,
    // Handle Clicked on Option
    onLeafClicked: (Section) -> Unit
) : CollapsableTreeAdapter.NodeViewHolder<Section>(binding.root, onLeafClicked) {

    override fun bind(node: Section, position: Int, isFirstPosition: Boolean, isLastPosition: Boolean) {
        with(binding) {

            // Each bind call replaces the root's composition with content built from the given
            // node.
            root.setContent {
                // A node with at least one subsection counts as a wrapper, which is shown as a
                // dropdown on grey.
                val isWrapper = node.subsections.isNotEmpty()
                // Starts collapsed, and onExpand below writes whatever boolean SectionMenuItem
                // reports.
                var isLevel1Expanded by remember { mutableStateOf(false) }
                val backgroundColor = if (isWrapper) {
                    colorResource(R.color.grey_F8)
                } else {
                    Color.White
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both onNavigate and onExpand are passed whether or not this is a wrapper, so
                    // SectionMenuItem decides which one fires.
                    SectionMenuItem(
                        text = node.name,
                        isDropdown = isWrapper,
                        onNavigate = {
                            onLeafClicked(node)
                        },
                        onExpand = { isLevel1Expanded = it }
                    )
                    // Subsections are composed only while the wrapper is open, so collapsing
                    // removes them from the tree.
                    if (isWrapper && isLevel1Expanded) {
                        node.subsections.forEach { level1 ->
                            val isLevel1Wrapper = level1.subsections.isNotEmpty()
                            // This is remembered inside the loop, so each level1 entry keeps its
                            // own open flag, starting false.
                            var isLevel2Expanded by remember { mutableStateOf(false) }

                            SectionMenuSubItem(
                                text = level1.name,
                                isDropdown = isLevel1Wrapper,
                                onNavigate = {
                                    onLeafClicked(level1)
                                },
                                onExpand = { isLevel2Expanded = it }
                            )

                            // Level2 entries are the deepest level drawn: SectionMenuChildItem
                            // receives only a name and a click, so any subsections of level2 are
                            // not shown.
                            if (isLevel1Wrapper && isLevel2Expanded) {
                                level1.subsections.forEach { level2 ->
                                    SectionMenuChildItem(
                                        text = level2.name,
                                        onClick = {
                                            onLeafClicked(level2)
                                        }
                                    )
                                    // For children A, B and C, only C equals last(), so one
                                    // divider closes the group.
                                    if (level1.subsections.last() == level2) {
                                        //Divider after the last child of level1
                                        HorizontalDivider(
                                            modifier = Modifier
                                                .paddingH(dim.dimen_16, dim.dimen_8),
                                            color = colorResource(R.color.verticalMenuDivider),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
