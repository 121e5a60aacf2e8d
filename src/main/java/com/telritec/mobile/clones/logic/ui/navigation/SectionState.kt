/*
 * Holds one snapshot of a section screen: the section, facet, optional defcon and region, a list
 * of top-level items each paired with its sub items, the load progress as a fraction, and a marker
 * telling how the snapshot should be applied. The subclasses only fix constructor arguments, and
 * the companion supplies a complete placeholder state.
 */
package com.telritec.mobile.clones.logic.ui.navigation

import be.misafen.library.editorial.entity.Defcon
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.extensions.kmp.EMPTY
import com.telritec.mobile.clones.utils.FacetUtils

open class SectionState(
    val section: Section,
    val facet: Facet,
    val defcon: Defcon?,
    val uiSections: List<Pair<SectionItem, List<SectionItem>>>,
    val update: UpdateStrategy,
    val progress: Float,
    val edition: Region
) {
    /**
     * The markers are singleton objects. toString prints the chosen object's class simple name,
     * for example ReplaceAll.
     */
    interface UpdateStrategy {
        object None : UpdateStrategy
        object ReplaceAll : UpdateStrategy
        object LoadNextPage : UpdateStrategy
        object Mock : UpdateStrategy
    }

    class SingleState(
        section: Section,
        facet: Facet,
        defcon: Defcon?,
        sectionItems: List<Pair<SectionItem, List<SectionItem>>>,
        update: UpdateStrategy,
        progress: Float,
        edition: Region
    ) : SectionState(
        section,
        facet,
        defcon,
        sectionItems,
        update,
        progress,
        edition
    )

    /**
     * Always passes Defcon.EVENT, so callers cannot choose the defcon. TownState does the same.
     */
    class EditionState(
        section: Section,
        facet: Facet,
        sectionItems: List<Pair<SectionItem, List<SectionItem>>>,
        update: UpdateStrategy,
        progress: Float,
        edition: Region
    ) : SectionState(
        section,
        facet,
        Defcon.EVENT,
        sectionItems,
        update,
        progress,
        edition
    )

    class TownState(
        section: Section,
        facet: Facet,
        sectionItems: List<Pair<SectionItem, List<SectionItem>>>,
        update: UpdateStrategy,
        progress: Float,
        edition: Region
    ) : SectionState(
        section,
        facet,
        Defcon.EVENT,
        sectionItems,
        update,
        progress,
        edition
    )

    /**
     * Example: progress 0.5 and two items holding 3 and 1 sub items print "[50%]", then the
     * strategy name, the section and facet names, and "2 item•s with 4 sub item•s".
     */
    override fun toString(): String {
        /**
         * toInt truncates, so a progress of 0.999 prints 99% rather than 100%.
         */
        val progressPercent = (progress * 100).toInt()
        val updateStrategyName = update::class.java.simpleName
        val sectionName = section.name
        val facetName = facet.name
        val sectionCount = uiSections.count()

        val subSectionCount = uiSections
            .map { it.second.count() }
            .sum()

        return "[$progressPercent%]$updateStrategyName:$sectionName > $facetName | $sectionCount item•s with $subSectionCount sub item•s"
    }

    companion object {
        /**
         * This is a fraction, not a percent. 1.0 means fully loaded, and toString shows it as
         * 100%.
         */
        const val PROGRESS_COMPLETE = 1.0f
        /**
         * The placeholder has no items, is marked Mock and is at full progress, so toString prints
         * [100%]Mock and 0 items with 0 sub items.
         */
        val empty = SectionState(
            section = Section.EMPTY,
            facet = FacetUtils.emptyFacet,
            defcon = Defcon.NORMAL,
            uiSections = listOf(),
            update = UpdateStrategy.Mock,
            progress = PROGRESS_COMPLETE,
            edition = Region(id = "EMPTY_REGION", "", "", "", "", "", "", "", "")
        )
    }
}
