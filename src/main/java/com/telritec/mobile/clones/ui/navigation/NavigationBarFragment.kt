/*
 * Shows a top navigation bar and an optional topics bar in Compose, colored and given a logo
 * according to the current facet, the chosen replica and whether the content is video. Arguments
 * written by the companion builders feed lazy properties, which in turn build the view model that
 * the composables observe through its navBarState LiveData. onViewCreated registers a connectivity
 * receiver whose callback writes the Compose-observed isNetworkOn, then sets the content; it must
 * run before onResume and onDestroyView, which reuse that receiver. Clicks go to the host through
 * NavigationListener, to analytics, or to DeeplinkUtils for kiosk and section screens.
 */
package com.telritec.mobile.clones.ui.navigation

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.entity.Section
import be.misafen.library.facets.entity.Facet
import be.misafen.library.user.entity.Profile
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.NavigationBarFragmentBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.ui.navigation.NavState
import com.telritec.mobile.clones.logic.ui.navigation.Topic
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.ui.compose.NoNetworkMessage
import com.telritec.mobile.clones.ui.compose.navigation.TopNavBar
import com.telritec.mobile.clones.ui.compose.navigation.TopicsBar
import com.telritec.mobile.clones.ui.compose.theme.AppTheme
import com.telritec.mobile.clones.ui.compose.theme.vdsColor
import com.telritec.mobile.clones.ui.facet.FacetViewModel
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.NetworkChangeReceiver
import com.telritec.mobile.clones.utils.getDrawableId
import com.telritec.mobile.clones.utils.safeToColorInt
import com.telritec.mobile.clones.utils.toColor
import com.telritec.mobile.common.helper.android.ConnectivityHelper
import com.telritec.mobile.common.helper.ui.WindowHelper
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums

/**
 * Implements NetworkChangeListener so the receiver created in onViewCreated can push connectivity
 * changes into isNetworkOn.
 */
class NavigationBarFragment : BaseFragment<NavigationBarFragmentBinding>(),
    NetworkChangeReceiver.NetworkChangeListener {
    /**
     * Assigned in onViewCreated; onResume and onDestroyView read it, so neither may run on a view
     * that onViewCreated has not set up.
     */
    private lateinit var networkChangeReceiver: NetworkChangeReceiver

    /**
     * Built directly rather than through a ViewModelProvider, so it belongs to this fragment
     * instance; it reads relatedFacet and singleSection, so its first access must come after the
     * arguments bundle is set.
     */
    private val viewModel: NavigationBarViewModel by lazy {
        NavigationBarViewModel(relatedFacet, singleSection)
    }

    /**
     * Scoped to the host activity, so it is shared with the activity and its other fragments.
     */
    private val facetViewModel: FacetViewModel by activityViewModels()

    /**
     * Stored as the enum name by both builders; a missing argument falls back to VERTICAL_MENU,
     * while a name that is not an Option constant makes valueOf throw IllegalArgumentException.
     */
    private val option: Option by lazy {
        Option.valueOf(arguments?.getString(ARG_OPTION) ?: Option.VERTICAL_MENU.toString())
    }

    /**
     * The elvis default applies only when there is no arguments bundle at all; with a bundle, a
     * missing key reads as false from Bundle.getBoolean.
     */
    private val forceHideTopics: Boolean by lazy {
        arguments?.getBoolean(ARG_FORCE_HIDE_TOPICS) ?: true
    }
    /**
     * Set only by buildForSingleSection; null for fragments made with build, which changes the
     * dark-theme rule and the header logo URL.
     */
    private val singleSection: Section? by lazy {
        arguments?.getParcelable(ARG_SECTION)
    }

    /**
     * Set only by build and may be null there; when present, isNavStateReady requires the nav
     * state to refer to the same facet id.
     */
    private val relatedFacet: Facet? by lazy {
        arguments?.getParcelable(ARG_FACET)
    }

    private val isVideoSection: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_VIDEO_SECTION) ?: false
    }

    /**
     * Compose snapshot state, so writing it from the receiver callback recomposes the content and
     * toggles NoNetworkMessage.
     */
    private var isNetworkOn by mutableStateOf(value = false)

    /** Status bar color used when the kiosk is VDS. */
    private val sportColor = "#182C4A"

    companion object {
        private const val ARG_OPTION = "ARG_OPTION"
        private const val ARG_FORCE_HIDE_TOPICS = "ARG_FORCE_HIDE_TOPICS"
        private const val ARG_SECTION = "ARG_SECTION"
        private const val ARG_FACET = "ARG_FACET"
        private const val ARG_IS_VIDEO_SECTION = "ARG_IS_VIDEO_SECTION"

        /**
         * Leaves ARG_SECTION unset, so singleSection stays null and the logo URL falls back to the
         * drawable logo.
         */
        fun build(
            facet: Facet?,
            option: Option,
            forceHideTopics: Boolean,
            isVideoSection: Boolean
        ): NavigationBarFragment {
            val fragment = NavigationBarFragment()
            fragment.arguments = bundleOf(
                ARG_OPTION to option.name,
                ARG_FORCE_HIDE_TOPICS to forceHideTopics,
                ARG_FACET to facet,
                ARG_IS_VIDEO_SECTION to isVideoSection
            )
            return fragment
        }

        /**
         * Forces the topics bar to show and passes no facet, so isNavStateReady accepts any
         * non-empty nav state.
         */
        fun buildForSingleSection(
            option: Option,
            section: Section,
            isVideoSection: Boolean
        ): NavigationBarFragment {
            val fragment = NavigationBarFragment()
            fragment.arguments = bundleOf(
                ARG_OPTION to option.name,
                ARG_FORCE_HIDE_TOPICS to false,
                ARG_SECTION to section,
                ARG_IS_VIDEO_SECTION to isVideoSection
            )
            return fragment
        }
    }

    override fun buildViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NavigationBarFragmentBinding {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = NavigationBarFragmentBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Returns the same lazy instance the composables use, creating it on first call.
     */
    fun giveMeNavigationBarViewModel(): NavigationBarViewModel {
        return viewModel
    }

    override fun onNetworkChanged(isConnected: Boolean) {
        this.isNetworkOn = isConnected
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registration done while the view was being set up.
        requireContext().unregisterReceiver(networkChangeReceiver)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // Registers the same receiver instance again each time the fragment resumes.
        requireContext().registerReceiver(networkChangeReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener must be set before registering so the first broadcast already reaches
        // onNetworkChanged.
        networkChangeReceiver = NetworkChangeReceiver()
        networkChangeReceiver.setNetworkChangeListener(listener = this)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        requireContext().registerReceiver(networkChangeReceiver, intentFilter)
        // Reads connectivity right away; without this the initial false value would show the
        // no-network message until the first broadcast arrives.
        this.isNetworkOn = ConnectivityHelper.isConnected(requireContext())


        // Everything in this block runs on every recomposition, triggered by changes to
        // navBarState, replicaEnum or isNetworkOn.
        binding.navigationBarFragmentToolbar.setContent {
            val navBarState by viewModel.navBarState.observeAsState()
            // Casts the host to BaseActivity, so a host of another type throws ClassCastException
            // here.
            val replicaEnum by (requireActivity() as BaseActivity).facetViewModel.replicaEnumLiveData.observeAsState()
            /** Whether the nav bar is in dark mode, to handle the logo display. */
            var isDarkTheme by remember { mutableStateOf(false) }
            /** Is the facet has a custom header or not to handle the logo display. */
            var facetHasCustomHeader by remember { mutableStateOf(false) }
            /** Is the kiosk vds or not, to handle the background color and status bar color. */
            var kioskVDS by remember { mutableStateOf(false) }

            // Reset to the default drawable each composition; it is replaced only when the nav
            // state is ready.
            var customNavBarLogo = "ic_app_logo_navigation_bar".getDrawableId(requireContext())

            var facetColor: Color = colorResource(R.color.colorPrimary)
            // True only when the current facet is a newspaper and the replica is VDS; a null facet
            // makes the comparison null == true, so false.
            kioskVDS = navBarState?.currentFacet?.let { FacetUtils.isNewspaper(it) } == true &&
                    replicaEnum == ReplicaEnums.VDS

            // While the state is not ready, the default logo and colorPrimary are used and the
            // status bar is left untouched.
            if (isNavStateReady(navState = navBarState)) {
                isDarkTheme = isDarkTheme(navBarState!!)
                facetHasCustomHeader =
                    FacetUtils.hasCustomHeader(facet = navBarState!!.currentFacet)
                // Keeps the facet primary color only for dark or custom-header facets; for example
                // a light facet without a custom header gets vdsColor in the VDS kiosk and
                // colorPrimary elsewhere.
                facetColor = getCorrectFacetColor(
                    isDarkOrCustom = isDarkTheme || facetHasCustomHeader,
                    isKioskVDS = kioskVDS,
                    color = navBarState?.currentFacet?.primaryColor?.toColor()
                        ?: colorResource(R.color.colorPrimary)
                )

                val showCustomHeader = hasCustomHeader(
                    isCustomFacet = facetHasCustomHeader, navState = navBarState,
                    isKioskVDS = kioskVDS
                )
                // Requires currentFacet and its imageHeaderName to be non-null whenever the state
                // is ready, even when the default logo ends up chosen, otherwise the non-null
                // assertions throw.
                customNavBarLogo = getCorrectCustomNavBarLogo(
                    isCustomHeader = showCustomHeader,
                    imageHeaderName = navBarState!!.currentFacet!!.imageHeaderName!!
                )
                // Called during composition, so the status bar color is set again on each
                // recomposition that reaches this branch.
                manageStatusBar(
                    check = isDarkTheme || FacetUtils.isVDS(navBarState!!.currentFacet) || FacetUtils.isMag(navBarState!!.currentFacet),
                    isKioskVDS = kioskVDS,
                    hexaColorInt = navBarState?.currentFacet?.primaryColor?.safeToColorInt()
                )
            } // end if

            AppTheme {
                Column(modifier = Modifier.fillMaxWidth()) {
                    TopNavBar(
                        viewModel = viewModel,
                        backgroundColor = facetColor,
                        logoUrl = singleSection?.options?.headerLogoUrl.isNullOrEmpty()
                            .run {
                                if (this) null
                                else singleSection?.options?.headerLogoUrl
                            },
                        logoDefault = customNavBarLogo,
                        option = option,
                        onLogoClicked = { viewModel.setHomeTab() },
                        onOptionClicked = { this@NavigationBarFragment.onOptionClicked(option) },
                        onNewspaperClicked = {
                            if (!this@NavigationBarFragment.isFacetNewspaper())
                                this@NavigationBarFragment.giveMeReplicaChoice().let {
                                    DeeplinkUtils.displayFacetKiosk(
                                        context = this@NavigationBarFragment.requireContext(),
                                        kiosk = it
                                    )
                                }
                        },
                        onNavigateToSubscription = { isConnected ->
                            this@NavigationBarFragment.navigateToSubscriptions(isConnected = isConnected)
                        },
                        onNavigateToAccount = { profile -> this@NavigationBarFragment.navigateToAccount(profile) }
                    )
                    // Both builders set this flag explicitly, and buildForSingleSection always
                    // shows the topics bar.
                    if (!forceHideTopics) {
                        TopicsBar(
                            viewModel = viewModel,
                            onTabClicked = { t, topics, pti ->
                                this@NavigationBarFragment.onTabClicked(
                                    t, topics, pti,
                                    navBarState!!.currentFacet
                                )
                            },
                            backgroundColor = if (isDarkTheme) {
                                colorResource(id = R.color.colorBackground)
                            } else {
                                facetColor
                            },
                            unSelectedColor = if (isDarkTheme) {
                                colorResource(R.color.tabDefaultColor)
                            } else {
                                colorResource(R.color.colorOnBackground)
                            },
                            selectedColor = if (isDarkTheme) {
                                facetColor
                            } else {
                                colorResource(R.color.colorBackground)
                            }

                        )
                    } // end of forceHidè block

                    // Depends only on isNetworkOn, so it is shown whether or not the nav state is
                    // ready.
                    if (!isNetworkOn) {
                        NoNetworkMessage()
                    }
                } // end column
            } // end app theme
        } // end setContent
    } // end onViewCreated

    /**
     * False when the fragment was built without a facet.
     */
    private fun isFacetNewspaper() = relatedFacet?.let { FacetUtils.isNewspaper(it) } ?: false

    /**
     * A VDS current facet always yields VDS regardless of the stored replica.
     */
    private fun giveMeReplicaChoice(): ReplicaEnums {
        /** Falls back to [ReplicaEnums.VDN] when no replica has been chosen yet. */
        return if (FacetUtils.isVDS(facetViewModel.currentFacet)) {
            ReplicaEnums.VDS
        } else {
            facetViewModel.replicaEnumLiveData.value ?: ReplicaEnums.VDN
        }
    }

    /**
     * The incoming color is returned unchanged only when isDarkOrCustom is true.
     */
    @Composable
    private fun getCorrectFacetColor(isDarkOrCustom: Boolean, isKioskVDS: Boolean, color: Color): Color {
        var facetColor = color
        if (!isDarkOrCustom) {
            facetColor = if (isKioskVDS) {
                vdsColor
            } else {
                colorResource(R.color.colorPrimary)
            }
        }

        return facetColor
    }

    /**
     * @param isCustomHeader [kotlin.Boolean] if the custom header logo must be displayed.
     * @param imageHeaderName [kotlin.String] the name of the image that represents the
     * images used in the header for customized facet.
     */
    @Composable
    private fun getCorrectCustomNavBarLogo(
        isCustomHeader: Boolean,
        imageHeaderName: String
    ): Int = if (isCustomHeader) {
        // Looks up a drawable by the facet header image name; the fallback is the app logo name
        // used as the default above.
        imageHeaderName.getDrawableId(requireContext())
    } else {
        "ic_app_logo_navigation_bar".getDrawableId(requireContext())
    }

    /** Tints the status bar with the facet color, or with the sport color for the VDS kiosk. */
    private fun manageStatusBar(check: Boolean, isKioskVDS: Boolean, hexaColorInt: Int?) {
        // Order matters: the facet color is applied first and the VDS kiosk sport color is applied
        // afterwards, so in the VDS kiosk the sport color wins.
        if (check && hexaColorInt != null) {
            WindowHelper.setStatusBarColor(
                activity = requireActivity(),
                color = hexaColorInt
            )
        }

        if (isKioskVDS) {
            sportColor.safeToColorInt()?.let {
                    WindowHelper.setStatusBarColor(
                        activity = requireActivity(),
                        color = it
                    )
                }
        }
    }

    /**
     * Goes through context, so a host that does not implement NavigationListener makes the click
     * do nothing.
     */
    private fun onOptionClicked(selectedOption: Option) {
        (context as? NavigationListener)?.onOptionClicked(option = selectedOption)
    }

    /**
     * Navigates to the subscription screen.
     *
     * This function triggers a subscription event for analytics and invokes the `onNavigateToSubscription`
     * callback in the parent context, passing the user's connection status.
     *
     * @param isConnected Boolean indicating if the user is connected.
     */
    private fun navigateToSubscriptions(isConnected: Boolean) {
        // Tracking happens before forwarding, and runs even when the host does not implement the
        // listener.
        viewModel.analyticsTracker.track(PianoEvent.MENU_HEADER, "S'abonner")
        (context as? NavigationListener)?.onNavigateToSubscription(isConnected)
    }

    /**
     * Navigates to the account screen.
     *
     * This function triggers an account event for analytics and invokes the `onNavigateToAccount`
     * callback in the parent context, passing the user's profile data.
     *
     * @param profile [Profile]? user's profile.
     */
    private fun navigateToAccount(profile: Profile?) {
        viewModel.analyticsTracker.track(PianoEvent.MENU_HEADER, "Mon compte")
        (context as? NavigationListener)?.onNavigateToAccount(profile = profile)
    }

    private fun onTabClicked(
        selectedTopic: Topic<*>?,
        topics: List<Topic<*>>,
        prevTopicIndex: Int,
        currentFacet: Facet?
    ) {
        // indexOf gives -1 for a topic not in the list, and getOrNull(-1) is null, so such clicks
        // are ignored; e.g. previous index 2 and a tap at index 2 is ignored, a tap at index 3
        // navigates.
        val selectedTabIndex: Int = topics.indexOf(selectedTopic)

        if (selectedTabIndex != prevTopicIndex) {
            val topic: Topic<*>? = topics.getOrNull(index = selectedTabIndex)
            topic?.let {
                onTopicClicked(topic = it, facet = currentFacet)
            }
        }
    }

    private fun onTopicClicked(topic: Topic<*>, facet: Facet?) {
        // For a VDS facet the replica is set to VDS before navigating; hosts other than
        // BaseActivity skip this step.
        if (FacetUtils.isVDS(facet) && requireActivity() is BaseActivity) {
            (requireActivity() as BaseActivity).facetViewModel.updateReplica(newValue = ReplicaEnums.VDS)
        }
        // Only section topics navigate; any other Topic kind is ignored after the replica update.
        if (topic is Topic.SectionTopic) {
            this.trackSection(topic.value)
            DeeplinkUtils.displaySection(
                requireContext(), topic.value, true,
                isVideoSection = FacetUtils.isVideo(facet),
                isCustomSportSection = FacetUtils.isVDS(facet),
                isMagSection = FacetUtils.isMag(facet)
            )
        }
    }

    private fun isDarkTheme(navBarState: NavState): Boolean {
        // Dark when the fragment is flagged as a video section, or when the facet is video and the
        // fragment is not in single-section mode.
        return    (this.isVideoSection)
                || ((FacetUtils.isVideo(navBarState.currentFacet)) && singleSection == null)
    }

    /**
     * A null or empty state is never ready; with a related facet the state must carry the same
     * facet id, so a state left over from another facet is not drawn; without one any non-empty
     * state is ready.
     */
    private fun isNavStateReady(navState: NavState?): Boolean {
        return when {
            (navState == NavState.empty || navState == null) -> {
                false
            }

            (this.relatedFacet != null) -> {
                (this.relatedFacet?.id == navState.currentFacet?.id)
            }

            else -> true
        }
    }

    /**
     * @param isCustomFacet [kotlin.Boolean] if the facet has a custom header.
     * @param navState [NavState] navigation state in the application.
     * @param isKioskVDS [kotlin.Boolean] if the kiosk is VDS or not.
     */
    private fun hasCustomHeader(
        isCustomFacet: Boolean, navState: NavState?,
        isKioskVDS: Boolean
    ): Boolean = if (isCustomFacet) {
        /** The name of the image that represents the images used in the header of the
         * custom facets. */
        val imageHeaderName = navState?.currentFacet?.imageHeaderName

        // A custom facet with a non-empty header image always shows the custom header; every other
        // case depends only on whether the kiosk is VDS.
        if (imageHeaderName.isNullOrEmpty()) isKioskVDS
        else true
    } else isKioskVDS

    /**
     * [trackSection] tracks the visited section through the facet view model.
     */
    private fun trackSection(section: Section) {
        // Delegates to the activity-scoped view model, so tracking is shared with the host.
        this.facetViewModel.trackSection(section)
    }

    /**
     * Implemented by the fragment's context; every method is called through a safe cast, so
     * implementing it is optional.
     */
    interface NavigationListener {
        fun onOptionClicked(option: Option)
        fun onNavigateToSubscription(isAlreadyConnected: Boolean)
        fun onNavigateToAccount(profile: Profile?)
    }

    /**
     * Define available Navigation options
     */
    enum class Option {
        VERTICAL_MENU,
        BACK_ARROW
    }
}
