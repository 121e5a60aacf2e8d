/*
 * Shows a Google native ad in a facet row. bind takes the Widget from an AdNative wrapper and
 * subscribes to an AdItemViewModel's ad-state and error LiveData, using the view's context as
 * lifecycle owner. It then asks the view model to load a native ad for the current section item.
 * When a GAMLoaded state arrives, displayAd builds an AdLoader for that state's unit id and runs
 * its request. The returned NativeAd fills the headline, advertiser and first image of the
 * NativeAdView container, which is then shown.
 */
package com.telritec.mobile.clones.ui.facet.item.ads

import android.view.View
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Widget
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.NativeAdItemGoogleBinding
import com.telritec.mobile.clones.logic.ad.AdState
import com.telritec.mobile.clones.logic.ad.AdType
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import org.apache.commons.collections4.CollectionUtils

class GoogleNativeAdItem(
  private val binding: NativeAdItemGoogleBinding,
  private val currentSectionItem: SectionItem
) : FacetItemAdapter.FacetItem(binding.root) {

  private var adNative: Widget? = null

  private var viewModel: AdItemViewModel

  init {
    viewModel = AdItemViewModel()
  }

  override fun bind(wrapper: FacetItemAdapter.Wrapper) {

    val data = (wrapper as? FacetItemAdapter.Wrapper.Content.AdNative)?.data
    data?.let {
      adNative = it
    }

    val context = binding.root.context
    // If the context is not a LifecycleOwner, nothing is observed or loaded, so the row stays as
    // inflated.
    if (context is LifecycleOwner) {
      // Runs before the observers below are added, since bind can run again on the same holder.
      viewModel.removeAllListeners(context)
      viewModel.adState.observe(context) {
        onAdStateUpdated(it)
      }
      viewModel.error.observe(context) { throwable: Throwable ->
        handleError(throwable)
      }
      // A wrapper of another type gives null data, so no load starts.
      data?.let {
        viewModel.loadAd(it, currentSectionItem, AdType.NATIVE_AD)
      }
    }
  }

  private fun onAdStateUpdated(adState: AdState) {
    // Only GAMLoaded leads to display; every other state is ignored.
    when (adState) {
      is AdState.GAMLoaded -> displayAd(adState)
      else -> {}
    }
  }

  private fun displayAd(adState: AdState.GAMLoaded) {
    // Each GAMLoaded state starts its own Google request, and the callback runs only when a
    // NativeAd comes back.
    val adLoader = AdLoader.Builder(binding.root.context, adState.unitId)
      .forNativeAd { nativeAd: NativeAd ->
        binding.containerAdvertising.setNativeAd(nativeAd)
        binding.containerAdvertising.children.first().visibility = View.VISIBLE
        binding.tvNativeAdTitle.text = nativeAd.headline ?: ""
        binding.containerAdvertising.headlineView = binding.tvNativeAdTitle
        binding.tvNativeAdAnnouncer.text = nativeAd.advertiser

        // The cover image is set and registered only when the ad has at least one image.
        if (CollectionUtils.isNotEmpty(nativeAd.images)) {
          binding.ivNativeAdCoverImage.setImageDrawable(nativeAd.images[0].drawable)
          binding.ivNativeAdCoverImage.context.resources.getDimension(R.dimen.radius_smaller)
          binding.containerAdvertising.imageView = binding.ivNativeAdCoverImage
        }
        // The container is shown only after its fields are filled.
        binding.containerAdvertising.visibility = View.VISIBLE
      }
      .build()
    adLoader.loadAd(adState.adRequest)
  }

  private fun handleError(throwable: Throwable) {
  }
}
