/*
 * Shows a Smart native ad in a facet row. bind subscribes to an AdItemViewModel's error and
 * ad-state LiveData with the view's context as lifecycle owner, clears hasLoadedAd, and asks for a
 * native ad for the widget and section item. The first SmartAdLoaded state that carries an ad
 * fills the row, and the flag drops every state after it. Ads with a media element are handed to
 * the media view. Other ads show the AdChoices view and load their images into the cover view.
 * Errors hide the announcer and AdChoices views.
 */
package com.telritec.mobile.clones.ui.facet.item.ads

import android.view.View
import androidx.lifecycle.LifecycleOwner
import be.misafen.library.editorial.entity.SectionItem
import com.telritec.mobile.clones.databinding.NativeAdItemBinding
import com.telritec.mobile.clones.logic.ad.AdState
import com.telritec.mobile.clones.logic.ad.AdType
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.utils.IntentUtils
import com.telritec.mobile.clones.utils.loadAndSetImageFromUrl

class SmartAdNativeAdItem(
  private val binding: NativeAdItemBinding,
  private val currentSectionItem: SectionItem
) : FacetItemAdapter.FacetItem(binding.root) {

  private var viewModel: AdItemViewModel
  /**
   * Set once a SmartAdLoaded state carries a non-null ad. Later states are then ignored, so the
   * row is filled only once per bind.
   */
  private var hasLoadedAd = false

  init {
    viewModel = AdItemViewModel()
  }

  override fun bind(wrapper: FacetItemAdapter.Wrapper) {
    val adNativeWidget = (wrapper as? FacetItemAdapter.Wrapper.Content.AdNative)?.data

    val context = binding.root.context
    if (context is LifecycleOwner) {
      viewModel.removeAllListeners(context)
      viewModel.error.observe(context) { throwable ->
        handleError(throwable)
      }

      viewModel.adState.observe(context, ::onAdStateUpdate)
      // Cleared on each bind, so a recycled row can be filled by the ad of its new load.
      hasLoadedAd = false
      adNativeWidget?.let {
        viewModel.loadAd(it, currentSectionItem, AdType.NATIVE_AD)
      }
    }
  }

  private fun onAdStateUpdate(adState: AdState) {
    if (hasLoadedAd) return

    when (adState) {
      is AdState.SmartAdLoaded -> {
        onNativeAdLoaded(adState)
      }
      else -> {}
    }
  }

  private fun handleError(throwable: Throwable) {
    // Only these two views are hidden, so the title and images of a row that is already filled
    // stay as they are.
    binding.tvNativeAdAnnouncer.visibility = View.GONE
    binding.adChoicesView.visibility = View.GONE
  }

  private fun onNativeAdLoaded(adState: AdState.SmartAdLoaded) {
    // A loaded state without an ad returns here and leaves hasLoadedAd false, so a later state can
    // still fill the row.
    val adNativeElement = adState.adNative ?: return

    hasLoadedAd = true

    // Icon and cover image both go to the same ImageView, and the cover image is requested last.
    if (adNativeElement.mediaElement != null) {
      binding.adNativeMedia.setNativeAdElement(adNativeElement)
      adNativeElement.registerView(binding.adNativeMedia)
    } else {
      binding.adChoicesView.visibility = View.VISIBLE
      binding.adChoicesView.setNativeAdElement(adNativeElement)
      adNativeElement.icon?.let {
        binding.ivNativeAdCoverImage.loadAndSetImageFromUrl(it.url)
      }
      adNativeElement.coverImage?.let {
        binding.ivNativeAdCoverImage.loadAndSetImageFromUrl(it.url)
      }
    }

    // ================== Set info to views
    binding.tvNativeAdAnnouncer.visibility = View.VISIBLE
    // A null sponsored label shows as empty text.
    binding.tvNativeAdAnnouncer.text = adNativeElement.sponsored ?: ""
    binding.tvNativeAdTitle.text = adNativeElement.title
    binding.root.setOnClickListener {
      // A tap does nothing when the ad has no click URL.
      adNativeElement.clickUrl?.let {
        IntentUtils.safeLaunchIntent(binding.root.context, IntentUtils.fromWebUrl(binding.root.context, it))
      }
    }
  }
}
