/*
 * Holds the data behind the edition picker. It loads the region list in a coroutine and publishes
 * either the list or the failure through LiveData, saves the user's pick to the regions and
 * newspapers managers, and reports whether a preferred region is already set.
 */
package com.telritec.mobile.clones.ui.parameter.favoriteedition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.analytics.PianoEvent
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.entity.Region
import be.misafen.library.newspapers.NewspapersManager
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.ui.BaseViewModel
import kotlinx.coroutines.launch
import org.kodein.di.instance

class FavoriteEditionViewModel : BaseViewModel() {
    private val regionsManager: RegionsManager by instance()
    private val newspaperManager: NewspapersManager by instance()
    private val analyticsTracker: Tracker by instance()

    val editions = MutableLiveData<List<Region>>()
    val error = MutableLiveData<Throwable>()

    /**
     * Recomputed on every read from the regions manager, so it reflects a selection made earlier
     * in the same screen.
     */
    val skip: Boolean
        get() = regionsManager.getPreferredRegion() != null

    /**
     * Each call posts exactly one value, to editions on success or to error on failure. postValue
     * lets this work from any thread, and observers receive the value on the main thread.
     */
    fun loadEditions() {
        viewModelScope.launch {
            runCatching {
                regionsManager.getRegions()
            }.onSuccess {
                editions.postValue(it)
            }.onFailure {
                error.postValue(it)
            }
        }
    }

    /**
     * Keeps the two managers in step: the region goes to the regions manager and its code becomes
     * the newspapers manager's edition preference.
     */
    fun selectEdition(selected: Region) {
        regionsManager.setPreferredRegion(selected)
        newspaperManager.editionPref = selected.code
    }

    fun trackOnboardingEditionChoice() {
        analyticsTracker.track(PianoEvent.ONBOARDING_EDITION_CHOICE)
    }

}
