package com.telritec.mobile.clones.logic.ad

import be.misafen.library.editorial.ads.AdPlacement
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.smartadserver.android.library.model.SASNativeAdElement
import com.smartadserver.android.library.ui.SASBannerView

/**
 * State of the ads. Contains the [AdPlacement] for identification
 */
sealed class AdState private constructor(val ad: AdPlacement, val adType: AdType) {
    /**
     * Carries only the placement and type, before any provider has answered.
     */
    class Loading(
        ad: AdPlacement,
        adType: AdType
    ) : AdState(ad, adType)

    /**
     * State which contains the unit id and the [AdManagerAdRequest] when the ad is loaded from Google Ad Manager
     */
    class GAMLoaded(
        previousState: AdState,
        val unitId: String,
        val adRequest: AdManagerAdRequest
    ) : AdState(previousState.ad, previousState.adType)

    /**
     * State which contains one of the following objects when the ad was loaded from SmartAdServer
     * [SASNativeAdElement] or [SASBannerView]
     */
    class SmartAdLoaded(
        previousState: AdState,
        val adBanner: SASBannerView? = null,
        val adNative: SASNativeAdElement? = null
    ) : AdState(
        previousState.ad,
        previousState.adType
    )
}
