/*
 * Ad row for the IMU slot: it fills the same container hooks as the banner row but reports
 * AdType.IMU, so AdItem requests and sizes an IMU ad rather than a banner.
 */
package com.telritec.mobile.clones.ui.facet.item.ads

import android.view.View
import be.misafen.library.editorial.entity.SectionItem
import com.telritec.mobile.clones.databinding.AdImuItemBinding
import com.telritec.mobile.clones.logic.ad.AdType
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.smartadserver.android.library.ui.SASBannerView

class AdImuItem(
    private val binding: AdImuItemBinding,
    currentSectionItem: SectionItem
) : AdItem(binding = binding, currentSectionItem = currentSectionItem) {

    /**
     * Passed to the view model's loadAd on each bind; AdItem's default is BANNER.
     */
    override val adType: AdType
        get() = AdType.IMU

    /**
     * Clearing the container before adding keeps one ad view per row across rebinds.
     */
    override fun displayAdToContainer(adView: AdManagerAdView) {
        setAdVisible(visible = true)
        binding.containerAd.removeAllViews()
        binding.containerAd.addView(adView)
    }

    override fun displaySmartBannerToContainer(adView: SASBannerView) {
        setAdVisible(visible = true)
        binding.containerAd.removeAllViews()
        binding.containerAd.addView(adView)
    }

    override fun setAdVisible(visible: Boolean) {
        binding.containerAd.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Container height follows the loaded ad view's height.
     */
    override fun adjustContainerParams(adView: AdManagerAdView) {
        val adParams = binding.containerAd.layoutParams.apply { height = adView.height }
        binding.containerAd.layoutParams = adParams
    }
}
