/*
 * Hosts the main screen: a horizontally swiping pager of facet pages that wraps around endlessly,
 * a drawer holding a vertical menu, and a tutorial overlay shown until onboarding is marked done.
 * onCreate wires everything in a fixed order: it reads the optional replica from the launch
 * intent, builds the menu, subscribes to view-model state for menu content, navigation, profile
 * and remote disconnection, and then builds the pager. Menu choices go through the view model, and
 * its nav state comes back to onNavStateUpdate, which moves the pager and recolors the status bar.
 * The pager adapter and InfiniteScrollListener share one layout: the real facets with one clone at
 * each end. The page callback, onResume and navigateToFacet share previousFacet so that a facet
 * view is tracked once per change.
 */
package com.telritec.mobile.clones.ui.facet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import be.misafen.library.analytics.PianoEvent as AnalyticsEvent
import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.entity.Section
import be.misafen.library.facets.entity.Facet
import be.misafen.library.user.UserManager
import be.misafen.library.user.analytics.AirshipEvent
import be.misafen.library.user.entity.Profile
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetActivityBinding
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.analytic.getFacetEvent
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkManager
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.disconnected.Disconnected
import com.telritec.mobile.clones.logic.onboarding.OnboardingUtils
import com.telritec.mobile.clones.logic.push.manager.PushManager
import com.telritec.mobile.clones.logic.ui.navigation.NavState
import com.telritec.mobile.clones.logic.ui.navigation.UserState
import com.telritec.mobile.clones.logic.ui.verticalmenu.VerticalMenuState
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.compose.RemotelyDisconnectedDialog
import com.telritec.mobile.clones.ui.facet.verticalmenu.VerticalMenuAdapter
import com.telritec.mobile.clones.ui.navigation.NavigationBarFragment.NavigationListener
import com.telritec.mobile.clones.ui.navigation.NavigationBarFragment.Option
import com.telritec.mobile.clones.ui.onboarding.TutorialFragment
import com.telritec.mobile.clones.ui.parameter.ParametersActivity
import com.telritec.mobile.clones.ui.parameter.notifications.NotificationPickActivity
import com.telritec.mobile.clones.ui.search.SearchActivity
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.IntentUtils
import com.telritec.mobile.clones.utils.hideKeyboard
import com.telritec.mobile.clones.utils.reduceDragSensitivity
import com.telritec.mobile.clones.utils.safeToColorInt
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums
import java.util.Locale
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class FacetsActivity : BaseActivity(), NavigationListener, DIAware {
    //region Constants
    companion object {
        /**
         * Extra keys read back by the lazy facet and tab fields and by manageIntents, so the
         * writer and the readers must use the same strings.
         */
        private const val EXTRA_FACET = "EXTRA_FACET"
        private const val EXTRA_TAB = "EXTRA_TAB"
        private const val EXTRA_REPLICA = "EXTRA_REPLICA"

        /**
         * The replica travels as its lowercased enum name. For example, ReplicaEnums.VDS is stored
         * as "vds", and manageIntents lowercases each enum name in the same way to find a match.
         */
        fun intent(
            context: Context,
            facet: Facet? = null,
            tab: Facet.Tab? = null,
            replica: ReplicaEnums? = null
        ) =
            Intent(context, FacetsActivity::class.java)
                .putExtra(EXTRA_FACET, facet)
                .putExtra(EXTRA_REPLICA, replica?.name?.lowercase(Locale.ROOT))
                .putExtra(EXTRA_TAB, tab)
    }
    //endregion

    override val di: DI by closestDI()
    /**
     * Assigned in onCreate, so any method reached before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FacetActivityBinding

    //region Dependencies
    private val analyticsTracker: Tracker by instance()
    private val pushManager: PushManager by instance()
    private val userManager: UserManager by instance()
    //endregion

    //region Lateinit
    lateinit var pagerAdapter: FacetPagerAdapter
    //endregion

    //region Vertical Menu
    private val verticalMenuAdapter = VerticalMenuAdapter(
        onFacetClicked = this::navigateToFacet,
        onSectionClicked = this::navigateToSection,
        onDisconnectClicked = this::disconnect,
        onSubscribeClicked = this::onNavigateToSubscription,
        onSearchLaunched = this::navigateToSearch,
        onParametersClicked = this::openParameters,
        onNotificationsClicked = this::openNotifications,
        onAccountClicked = this::navigateToAccount
    )
    //endregion

    private val facet by lazy { intent.getParcelableExtra<Facet>(EXTRA_FACET) }
    /**
     * This tab is handed only to the pager fragment whose facet id matches the intent's facet. The
     * wrap-around clones get no tab.
     */
    private val tab by lazy { intent.getParcelableExtra<Facet.Tab>(EXTRA_TAB) }
    /**
     * Read once per activity instance. Marking onboarding done later does not change it until the
     * activity is created again.
     */
    private val skipOnboarding: Boolean by lazy { OnboardingUtils.isOnboardingDone(this) }
    private val tutorialFragment by lazy { TutorialFragment.newInstance() }
    /**
     * Used only for newspaper facets while the VDS replica is selected.
     */
    private val sportColor = "#182C4A"

    /**
     * Returns null while the vertical menu state has no value yet.
     */
    fun giveMeVerticalSections(): List<Section>? = facetViewModel.verticalMenuState.value?.sections

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FacetActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Init Didomi
        facetViewModel.initDidomi(this)
        // Set default replica
        facetViewModel.setDefaultReplica()
        // Manage intents parameters
        manageIntents()
        // Must run before the menu-state observer below, because the adapter it attaches receives
        // every later state.
        prepareVerticalMenu()

        // Set vertical menu observe
        facetViewModel.verticalMenuState.observe(this) { verticalMenuState ->
            updateVerticalMenu(verticalMenuState)
        }
        // Close it
        closeVerticalMenu()

        // Set this activity UI listener
        facetViewModel.navState().observe(this) { navState ->
            onNavStateUpdate(navState)
        }

        // Init & setup tab pager
        prepareFacetTabPager(facetViewModel.facets())

        // Nav to launch screen when user is anonymous
        facetViewModel.profile().observe(this) { userState ->
            Logger.d("PROFILE: ${userState.javaClass.simpleName}, ${userState.isConnected}, ${userState.isSubscribed}")
            // An anonymous user is sent to the launch screen instead of seeing the facets.
            if (userState is UserState.Anonymous) {
                DeeplinkUtils.startLaunchActivity(this)
            }
        }

        // Manage disconnected alert dialog
        facetViewModel.showDisconnectedDialog().observe(this) {
            // The dialog is composed only when the view model reports a disconnection and it has
            // not already been handled. Both dismissing and clicking just hide it again.
            if (it && !Disconnected.alreadyTreatDisconnection) {
                binding.composeView.setContent {
                    RemotelyDisconnectedDialog(
                        onDismiss = facetViewModel::hideDisconnectedDialog,
                        handleClick = facetViewModel::hideDisconnectedDialog
                    )
                }
            }
        }.also {
            // Runs after the observer above is registered, so whatever this check posts reaches
            // that observer.
            facetViewModel.isUserConnected()
        }

        // setCurrentFacet is posted 100 ms later on the root view, so it runs after onCreate has
        // returned and after pagerAdapter has been assigned.
        facet
            ?.let { binding.root.postDelayed({ facetViewModel.setCurrentFacet(it) }, 100) }

        // Runs after the pager exists, so the tutorial overlay is added on top of the built
        // screen.
        tutorialBusinessRule()

        // Wait a few milliseconds, then trigger the asked facet
        val dlFacet = facet
        if (dlFacet != null) {
            binding.root.postDelayed({
                facetViewModel.setCurrentFacet(dlFacet)
            }, 100)
        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Index 1 is the first real facet, because index 0 is the clone of the last one.
                // finishAffinity then closes this task's activities.
                binding.facetActivityTabPager.setCurrentItem(1, false)
                finishAffinity()
            }
        })

        analyticsTracker.track(AirshipEvent.ABO_TYPE)
    }

    private fun manageIntents() {
        intent?.let {
            // When a replica is given, update the view model to use it by default
            if (it.hasExtra(EXTRA_REPLICA)) {
                // An extra that matches no enum name leaves the default replica set earlier in
                // onCreate.
                val replicaExtra = intent.getStringExtra(EXTRA_REPLICA)
                val replica = ReplicaEnums.values().filter { enum ->
                    enum.name.lowercase(Locale.ROOT) == replicaExtra
                }
                if (replica.isNotEmpty()) {
                    // At most one enum can match, since names are unique, so taking the first is
                    // enough.
                    facetViewModel.updateReplica(replica[0])
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume reads pagerAdapter, which onCreate always sets first.
        facetViewModel.refreshToken()
        // Track first facet only, following view page handle rest of them
        if (pagerAdapter.previousFacet == null) {
            val facetEvent = getFacetEvent(facetViewModel.currentFacet)
            facetViewModel.analyticsTracker.track(facetEvent)
            pagerAdapter.previousFacet = facetViewModel.currentFacet
        }
    }

    override fun onOptionClicked(option: Option) {
        // Any other option is ignored.
        when (option) {
            Option.BACK_ARROW -> onBackPressed()
            Option.VERTICAL_MENU -> openVerticalMenu()
            else -> {}
        }
    }

    override fun onNavigateToSubscription(isAlreadyConnected: Boolean) {
        facetViewModel.analyticsTracker.track(PianoEvent.MENU_BURGER, "Subscription")
        when {
            // Connected users go straight to subscriptions, and everyone else is asked to
            // authenticate first. The tap is tracked either way.
            isAlreadyConnected -> navigateToSubscriptions()
            else -> DeeplinkUtils.displayAuthentication(this)
        }
    }

    override fun onNavigateToAccount(profile: Profile?) {
        facetViewModel.analyticsTracker.track(PianoEvent.MENU_BURGER, "Profile")
        // With no profile the user is asked to authenticate, and otherwise the account screen
        // opens and is tracked.
        if (profile == null) {
            DeeplinkUtils.displayAuthentication(this)
        } else {
            navigateToAccount()
        }
    }
    //endregion

    //region Private methods
    private fun prepareVerticalMenu() {
        // Remove the container's first child view
        binding.facetActivityVerticalMenuContainer.removeView(binding.facetActivityVerticalMenuContainer[0])

        // The indexed get throws IndexOutOfBoundsException if the container has no child at this
        // point.
        binding.facetActivityVerticalMenu.let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.adapter = verticalMenuAdapter
            // View type 20 gets a pool size of 0, so its views are never recycled and are always
            // created fresh.
            it.recycledViewPool.setMaxRecycledViews(20, 0)
            // The loaded data arrives through the verticalMenuState observer that onCreate
            // registers next.
            facetViewModel.loadVerticalMenuData()
        }
    }

    fun onNavStateUpdate(state: NavState) {
        // The empty placeholder state is skipped, so the drawer and pager stay as they are.
        if (state == NavState.empty) return
        closeVerticalMenu()
        manageStatusBarColor(state.currentFacet)

        val currentPagerIndex = binding.facetActivityTabPager.currentItem
        // Pager index is the facet's position plus one, because of the leading clone. For facets
        // A, B, C, choosing B gives 2.
        val nextPagerIndex = pagerAdapter.indexOfFacetFragment(state.currentFacet)
        Log.d("NAV", "onNavStateUpdate: currentPagerIndex=$currentPagerIndex, nextPagerIndex=$nextPagerIndex")

        // Setting the same index again is avoided, which also avoids firing another page-selected
        // callback.
        if (currentPagerIndex != nextPagerIndex) {
            try {
                binding.facetActivityTabPager.setCurrentItem(nextPagerIndex, false)

            } catch (e: Exception) {
                // on an IllegalStateException, try to set it again 100ms later
                if (e is IllegalStateException) {
                    // Only an IllegalStateException is retried, once, after 100 ms. Any other
                    // exception is swallowed and the pager stays where it is.
                    binding.facetActivityTabPager.postDelayed({
                        binding.facetActivityTabPager.setCurrentItem(
                            nextPagerIndex,
                            false
                        )
                    }, 100)
                }
            }
        }
    }

    private fun manageStatusBarColor(facet: Facet) {
        when {
            // Branch order matters: video, VDS and mag facets use their own primary color first.
            // If that string does not convert, the status bar keeps its previous color.
            FacetUtils.isVideo(facet) || FacetUtils.isVDS(facet) || FacetUtils.isMag(facet) -> {
                facet.primaryColor.safeToColorInt()?.let { window.statusBarColor = it }
            }
            // The fixed sport color applies only to newspaper facets while the VDS replica is
            // active.
            FacetUtils.isNewspaper(facet) && facetViewModel.replicaEnumLiveData.value == ReplicaEnums.VDS -> {
                sportColor.safeToColorInt()?.let { window.statusBarColor = it }
            }
            else -> {
                // All other facets fall back to the app's primary color.
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
            }
        }
    }

    fun openParameters() {
        facetViewModel.analyticsTracker.track(PianoEvent.MENU_BURGER, "Paramètres")
        startActivity(ParametersActivity.intent(this, ParametersActivity.StartAt.DEFAULT))
    }

    fun openNotifications() {
        facetViewModel.analyticsTracker.track(PianoEvent.MENU_BURGER, "Notifications")
        startActivity(NotificationPickActivity.intent(this, NotificationPickActivity.AccessedFrom.PARAMETERS))
    }

    fun updateVerticalMenu(state: VerticalMenuState) {
        // The empty placeholder state leaves the header and list untouched.
        if (state == VerticalMenuState.empty) return
        // Force profile section update - Everytime
        binding.facetActivityVerticalMenuHeader.verticalMenuHeaderName.text =
            state.profile.profile?.contact?.fullName.orEmpty()
        // The listener is replaced on each update, so a tap always uses the latest profile,
        // including null, which leads to authentication.
        binding.facetActivityVerticalMenuHeader.root.setOnClickListener {
            onNavigateToAccount(state.profile.profile)
        }
        verticalMenuAdapter.setItems(state)
    }

    /**
     * Opens the drawer on the menu container. closeVerticalMenu is its counterpart and is called
     * after each navigation.
     */
    private fun openVerticalMenu() =
        binding.root.openDrawer(binding.facetActivityVerticalMenuContainer)

    private fun closeVerticalMenu() {
        // Hide keyboard
        hideKeyboard()
        // Close it
        binding.root.close()
    }
    //endregion

    //region Vertical Menu listeners
    @OptIn(ExperimentalStdlibApi::class)
    fun navigateToSearch(input: String) {
        facetViewModel.analyticsTracker.track(PianoEvent.MENU_BURGER, "Search")
        startActivity(SearchActivity.intent(this, input))
    }

    fun disconnect() {
        // Any resulting state change comes back through the view model's observers registered in
        // onCreate.
        facetViewModel.disconnect()
    }

    fun navigateToFacet(facet: Facet) {
        // Resets the replica before navigating, so a replica picked from the intent or elsewhere
        // does not carry over.
        facetViewModel.setDefaultReplica()
        facetViewModel.analyticsTracker.track(PianoEvent.MENU_BURGER, facet.name)
        // External link
        if (FacetUtils.isExternalLink(facet)) {
            val facetEvent = getFacetEvent(facet)
            facetViewModel.analyticsTracker.track(facetEvent)
            // Clearing previousFacet makes the next onResume track the current facet again after
            // returning from the external link.
            pagerAdapter.previousFacet = null
            // Only the first tab's extRef is opened, and if there is no tab or no extRef nothing
            // opens.
            facet.tabs.firstOrNull()?.extRef?.let { url ->
                DeeplinkManager.handleDeeplink(this@FacetsActivity, url)
            }
        } else {
            // Internal facets open on their first tab. The pager moves later, when the nav state
            // reaches onNavStateUpdate.
            facetViewModel.setCurrentFacet(facet, facet.tabs.firstOrNull())
        }
        closeVerticalMenu()
    }

    fun navigateToAccount() {
        DeeplinkUtils.displayProfile(this)
        trackAccountView()
    }

    fun navigateToSection(section: Section) {
        facetViewModel.setDefaultReplica()
        // Expandable sections neither navigate nor close the menu. Taps on them are left to the
        // menu adapter.
        if (!section.options.expand) {
            if (section.options.isExternalUrl) {
                IntentUtils.openWebUrlInApp(this, section.url, removeAmpersand = true)
            } else {
                DeeplinkUtils.displaySection(this, section, true, false, false, false)
            }
            closeVerticalMenu()
        }
    }

    private fun navigateToSubscriptions() {
        DeeplinkUtils.displaySubscriptions(this)
    }

    private fun prepareFacetTabPager(facets: List<Facet>) {
        // External-link facets get no page. They open through the deeplink manager from the menu
        // instead.
        val realFacets = facets.filter { !FacetUtils.isExternalLink(it) }

        pagerAdapter = FacetPagerAdapter(this, realFacets)

        binding.facetActivityTabPager.let {
            it.reduceDragSensitivity()
            it.adapter = pagerAdapter
            // Starts on index 1, the first real facet, past the leading clone.
            it.setCurrentItem(1, false)

            (it.getChildAt(0) as? RecyclerView)?.apply {
                isNestedScrollingEnabled = false
                // lastIndex is itemCount minus one, which is the trailing clone. For facets A, B,
                // C there are 5 items, so lastIndex is 4.
                addOnScrollListener(InfiniteScrollListener(it.adapter?.itemCount?.minus(1) ?: 0))
            }

            it.children.firstOrNull { child -> child is RecyclerView }?.apply {
                (this as RecyclerView).isNestedScrollingEnabled = false
            }

            // Track view page 2 events
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // On a clone this yields the same facet as the real page it mirrors, so the
                    // jump from the clone to that page does not track the facet twice.
                    val currentFacet = pagerAdapter.customFragmentList[position].first
                    // Facets are compared with equals, so only a change of facet is tracked.
                    if (pagerAdapter.previousFacet != currentFacet) {
                        val facetEvent = getFacetEvent(currentFacet)
                        facetViewModel.analyticsTracker.track(facetEvent)
                        pagerAdapter.previousFacet = currentFacet
                    }
                }
            })
        }
    }
    //endregion

    //region Managers
    private fun displayOverlayFragment(fragment: Fragment) {
        // The navigation event is tracked only for a logged-in user. The overlay is added either
        // way.
        if (userManager.isLogged()) analyticsTracker.track(AnalyticsEvent.ONBOARDING_NAVIGATE)
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            // Added, not replaced, into the drawer layout, so it sits above the existing content
            // until hideOverlayFragment removes it.
            add(R.id.drawerLayout, fragment)
            commit()
        }
    }

    private fun hideOverlayFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            remove(fragment)
            // The close transition plays when the overlay is removed.
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            commit()
        }
    }

    private fun tutorialBusinessRule() {
        // Manage Tutorial business rule - display it while onboarding isn't done
        val fragmentDisplayed = supportFragmentManager.fragments.firstOrNull {
            // A tutorial left over from an earlier instance, for example after recreation, is
            // found here and removed before a new one may be added.
            it is TutorialFragment
        }
        // Remove if already displayed
        fragmentDisplayed?.let {
            supportFragmentManager.beginTransaction().apply {
                remove(it)
                commit()
            }
        }
        // The removal above runs every time. A fresh overlay is added only while onboarding is not
        // done.
        if (!skipOnboarding) {
            setupTutorialFragment()
            displayOverlayFragment(tutorialFragment)
        }
    }

    private fun setupTutorialFragment() {
        // Tapping the overlay removes it and stores onboarding as done, so the next activity
        // instance skips it.
        tutorialFragment.setOnClickListener {
            hideOverlayFragment(tutorialFragment)
            OnboardingUtils.setOnboardingDone(this)
        }
    }
    //endregion

    //region Piano
    private fun trackAccountView() {
        analyticsTracker.track(AnalyticsEvent.SETTINGS_ACCOUNT)
    }
    //endregion

    class FacetPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val facets: List<Facet>
    ) : FragmentStateAdapter(fragmentActivity) {

        /**
         * Last facet tracked for analytics. It is read and written by the activity's page
         * callback, onResume and navigateToFacet.
         */
        var previousFacet: Facet? = null

        /**
         * Each real facet is paired with its prepared fragment. Only the facet whose id matches
         * the intent's facet also receives the intent's tab. The cast requires the host to be a
         * FacetsActivity.
         */
        private val originalFragments: List<Pair<Facet, FacetFragment>> =
            facets.map { facet ->
                facet to FacetFragment.prepare(
                    facet,
                    (fragmentActivity as FacetsActivity).facet?.let {
                        // Intent tab passed only to the matching facet; other facets get null.
                        if (facet.id == it.id) fragmentActivity.tab else null
                    }
                )
            }

        /**
         * We have to create a custom fragment list, to workaround an infinite swiping mecanism
         */
        val customFragmentList: List<Pair<Facet, FacetFragment>> =
            mutableListOf<Pair<Facet, FacetFragment>>().apply {
                // clone last fragment (for the beginning)
                add(facets.last() to FacetFragment.prepare(facets.last()))
                // The real pages follow the leading clone. For facets A, B, C the list becomes C',
                // A, B, C, A', so facets must not be empty, since last() and first() would throw.
                addAll(originalFragments)
                // clone first fragment (for the end)
                add(facets.first() to FacetFragment.prepare(facets.first()))
            }

        /**
         * Two more than the number of facets, because of the two clones.
         */
        override fun getItemCount(): Int = customFragmentList.size

        // A new fragment each time, with the prepared one's facet and tab: the pager adds what it
        // creates, and may create a page again after destroying it.
        override fun createFragment(position: Int): Fragment =
            FacetFragment().apply { arguments = customFragmentList[position].second.arguments?.let(::Bundle) }

        /**
         * If no facet matches, indexOfFirst gives -1, so the result is 0, the clone of the last
         * facet.
         */
        fun indexOfFacetFragment(facet: Facet) = facets.indexOfFirst { it.id == facet.id } + 1
    }

    /**
     * Turns the clone pages into a loop by jumping from a clone to the real page it copies.
     */
    private class InfiniteScrollListener(private val lastIndex: Int) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // Scrolling right onto the trailing clone of the first facet jumps to index 1, the
            // real first facet. For 5 items, reaching 4 jumps to 1.
            if (firstVisible == lastIndex && dx > 0) {
                recyclerView.scrollToPosition(1)
            } else if (lastVisible == 0 && dx < 0) {
                recyclerView.scrollToPosition(lastIndex - 1)
            }
        }
    }

    // TODO Remove or use
    fun allowFacetsSwipe(allowSwipe: Boolean) {
        // Only user swipes are blocked. setCurrentItem calls from onNavStateUpdate still move the
        // pager.
        binding.facetActivityTabPager.isUserInputEnabled = allowSwipe
    }
}
