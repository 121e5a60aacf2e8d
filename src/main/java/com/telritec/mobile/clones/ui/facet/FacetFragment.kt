/*
 * Shows one facet's screen: a navigation bar child, a bottom tab bar and a content area whose
 * child fragment depends on the selected tab. The facet and an optional first tab arrive as
 * arguments; onResume hands them to the activity-scoped FacetViewModel. Its facetStates updates
 * drive onFacetStatesUpdate, which rebuilds the bottom tabs and calls navigateToTab. Tab clicks
 * and the selection button only call viewModel.setCurrentTab; navigateToTab runs only from the
 * facetStates observer. A separate TabViewModel supplies a live video widget, which becomes a
 * sticky picture-in-picture item that lists can bind through attachStickyVideoLive.
 */
package com.telritec.mobile.clones.ui.facet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.components.customview.StickyViewHelper
import com.telritec.mobile.clones.components.facet.BottomTabHelper
import com.telritec.mobile.clones.databinding.FacetFragmentBinding
import com.telritec.mobile.clones.logic.FacetSport
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.ui.navigation.NavState
import com.telritec.mobile.clones.logic.ui.navigation.TabViewModel
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.ui.article.saved.FavoriteArticlesFragment
import com.telritec.mobile.clones.ui.facet.game.GamesFragment
import com.telritec.mobile.clones.ui.facet.live.LiveTabFragment
import com.telritec.mobile.clones.ui.facet.live.StickyVideoLiveItem
import com.telritec.mobile.clones.ui.facet.selection.FacetSelectionFragment
import com.telritec.mobile.clones.ui.facet.tab.webview.WebviewTabFragment
import com.telritec.mobile.clones.ui.navigation.NavigationBarFragment
import com.telritec.mobile.clones.ui.navigation.NavigationBarFragment.Option.VERTICAL_MENU
import com.telritec.mobile.clones.ui.newspaper.KioskIntermediaryFragment
import com.telritec.mobile.clones.ui.service.ServiceFragment
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.FacetUtils.isFacetVideos
import com.telritec.mobile.clones.utils.FacetUtils.isFavorite
import com.telritec.mobile.clones.utils.FacetUtils.isGames
import com.telritec.mobile.clones.utils.FacetUtils.isHome
import com.telritec.mobile.clones.utils.FacetUtils.isKiosk
import com.telritec.mobile.clones.utils.FacetUtils.isKioskDownloads
import com.telritec.mobile.clones.utils.FacetUtils.isLive
import com.telritec.mobile.clones.utils.FacetUtils.isMag
import com.telritec.mobile.clones.utils.FacetUtils.isServices
import com.telritec.mobile.clones.utils.FacetUtils.isVDS
import com.telritec.mobile.clones.utils.FacetUtils.isWebView
import com.telritec.mobile.clones.utils.FacetUtils.tabView
import com.telritec.mobile.clones.utils.RequiredExtraException
import com.telritec.mobile.news.newspaper.PurchasesFragment
import com.google.android.material.appbar.AppBarLayout

class FacetFragment : BaseFragment<FacetFragmentBinding>() {

    companion object {
        private const val ARG_FACET = "ARG_FACET"
        private const val ARG_TAB = "ARG_TAB"

        /**
         * Prepare a FacetFragment with given tab and facet
         * @param facet Facet to display data from
         * @param tab Optional tab to display.
         * @return FacetFragment ready to be displayed
         */
        fun prepare(facet: Facet, tab: Facet.Tab? = null): FacetFragment {
            // ARG_TAB is written only for a non-null tab, so onCreate can use containsKey to tell
            // "no tab requested" apart from a requested one.
            val args = Bundle().apply {
                putParcelable(ARG_FACET, facet)
                if (tab != null) {
                    putParcelable(ARG_TAB, tab)
                }
            }
            return FacetFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Scoped to the activity, so the same instance and its facetStates map, keyed by Facet, are
     * shared beyond this fragment.
     */
    private val viewModel: FacetViewModel by activityViewModels()
    private val tabViewModel: TabViewModel by viewModels()
    /**
     * Read lazily from arguments; the first access throws RequiredExtraException if ARG_FACET is
     * missing, and that happens at the latest in onViewCreated through navBarFragment.
     */
    private val facet: Facet by lazy {
        arguments?.getParcelable<Facet>(ARG_FACET) ?: throw RequiredExtraException(FacetFragment::class.java, ARG_FACET)
    }
    /**
     * One-shot initial tab: it is passed to setCurrentFacet on the first onResume and then
     * cleared, so later resumes pass null.
     */
    private var tabFromBundle: Facet.Tab? = null
    /**
     * Built once per fragment instance and reused by the replace in onViewCreated when the view is
     * recreated.
     */
    private val navBarFragment: NavigationBarFragment by lazy {
        NavigationBarFragment.build(
            facet = facet,
            option = VERTICAL_MENU,
            forceHideTopics = false,
            isVideoSection = false
        )
    }
    private var sticker: StickyVideoLiveItem? = null
    /**
     * Stays null until the first navigation and decides between add and replace for the content
     * container.
     */
    private var currentTab: Facet.Tab? = null
    private lateinit var bottomTabHelper: BottomTabHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments?.containsKey(ARG_TAB) == true) {
            tabFromBundle = arguments?.getParcelable(ARG_TAB)
        }
    }

    override fun buildViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FacetFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses commit, which is asynchronous, unlike the commitNow calls used for tab content.
        childFragmentManager.beginTransaction().run {
            replace(R.id.facetActivityNavigationBar, navBarFragment)
            commit()
        }

        prepareBottomNavigationView()

        // Bound to viewLifecycleOwner, so both observers stop when the view is destroyed, before
        // binding becomes unusable.
        viewModel.facetStates().observe(viewLifecycleOwner) { facetStates ->
            onFacetStatesUpdate(facetStates)
        }

        tabViewModel.videoLive().observe(viewLifecycleOwner) { widget ->
            onVideoLiveUpdate(widget)
        }

        toolbarScrollSetup()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        viewModel.trackSection()
        viewModel.setCurrentFacet(facet, tabFromBundle, false)
        if (tabFromBundle != null) {
            tabFromBundle = null
        }
    }

    /**
     * Returns null while no live widget exists; otherwise binds the current sticker to the
     * caller's list before returning it.
     */
    fun attachStickyVideoLive(recyclerView: RecyclerView, observer: StickyViewHelper.StickyViewObserver): StickyVideoLiveItem? {
        sticker?.bindTo(recyclerView, observer)
        return sticker
    }

    private fun onFacetStatesUpdate(facetStates: Map<Facet, NavState>) {
        // A non-null currentTab makes the next navigateToTab use replace instead of add.
        if (tabFromBundle != null) {
            currentTab = tabFromBundle
        }

        // States for other facets are ignored; if this facet has no entry, neither tabs nor
        // content change.
        facetStates[facet]?.let {
            bottomTabHelper.setupTabs(
                facet = it.currentFacet,
                selectedTab = it.currentTab,
                ignoreVideoFacet = false,
                isCustomSportFacet = isVDS(it.currentFacet),
                isMagSection = isMag(it.currentFacet)
            )
            navigateToTab(it.currentTab)
        }
    }

    private fun onVideoLiveUpdate(widget: Widget?) {
        // The previous sticker is hidden and detached before it is replaced; a null widget leaves
        // sticker null.
        sticker?.hide()
        sticker?.detach()
        sticker = widget?.run {
            StickyVideoLiveItem(binding.facetActivityPip, this)
        }
    }

    private fun prepareBottomNavigationView() {
        bottomTabHelper = BottomTabHelper(bottomNavigationView = binding.facetActivityBottomMenu) { clickedTab -> viewModel.setCurrentTab(tab = clickedTab) }
        // The button selects the special tabView, which navigateToTab maps to
        // FacetSelectionFragment.
        binding.facetFragmentFacetSelectionFab.setOnClickListener {
            viewModel.trackFacetButton()
            viewModel.setCurrentTab(tab = FacetUtils.tabView)
        }
    }

    /**
     * fromWidgetKiosk is a one-shot flag: setDefaultReplica runs unless the flag was set, and the
     * flag is reset either way.
     */
    private fun manageBackToCorrectKioskFromNewspaper() {
        if (!FacetSport.fromWidgetKiosk) {
            viewModel.setDefaultReplica()
        }
        FacetSport.fromWidgetKiosk = false
    }

    private fun navigateToTab(tab: Facet.Tab) {
        // The first matching branch wins, so order matters: a live tab inside a games facet gets
        // LiveTabFragment, because isLive is checked before isGames. The services check needs both
        // a services facet and the home tab.
        val fragmentToDisplay: Fragment = when {
            isFacetVideos(tab) -> {
                // Videos are not shown inside this fragment
                DeeplinkUtils.displayFacetVideo(requireContext())
                // Returning early skips the app bar change and the transaction, and leaves
                // currentTab unchanged.
                return
            }
            tab == tabView -> {
                manageBackToCorrectKioskFromNewspaper()
                FacetSelectionFragment()
            }
            isFavorite(tab) -> {
                // Articles sauvegardés
                FavoriteArticlesFragment()
            }
            isKiosk(tab) -> {
                // Journal - kiosque de la facette
                KioskIntermediaryFragment.newInstance()
            }
            isKioskDownloads(tab) -> {
                PurchasesFragment()
            }
            isLive(tab) -> {
                // Live - cas specifique
                LiveTabFragment.prepare(facet, tab)
            }
            isWebView(tab) -> {
                // Ext Ref
                WebviewTabFragment.build(url = tab.extRef)
            }
            isServices(facet) && isHome(tab) -> {
                // Facette service
                ServiceFragment.build()
            }
            isGames(facet) -> {
                // Grilles de jeux
                GamesFragment.onNewInstance()
            }
            else -> {
                // Tous les autres cas
                HomeTabFragment.prepare(facet, tab)
            }
        }

        // The app bar is collapsed, made non-liftable and disabled only on the facet selection
        // tab; every other tab re-expands it.
        val show = tab != tabView
        // Runs 50 ms later, possibly after the view is gone; the catch absorbs the failure of
        // touching the destroyed binding.
        binding.facetFragmentAppBarLayout.postDelayed({
            try {
                binding.facetFragmentAppBarLayout.setExpanded(show)
                binding.facetFragmentAppBarLayout.setLiftable(show)
                binding.facetFragmentAppBarLayout.isEnabled = show
            } catch (t: Throwable) {
                Logger.d("Failed to hide navbar because view was destroyed. Handled here, so that's ok.")
            }
        }, 50)

        // Add for the very first child, replace afterwards. commitNow makes the new child present
        // before currentTab is updated.
        if (currentTab == null) {
            childFragmentManager.beginTransaction().run {
                add(R.id.facetFragmentNavHostFragment, fragmentToDisplay)
                commitNow()
            }
        } else {
            childFragmentManager.beginTransaction().run {
                replace(binding.facetFragmentNavHostFragment.id, fragmentToDisplay)
                commitNow()
            }
        }
        currentTab = tab
    }

    private fun toolbarScrollSetup() {
        // Only facets with a scrollable toolbar get these flags; for other facets the collapsing
        // toolbar keeps the layout parameters it already has.
        if (FacetUtils.hasScrollableToolbar(facet)) {
            val toolbarLayout = binding.collapsingToolbar
            (toolbarLayout.layoutParams as AppBarLayout.LayoutParams).run {
                // ENTER_ALWAYS makes the toolbar reappear on any downward scroll; reassigning
                // layoutParams applies the flags.
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                toolbarLayout.layoutParams = this
            }
        }
    }
}
