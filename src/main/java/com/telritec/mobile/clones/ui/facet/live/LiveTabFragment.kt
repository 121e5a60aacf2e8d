/*
 * Shows a live tab's section items in a pull-to-refresh list and loads more as the user scrolls
 * toward the end. The facet and tab come from the arguments that prepare sets. onViewCreated sets
 * up the list, then observes errors and facet states from navigationViewModel and section states
 * from tabViewModel. Each section state toggles the spinner by its progress, picks a background
 * and passes the items to the adapter. Near the list's end, the scroll listener asks tabViewModel
 * for the next items unless the spinner is already showing.
 */
package com.telritec.mobile.clones.ui.facet.live

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import be.misafen.library.core.logger.Logger
import be.misafen.library.facets.analytics.PianoEvent
import be.misafen.library.facets.entity.Facet
import be.misafen.library.facets.entity.Facet.Tab
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.TabFragmentBinding
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.ui.navigation.SectionState
import com.telritec.mobile.clones.ui.BaseViewModel
import com.telritec.mobile.clones.ui.facet.AbstractTabFragment
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.RequiredExtraException
import org.kodein.di.instance

class LiveTabFragment : AbstractTabFragment<TabFragmentBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created once per fragment instance and reused if the view is recreated; onDestroyView
     * detaches it so the destroyed RecyclerView no longer holds it.
     */
    private val adapter = FacetItemAdapter(::onLinkClick, ::loadMore, ::navigateToKiosk)
    /**
     * Outlives the view, so its remembered scroll position carries over to a recreated list.
     */
    private val onScrollListener = OnScrollListener(::onLastItemReached)
    private val viewModel: LiveTabViewModel by lazy { LiveTabViewModel() }

    /**
     * Read lazily from arguments; throws RequiredExtraException when the fragment was not built
     * through prepare or the argument is missing.
     */
    override val tab: Tab by lazy {
        arguments?.getParcelable<Tab>(ARG_HOME_TAB) ?: throw RequiredExtraException(
            LiveTabFragment::class.java,
            ARG_HOME_TAB
        )
    }

    override val facet: Facet by lazy {
        arguments?.getParcelable<Facet>(ARG_LINKED_FACET) ?: throw RequiredExtraException(
            LiveTabFragment::class.java,
            ARG_LINKED_FACET
        )
    }

    override fun buildViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TabFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationViewModel.error.observe(viewLifecycleOwner) { onError(it) }

        prepareRecyclerView()
        // The root is the SwipeRefreshLayout, so a pull gesture calls onRefresh.
        binding.root.setOnRefreshListener(this)
        tabViewModel.sectionState.observe(viewLifecycleOwner) { onSectionStateUpdate(it) }
        navigationViewModel.facetStates().observe(viewLifecycleOwner) { onFacetStatesUpdate(it) }
        // Runs on every view creation, so the live-tab event is sent again each time the view is
        // rebuilt.
        viewModel.trackLive(facet, tab)
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        Logger.e("Failed to load data on LiveTabFragment", throwable)
    }

    override fun onLoading(isLoading: Boolean) {
        binding.root.isRefreshing = isLoading
    }

    override fun onRefresh() {
        // Shows the spinner at once; it is cleared later through onLoading when a section state
        // reports full progress.
        binding.root.isRefreshing = true
        tabViewModel.loadSectionItems(facet, tab, null)
    }

    override fun onDestroyView() {
        // Detach the adapter and listener before the view goes away so they don't keep references
        // to the destroyed views.
        binding.facetFragmentRecyclerView.adapter = null
        binding.root.setOnRefreshListener(null)
        super.onDestroyView()
    }

    private fun prepareRecyclerView() {
        // Clearing first keeps repeated calls from registering the same listener twice.
        binding.facetFragmentRecyclerView.clearOnScrollListeners()
        binding.facetFragmentRecyclerView.addOnScrollListener(onScrollListener)
        binding.facetFragmentRecyclerView.adapter = adapter
    }

    override fun onSectionStateUpdate(result: Result<SectionState>) {
        Log.d("SecDel", "onSectionItemsUpdate: success?${result.isSuccess}, expects: ${facet.name}")
        if (result.isFailure) {
            result.exceptionOrNull()?.let { onError(it) }
        } else {
            Log.d("SecDel", "onSectionItemsUpdate[${result.getOrNull()?.javaClass}], ${result.getOrNull()?.uiSections?.size}, expected: ${facet.name}")
            // A success holding null stops here, leaving the spinner and items unchanged.
            val sectionState = result.getOrNull() ?: return
            // Exact float comparison: a progress of 0.5f keeps the spinner showing, and only 1.0f
            // hides it.
            onLoading(sectionState.progress != 1.0f)
            // Video facets get a black background and every other facet gets the app background
            // colour; the same video check also goes to the adapter.
            val bgColor = ContextCompat.getColor(requireContext(), if (FacetUtils.isVideo(sectionState.facet)) R.color.black else R.color.colorBackground)
            binding.root.setBackgroundColor(bgColor)
            adapter.setOrUpdateItems(sectionState, true, true, true, FacetUtils.isVideo(sectionState.facet))
        }
    }

    private fun onLastItemReached() {
        // isRefreshing doubles as an in-flight guard, so fast scrolling or a pull refresh in
        // progress can't start a second page load.
        if (!binding.root.isRefreshing) {
            binding.root.isRefreshing = true
            tabViewModel.loadNextItems()
        }
    }

    private fun navigateToKiosk() {
        navigationViewModel.navigateToKiosk()
    }

    companion object {
        private const val ARG_HOME_TAB = "ARG_HOME_TAB"
        private const val ARG_LINKED_FACET = "ARG_LINKED_FACET"

        /**
         * Stores the facet and tab in the arguments bundle, so tab and facet can be read back
         * after the fragment is recreated.
         */
        fun prepare(facet: Facet, tab: Tab): LiveTabFragment {
            val fragment = LiveTabFragment()
            fragment.arguments = bundleOf(
                ARG_LINKED_FACET to facet,
                ARG_HOME_TAB to tab
            )
            return fragment
        }
    }

    internal class LiveTabViewModel : BaseViewModel() {
        private val analyticsTracker: Tracker by instance()

        fun trackLive(facet: Facet, tab: Tab) {
            analyticsTracker.track(PianoEvent.LIVE_TAB, facet, tab)
        }
    }

    private class OnScrollListener(private val doOnLastItemReached: () -> Unit) : RecyclerView.OnScrollListener() {

        /**
         * Remembers the last visible position so repeated scroll events at the same position don't
         * call back again.
         */
        private var saveLastVisibleItemPos = 0
        private val canDo = 5

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only downward scrolls (dy > 0) can trigger loading; upward scrolls are ignored.
            if (dy > 0) {
                val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
                val pos = layoutManager.findLastVisibleItemPosition()
                // With 20 items, the callback fires when the last visible position becomes 15,
                // since 20 - 15 = 5; skipping past 15 in one scroll event never triggers it.
                if (saveLastVisibleItemPos != pos) {
                    saveLastVisibleItemPos = pos
                    // Load more once the last visible item is exactly canDo items away from the end
                    if (layoutManager.itemCount - pos == canDo) {
                        doOnLastItemReached.invoke()
                    }
                }
            }
        }
    }
}
