/*
 * Base class for the tab screens of a facet: each subclass supplies its facet and tab, and handles
 * section-state and loading callbacks. A map of facet states comes in through onFacetStatesUpdate,
 * which picks out this fragment's facet and asks the tab view model to load that tab's section
 * items. loadMore asks the same view model for the next items, and link clicks go to deep-link
 * handling.
 */
package com.telritec.mobile.clones.ui.facet

import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import be.misafen.library.editorial.entity.Link
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.ui.navigation.NavState
import com.telritec.mobile.clones.logic.ui.navigation.SectionState
import com.telritec.mobile.clones.logic.ui.navigation.TabViewModel
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.utils.FacetUtils

abstract class AbstractTabFragment<T : ViewBinding> : BaseFragment<T>() {

    /**
     * Scoped to the activity, so every fragment in that activity gets the same instance.
     */
    protected val navigationViewModel: FacetViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so tabs under one parent share it; first access throws if no
     * parent fragment exists.
     */
    protected val tabViewModel: TabViewModel by viewModels(ownerProducer = { requireParentFragment() })

    abstract fun onSectionStateUpdate(result: Result<SectionState>)
    abstract fun onLoading(isLoading: Boolean)
    abstract val facet: Facet
    abstract val tab: Facet.Tab

    open fun onFacetStatesUpdate(facetStates: Map<Facet, NavState>) {
        // TODO Throttle by 1/2 second
        Log.d(
            "SecDel",
            "onFacetStatesUpdate: expected: ${facet.name} with ${tab.name}, got tab:${facetStates[facet]?.currentTab?.name}"
        )
        // Without an entry for this facet nothing loads. A town facet with no current section
        // loads with a null section; any other facet without a section returns from let without
        // loading.
        facetStates[facet]?.let { facetState ->
            // Town facets may load without a section; other facets need one
            (facetState.currentSection ?: if (FacetUtils.isTown(facet)) null else return@let)
                .let { section ->
                    tabViewModel.loadSectionItems(facet, tab, section)
                }
        }
    }

    /**
     * The throwable is not used; the only effect is clearing the loading state.
     */
    open fun onError(throwable: Throwable) {
        // TODO handle error
        onLoading(false)
    }

    open fun onLinkClick(link: Link) {
        DeeplinkUtils.openLink(requireContext(), link)
    }

    open fun loadMore() {
        tabViewModel.loadNextItems()
    }
}
