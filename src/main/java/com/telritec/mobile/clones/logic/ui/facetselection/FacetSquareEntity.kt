/*
 * Pairs a facet with its selection flag for facet selection.
 */
package com.telritec.mobile.clones.logic.ui.facetselection

import be.misafen.library.facets.entity.Facet

data class FacetSquareEntity(
    val facet: Facet,
    val isSelected: Boolean
)
