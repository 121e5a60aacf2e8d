/*
 * Backs the screen for one editorial section. A SectionStateDelegate, built from a section
 * composer and the region and editorial managers, loads the section and its later pages into a
 * state stream that the screen observes as LiveData. NavigationManager supplies the current facet
 * and tab for those loads and receives this screen's navigation requests, while user actions are
 * tracked through the injected Tracker.
 */
package com.telritec.mobile.clones.ui.facet.section

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.section.composer.FirstLargeArticleComposerStrategy
import be.misafen.library.editorial.section.composer.SectionComposer
import be.misafen.library.editorial.section.composer.WidgetsComposerStrategy
import be.misafen.library.facets.FacetsManager
import be.misafen.library.facets.analytics.PianoEvent
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.ui.navigation.NavState
import com.telritec.mobile.clones.logic.ui.navigation.NavigationManager
import com.telritec.mobile.clones.logic.ui.navigation.SectionState
import com.telritec.mobile.clones.logic.ui.navigation.SectionStateDelegate
import com.telritec.mobile.clones.ui.BaseViewModel
import com.telritec.mobile.clones.utils.FacetUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.instance

class SingleSectionViewModel(
    private val section: Section
) : BaseViewModel() {

    /**
     * Each manager is resolved by type through Kodein's instance() delegate.
     */
    private val facetsManager: FacetsManager by instance()
    private val navigationManager: NavigationManager by instance()
    private val regionsManager: RegionsManager by instance()
    private val editorialManager: EditorialManager by instance()
    val analyticsTracker: Tracker by instance()

    /**
     * The two strategies are added in this order, first FirstLargeArticleComposerStrategy and then
     * WidgetsComposerStrategy, and the composer is then handed to the delegate.
     */
    private val composer: SectionComposer = SectionComposer()
        .add(FirstLargeArticleComposerStrategy())
        .add(WidgetsComposerStrategy())
    /**
     * Reads regionsManager and editorialManager while the view model is being built, so both must
     * be resolvable at construction time.
     */
    private val delegate = SectionStateDelegate(
        viewModelScope, regionsManager, editorialManager, composer
    )

    /**
     * Each call builds a new LiveData from the delegate's flow, collected in the view model's
     * coroutine context.
     */
    fun getSectionState(): LiveData<Result<SectionState>> =
        delegate.sectionState.asLiveData(viewModelScope.coroutineContext)

    fun navState(): LiveData<NavState> =
        navigationManager.navState.asLiveData(viewModelScope.coroutineContext)

    fun loadSectionItems() {
        // Facet and tab are read once before launching, so the load uses the navigation state as
        // it was at call time and not any later change.
        val currentFacet = navigationManager.navState.value.currentFacet
        val currentTab = navigationManager.navState.value.currentTab

        viewModelScope.launch {
            delegate.loadSectionStateOfSection(section, currentFacet, currentTab, true)
        }
    }

    /**
     * Returns the Job so the caller can wait for or cancel the page load; it is also cancelled
     * when viewModelScope ends.
     */
    fun loadNextItems(): Job {
        return viewModelScope.launch {
            delegate.loadNextItems()
        }
    }

    fun setSelectedTab(tab: Facet.Tab) {
        navigationManager.setCurrentFacet(tab = tab)
    }

    fun navigateToKiosk() {
        // Picks the first facet that FacetUtils.isNewspaper accepts; if none does, null is passed
        // to setCurrentFacet.
        val facet = facetsManager.facets.firstOrNull { FacetUtils.isNewspaper(it) }
        navigationManager.setCurrentFacet(facet)
    }

    fun navigateToFacetSelection() {
        // The event is sent before the navigation state changes to FacetUtils.tabView.
        trackFacetButton()
        navigationManager.setCurrentFacet(tab = FacetUtils.tabView)
    }

    /**
     * Also called from navigateToFacetSelection, so calling both sends the event twice.
     */
    fun trackFacetButton() {
        analyticsTracker.track(PianoEvent.FACET_BUTTON)
    }
}
