/*
 * Shows one editorial section as a refreshable, paged list with a top navigation bar and a bottom
 * tab bar. SingleSectionViewModel is built from the Section passed in the launching Intent; the
 * activity observes its section state to fill FacetItemAdapter and drive the refresh spinner. It
 * also observes its navigation state to set up tabs and colours. The three boolean extras (video,
 * custom sport, magazine) change the replica, tab setup, status bar colour and list background.
 * Picking any tab other than the views tab, or the facet selection button, hands the choice to the
 * view model and closes this screen.
 */
package com.telritec.mobile.clones.ui.facet.section

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.telritec.mobile.clones.R
import androidx.core.content.ContextCompat
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.entity.Link
import be.misafen.library.editorial.entity.Section
import be.misafen.library.facets.analytics.PianoEvent as FacetPianoEvent
import be.misafen.library.facets.entity.Facet
import be.misafen.library.user.entity.Profile
import com.telritec.mobile.clones.components.facet.BottomTabHelper
import com.telritec.mobile.clones.databinding.SingleSectionActivityBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.ui.navigation.NavState
import com.telritec.mobile.clones.logic.ui.navigation.SectionState
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.selection.FacetSelectionFragment
import com.telritec.mobile.clones.ui.navigation.NavigationBarFragment
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.RequiredExtraException
import com.telritec.mobile.clones.utils.safeToColorInt
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums
import kotlin.Result

class SingleSectionActivity : BaseActivity(), NavigationBarFragment.NavigationListener {

    /**
     * Read lazily; a missing extra throws RequiredExtraException on first access, which happens in
     * onCreate when the view model is created.
     */
    private val section by lazy { intent.getParcelableExtra<Section>(EXTRA_SECTION) ?: throw RequiredExtraException(SingleSectionActivity::class.java, EXTRA_SECTION) }
    private val isVideoSection by lazy { intent.getBooleanExtra(EXTRA_IS_VIDEO_SECTION, false) }
    private val isCustomSportSection by lazy { intent.getBooleanExtra(EXTRA_IS_CUSTOM_SPORT_SECTION, false) }
    private val isMagSection by lazy { intent.getBooleanExtra(EXTRA_IS_MAG_SECTION, false) }
    private val navBarFragment by lazy { NavigationBarFragment.buildForSingleSection(NavigationBarFragment.Option.BACK_ARROW, section, isVideoSection) }
    private val viewModel by lazy { SingleSectionViewModel(section) }
    /**
     * Built eagerly with method references, so the adapter can open links, request the next page
     * and open the kiosk.
     */
    private val adapter = FacetItemAdapter(::onLinkClicked, ::loadNextItems, ::openKiosk)

    private lateinit var binding: SingleSectionActivityBinding
    private lateinit var bottomTabHelper: BottomTabHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Switches the shared facet view model to the VDS replica before any view or observer is
        // set up.
        if (isCustomSportSection) {
            facetViewModel.updateReplica(ReplicaEnums.VDS)
        }

        binding = SingleSectionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Section state is observed before the views are prepared; each update is handled in
        // onSectionStateUpdate.
        viewModel.getSectionState().observe(this, this::onSectionStateUpdate)

        prepareNavBar()
        prepareSwipeRefreshLayout()
        prepareRecyclerView()
        prepareBottomNavigationView()

        // Registered after prepareBottomNavigationView, because onNavStateUpdate uses the lateinit
        // bottomTabHelper.
        viewModel.navState().observe(this, this::onNavStateUpdate)
        // First load; the spinner was already turned on in prepareSwipeRefreshLayout.
        viewModel.loadSectionItems()
    }

    override fun onOptionClicked(option: NavigationBarFragment.Option) {
        when (option) {
            NavigationBarFragment.Option.BACK_ARROW -> onBackPressed()
            else -> Unit
        }
    }

    override fun onNavigateToSubscription(isAlreadyConnected: Boolean) {
        if (isAlreadyConnected) {
            DeeplinkUtils.displaySubscriptions(this)
        } else {
            DeeplinkUtils.displayAuthentication(this)
        }
    }

    override fun onNavigateToAccount(profile: Profile?) {
        if (profile == null) {
            DeeplinkUtils.displayAuthentication(this)
        } else {
            DeeplinkUtils.displayProfile(this)
        }
    }

    /**
     * Replaces rather than adds, so the container holds only this navigation bar fragment.
     */
    private fun prepareNavBar() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.singleSectionActivityNavigationBar, navBarFragment)
        }.commit()
    }

    private fun prepareSwipeRefreshLayout() {
        // Shows the spinner at once, since loading starts at the end of onCreate.
        binding.singleSectionActivitySrl.isRefreshing = true
        binding.singleSectionActivitySrl.setOnRefreshListener { viewModel.loadSectionItems() }
    }

    private fun prepareRecyclerView() {
        binding.singleSectionActivityRecyclerView.adapter = adapter
    }

    private fun prepareBottomNavigationView() {
        bottomTabHelper = BottomTabHelper(binding.singleSectionActivityBottomMenu, ::onCurrentTabSelected)
        // The button asks the view model to go to facet selection, then closes this activity.
        binding.singleSectionActivityFacetSelectionFab.setOnClickListener {
            viewModel.navigateToFacetSelection()
            finish()
        }
    }

    /**
     * A failed result is only logged; the list and spinner are left as they are.
     */
    private fun onSectionStateUpdate(result: Result<SectionState>) {
        result.getOrNull()?.let { sectionState ->
            when (sectionState) {
                is SectionState.TownState, is SectionState.SingleState -> {
                    // Town and single states both fill the list; video sections pass
                    // isVideoSection through to the adapter.
                    adapter.setOrUpdateItems(
                        sectionState,
                        true,
                        false,
                        false,
                        isVideoSection,
                        true,
                    )
                    // The spinner stays on until loading is complete, for example progress 0.5f
                    // keeps it shown and 1f hides it.
                    binding.singleSectionActivitySrl.isRefreshing = sectionState.progress != 1f
                }
                is SectionState.EditionState -> binding.singleSectionActivitySrl.isRefreshing = false
                else -> Unit
            }
        } ?: Log.d("SecDel", "Failed to load sectionState, cause", result.exceptionOrNull())
    }

    private fun onNavStateUpdate(navState: NavState) {
        // The empty sentinel state is ignored, so tabs and colours are set only from a real facet.
        if (navState == NavState.empty) return

        // The fourth flag is the negation of isVideoSection, so it is false for video sections.
        bottomTabHelper.setupTabs(navState.currentFacet, navState.currentTab, !isVideoSection, isCustomSportSection, isMagSection)

        // Special sections take the facet's primary colour; if safeToColorInt gives null, the
        // status bar keeps its current colour.
        if (isVideoSection || isCustomSportSection || isMagSection) {
            navState.currentFacet.primaryColor.safeToColorInt()?.let { color -> window.statusBarColor = color }
        } else window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        // Only video sections change the list background: black when the current facet is a video
        // facet, otherwise the normal background colour.
        if (isVideoSection) binding.singleSectionActivityRecyclerView.setBackgroundColor(
            if (FacetUtils.isVideo(navState.currentFacet)) ContextCompat.getColor(this, R.color.black)
            else ContextCompat.getColor(this, R.color.colorBackground),
        )
    }

    /**
     * Called by the adapter for pagination; shows the spinner until the next section state reaches
     * progress 1f.
     */
    private fun loadNextItems() {
        binding.singleSectionActivitySrl.isRefreshing = true
        viewModel.loadNextItems()
    }

    private fun onLinkClicked(link: Link) {
        DeeplinkUtils.openLink(this, link)
    }

    private fun openKiosk() {
        viewModel.navigateToKiosk()
    }

    /**
     * Each tab click is tracked first; the views tab opens facet selection here, and any other tab
     * is saved in the view model before this screen closes.
     */
    private fun onCurrentTabSelected(tab: Facet.Tab) {
        tracking(tab) //tracking data sent to Piano Analytics about facet tabs and tab clicked
        if (tab == FacetUtils.tabView) {
            binding.singleSectionActivityFacetSelectionContainer.visibility = View.VISIBLE
            navigateToViews()
        } else {
            viewModel.setSelectedTab(tab)
            finish()
        }
    }
/**
 * The fragment lookup makes sure only one FacetSelectionFragment is added, so the facet button is
 * tracked only when the fragment is first added.
 */
private fun navigateToViews() {
    if (this.supportFragmentManager.findFragmentById(R.id.singleSectionActivityFacetSelectionContainer) == null) {
        viewModel.trackFacetButton()
        this.supportFragmentManager.beginTransaction().apply {
            add(R.id.singleSectionActivityFacetSelectionContainer, FacetSelectionFragment())
        }.commit()
    }
    binding.singleSectionActivityFacetSelectionContainer.visibility = View.VISIBLE

}
    //tracking data sent to Piano Analytics about facet tabs and tab clicked
    private fun tracking (tabNameToTrack: Facet.Tab) {
        // Tabs with an empty name are not tracked at all.
        if(tabNameToTrack.name.isNotEmpty()) {
            val analyticsTracker = viewModel.analyticsTracker
            analyticsTracker.track(PianoEvent.MENU_TABBAR, tabNameToTrack.name)
            // The facet tab event also needs the current navigation state, so it is skipped while
            // that LiveData has no value.
            viewModel.navState().value?.let {
                analyticsTracker.track(FacetPianoEvent.FACET_TAB, it, tabNameToTrack)
            }
        }
    }

    companion object {

        private const val EXTRA_SECTION = "EXTRA_SECTION"
        private const val EXTRA_IS_VIDEO_SECTION = "EXTRA_IS_VIDEO_SECTION"
        private const val EXTRA_IS_CUSTOM_SPORT_SECTION = "EXTRA_IS_CUSTOM_SPORT_SECTION"
        private const val EXTRA_IS_MAG_SECTION = "EXTRA_IS_MAG_SECTION"

        /**
         * Builds the launching Intent; each extra key matches one of the lazy reads at the top of
         * the class.
         */
        fun intent(
            context: Context,
            section: Section,
            isVideoSection: Boolean,
            isCustomSportSection: Boolean,
            isMagSection: Boolean,
        ): Intent {
            return Intent(context, SingleSectionActivity::class.java)
                .putExtra(EXTRA_SECTION, section)
                .putExtra(EXTRA_IS_VIDEO_SECTION, isVideoSection)
                .putExtra(EXTRA_IS_CUSTOM_SPORT_SECTION, isCustomSportSection)
                .putExtra(EXTRA_IS_MAG_SECTION, isMagSection)
        }
    }
}
