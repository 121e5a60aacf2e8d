/*
 * Holds the section screen's state as a flow of Result<SectionState> and fills it from a pair of
 * controllers, one for sections and one for videos. loadSectionStateOfSection resolves the
 * section, sets the controller, loads the first page, groups runs of videos and articles with
 * prepare, then loads widget sub items in chunks and emits intermediate progress states.
 * loadNextItems pages through the controller that the last load set. refreshEditionItems reloads
 * only the rows affected by an edition or town change. buildSectionState picks the SectionState
 * subtype from the flags, and every result, including failures, is emitted on sectionState.
 */
package com.telritec.mobile.clones.logic.ui.navigation

import android.util.Log

import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.editorial.section.SectionController
import be.misafen.library.editorial.section.SectionVideoController
import be.misafen.library.editorial.section.composer.FirstLargeArticleComposerStrategy
import be.misafen.library.editorial.section.composer.SectionComposer
import be.misafen.library.editorial.section.composer.WidgetsComposerStrategy
import be.misafen.library.facets.entity.Facet

import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.SectionItemUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Coroutines started on scope do the loading and emitting. The injected composer is shared by the
 * controllers built in setController and useSectionController, while loadSectionDetails builds its
 * own composer on each call.
 */
class SectionStateDelegate(
    internal val scope: CoroutineScope,
    private val regionsManager: RegionsManager,
    private val editorialManager: EditorialManager,
    private val composer: SectionComposer
) {
    /**
     * Starts as null and is exposed through videoLive.
     */
    private val _videoLive = MutableStateFlow<Widget?>(null)
    val videoLive = _videoLive

    /**
     * Exposing section state for UI refresh
     */
    val sectionState: MutableStateFlow<Result<SectionState>> = MutableStateFlow(Result.success(SectionState.empty))

    /**
     * The first slot holds the section controller and the second holds the video controller.
     * setController fills exactly one of them. While both are null, as they start, loadItems and
     * loadNextItems return an empty list.
     */
    private var controller: Pair<SectionController?, SectionVideoController?> = null to null

    /**
     * Reloads the sub items of the rows that an edition change affects, then emits a ReplaceAll
     * state of the same kind as the current one. The facet decides region-wide refreshes, and
     * isSingleSection is taken from the caller rather than from the current state.
     */
    fun refreshEditionItems(
        facet: Facet,
        tab: Facet.Tab,
        isSingleSection: Boolean,
        editionState: EditionState
    ) {
        // A failed Result gives null here, so nothing is refreshed after an error.
        val state = sectionState.value.getOrNull() ?: return
        val section = state.section
        val indexesToChange = ArrayList<Int>()
        // Lookup items to refresh
        val sections = state.uiSections.toMutableList()
        // Example with rows [articles group, TOWN_SEARCH widget, widget with TOWN secondary type]:
        // TOWN selects [1], EDITION selects [2], and BOTH selects [1, 2], or every row [0, 1, 2]
        // when the facet is a region, because that test does not depend on the row.
        sections.forEachIndexed { index, it ->
            val canRefreshTown = it.first is Widget && (it.first as Widget).options.type == Options.Type.TOWN_SEARCH
            val canRefresh = it.first is Widget && (it.first as Widget).options.secondaryType == Options.Type.TOWN
            if (
                (editionState.updated == EditionState.Update.BOTH && (canRefreshTown || canRefresh || FacetUtils.isRegion(facet))) ||
                (editionState.updated == EditionState.Update.TOWN && canRefreshTown) ||
                (editionState.updated == EditionState.Update.EDITION && canRefresh)
            ) {
                indexesToChange.add(index)
            }
        }
        // Updating items
        if (indexesToChange.isEmpty()) {
            return
        }
        // The work runs on a copy of uiSections, so the captured state keeps its rows while the
        // new ones load.
        scope.launch {
            // Compute new items in place of the selected ones
            indexesToChange.forEach { index ->
                val sectionItem = sections[index].first
                sections[index] = loadSubSectionItemsOfItem(sectionItem)
            }
            // Drops the result when another state replaced the one it was built from
            if (sectionState.value.getOrNull() !== state) return@launch
            // emit a new SectionState to refresh the flow
            sectionState.emit(
                Result.success(
                    buildSectionState(
                        section,
                        facet,
                        state.edition,
                        sections,
                        isSingleSection,
                        state is SectionState.TownState,
                        state is SectionState.EditionState,
                        SectionState.UpdateStrategy.ReplaceAll,
                        state.progress
                    )
                )
            )
        }
    }

    /**
     * Returns the Job that emits, in order: an empty state, zero or more partial states with
     * progress below 1, then a final state with progress 1 or a failure. Any throwable raised
     * while resolving or loading becomes that failure instead of escaping the coroutine.
     */
    fun loadSectionStateOfSection(
        section: Section?,
        facet: Facet,
        tab: Facet.Tab,
        isSingleSection: Boolean
    ): Job {
        return scope.launch {
            // Clears the previous section first so collectors do not keep showing it while the new
            // one loads.
            sectionState.emit(Result.success(SectionState.empty))
            val result = runCatching {
                // Fall back on the section of the tab when none is given
                val currentSection = section ?: loadSectionOfTab(facet, tab)
                    ?: throw Throwable("No section for tab ${tab.extRef}")
                // Replaces the shared controller, so later loadNextItems calls page through this
                // section.
                setController(currentSection, facet, tab)
                val edition = regionsManager.getPreferredRegion() ?: regionsManager.defaultRegion
                // Load first page of selected section
                val uiSections = prepare(loadItems(controller), currentSection, null).toMutableList()

                // Each snapshot copies uiSections with toList, so emitted states are not changed
                // by later in-place replacements. The town and edition flags are false, so the
                // result is a SingleState or a plain state.
                fun stateOf(progress: Float) = buildSectionState(
                    currentSection,
                    facet,
                    edition,
                    uiSections.toList(),
                    isSingleSection,
                    false,
                    false,
                    SectionState.UpdateStrategy.ReplaceAll,
                    progress
                )

                // Load the details of the items in a few steps, emitting each intermediate step
                val stepSize = maxOf(1, (uiSections.size + EMISSION_STEP_COUNT - 1) / EMISSION_STEP_COUNT)
                // The step size is a ceiling division. For example, 12 rows give (12 + 4) / 5 = 3,
                // which makes chunks of indexes 0-2, 3-5, 6-8 and 9-11 with progress 0.25, 0.5,
                // 0.75 and 1. With no rows the step size is 1, there are no chunks, and the result
                // is an empty state at progress 1.
                uiSections.indices.chunked(stepSize).forEach { indexes ->
                    indexes.forEach { index ->
                        // Only widgets have sub items to load; a group of the section's own
                        // articles keeps them.
                        if (uiSections[index].first !is Widget) return@forEach
                        // The row is replaced by the widget paired with its loaded sub items.
                        uiSections[index] = loadSubSectionItemsOfItem(uiSections[index].first)
                    }
                    // Progress counts every processed row, including grouped article rows that
                    // were skipped.
                    val progress = (indexes.last() + 1).toFloat() / uiSections.size
                    // The chunk that ends on the last row gives 1f. It is not emitted here because
                    // stateOf(1f) is emitted once as the result.
                    if (progress < 1f) {
                        sectionState.emit(Result.success(stateOf(progress)))
                    }
                }
                stateOf(1f)
            }
            // On failure this replaces the empty state emitted at the start.
            sectionState.emit(result)
        }
    }

    /**
     * Only the state is reset. The controller is kept, so loadNextItems still pages through the
     * previous section.
     */
    fun clearSectionState(): Job {
        return scope.launch { sectionState.emit(Result.success(SectionState.empty)) }
    }

    /**
     * Suspends while fetching the next page, then emits from a new coroutine. The emitted state
     * holds only the new page's rows, tagged LoadNextPage, with sub items reused from the current
     * state when a widget reappears. A state that is both edition and town is rebuilt as an
     * edition state, following the precedence in buildSectionState.
     */
    suspend fun loadNextItems() {
        // Nothing happens after a failure. The empty state counts as success, so paging still
        // runs.
        val currentState = sectionState.value.getOrNull() ?: return
        val result = runCatching {
            val items = prepare(loadNextItems(controller), currentState.section, currentState)
            buildSectionState(
                currentState.section,
                currentState.facet,
                currentState.edition,
                items,
                currentState is SectionState.SingleState,
                currentState is SectionState.TownState,
                currentState is SectionState.EditionState,
                SectionState.UpdateStrategy.LoadNextPage,
                1f
            )
        }
        // A failed page is emitted as a failure and replaces the current state.
        scope.launch { sectionState.emit(result) }
    }

    /**
     * Returns the sections of the preferred region, or of the default region when none is
     * preferred.
     */
    internal suspend fun loadTowns(): List<Section> {
        val region = regionsManager.getPreferredRegion() ?: regionsManager.defaultRegion
        return editorialManager.loadSections(region)
    }

    /**
     * Returns the item paired with its sub items. Non-widgets and widget types not listed below
     * get an empty list. Each detail list is capped at the item's nbItems, or at 5 when that is
     * null.
     */
    internal suspend fun loadSubSectionItemsOfItem(sectionItem: SectionItem): Pair<SectionItem, List<SectionItem>> {
        // Lookup subsections of the `item` SectionItem
        val items = mutableListOf<SectionItem>()
        if (sectionItem is Widget) {
            // For this group of types, the secondary type chooses where the sub items come from.
            when (sectionItem.options.type) {
                Options.Type.VIDEOS,
                Options.Type.PANEL,
                Options.Type.MULTIMEDIA,
                Options.Type.FOLDERS,
                Options.Type.SPORT,
                Options.Type.KROLL,
                Options.Type.EDITO,
                Options.Type.CHRONIC,
                Options.Type.WHITE_CARD,
                Options.Type.WEBVIEW,
                Options.Type.MOST_READ,
                Options.Type.NEWSPAPER,
                Options.Type.IMAGE,
                Options.Type.PARTNER_PAGER,
                Options.Type.PLAYLIST,
                Options.Type.PARTNER -> {
                    // Type given to the panel footer, only set when a town section was loaded
                    var footerType: Options.Type? = null

                    // Generic impl
                    when (sectionItem.options.secondaryType) {
                        // Widget of town type references to Section to be inserted in the list of
                        // SectionItem and there subsections starting with his header.
                        Options.Type.TOWN -> loadTowns().firstOrNull()?.also { section ->
                            items.add(section)
                            // The town section comes first, as a header, followed by its items.
                            // With no towns, nothing is added and footerType stays null.
                            items.addAll(loadSectionDetails(section))
                            footerType = Options.Type.TOWN
                        }

                        // Video widgets get their video list in place of section details.
                        Options.Type.VIDEOS,
                        Options.Type.VIDEO -> items.addAll(loadVideoDetails(sectionItem))

                        else -> {
                            // The widget's own section items come first, then the articles of each
                            // subwidget in order. map is used only for its side effect.
                            items.addAll(loadSectionDetails(sectionItem.asSection()))
                            sectionItem.subwidgets.map {
                                items.addAll(loadWidgetDetails(it))
                            }
                        }
                    }

                    // Only PANEL widgets get a footer, appended after all sub items. Its type is
                    // TOWN only when the town branch found a section.
                    if (sectionItem.options.type == Options.Type.PANEL) {
                        items.add(
                            SectionItemUtils.buildPanelFooterWidget(
                                sectionItem.asSection(),
                                footerType
                            )
                        )
                    }
                }

                // Uses the preferred section of the current region. With no preferred section, or
                // with no details for it, the list stays empty, so no header or footer is added.
                Options.Type.TOWN_SEARCH -> {
                    val region = regionsManager.getPreferredRegion() ?: regionsManager.defaultRegion
                    regionsManager.getPreferredSection(region.id)?.also { section ->
                        items.addAll(loadSectionDetails(section))
                        if (items.isNotEmpty()) {
                            // Just reuse the section object
                            items.add(0, section)
                            // Build footer for town search widget
                            items.add(SectionItemUtils.buildTownSearchFooterWidget(section))
                        }
                    }
                }

                // Only the first items of each live subwidget
                Options.Type.LIVE -> sectionItem.subwidgets.forEach {
                    // Each live subwidget contributes at most 3 items, even when its nbItems is
                    // larger.
                    items.addAll(loadSectionDetails(it.asSection()).take(3))
                }

                else -> {}
            }
        }

        return sectionItem to items
    }

    /**
     * Preparing section items to be read from a SectionItem step in an articles wrapper
     * with no item instance allowed to break the line (Video, Article).
     *
     * This object create a list of SectionItem to be manage by `UI` layer, reusing the
     * sub items of the previous `uiSections` for already known SectionItem.
     *
     * ***
     * *** ! Only first level of details is loaded for actual SectionItem.                    ***
     * *** ! 2nd level of details can be loaded by calling loadSubSectionItemsOfItem function. ***
     * ***
     *
     * @param items Section items to group
     * @param section Section wrapping the grouped videos and articles
     * @param previousState State whose loaded sub items are reused
     * @return List of Pair of SectionItem to display in `UI` layer
     */
    private fun prepare(
        items: List<SectionItem>,
        section: Section,
        previousState: SectionState?
    ): List<Pair<SectionItem, List<SectionItem>>> {
        // Build Section container groups
        return mutableListOf<Pair<SectionItem, List<SectionItem>>>().apply {
            // Create first group of section items
            val innerItems = mutableListOf<SectionItem>()
            // Example: [A1, A2, W1, V1, W2] becomes [(section, [A1, A2]), W1 row, (section, [V1]),
            // W2 row]. Videos and articles are grouped under the given section, and every other
            // item gets its own row.
            items.forEach { item ->
                when (item) {
                    // Append widget to inner section
                    is Video,
                    is Article -> innerItems.add(item)

                    else -> {
                        // Close the pending inner section before another item
                        if (innerItems.isNotEmpty()) {
                            // innerItems is copied before clear() so the added group keeps its
                            // items.
                            add(section to innerItems.toList())
                            // Clear current mutable section items which is not a reference
                            innerItems.clear()
                        }
                        add(
                            previousState?.uiSections?.let {
                                // Reuses the first earlier row whose item is equal, keeping its
                                // loaded sub items. Without a match the row starts with no sub
                                // items.
                                it.firstOrNull { pair -> pair.first == item }
                            } ?: (item to listOf())
                        )
                    }
                }
            }
            // Add pending items as a new section
            if (innerItems.isNotEmpty()) {
                add(section to innerItems.toList())
                innerItems.clear()
            }
        }
    }

    /**
     * The flags are checked in the order edition, town, single. Only the single and plain states
     * receive editorialManager.defcon.
     */
    internal fun buildSectionState(
        section: Section,
        facet: Facet,
        edition: Region,
        items: List<Pair<SectionItem, List<SectionItem>>>,
        isSingleSection: Boolean,
        isSectionTown: Boolean,
        isSectionEdition: Boolean,
        update: SectionState.UpdateStrategy,
        progress: Float
    ): SectionState {
        return when {
            isSectionEdition -> SectionState.EditionState(
                section = section,
                facet = facet,
                sectionItems = items,
                update = update,
                progress = progress,
                edition = edition
            )

            isSectionTown -> SectionState.TownState(
                section = section,
                facet = facet,
                sectionItems = items,
                update = update,
                progress = progress,
                edition = edition
            )

            isSingleSection -> SectionState.SingleState(
                section = section,
                facet = facet,
                defcon = editorialManager.defcon,
                sectionItems = items,
                update = update,
                progress = progress,
                edition = edition
            )

            else -> SectionState(
                section = section,
                facet = facet,
                defcon = editorialManager.defcon,
                uiSections = items,
                update = update,
                progress = progress,
                edition = edition
            )
        }
    }

    /**
     * Builds a fresh composer per call. PANEL sections get the large first article strategy ahead
     * of the widgets strategy. Only the first page from refresh is used, capped at nbItems or 5.
     */
    private suspend fun loadSectionDetails(section: Section): List<SectionItem> {
        val composer = SectionComposer().apply {
            when (section.options.type) {
                // only panel section have a first big article
                Options.Type.PANEL -> add(FirstLargeArticleComposerStrategy())
                else -> {}
            }
            add(WidgetsComposerStrategy())
        }
        return SectionController(editorialManager, section, composer)
            .refresh(CachePolicy.AUTO).take(section.options.nbItems ?: 5)
    }

    /**
     * Keeps only the articles of the widget's section, capped at nbItems or 5.
     */
    private suspend fun loadWidgetDetails(widget: Widget): List<SectionItem> {
        return editorialManager.loadSectionDetails(widget.asSection(), CachePolicy.AUTO)
            .articles.take(widget.options.nbItems ?: 5)
    }

    private suspend fun loadVideoDetails(widget: Widget): List<SectionItem> {
        return editorialManager.loadVideos(widget.asSection(), CachePolicy.AUTO)
            .take(widget.options.nbItems ?: 5)
    }

    /**
     * Only the home tab of a video facet gets a video controller. Every other case gets a section
     * controller. Both share the injected composer.
     */
    private fun setController(section: Section, facet: Facet, tab: Facet.Tab) {
        controller = when {
            FacetUtils.isHome(tab) && FacetUtils.isVideo(facet) -> null to SectionVideoController(editorialManager, section, composer)
            else -> SectionController(editorialManager, section, composer) to null
        }
    }

    /**
     * Creates a section controller only when the first slot is empty, which drops any video
     * controller. An existing section controller is kept even when it was built for another
     * section.
     */
    private fun useSectionController(section: Section): Pair<SectionController?, SectionVideoController?> {
        if (controller.first == null) {
            controller = SectionController(editorialManager, section, composer) to null
        }
        return controller
    }

    /**
     * Pick a section according to the given nav tab.
     * @param facet: Facet currently selected.
     * @param tab: Tab currently selected.
     * @return Section of the tab, or null when none is found.
     */
    private suspend fun loadSectionOfTab(facet: Facet, tab: Facet.Tab): Section? {
        // Any error is logged and turned into null. This includes an unknown region and first() on
        // an empty section list. The caller then fails with "No section for tab".
        return try {
            when {
                FacetUtils.isLocalSport(tab) && FacetUtils.isVDS(facet) -> {
                    val region = regionsManager.getPreferredRegion() ?: regionsManager.defaultRegion
                    // The section key joins the region site name, with hyphens turned into
                    // underscores, and the tab's extRef. For example, "a-b" and "sport" give
                    // "a_b_sport".
                    val prefix = region.siteName.replace('-', '_')
                    regionsManager.getSection("${prefix}_${tab.extRef}")
                }

                // Builds the key the same way as the local sport branch, for leisure tabs of the
                // mag facet.
                FacetUtils.isLocalLeisure(tab) && FacetUtils.isMag(facet) -> {
                    val region = regionsManager.getPreferredRegion() ?: regionsManager.defaultRegion
                    val prefix = region.siteName.replace('-', '_')
                    regionsManager.getSection("${prefix}_${tab.extRef}")
                }

                // Outside the region facet, the home tab's extRef names the region whose first
                // section is shown.
                FacetUtils.isHome(tab) && !FacetUtils.isRegion(facet) -> {
                    val region = regionsManager.getRegion(tab.extRef)
                        ?: throw Throwable("Region not found for ${tab.extRef}")
                    val sections = editorialManager.loadSections(region)
                    sections.first()
                }

                // In the region facet, the home tab shows the first section of the preferred
                // region, or of the default region when none is preferred.
                FacetUtils.isHome(tab) && FacetUtils.isRegion(facet) -> {
                    val region = regionsManager.getPreferredRegion() ?: regionsManager.defaultRegion
                    val sections = editorialManager.loadSections(region)
                    sections.first()
                }

                else -> regionsManager.getSection(tab.extRef)
            }
        } catch (throwable: Throwable) {
            Log.w("SecDel", "No section for given facet:${facet.name} and tab:${tab.name} (with extref:${tab.extRef})")
            null
        }
    }

    /**
     * Get the preferred section or default region section when necessary.
     */
    private suspend fun loadPreferredSectionOrDefault(): Section? {
        // Falls back from the preferred section to the first town of the region. Failures are
        // logged and give null.
        return try {
            val region = regionsManager.getPreferredRegion() ?: regionsManager.defaultRegion
            regionsManager.getPreferredSection(region.id) ?: loadTowns().firstOrNull()
        } catch (t: Throwable) {
            Log.e("SecDel", "Failed to loadPreferredSectionOrDefault, cause:", t)
            null
        }
    }

    /**
     * The section controller is used when set, otherwise the video controller. With neither set,
     * the result is empty.
     */
    private suspend fun loadItems(sections: Pair<SectionController?, SectionVideoController?>): List<SectionItem> {
        return sections.first?.refresh(CachePolicy.AUTO)
            ?: sections.second?.refresh(CachePolicy.AUTO)
            ?: emptyList()
    }

    /**
     * Follows the same order as loadItems, using nextPage instead of refresh.
     */
    private suspend fun loadNextItems(sections: Pair<SectionController?, SectionVideoController?>): List<SectionItem> {
        return sections.first?.nextPage()
            ?: sections.second?.nextPage()
            ?: emptyList()
    }

    /**
     * EMISSION_STEP_COUNT is the maximum number of loading chunks in loadSectionStateOfSection.
     * Rounding up the step size can give fewer, as 12 rows give 4.
     */
    companion object {
        // Loading emissions
        private const val EMISSION_STEP_COUNT = 5
    }
}
