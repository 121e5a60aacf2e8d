/*
 * Builds the vertical menu state and passes facet, tab, profile, consent and replica actions to
 * injected managers. verticalMenuState starts empty and merges two streams: navigation emissions
 * replace only the current facet, and profile emissions replace only the user.
 * loadVerticalMenuData replaces the whole state, including the sections it loads. Navigation and
 * profile data reach the UI as LiveData converted from manager flows in viewModelScope. Replica
 * selection is written through a private mutable LiveData and exposed read-only.
 */
package com.telritec.mobile.clones.ui.facet

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.entity.Section
import be.misafen.library.facets.FacetsManager
import be.misafen.library.facets.entity.Facet
import be.misafen.library.facets.entity.Facet.Tab
import be.misafen.library.newspapers.entity.NewspapersConfig
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.analytic.toAirshipConsentAttribute
import com.telritec.mobile.clones.logic.analytic.trackAttributes
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.telritec.mobile.clones.logic.push.manager.PushManager
import com.telritec.mobile.clones.logic.ui.auth.ProfileManager
import com.telritec.mobile.clones.logic.ui.navigation.NavigationManager
import com.telritec.mobile.clones.logic.ui.navigation.UserState.Anonymous
import com.telritec.mobile.clones.logic.ui.verticalmenu.VerticalMenuState
import com.telritec.mobile.clones.ui.BaseViewModel
import com.telritec.mobile.clones.utils.CookieUtils
import com.telritec.mobile.clones.utils.FacetUtils.isNewspaper
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums.STANDARD
import kotlinx.coroutines.launch
import org.kodein.di.instance
import be.misafen.library.facets.analytics.PianoEvent as FacetPianoEvent

class FacetViewModel : BaseViewModel() {

    private val facetsManager by instance<FacetsManager>()
    private val editorialManager by instance<EditorialManager>()
    private val regionManager by instance<RegionsManager>()
    private val navigationManager by instance<NavigationManager>()
    private val profileManager by instance<ProfileManager>()
    val pushManager by instance<PushManager>()
    private val didomiManager: DidomiManager by instance()
    val analyticsTracker by instance<Tracker>()
    private val newspapersConfig by instance<NewspapersConfig>()

    /**
     * Merged menu state that the UI observes; each source updates part of the current value rather
     * than building a new state from scratch.
     */
    val verticalMenuState = MediatorLiveData<VerticalMenuState>().apply {
        // Copies the new current facet into the existing state and keeps user, facets and
        // sections; the emission is dropped while value is null.
        addSource(navigationManager.navState.asLiveData(viewModelScope.coroutineContext)) { state ->
            value = value?.copy(currentFacet = state.currentFacet) ?: return@addSource
        }
        // Rebuilds the state with the new profile and keeps the current facets, current facet and
        // sections; skipped when no state is present.
        addSource(profileManager.profile) { state ->
            val currentState = value ?: return@addSource
            value = VerticalMenuState(
                state,
                currentState.facets,
                currentState.currentFacet,
                currentState.sections
            )
        }
        // Non-null starting value, so the null guards in both sources and in loadVerticalMenuData
        // pass before the first load.
        value = VerticalMenuState.empty
    }
    val error = MutableLiveData<Throwable>()

    private val _replicaEnumLiveData = MutableLiveData<ReplicaEnums?>()
    val replicaEnumLiveData: LiveData<ReplicaEnums?> = _replicaEnumLiveData


    fun initDidomi(activity: AppCompatActivity) {
        // The consent callback turns the consent flag into an Airship attribute and sends it
        // through trackAttributes.
        didomiManager.activate(activity, { hasConsent ->
            trackAttributes(hasConsent.toAirshipConsentAttribute())
        })
    }

    fun updateReplica(newValue: ReplicaEnums? = null) {
        _replicaEnumLiveData.value = newValue
    }

    /**
     * Falls back to the standard replica when no newspapers are configured
     */
    fun setDefaultReplica() {
        // With an empty newspapers list the replica becomes STANDARD; with one or more newspapers
        // it is set to null.
        if (newspapersConfig.newspapers.isEmpty()) {
            updateReplica(STANDARD)
        } else {
            updateReplica(null)
        }
    }

    val currentFacet get() = facetsManager.currentFacet
    fun profile() = profileManager.profile
    fun showDisconnectedDialog() = profileManager.showDisconnectedDialog
    fun refreshToken() {
        profileManager.refreshToken()
    }

    fun updateProfile() {
        profileManager.updateProfile()
    }

    fun isUserConnected() {
        profileManager.refreshToken()
    }

    /**
     * Each call converts the flow into a new LiveData bound to viewModelScope.
     */
    fun navState() = navigationManager.navState.asLiveData(viewModelScope.coroutineContext)

    fun facetStates() = navigationManager.facetStates.asLiveData(viewModelScope.coroutineContext)
    fun editionState() = navigationManager.editionState.asLiveData(viewModelScope.coroutineContext)

    fun loadVerticalMenuData() {
        viewModelScope.launch {
            // Any exception thrown in the block is captured as a failed result instead of escaping
            // the coroutine.
            val result = runCatching {
                // Yields null instead of loading when no menu state exists.
                verticalMenuState.value ?: return@runCatching null
                val user = profileManager.profile.value ?: Anonymous
                // A missing "apps_nextgen" region throws here; runCatching catches it and it is
                // reported through error.
                val region = regionManager.getRegion("apps_nextgen")!!
                val sections = editorialManager.loadSections(region)
                // Facet names are joined only for the debug log line below.
                val facets = facetsManager.facets.joinToString(transform = { it.name })
                Logger.d("FacetViewModel> loaded facets State(profile:$user, facets: $facets, sections: ${sections.size}")

                // Reads facets and the current facet from facetsManager at this moment, so the new
                // state replaces any facet changes merged earlier.
                VerticalMenuState(
                    user,
                    facetsManager.facets,
                    facetsManager.currentFacet,
                    sections
                )
            }
            // On failure the exception is logged and posted to error; verticalMenuState keeps its
            // previous value.
            result.exceptionOrNull()?.let { e ->
                Logger.e("Failed to loadVerticalMenuData, cause: ${e.javaClass.simpleName}", e)
                error.postValue(e)
            }
            result.onSuccess {
                verticalMenuState.postValue(it)
            }
        }
    }

    /**
     * forceRefresh defaults to true, so callers that pass no flag ask navigation to refresh.
     */
    fun setCurrentFacet(facet: Facet, tab: Tab? = null, forceRefresh: Boolean = true) {
        navigationManager.setCurrentFacet(facet, tab, forceRefresh)
    }

    fun setCurrentTab(tab: Tab) {
        // Tracking runs before navigation changes, so the facet tab event is sent with the facet
        // currently held in navState.
        tracking(tab)
        navigationManager.setCurrentFacet(tab = tab)
    }

    fun navigateToKiosk() {
        // Picks the first facet that isNewspaper accepts; if none matches, null is passed to
        // setCurrentFacet.
        val facet = facetsManager.facets.firstOrNull { isNewspaper(it) }
        navigationManager.setCurrentFacet(facet)
    }

    fun disconnect() {
        // Cookies are cleared before the profile is disconnected.
        CookieUtils.clearCookies()
        profileManager.disconnect()
    }

    fun hideDisconnectedDialog() = profileManager.hideDisconnectedDialog()

    private fun tracking(tab: Tab) {
        // Tabs with an empty name send no event; the facet tab event is sent only when
        // navState().value is not null.
        if (tab.name.isNotEmpty()) {
            analyticsTracker.track(PianoEvent.MENU_TABBAR, tab.name)
            navState().value?.let {
                analyticsTracker.track(FacetPianoEvent.FACET_TAB, it.currentFacet, tab)
            }
        }
    }

    fun facets() = facetsManager.facets

    /**
     * section defaults to null when the caller passes none.
     */
    fun trackSection(section: Section? = null) {
        navigationManager.trackSection(section)
    }

    fun trackFacetButton() {
        analyticsTracker.track(FacetPianoEvent.FACET_BUTTON)
    }

}
