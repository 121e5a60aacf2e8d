/*
 * Keeps the app's navigation state (selected facet, tab, section and topics) and the reader's
 * chosen edition and town, and publishes them as StateFlows. Each facet's last complete NavState
 * is cached in facetStates; navState is the state of the facet on screen. Setup runs in a fixed
 * order: the defaults map is built first, then init loads the current facet synchronously, starts
 * a background load for every facet and preloads default sections. setCurrentFacet and
 * setHomeAsCurrentFacetAndTab also write the selection back into facetsManager, whose currentFacet
 * and currentTab loadCurrentFacetAndTab later reads. Loading failures are logged and leave the
 * previous state in place.
 */
package com.telritec.mobile.clones.logic.ui.navigation

import android.util.Log
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.editorialModule
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.facets.FacetsManager
import be.misafen.library.facets.entity.Facet
import be.misafen.library.facets.facetsModule
import be.misafen.library.newspapers.NewspapersManager
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.ui.navigation.EditionState.Update.BOTH
import com.telritec.mobile.clones.logic.ui.navigation.EditionState.Update.TOWN
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.removeAccents
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

class NavigationManager(
    private val facetsManager: FacetsManager,
    private val editorialManager: EditorialManager,
    private val regionsManager: RegionsManager,
    private val newspaperManager: NewspapersManager,
    private val analyticsTracker: Tracker
) : CoroutineScope {
    companion object {
        private const val BASE_NAME = "navstate"

        /**
         * Both imported modules are imported once, and the manager is bound as a singleton, so all
         * users share one set of state flows.
         */
        val navigationModule = DI.Module(BASE_NAME) {
            importOnce(editorialModule)
            importOnce(facetsModule)
            bind<NavigationManager>() with singleton {
                NavigationManager(
                    facetsManager = instance(),
                    editorialManager = instance(),
                    regionsManager = instance(),
                    newspaperManager = instance(),
                    analyticsTracker = instance()
                )
            }
        }
    }

    /**
     * Every coroutine started by launch here runs on the Default dispatcher under this one Job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + (Job())

    private var currentSection: Section? = null

    /**
     * Must be initialised before _facetStates and before init, which both read it; declaration
     * order gives that.
     */
    private val defaultFacetStates = preloadAllFacetsDefaultNavigationStates()
    private val _facetStates = MutableStateFlow(defaultFacetStates)
    val facetStates: StateFlow<Map<Facet, NavState>> = _facetStates
    /**
     * Falls back to the default region when no region is preferred; the town is that region's
     * preferred section, and BOTH marks edition and town as set together.
     */
    private val _editionState = MutableStateFlow(
        (regionsManager.getPreferredRegion() ?: regionsManager.getDefaultRegion()).let { region ->
            EditionState(
                edition = region,
                town = regionsManager.getPreferredSection(region.id),
                updated = BOTH
            )
        }
    )
    val editionState: StateFlow<EditionState> = _editionState

    /**
     * facets.first() throws if facetsManager has no facets; the tab and other fields start from
     * NavState.empty until init loads them.
     */
    private val _navigationState = MutableStateFlow(
        NavState.empty.copy(
            currentFacet = facetsManager.facets.first(),
            facets = facetsManager.facets
        )
    ).apply {
        combine(_facetStates) { navState, fullFacetStates ->
            // skip "empty" navState
            if (navState == NavState.empty) return@combine
            // retrieve the corresponding full state of currentFacet in the map.
            val fullNavState = fullFacetStates[navState.currentFacet] ?: return@combine
            // So we are in home facet and tabs, but the internal value of tabs has been updated on View
            // thus the ui state does not expose the new value of tab, but it is expected.
            // but we want to expose this value only when the NavState object is created, not now.
            // Thus we check if the current state object is different that the full cached version,
            // this means that behind the scene we have selected another tab.
            if (fullNavState.currentTab.id != navState.currentTab.id) {
                emit(fullNavState)
            }
        }
    }
    val navState: StateFlow<NavState> = _navigationState

    init {
        // Runs first and blocks, so navState holds a loaded facet and tab before the per-facet
        // background loads below begin.
        loadCurrentFacetAndTab()
        loadFullFacetsStates()
        preloadDefaultSections()
    }

    fun setHomeAsCurrentFacetAndTab() {
        val homeFacet = facetsManager.facets.first()
        val firstTabInHomeFacet = homeFacet.tabs.first()
        // avoid to change facet and tab if already home
        if (homeFacet == facetsManager.currentFacet && firstTabInHomeFacet == facetsManager.currentTab) {
            return
        }
        // loadCurrentFacetAndTab reads facetsManager.currentTab, so it must be set before that
        // call.
        facetsManager.currentTab = firstTabInHomeFacet
        facetsManager.currentFacet = homeFacet
        loadCurrentFacetAndTab(currentFacet = homeFacet)
    }

    /**
     * this method will update the [facetStates] StateFlow.
     */
    fun loadCurrentFacetAndTab(forceRefresh: Boolean = false, currentFacet: Facet = navState.value.currentFacet) {
        val previousNavState = _navigationState.value
        // Prefers facetsManager's tab, then the facet's first tab; a facet with no tabs and no
        // current tab leaves the state unchanged.
        val currentTab = facetsManager.currentTab ?: currentFacet.tabs.firstOrNull() ?: return
        // avoid to reload already loaded.
        if (previousNavState.currentFacet == currentFacet && previousNavState.currentTab == currentTab && !forceRefresh) {
            return
        }
        // Blocks the calling thread until the new state has been emitted, so callers can read
        // navState right after this returns.
        runBlocking(coroutineContext) {
            runCatching {
                val currentSection = when {
                    // Only region and town facets and the local sport tab get their section
                    // reloaded; every other facet keeps the previous section.
                    FacetUtils.isRegion(currentFacet) || FacetUtils.isTown(currentFacet) || FacetUtils.isLocalSport(currentTab) -> loadSectionOfTab(currentFacet, currentTab)
                    else -> previousNavState.currentSection
                }
                val newNavState = previousNavState.copy(
                    currentFacet = currentFacet,
                    facets = facetsManager.facets,
                    currentTab = currentTab,
                    currentSection = currentSection
                )
                Log.d("NAV", "facetsAndTabs loaded: ${newNavState::class.java.simpleName}" +
                        ", facet= ${currentFacet.name}" +
                        ", tab= ${currentTab.name}")
                newNavState
            }.onSuccess { newNavState ->
                //update the cached [NavState] of the final destination of NavFacet & NavTab.
                do {
                    val oldFacetStates = _facetStates.value
                    val newFacetStates = oldFacetStates.toMutableMap()
                    newFacetStates[newNavState.currentFacet] = newNavState
                } while (!_facetStates.compareAndSet(oldFacetStates, newFacetStates))
                _navigationState.emit(newNavState)
            }.onFailure {
                Logger.e("Failed to loadFacetsAndTabs, cause: ${it::class.java.simpleName}", it)
            }
        }
    }

    fun setCurrentFacet(
        facet: Facet? = null,
        tab: Facet.Tab? = null,
        forceRefresh: Boolean = false
    ) {
        // With neither argument there is nothing to navigate to.
        if (facet == null && tab == null) return
        // Re-selecting the current facet without a tab and without forceRefresh does nothing.
        if (forceRefresh || tab != null || facet != _navigationState.value.currentFacet) {
            // the view tab stays on the current facet
            val targetFacet =
                if (tab == FacetUtils.tabView) {
                    _navigationState.value.currentFacet
                } else {
                    facet ?: _navigationState.value.currentFacet
                }
            // An explicit tab wins; a forced refresh of the current facet keeps its current tab;
            // otherwise null, and updateNavStateOfFacet then uses the facet's first tab. For
            // example setCurrentFacet(facet = current, forceRefresh = true) reloads the same tab.
            val targetTab =
                tab ?: when {
                    forceRefresh && facet == _navigationState.value.currentFacet -> _navigationState.value.currentTab
                    else -> null
                }
            Log.d("NAV", "setCurrentFacet(${targetFacet.id}.${targetTab?.id})")

            // update the cache + the view if facet already selected
            if (targetTab == null) {
                updateNavStateOfFacet(targetFacet, setAsCurrent = true)
            } else {
                updateNavStateOfFacet(targetFacet, targetTab, true)
            }

            // in addition, set the selected facet and tab of the facetsManager.
            facetsManager.currentFacet = targetFacet
            // Stays null when no tab was resolved, even though the cache was updated with the
            // facet's first tab.
            facetsManager.currentTab = targetTab
            // The update above runs in a launched coroutine, so this reads navState before it
            // finishes; updateNavStateOfFacet overwrites currentSection once its load completes.
            currentSection = navState.value.currentSection
        }
    }

    fun updateEdition(edition: Region? = null, town: Section? = null) {
        val state = _editionState.value
        // Calling with the same edition and town as the current state emits nothing.
        if (state.edition == edition && state.town == town) return

        Log.d("NAV", "updateEdition($edition,$town)")
        launch {
            var newTown = town
            var update = BOTH
            // A new edition is stored as the preferred region and its code as the newspaper
            // edition; the town is either stored for that region or read back from the region's
            // preference.
            edition?.run {
                regionsManager.setPreferredRegion(this)

                newspaperManager.editionPref = this.code
                // update town
                if (town != null) {
                    regionsManager.setPreferredSection(town, this.id)
                } else {
                    // May be null, in which case the emitted town falls back to the previous
                    // state's town.
                    newTown = regionsManager.getPreferredSection(this.id)
                }
            } ?: run {
                // Only a town was given: it is stored under the current edition and the emitted
                // update is TOWN. Example: with edition E and updateEdition(town = X), X is saved
                // for E.id and EditionState(E, X, TOWN) is emitted.
                town?.run {
                    update = TOWN
                    regionsManager.setPreferredSection(town, state.edition.id)
                }
            }
            Log.d(
                "NAV",
                "updateEdition updated: ${(edition ?: state.edition).name}, ${(newTown ?: state.town)?.name}, ${update.name}"
            )
            _editionState.emit(
                EditionState(
                    edition = edition ?: state.edition,
                    town = newTown ?: state.town,
                    updated = update
                )
            )
        }
    }

    fun trackSection(section: Section?) {
        // An explicit section wins over the last section set by navigation; with neither, nothing
        // is tracked.
        val section = section ?: currentSection ?: return
        launch {
            runCatching {
                // The tracking event is sent only when the section details load; a load failure is
                // just logged.
                editorialManager.loadSectionDetails(section, CachePolicy.AUTO)
            }.onSuccess { sectionDetails ->
                analyticsTracker.track(PianoEvent.SECTION, section, sectionDetails)
                Log.d("tracking:", "tracked successfully section: ${section.name}")
            }.onFailure {
                Logger.e("Failed to load sectionDetails for section: ${section.id}", it)
            }
        }
    }

    /**
     * update the cached state for given facet.
     *
     * @param facet the facet to update
     * @param tab the new tab
     * @param setAsCurrent true if this facet should be set as current after navstate is updated.
     */
    @Suppress("LabeledExpression")
    private fun updateNavStateOfFacet(
        facet: Facet,
        tab: Facet.Tab = facet.tabs.first(),
        setAsCurrent: Boolean
    ) {
        // A private copy of the cache; a facet missing from the cache is ignored.
        val facetsStates = _facetStates.value.toMutableMap()
        val state = facetsStates[facet] ?: return
        launch(coroutineContext) {
            runCatching {
                val newSection = loadSectionOfTab(facet, tab)
                // Topics depend on the section just loaded, so the two loads must stay in this
                // order.
                val (topics, topicIndex) = loadTopicsOfSection(facet, tab, newSection)
                // Only the tab, section and topic fields change; the other fields come from the
                // state read before the coroutine started.
                facetsStates.replace(
                    facet, state.copy(
                        currentTab = tab,
                        currentSection = newSection,
                        topics = topics,
                        currentTopicIndex = topicIndex
                    )
                )
                currentSection = newSection
                return@runCatching facetsStates
            }.onSuccess { newFacetsStates ->
                // the state is complete, commit change and refresh navstate
                newFacetsStates[facet]?.let { newState ->
                    _facetStates.update { it + (facet to newState) }
                }
                // Background loads with setAsCurrent false still refresh the screen when their
                // facet is the one being displayed at completion time.
                if (navState.value.currentFacet == facet || setAsCurrent) {
                    newFacetsStates[facet]?.run {
                        Log.d("NAV", "updateNavStateOfFacet ${facet.id}.${tab.id}")
                        _navigationState.update { this }
                    }
                }
            }.onFailure {
                Logger.e("Failed to loadFacetsAndTabs, cause: ${it::class.java.simpleName}", it)
            }
        }
    }

    suspend fun loadTopicsOfSection(
        facet: Facet,
        tab: Facet.Tab,
        section: Section?
    ): Pair<List<Topic<*>>, Int> {
        // Live tabs, local sport tabs and newspaper, region and town facets have no topic list,
        // and a null section or a failed load also gives an empty list.
        val topics: List<Topic.SectionTopic> =
            if (section == null || FacetUtils.isLive(tab) || FacetUtils.isNewspaper(facet) || FacetUtils.isRegion(
                    facet
                ) || FacetUtils.isLocalSport(tab) || FacetUtils.isTown(facet)
            ) {
                emptyList()
            } else {
                runCatching {
                    editorialManager.loadTopicsWithoutPanel(section, CachePolicy.AUTO).asTopics()
                }.getOrElse {
                    emptyList()
                }
            }

        // The index is -1 only for an empty list; the section!! calls cannot fail because a
        // non-empty list implies a non-null section.
        val topicIndex = if (topics.isNotEmpty()) {
            val topicIndexMatchingId = topics.indexOfFirst { it.value.id == section!!.id }
            val topicIndexMatchingName = topics.indexOfFirst {
                it.label.removeAccents() == section!!.name.removeAccents()
            }
            when {
                // Matching by id wins over matching by name, with accents removed on both sides;
                // with no match the first topic is selected. Example: for topics labelled
                // "Societe" and "Économie", a section named "Economie" with no id match selects
                // index 1.
                topicIndexMatchingId != -1 -> topicIndexMatchingId
                topicIndexMatchingName != -1 -> topicIndexMatchingName
                else -> 0
            }
        } else {
            -1
        }

        return topics to topicIndex
    }

    private fun loadFullFacetsStates() {
        // Starts one background load per facet, all with setAsCurrent false.
        defaultFacetStates.asSequence().forEach { (facet, navState) ->
            val tab =
                // use the current user preferred tab for user preferred facet.
                if (facetsManager.preferredFacet.id == facet.id) {
                    // Only the preferred facet uses facetsManager's current tab; the other facets
                    // start on their first tab.
                    facetsManager.currentTab ?: navState.currentTab
                } else {
                    navState.currentTab
                }
            updateNavStateOfFacet(facet = facet, tab = tab, setAsCurrent = false)
        }
    }

    private suspend fun loadSectionOfTab(facet: Facet, tab: Facet.Tab): Section? =
        runCatching {
            // Cases are tried in order, so the home-tab cases for town and region facets and the
            // local sport case must come before the generic non-home case.
            when {
                FacetUtils.isHome(tab) && FacetUtils.isTown(facet) -> {
                    val region = regionsManager.getPreferredRegion() ?: regionsManager.getDefaultRegion()
                    regionsManager.getPreferredSection(region.id)
                }
                // first section of the preferred region
                FacetUtils.isHome(tab) && FacetUtils.isRegion(facet) -> {
                    val region = regionsManager.getPreferredRegion() ?: regionsManager.getDefaultRegion()
                    editorialManager.loadSections(region).first()
                }
                FacetUtils.isLocalSport(tab) && FacetUtils.isVDS(facet) -> {
                    val region = regionsManager.getPreferredRegion() ?: regionsManager.getDefaultRegion()
                    // The region's site name with hyphens turned into underscores is used as the
                    // section key, e.g. "a-b" becomes "a_b".
                    val siteName = region.siteName.replace('-', '_')
                    regionsManager.getSection(siteName)
                }
                // other case: any non-home tab
                !FacetUtils.isHome(tab) -> {
                    regionsManager.getSection(tab.extRef)
                }
                // home tab of the remaining facets
                else -> {
                    // A missing region throws, and like an empty section list it ends in the null
                    // result below.
                    val region = regionsManager.getRegion(tab.extRef)
                        ?: throw Throwable("Region not found for ${tab.extRef}")
                    editorialManager.loadSections(region).first()
                }
            }
        }.getOrElse {
            // Every failure, including an empty section list from first(), becomes a null section
            // with a warning instead of an exception.
            Log.w(
                "NavState",
                "No section for given facet:${facet.name} and tab:${tab.name} (with extref:${tab.extRef})"
            )
            null
        }

    /**
     * Fire-and-forget; an exception is only logged.
     */
    private fun preloadDefaultSections() = launch {
        try {
            editorialManager.loadDefaultSections()
        } catch (e: Exception) {
            Logger.e("preloadDefaultSections failure", e)
        }
    }

    /**
     * Runs during property initialisation; each facet starts on its first tab, and first() throws
     * for a facet with no tabs.
     */
    private fun preloadAllFacetsDefaultNavigationStates(): Map<Facet, NavState> =
        facetsManager.facets
            .asSequence()
            .associate { facet ->
                facet to NavState.empty.copy(
                    currentFacet = facet,
                    facets = facetsManager.facets,
                    currentTab = facet.tabs.first()
                )
            }
}
