/*
 * Holds the picker's town list and edition, both filled asynchronously from the injected region
 * and editorial managers. loadTowns resolves the region, publishes it, then pairs each section of
 * that region with whether it is the preferred town. setPreferredTown hands the choice to the
 * navigation manager and re-marks the current list locally without reloading.
 */
package com.telritec.mobile.clones.ui.parameter.town

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.ui.navigation.NavigationManager
import com.telritec.mobile.clones.ui.BaseViewModel
import kotlinx.coroutines.launch
import org.kodein.di.instance

class TownPickerViewModel : BaseViewModel() {

    private val regionsManager: RegionsManager by instance()
    private val editorialManager: EditorialManager by instance()
    private val navigationManager: NavigationManager by instance()
    private val analyticsTracker: Tracker by instance()

    /**
     * Starts as an empty list rather than null, so a selection made before the first load still
     * reaches the navigation refresh check.
     */
    val towns = MutableLiveData<List<Pair<Section, Boolean>>>(emptyList())
    val edition = MutableLiveData<Region>()

    fun loadTowns() {
        viewModelScope.launch {
            runCatching {
                // Falls back to the default region when the user has none preferred.
                val region = regionsManager.getPreferredRegion() ?: regionsManager.defaultRegion
                edition.postValue(region)

                val preferredTownId = regionsManager.getPreferredSection(region.id)?.id

                // For sections A, B, C with B preferred, the list becomes (A,false), (B,true),
                // (C,false).
                editorialManager.loadSections(region).map { town ->
                    town to (town.id == preferredTownId)
                }
            }.onSuccess {
                towns.postValue(it)
            }.onFailure {
                // On failure the town list keeps its previous value, though the edition may
                // already have been posted.
                Logger.e("Failed to load towns, cause: " + it.javaClass.simpleName, it)
            }
        }
    }

    fun setPreferredTown(selectedTown: Section, updateNavState: Boolean) {
        navigationManager.updateEdition(town = selectedTown)
        towns.value?.let { townList ->
            towns.postValue(
                townList.map { (town, _) -> town to (town.id == selectedTown.id) }
            )

            // Refreshes navigation only when the caller asked for it, and only while a town list
            // exists.
            if (updateNavState) {
                navigationManager.loadCurrentFacetAndTab(forceRefresh = true)
            }
        }
    }

    fun trackPicker() {
        analyticsTracker.track(PianoEvent.COMMUNE_PICKER)
    }
}
