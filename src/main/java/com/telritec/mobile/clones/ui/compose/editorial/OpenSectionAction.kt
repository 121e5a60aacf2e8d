/*
 * Wraps opening a section as a no-argument callback: each invocation passes the section and
 * context through fnSection, then hands the result and a facet-derived flag to
 * DeeplinkUtils.displaySection.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import android.content.Context
import be.misafen.library.editorial.entity.Section
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.utils.FacetUtils

internal class OpenSectionAction(
    private val context: Context,
    private val fnSection: (Section, Context) -> Section,
    private val section: Section,
    private val facet: Facet,
) : Function0<Unit> {

    override fun invoke() {
        // fnSection runs on every invocation, not at construction, so each call works on a freshly
        // derived section.
        DeeplinkUtils.displaySection(
            context,
            fnSection.invoke(section, context),
            true,
            false,
            FacetUtils.isVDS(facet),
            false,
        )
    }
}
