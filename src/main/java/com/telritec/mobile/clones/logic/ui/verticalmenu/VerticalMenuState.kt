/*
 * Holds what the vertical menu shows: the user's state, the facet list with the selected facet,
 * and the editorial sections.
 */
package com.telritec.mobile.clones.logic.ui.verticalmenu

import be.misafen.library.editorial.entity.Section
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.logic.ui.navigation.UserState
import com.telritec.mobile.clones.utils.FacetUtils

data class VerticalMenuState(
    val profile: UserState,
    val facets: List<Facet>,
    val currentFacet: Facet,
    val sections: List<Section>
) {
    companion object {
        /**
         * Starting value before data arrives: anonymous user, no facets or sections, and the
         * shared empty facet as current.
         */
        val empty = VerticalMenuState(
            profile = UserState.Anonymous,
            facets = emptyList(), currentFacet = FacetUtils.emptyFacet,
            sections = emptyList()
        )
    }
}
