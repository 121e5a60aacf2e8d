/*
 * Shows one tab of a facet as a pull-to-refresh list whose items come from a section state held in
 * the tab view model. The facet and tab travel in the fragment arguments as compressed JSON and
 * are rebuilt lazily on first use. Once the view exists, the fragment observes the facet states,
 * the edition state and the section state. Each successful section state fills the shared adapter
 * and drives the refresh spinner. Refresh, edition changes and load-more requests are passed on to
 * the view models, whose new section state comes back through the same observer.
 */
package com.telritec.mobile.clones.ui.facet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import be.misafen.library.editorial.entity.Options
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.components.customview.StickyViewHelper
import com.telritec.mobile.clones.databinding.TabFragmentBinding
import com.telritec.mobile.clones.extensions.compress
import com.telritec.mobile.clones.extensions.decompress
import com.telritec.mobile.clones.logic.ui.navigation.EditionState
import com.telritec.mobile.clones.logic.ui.navigation.SectionState
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.RequiredExtraException
import com.google.gson.Gson

class HomeTabFragment : AbstractTabFragment<TabFragmentBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val ARG_HOME_TAB = "ARG_HOME_TAB"
        private const val ARG_LINKED_FACET = "ARG_LINKED_FACET"

        /**
         * Both objects are serialized with Gson and compressed before going into the bundle, so
         * the lazy properties below can read them back as byte arrays.
         */
        fun prepare(facet: Facet, tab: Facet.Tab): HomeTabFragment {
            return HomeTabFragment().apply {
                val facetStr = Gson().toJson(facet).compress()
                val tabStr = Gson().toJson(tab).compress()
                this.arguments = bundleOf(
                    ARG_LINKED_FACET to facetStr,
                    ARG_HOME_TAB to tabStr
                )
            }
        }
    }

    // region > PROPERTIES

    private var sticker: StickyViewHelper? = null

    /**
     * Built once per fragment instance and not per view, so it outlives a destroyed view;
     * onDestroyView therefore clears its items and unhooks it from the RecyclerView.
     */
    private val adapter by lazy {
        FacetItemAdapter(
            onLinkClick = ::onLinkClick,
            loadMore = ::loadMoreItems,
            openKiosk = ::navigateToKiosk
        )
    }

    /**
     * Missing arguments or a failed decompress give Gson a null input, which yields null and so
     * throws RequiredExtraException on first access.
     */
    override val tab: Facet.Tab by lazy {
        Gson().fromJson(
            arguments?.getByteArray(ARG_HOME_TAB)?.decompress(),
            Facet.Tab::class.java
        )
            ?: throw RequiredExtraException(HomeTabFragment::class.java, ARG_HOME_TAB)
    }

    override val facet: Facet by lazy {
        Gson().fromJson(
            arguments?.getByteArray(ARG_LINKED_FACET)?.decompress(),
            Facet::class.java
        )
            ?: throw RequiredExtraException(HomeTabFragment::class.java, ARG_LINKED_FACET)
    }

    // endregion:

    // region > LIFECYCLE

    override fun onError(throwable: Throwable) {
        // A failure only stops the spinner; no error is shown here.
        onLoading(false)
    }

    override fun buildViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TabFragmentBinding {
        return TabFragmentBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareRecyclerView()
        // The spinner is on before the first section state arrives; onSectionStateUpdate turns it
        // off once loading completes.
        binding.root.isRefreshing = true
        binding.root.setOnRefreshListener(this)
        // Video facets get a black background, which matches the isOnDarkColor flag passed to the
        // adapter.
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (FacetUtils.isVideo(facet)) R.color.black else R.color.colorBackground
            )
        )

        // The observers are bound to the view lifecycle, so updates stop when the view is
        // destroyed.
        navigationViewModel.facetStates().observe(viewLifecycleOwner, ::onFacetStatesUpdate)
        navigationViewModel.editionState().observe(viewLifecycleOwner, ::onEditionUpdate)
        tabViewModel.sectionState.observe(viewLifecycleOwner, ::onSectionStateUpdate)
    }

    override fun onDestroyView() {
        // The sticky view is hidden and detached while the RecyclerView and adapter it was
        // attached to are still in place.
        sticker?.hide()
        sticker?.detach()
        sticker = null
        binding.facetFragmentRecyclerView.adapter = null
        binding.root.setOnRefreshListener(null)
        tabViewModel.sectionState.removeObserver(::onSectionStateUpdate)
        navigationViewModel.editionState().removeObserver(::onEditionUpdate)
        navigationViewModel.facetStates().removeObserver(::onFacetStatesUpdate)
        // Emptying the adapter stops a recreated view from showing stale items before new data
        // arrives.
        adapter.clearItems()
        super.onDestroyView()
    }

    // endregion:

    // region > INTERNAL

    override fun onLoading(isLoading: Boolean) {
        binding.root.isRefreshing = isLoading
    }

    override fun onSectionStateUpdate(result: Result<SectionState>) {
        result.onSuccess { state ->
            Log.d("SecDel", "onSectionItemsUpdate $state")

            val progress = state.progress
            // The spinner stays on until progress is exactly 1.0f, unless the update is a Mock, so
            // progress 0.5 keeps it spinning and progress 1.0 stops it.
            onLoading(progress != 1.0f && state.update != SectionState.UpdateStrategy.Mock)
            val isVideo = FacetUtils.isVideo(state.facet)
            adapter.setOrUpdateItems(
                state = state,
                showLoadMore = false,
                isLiveSection = state.section.options.type == Options.Type.LIVE,
                ignoreDefcon = false,
                isOnDarkColor = isVideo
            )
            // This is re-attached after every successful update and stays null when the parent is
            // not a FacetFragment.
            sticker = (parentFragment as? FacetFragment)?.attachStickyVideoLive(
                binding.facetFragmentRecyclerView,
                adapter
            )
        }.onFailure(::onError)
    }

    override fun onRefresh() {
        binding.root.isRefreshing = true
        // Reloads the section items for the same facet and tab; the result comes back through
        // onSectionStateUpdate.
        tabViewModel.loadSectionItems(facet, tab, null)
    }

    fun onEditionUpdate(editionState: EditionState) {
        Log.d(
            "SecDel",
            "EditionState updated: ${editionState.edition.name},${editionState.town?.name}"
        )
        // A new edition or town reloads this tab's items through the tab view model.
        tabViewModel.refreshEditionItems(facet, tab, editionState)
    }

    fun loadMoreItems() {
        // The spinner is shown until the next section state reports full progress or an error
        // arrives.
        onLoading(true)
        tabViewModel.loadNextItems()
    }

    fun navigateToKiosk() = navigationViewModel.navigateToKiosk()

    private fun prepareRecyclerView() {
        binding.facetFragmentRecyclerView.adapter = adapter
    }

    // endregion
}
