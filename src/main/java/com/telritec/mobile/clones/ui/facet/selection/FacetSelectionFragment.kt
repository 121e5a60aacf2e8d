/*
 * Shows the facets as a two-column grid, marks the current one, and sends each tap either to a
 * deeplink or to the shared view model. Android calls onAttach before onViewCreated. onAttach gets
 * FacetViewModel from the host and builds the adapter. onViewCreated then attaches that adapter to
 * the grid and feeds it from the view model's nav state. Each NavState emission rebuilds the
 * adapter's list. Taps come back through setCurrentFacet, which logs analytics and then either
 * opens the first tab's external reference or moves the view model to the facet.
 */
package com.telritec.mobile.clones.ui.facet.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import be.misafen.library.facets.analytics.PianoEvent
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.databinding.FacetSelectionFragmentBinding
import com.telritec.mobile.clones.databinding.FacetSelectionItemBinding
import com.telritec.mobile.clones.logic.analytic.getFacetEvent
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkManager
import com.telritec.mobile.clones.logic.ui.facetselection.FacetSquareEntity
import com.telritec.mobile.clones.logic.ui.navigation.NavState
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.ui.facet.FacetViewModel
import com.telritec.mobile.clones.ui.facet.FacetsActivity
import com.telritec.mobile.clones.ui.facet.section.SingleSectionActivity
import com.telritec.mobile.clones.utils.FacetUtils

class FacetSelectionFragment : BaseFragment<FacetSelectionFragmentBinding>() {

    override fun buildViewBinding(inflater: LayoutInflater, container: ViewGroup?): FacetSelectionFragmentBinding =
        FacetSelectionFragmentBinding.inflate(layoutInflater, container, false)
    private lateinit var viewModel: FacetViewModel
    private lateinit var adapter: FacetSelectionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            facetSelectionFragmentGrid.run {
                // Two columns, filled row by row and scrolling vertically.
                layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
                adapter = this@FacetSelectionFragment.adapter
                // Every item uses view type 0, so a limit of 0 means the pool keeps no scrapped
                // holders for reuse.
                recycledViewPool.setMaxRecycledViews(0, 0)
                isNestedScrollingEnabled = false
            }
        }
        viewModel.navState().observe(viewLifecycleOwner) {
            adapter.onNavStateUpdate(it)
        }
        trackFacetPicker()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // the view model is shared with the host activity
        viewModel = ViewModelProvider(context as ViewModelStoreOwner)[FacetViewModel::class.java]
        // The adapter is built here so that it already exists when onViewCreated attaches it to
        // the grid.
        adapter = FacetSelectionAdapter(onFacetClicked = ::setCurrentFacet)
    }

    /**
     * Every tap is logged as MENU_FACET with the facet's name before the branch below.
     */
    fun setCurrentFacet(facet: Facet) {
        trackMenuFacet(facet.name)
        if (FacetUtils.isExternalLink(facet)) {
            // This reset only happens when the host is a FacetsActivity; other hosts skip it.
            if (requireActivity() is FacetsActivity) {
                (requireActivity() as FacetsActivity).pagerAdapter.previousFacet = null
            }

            viewModel.analyticsTracker.track(getFacetEvent(facet))

            // If the facet has no tabs, or its first tab has no extRef, nothing opens, but the
            // facet event above has still been tracked.
            facet.tabs
                .firstOrNull()
                ?.extRef
                ?.let { DeeplinkManager.handleDeeplink(requireContext(), it) }
        } else {
            // The first tab is passed as the starting tab, or null when the facet has no tabs.
            viewModel.setCurrentFacet(facet, facet.tabs.firstOrNull())
            // When picking from a SingleSectionActivity, that activity closes once the view model
            // has been updated.
            if (requireActivity() is SingleSectionActivity) {
                requireActivity().finish()
            }
        }
    }

    class FacetSelectionAdapter(private val onFacetClicked: (Facet) -> Unit) :
        RecyclerView.Adapter<FacetSelectionAdapter.AbstractFacetSelectionItem>() {
        val data: MutableList<FacetSquareEntity> = mutableListOf()

        override fun getItemCount(): Int = data.size

        /**
         * Replaces the whole list and refreshes every row. For example, facets A, B, C with
         * current facet B give selection flags false, true, false.
         */
        fun onNavStateUpdate(state: NavState) {
            data.clear()
            data.addAll(state.run {
                facets.map {
                    FacetSquareEntity(
                        facet = it,
                        isSelected = it.id == currentFacet.id
                    )
                }
            })
            notifyDataSetChanged()
        }

        /**
         * A single view type, which the pool setting in onViewCreated relies on.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractFacetSelectionItem {
            val binding = FacetSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FacetSelectionItem(binding, onFacetClicked)
        }

        override fun onBindViewHolder(holder: AbstractFacetSelectionItem, position: Int) {
            holder.bind(data[position])
        }

        abstract class AbstractFacetSelectionItem(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
            abstract fun bind(entity: FacetSquareEntity)
        }
    }
    private fun trackFacetPicker() {
        // FACET_PICKER is tracked only when this fragment has no tag.
        if (tag == null){
            viewModel.analyticsTracker.track(PianoEvent.FACET_PICKER)
        }
    }
    private fun trackMenuFacet(item: String) {
        viewModel.analyticsTracker.track(PianoEvent.MENU_FACET, item)
    }
}
