/*
 * Shows every configured service as tiles in a two-column grid, using a ServiceAdapter built
 * lazily from ServiceConfiguration.entities. When the view is created it hands the injected
 * Tracker to the adapter and widens the side padding on tablets. It then installs a
 * GridLayoutManager that takes its span lookup from the adapter, and only after that attaches the
 * adapter.
 */
package com.telritec.mobile.clones.ui.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.telritec.mobile.clones.databinding.ServiceFragmentBinding
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.ui.service.ServiceConfiguration
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.utils.dpToPx
import com.telritec.mobile.common.helper.AppHelper
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * Fragment used to display tiles of all available services entities
 */
class ServiceFragment : BaseFragment<ServiceFragmentBinding>(), DIAware {
    override val di: DI by closestDI()

    private val adapter by lazy { ServiceAdapter(ServiceConfiguration.entities) }
    /**
     * Resolved through Kodein from the closest DI container when it is first read in setAnalytics.
     */
    private val analyticsTracker: Tracker by instance()

    override fun buildViewBinding(inflater: LayoutInflater, container: ViewGroup?): ServiceFragmentBinding =
        ServiceFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAnalytics()

        if (AppHelper.isTablet(context)) {
            //Make more space around content on tablet
            binding.root.setPadding(
                requireActivity().resources.dpToPx(134), 0, requireActivity().resources.dpToPx(150), 0
            )
        }

        //Set layout manager to support grid
        binding.serviceFragmentList.layoutManager = GridLayoutManager(context, COLUMN_COUNT).apply {
            // Without the adapter's lookup every item would take one span, so a full-width service
            // would sit beside another tile instead of filling its row.
            spanSizeLookup = adapter.spanSizeLookup
        }

        binding.serviceFragmentList.adapter = adapter
    }

    /**
     * Set up the analytics to be send from the adapter
     */
    private fun setAnalytics() {
        adapter.analyticsTracker = analyticsTracker
    }

    companion object {
        /**
         * Full-width items span 2, which fills a whole row only while this count is 2.
         */
        private const val COLUMN_COUNT = 2

        /**
         * Create a new fragment
         */
        fun build() = ServiceFragment()
    }
}
