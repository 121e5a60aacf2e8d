/*
 * Snapshot of navigation: current facet and tab, optional section, and topics with the current
 * topic index.
 */
package com.telritec.mobile.clones.logic.ui.navigation

import be.misafen.library.editorial.entity.Section
import be.misafen.library.facets.entity.Facet

import com.telritec.mobile.clones.utils.FacetUtils

import java.util.UUID

/**
 * The default random id makes otherwise equal instances unequal unless copy keeps it.
 */
data class NavState(
    val currentFacet: Facet,
    val facets: List<Facet>,
    val currentTab: Facet.Tab,
    val currentSection: Section?,
    val topics: List<Topic<*>>,
    val currentTopicIndex: Int,
    val id: UUID = UUID.randomUUID()
) {
    companion object {
        /**
         * Shared starting value with no facets or topics, so the index is -1.
         */
        val empty = NavState(
            currentFacet = FacetUtils.emptyFacet,
            facets = emptyList(),
            currentTab = FacetUtils.tabView,
            currentSection = null,
            topics = emptyList(),
            currentTopicIndex = -1
        )
    }
}
