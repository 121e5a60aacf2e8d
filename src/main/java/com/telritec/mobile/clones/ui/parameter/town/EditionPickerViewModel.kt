/*
 * Holds the edition (region) list for the picker, each region paired with a flag that says whether
 * it is the selected one. loadEditions fills a StateFlow from RegionsManager. setPreferredEdition
 * pushes the choice to NavigationManager and re-flags the separate editions LiveData.
 */
package com.telritec.mobile.clones.ui.parameter.town

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.entity.Region

import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.ui.navigation.NavigationManager
import com.telritec.mobile.clones.ui.BaseViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.kodein.di.instance

class EditionPickerViewModel : BaseViewModel() {

    private val regionsManager by instance<RegionsManager>()
    private val navigationManager by instance<NavigationManager>()

    /**
     * Only setPreferredEdition reads and re-posts this LiveData. loadEditions and updateEditions
     * never write it.
     */
    val editions: MutableLiveData<List<Pair<Region, Boolean>>> = MutableLiveData()

    /**
     * Starts empty, so collectors see an empty list until a load or update succeeds.
     */
    private val _editionsLiveData = MutableStateFlow<List<Pair<Region, Boolean>>>(emptyList())
    internal val editionsLiveData: StateFlow<List<Pair<Region, Boolean>>>
        get() = _editionsLiveData

    fun updateEditions(newEditions: List<Pair<Region, Boolean>>) {
        _editionsLiveData.value = newEditions
    }

    fun loadEditions() {
        viewModelScope.launch {
            val result = runCatching {
                // The preferred region wins, and the default region is used only when there is
                // none.
                val selectedRegion = regionsManager.getPreferredRegion()
                    ?: regionsManager.getDefaultRegion()
                // Flag each region as selected if it matches the preferred (or default) one
                regionsManager.getRegions().map {
                    // Matching is by id. With regions A(id 1) and B(id 2), no preferred region and
                    // B as default, the result is [(A,false),(B,true)].
                    Pair(it, it.id == selectedRegion.id)
                }
            }
            // On failure the StateFlow keeps its previous value.
            result.onSuccess { _editionsLiveData.value = it }
            // The message names only the exception's class, and the throwable itself is passed
            // along for the full details.
            result.onFailure { Logger.e("Failed to load towns, cause: ${it::class.java.simpleName}", it) }
        }
    }

    fun setPreferredEdition(
        selectedEdition: Region,
        updateNavState: Boolean
    ) {
        viewModelScope.launch {
            navigationManager.updateEdition(
                edition = selectedEdition
            )
            // Reloading facet and tab runs only after updateEdition returns inside the same
            // coroutine, so it sees the new edition.
            if (updateNavState) {
                // Update navigation state. (facet / folder) from the back
                navigationManager.loadCurrentFacetAndTab(true)
            }

            // If the LiveData holds no list, nothing is posted. Otherwise the same regions are
            // re-flagged, so only the one whose id matches is true.
            editions.value?.map { Pair(it.first, it.first.id == selectedEdition.id) }
                ?.let { editions.postValue(it) }
        }
    }

    fun handleDeeplinkNavigation(
        context: Context,
        comeFromDeeplink: Boolean
    ) {
        // Nothing happens unless the screen was opened from a deeplink.
        if (comeFromDeeplink) {
            DeeplinkUtils.displayFacetRegions(context)
        }
    }
}
