/*
 * Ad row for the default banner slot; AdItem loads the ad and calls these hooks to place either ad
 * view into the single containerAd view and to show or hide it.
 */
package com.telritec.mobile.clones.ui.facet.item.ads

import android.view.View
import be.misafen.library.editorial.entity.SectionItem
import com.telritec.mobile.clones.databinding.AdBannerItemBinding
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.smartadserver.android.library.ui.SASBannerView

@Suppress("detekt.UnnecessaryAbstractClass")
class AdBannerItem(
    private val binding: AdBannerItemBinding,
    currentSectionItem: SectionItem
) : AdItem(binding = binding, currentSectionItem = currentSectionItem) {

    /**
     * Old children are removed first so a recycled row never holds more than one ad view.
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
     * Copies the ad view's current height into the container, and reassigning the params applies
     * the new height.
     */
    override fun adjustContainerParams(adView: AdManagerAdView) {
        val adParams = binding.containerAd.layoutParams.apply { height = adView.height }
        binding.containerAd.layoutParams = adParams
    }
}
