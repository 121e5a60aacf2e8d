/*
 * Reloads the sub items of chosen top-level entries in place and republishes the section state
 * after each one. The code first classifies the section as local (home tab with a region facet, or
 * a VDS facet with a local-sport tab). It also classifies it as a town (town facet, or an ID found
 * by loadTowns). Both flags then go into buildSectionState. The caller's items list is mutated, so
 * it holds the refreshed entries afterwards.
 */
package com.telritec.mobile.clones.logic.ui.navigation

import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.utils.FacetUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun SectionStateDelegate.refreshEditionItemsFor(
    tab: Facet.Tab,
    facet: Facet,
    indexesToUpdate: List<Int>,
    currentSection: Section,
    items: MutableList<Pair<SectionItem, List<SectionItem>>>,
    currentState: SectionState,
    isSectionDetail: Boolean
) {
    // runCatching is inline, so the return below leaves the whole function. Any exception is
    // caught here, and the function still returns normally.
    runCatching {
        val isSectionLocal =
            ((FacetUtils.isHome(tab) && FacetUtils.isRegion(facet)) || (FacetUtils.isVDS(facet) && FacetUtils.isLocalSport(
                tab
            )))

        // loadTowns is called only when neither the town facet nor the local case applies.
        val isSectionSubTown = if (FacetUtils.isTown(facet)) {
            true
        } else if (isSectionLocal) {
            // Local section
            false
        } else {
            // Find town section ID
            loadTowns()
                .any { it.id == currentSection.id }
        }

        var itemUpdatedCount = 0
        for (indexToUpdate in indexesToUpdate) {
            // An out-of-range index ends the refresh and skips every later index, even valid ones.
            if (items.count() <= indexToUpdate) {
                return
            }

            val itemToUpdate = items[indexToUpdate]
            val updatedItem = loadSubSectionItemsOfItem(itemToUpdate.first)

            items[indexToUpdate] = updatedItem
            itemUpdatedCount++

            // Send a progress update
            val loadingSteps = (0..5).map { it * 1f / (5) }.toMutableList()
            // Example: with 4 indexes, progress runs 0.25, 0.5, 0.75, 1.0. An empty index list
            // never enters the loop, so nothing is divided by zero.
            val progress = (itemUpdatedCount.toFloat() / indexesToUpdate.count())

            // loadingSteps starts at 0f and progress is above 0 here, so this condition holds for
            // every updated item.
            val isFirst = progress >= (loadingSteps.firstOrNull() ?: 1f)

            if (isFirst) {
                // items and itemUpdatedCount are captured by reference. The state is therefore
                // built from their values when this coroutine runs on Main, which can be after
                // later updates.
                scope.launch(Dispatchers.Main) {
                    val builtAllSectionsState = buildSectionState(
                        section = currentSection,
                        facet = facet,
                        edition = currentState.edition,
                        items = items,
                        isSingleSection = isSectionDetail,
                        isSectionTown = isSectionSubTown,
                        isSectionEdition = isSectionLocal,
                        update = SectionState.UpdateStrategy.ReplaceAll,
                        progress = (itemUpdatedCount.toFloat() / indexesToUpdate.count())
                    )

                    sectionState.value = Result.success(builtAllSectionsState)
                }
            }
        }

    }
}
