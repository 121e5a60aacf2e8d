/*
 * Base row for facet ads, which loads an ad per bind through its own view model and reacts to the
 * result. A bind with an Advertising wrapper whose data is non-null, in a context that is a
 * LifecycleOwner, drops earlier observers, subscribes to errors and ad states, resets hasLoadedAd
 * and starts loading. An error hides the ad container through the subclass hook. The first
 * SmartAdLoaded state that carries a banner is sized, made visible and transparent, then given to
 * the subclass to place in its container.
 */
package com.telritec.mobile.clones.ui.facet.item.ads

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import be.misafen.library.editorial.entity.SectionItem
import androidx.viewbinding.ViewBinding
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.logic.ad.AdState
import com.telritec.mobile.clones.logic.ad.AdType
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.utils.dpToPx
import com.telritec.mobile.common.helper.AppHelper
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.smartadserver.android.library.ui.SASBannerView

@Suppress("detekt.UnnecessaryAbstractClass")
abstract class AdItem(
    private val binding: ViewBinding,
    private val currentSectionItem: SectionItem
) : FacetItemAdapter.FacetItem(view = binding.root) {

    /**
     * Subclasses override this to choose the slot; it is sent to loadAd.
     */
    open val adType = AdType.BANNER
    /**
     * One view model per row instance, reused across binds of a recycled row.
     */
    private var viewModel = AdItemViewModel()
    /**
     * Set once a Smart banner is shown and reset on each bind, so later SmartAdLoaded states of
     * the same bind are ignored.
     */
    private var hasLoadedAd = false

    abstract fun displayAdToContainer(adView: AdManagerAdView)
    abstract fun displaySmartBannerToContainer(adView: SASBannerView)
    abstract fun setAdVisible(visible: Boolean)
    abstract fun adjustContainerParams(adView: AdManagerAdView)

    override fun bind(wrapper: FacetItemAdapter.Wrapper) {
        (wrapper as? FacetItemAdapter.Wrapper.Content.Advertising)?.let { item ->

            item.data?.let {
                // Don't forget to call setAdVisible(visible = false) if your ad cannot be displayed

                (binding.root.context as? LifecycleOwner)?.let { lifecycleOwner ->
                    viewModel.removeAllListeners(lifecycleOwner)
                    // Listeners were removed just before, so rebinding does not stack duplicate
                    // observers that would handle the same state twice.
                    viewModel.error.observe(lifecycleOwner, ::handleError)
                    viewModel.adState.observe(lifecycleOwner, ::onAdStateUpdated)
                    // Cleared before loading so this bind can display its own Smart ad.
                    hasLoadedAd = false

                    viewModel.loadAd(it, currentSectionItem, adType)
                }
            }
        }
    }

    /**
     * Any failure hides the container; the throwable itself is not used.
     */
    internal fun handleError(throwable: Throwable) {
        setAdVisible(visible = false)
    }

    /**
     * Only SmartAdLoaded is acted on here; all other states are ignored.
     */
    internal fun onAdStateUpdated(adState: AdState) {
        // Skip a late AdState.SmartAdLoaded once an ad has already been displayed
        if (!hasLoadedAd && adState is AdState.SmartAdLoaded) {
            displaySmartAd(adState)
        }
    }

    private fun displaySmartAd(savedAdState: AdState.SmartAdLoaded) {
        // A null banner does nothing and leaves hasLoadedAd false, so a later SmartAdLoaded can
        // still be shown.
        savedAdState.adBanner?.apply {
            hasLoadedAd = true
            visibility = View.VISIBLE
            // Only a state of type BANNER gets banner sizing; any other type, such as IMU, gets
            // the medium rectangle.
            applyLayoutParamsOnBanner(smartBanner = this, isBanner = savedAdState.adType == AdType.BANNER)
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            displaySmartBannerToContainer(adView = this)
        }
    }

    private fun getSizesFromSpec(adType: AdType): AdSize {
        return when (adType) {
            AdType.IMU -> {
                AdSize.MEDIUM_RECTANGLE
            }
            else -> {
                val isFullSize = (AppHelper.isTablet(context = binding.root.context) &&
                        AppHelper.isLandscape(context = binding.root.context)).not()
                when {
                    AppHelper.isTabletSmall(context = binding.root.context) -> {
                        AdSize.FULL_BANNER
                    }
                    AppHelper.isTabletLarge(context = binding.root.context) -> {
                        if (isFullSize) AdSize.FULL_BANNER else AdSize.LEADERBOARD
                    }
                    else -> {
                        AdSize.LARGE_BANNER
                    }
                }
            }
        }
    }

    /**
     * Sizes come in dp from the ad SDK constants, 320x100 for LARGE_BANNER and 300x250 for
     * MEDIUM_RECTANGLE, and dpToPx converts them to pixels before they are set on the banner.
     */
    private fun applyLayoutParamsOnBanner(smartBanner: SASBannerView, isBanner: Boolean) {
        val adLayout = if (isBanner) AdSize.LARGE_BANNER else AdSize.MEDIUM_RECTANGLE
        smartBanner.layoutParams = smartBanner.layoutParams.apply {
            height = smartBanner.context.resources.dpToPx(adLayout.height)
            width = smartBanner.context.resources.dpToPx(adLayout.width)
        }
    }
}
