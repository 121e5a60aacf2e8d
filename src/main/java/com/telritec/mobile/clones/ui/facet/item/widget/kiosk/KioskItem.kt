/*
 * Shows a facet row holding a horizontal strip of newspaper covers. bind picks a replica from the
 * wrapper's brand and the current facet, and wires the title and "see more" clicks to open that
 * replica. It then fills a nested adapter with placeholders, re-subscribes to the view model's
 * LiveData and starts a load. When the loaded newspaper arrives, the adapter swaps the
 * placeholders for it and its supplements. Cover taps set flags on FacetSport and KioskFragment
 * before opening the newspaper.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.kiosk

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telritec.mobile.clones.databinding.FacetKioskItemBinding
import com.telritec.mobile.clones.databinding.FacetKioskItemNewspaperBinding
import com.telritec.mobile.clones.logic.FacetSport
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.enableHorizontalNestedScrolling
import com.telritec.mobile.clones.utils.loadAndSetImageFromUrl
import com.telritec.mobile.news.app.AppConfigurator
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums
import com.telritec.mobile.news.entity.replica.REPNewspaper
import com.telritec.mobile.news.newspaper.KioskFragment

class KioskItem(
    private val binding: FacetKioskItemBinding,
    private val navigateToKiosk: () -> Unit
) : FacetItemAdapter.FacetItem(binding.root) {

    val viewModel = KioskItemViewModel()

    private fun tryingGoToCorrectKiosk(context: Context) {
        FacetSport.fromWidgetKiosk = true
        DeeplinkUtils.displayNewspaper(context, viewModel.replica)
    }

    /**
     * Returns VDS when the brand equals the lowercase name of VDS or FacetUtils.isVDS accepts the
     * current facet, and VDN otherwise. For example, brand "vds" gives VDS, and a null brand with
     * a non-VDS facet gives VDN.
     */
    private fun getCorrectReplica(brand: String?): ReplicaEnums {
        return if ((!brand.equals(ReplicaEnums.VDS.name.lowercase())) && (!FacetUtils.isVDS(viewModel.giveMeFacet())))
            ReplicaEnums.VDN
        else
            ReplicaEnums.VDS
    }

    override fun bind(wrapper: FacetItemAdapter.Wrapper) {
        // Wrappers of any other type leave the row untouched.
        val wrapperKiosk = wrapper as? FacetItemAdapter.Wrapper.Content.Kiosk ?: return
        val brand = wrapperKiosk.data.options.brand
        viewModel.replica = getCorrectReplica(brand)

        // Observing needs a LifecycleOwner. If the view's context is not one, bind returns before
        // any listeners or list are set, and only the replica has been updated.
        val owner = binding.root.context as? LifecycleOwner ?: return

        //Go To correct Kiosk section
        binding.facetKioskItemTitle.setOnClickListener { tryingGoToCorrectKiosk(it.context) }
        binding.facetKioskItemSeeMore.setOnClickListener { tryingGoToCorrectKiosk(it.context) }

        binding.facetKioskItemList.enableHorizontalNestedScrolling()
        // Four empty REPNewspaper placeholders give the strip four cells until the loaded
        // newspaper replaces them.
        val adapter = KioskAdapter(mutableListOf(REPNewspaper(),REPNewspaper(),REPNewspaper(),REPNewspaper()), this)
        binding.facetKioskItemList.adapter = adapter

        // Rows are rebound as the list recycles. Clearing this owner's observers first stops each
        // bind from adding another observer that would keep feeding an older adapter.
        viewModel.newspapers.removeObservers(owner)
        viewModel.newspapers.observe(owner) { newspaper ->
            adapter.replaceItems(newspaper)
        }
        // Every bind starts a fresh load, and its result reaches the adapter through the observer
        // above.
        viewModel.loadNewspapersForKiosk(binding.root.context)
    }


    internal class KioskAdapter(
        val newspapers: MutableList<REPNewspaper>,
        val kioskItem: KioskItem
    ) :
        RecyclerView.Adapter<KioskAdapter.NewspaperViewHolder>() {
        internal class NewspaperViewHolder(
            private val binding: FacetKioskItemNewspaperBinding,
            val kioskItem: KioskItem
        ) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(newspaper: REPNewspaper) {
                // The image and description are set only when a thumbnail URL exists, so a
                // recycled view otherwise keeps its previous content.
                newspaper.thumbnailFullUrl?.let { url ->
                    binding.facetKioskItemNewspaper.contentDescription = newspaper.supplementName
                    binding.facetKioskItemNewspaper.loadAndSetImageFromUrl(url)
                }
                binding.facetKioskItemNewspaper.setOnClickListener { view ->
                    val replicaEnum = AppConfigurator.getProxy().giveMeReplicaEnum()
                    // A tap does nothing when the id is null or blank. The id is not passed on,
                    // because the newspaper opened depends only on the replica from the app proxy.
                    newspaper.id?.let { issueId ->
                        if (issueId.isBlank()) return@setOnClickListener
                        FacetSport.fromWidgetKiosk = true
                        KioskFragment.openedFromWidget = true
                        DeeplinkUtils.displayNewspaper(view.context, replicaEnum)
                    }
                }
            }
        }

        init {
            notifyDataSetChanged()
        }

        fun replaceItems(newspaper: REPNewspaper) {
            this.newspapers.clear()
            // The main newspaper comes first, followed by its supplements. For example, one paper
            // with two supplements gives three cells in place of the four placeholders.
            this.newspapers.addAll(listOf(newspaper) + newspaper.supplements)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): NewspaperViewHolder {
            val binding = FacetKioskItemNewspaperBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NewspaperViewHolder(binding, kioskItem)
        }

        override fun onBindViewHolder(holder: NewspaperViewHolder, position: Int) {
            holder.bind(newspapers[position])
        }

        override fun getItemCount() = newspapers.size
    }
}
