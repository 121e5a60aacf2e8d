/*
 * Exposes a tab's section state to the UI by wrapping a SectionStateDelegate and turning its flows
 * into LiveData bound to viewModelScope. The delegate runs on its own background scope. Load,
 * refresh and paging calls are forwarded to it. A refresh either fully reloads or refreshes
 * editions in place, chosen by the facet, the tab and the section currently held.
 */
package com.telritec.mobile.clones.logic.ui.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.editorial.section.composer.FirstLargeArticleComposerStrategy
import be.misafen.library.editorial.section.composer.SectionComposer
import be.misafen.library.editorial.section.composer.WidgetsComposerStrategy
import be.misafen.library.facets.entity.Facet

import com.telritec.mobile.clones.extensions.kmp.EMPTY
import com.telritec.mobile.clones.ui.BaseViewModel
import com.telritec.mobile.clones.utils.FacetUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import org.kodein.di.instance

/**
 * TabViewModel is in charge of fetching all informations related to data we need for a Tab.
 *
 * It manages both infinite scrolling and the refresh of edition items.
 */
class TabViewModel : BaseViewModel() {
    private val regionsManager: RegionsManager by instance()
    private val editorialManager: EditorialManager by instance()
    private val navigationManager: NavigationManager by instance()

    /**
     * The first-large-article strategy is added before the widgets strategy, and the delegate uses
     * this composer to build section state.
     */
    private val composer = SectionComposer().add(FirstLargeArticleComposerStrategy())
        .add(WidgetsComposerStrategy())

    /**
     * This background scope is given to the delegate and is separate from viewModelScope.
     */
    private val delegateScope = CoroutineScope(Dispatchers.Default) + Job()

    private val delegate = SectionStateDelegate(
        delegateScope,
        regionsManager,
        editorialManager,
        composer
    )

    /**
     * distinctUntilChanged drops results equal to the last one, so observers aren't notified again
     * for identical state.
     */
    val sectionState: LiveData<Result<SectionState>> =
        delegate.sectionState.asLiveData(viewModelScope.coroutineContext).distinctUntilChanged()

    fun videoLive(): LiveData<Widget?> = delegate.videoLive.asLiveData(viewModelScope.coroutineContext)

    /**
     * Loads the items for the [tab] of [facet].
     */
    fun loadSectionItems(facet: Facet, tab: Facet.Tab, section: Section?) {
        delegate.loadSectionStateOfSection(section, facet, tab, false)
    }

    fun refreshEditionItems(
        facet: Facet, tab: Facet.Tab, editionState: EditionState
    ) {
        // Region facets, local sport tabs and local leisure tabs are always rebuilt from scratch:
        // state is cleared, then loaded with a null section.
        if (FacetUtils.isRegion(facet)) {
            delegate.clearSectionState()
            loadSectionItems(facet, tab, null)
        } else if (FacetUtils.isLocalSport(tab)) {
            delegate.clearSectionState()
            loadSectionItems(facet, tab, null)
        } else if (FacetUtils.isLocalLeisure(tab)) {
            delegate.clearSectionState()
            loadSectionItems(facet, tab, null)
        } else {
            val currentSection = sectionState.value?.getOrNull()?.section
            // A missing LiveData value or a failed result gives a null currentSection here, which
            // leads to the in-place refresh branch.
            if (currentSection == Section.EMPTY) {
                // A facet with no entry in facetStates yields a null section, which is forwarded
                // unchanged.
                val facetState = navigationManager.facetStates.value[facet]
                loadSectionItems(facet, tab, facetState?.currentSection)
            } else {
                delegate.refreshEditionItems(facet, tab, false, editionState)
            }
        }
    }

    /**
     * The job is launched in viewModelScope, so pending paging stops when the ViewModel is
     * cleared.
     */
    fun loadNextItems() = viewModelScope.launch {
        delegate.loadNextItems()
    }
}
