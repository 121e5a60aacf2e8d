/*
 * Pairs a section with a copy of its widget list and an optional nextItemsId; EMPTY holds
 * Section.EMPTY with no widgets.
 */
package com.telritec.mobile.clones.logic.ui.navigation

import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Widget

import com.telritec.mobile.clones.extensions.kmp.EMPTY

class SectionWidgetsState(
    val section: Section,
    widgets: List<Widget>,
    val nextItemsId: String? = null
) {
    companion object {
        val EMPTY = SectionWidgetsState(Section.EMPTY, emptyList())
    }

    val widgets: List<Widget> = widgets.toList()
}
