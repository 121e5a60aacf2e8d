/*
 * Builds the navigation bar state for one screen by turning the navigation manager's flows into
 * LiveData and feeding them into one mediator that the UI observes. The constructor picks one
 * mode. Section mode reloads topics for the given section on every nav state and posts that state
 * with the section, topics and topic index. Facet mode forwards per-facet states only while this
 * facet is current, and otherwise nav states pass through unchanged. The user profile comes
 * straight from the profile manager.
 */
package com.telritec.mobile.clones.ui.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.editorial.entity.Section
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.ui.auth.ProfileManager
import com.telritec.mobile.clones.logic.ui.navigation.NavState
import com.telritec.mobile.clones.logic.ui.navigation.NavigationManager
import com.telritec.mobile.clones.logic.ui.navigation.UserState
import com.telritec.mobile.clones.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * ViewModel for Navigation bar
 * Display actions according to context
 */
class NavigationBarViewModel(
        private val facet: Facet?,
        private val singleSection: Section?
) : BaseViewModel() {

    /**
     * Only read in facet mode, where it is filled from the first matching facet state when no
     * section was passed in.
     */
    private var associatedSection: Section? = singleSection
    private val _nabBarNavState: MediatorLiveData<NavState>

    val navBarState: LiveData<NavState>
        get() {
            return _nabBarNavState
        }

    internal val navigationManager: NavigationManager by instance()
    private val profileManager: ProfileManager by instance()
    val profile : MutableLiveData<UserState>

    val analyticsTracker: Tracker by instance()

    init {
        _nabBarNavState = MediatorLiveData()
        // let returns Unit, which is non-null, so the Elvis chain stops at the first non-null
        // argument: a section wins over a facet, and plain screens apply only when both are null.
        singleSection?.let {
            initNavBarStateForSingleSection(_nabBarNavState, it)
        } ?: facet?.let {
            initNavBarStateForFacetFragment(_nabBarNavState, it)
        } ?: initNavBarStateForSingleScreens(_nabBarNavState)
        profile = profileManager.profile
    }

    /**
     * Handle display for SectionFragment
     * We must listen the selected facet and must update as soon as the user change the facet
     * We must update associated section according to the facet view pager selected section
     */
    private fun initNavBarStateForSingleSection(mediator: MediatorLiveData<NavState>, associatedSection: Section) {
        val wrappedNavState = navigationManager
                .navState
                .asLiveData(viewModelScope.coroutineContext)

        var loadJob: Job? = null
        mediator.addSource(wrappedNavState) {
            // Each new nav state cancels the previous load, so an older, slower topic load cannot
            // post after a newer state; ensureActive catches a cancellation that lands just as the
            // load returns.
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                // The pair gives the topic list first and the current topic index second.
                val navState = navigationManager.loadTopicsOfSection(
                        it.currentFacet,
                        it.currentTab,
                        associatedSection
                )
                ensureActive()
                mediator.postValue(
                        it.copy(
                                currentSection = associatedSection,
                                topics = navState.first,
                                currentTopicIndex = navState.second
                        )
                )
            }
        }
    }

    /**
     * Handle display for FacetFragment
     *
     * Associate to a facet. We listen facet selected state and update display if the state.currentFacet is this one
     *
     */
    private fun initNavBarStateForFacetFragment(mediator: MediatorLiveData<NavState>, associatedFacet: Facet) {
        val wrappedNavState = navigationManager
                .facetStates
                .asLiveData(viewModelScope.coroutineContext)

        mediator.addSource(wrappedNavState) {
            // States without an entry for this facet are dropped, as are any that arrive while the
            // navigation manager's current facet, read synchronously from its flow value, is
            // another one.
            val newStateForFacet = it[associatedFacet] ?: return@addSource
            if (navigationManager.navState.value.currentFacet.id != associatedFacet.id) return@addSource

            if (newStateForFacet.currentFacet.id == associatedFacet.id) {
                when {
                    // Both branches post the state; the section is captured only the first time
                    // and is not updated afterward.
                    associatedSection == null -> {
                        associatedSection = newStateForFacet.currentSection
                        mediator.postValue(newStateForFacet)
                    }
                    else -> {
                        mediator.postValue(newStateForFacet)
                    }
                }
            }
        }
    }

    /**
     * Handle display for single screens
     */
    private fun initNavBarStateForSingleScreens(mediator: MediatorLiveData<NavState>) {
        val wrappedNavState = navigationManager
                .navState
                .asLiveData(viewModelScope.coroutineContext)

        mediator.addSource(wrappedNavState) {
            mediator.postValue(it)
        }
    }

    /**
     * Only asks the navigation manager; any resulting state change reaches the bar through the
     * flows observed above.
     */
    fun setHomeTab() {
        navigationManager.setHomeAsCurrentFacetAndTab()
    }
}
