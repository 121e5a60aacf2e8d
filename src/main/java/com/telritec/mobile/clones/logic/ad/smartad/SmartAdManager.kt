/*
 * Loads Smart AdServer ads for an AdState. The base AdManager.loadAd check runs first.
 * WallyTagManager then resolves the ad's tag, which is turned into an SASAdPlacement and handed to
 * either a banner view or a native ad manager, depending on the ad type. Results arrive through
 * SDK listeners, which clear the loading state before calling onSuccess or onError. The init block
 * configures the SDK's shared instance each time a manager is built.
 */
package com.telritec.mobile.clones.logic.ad.smartad

import android.content.Context
import android.view.ViewGroup
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.ads.wallytag.WallyTagManager
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.extensions.kmp.toSASAdPlacement
import com.telritec.mobile.clones.logic.ad.AdManager
import com.telritec.mobile.clones.logic.ad.AdState
import com.telritec.mobile.clones.logic.ad.AdType
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.model.SASAdPlacement
import com.smartadserver.android.library.model.SASNativeAdElement
import com.smartadserver.android.library.model.SASNativeAdManager
import com.smartadserver.android.library.ui.SASBannerView
import com.smartadserver.android.library.util.SASConfiguration
import kotlinx.coroutines.Job
import org.kodein.di.instance

internal class SmartAdManager(context: Context) : AdManager(context) {

    private val wallyTagManager: WallyTagManager by instance()

    override val job: Job get() = Job()

    /**
     * Returns false when the base check refuses or the tag or placement step throws. True only
     * means a request was started, and the outcome arrives later through the callbacks.
     */
    override suspend fun loadAd(adState: AdState, onSuccess: (AdState) -> Unit, onError: (Throwable) -> Unit): Boolean {
        // When the base check rejects the request, this method makes no callback of its own.
        if (!super.loadAd(adState, onSuccess, onError)) return false
        val smartTag = try {
            wallyTagManager.loadTag(adState.ad, cachePolicy = CachePolicy.AUTO)
        } catch (throwable: Throwable) {
            // The loading flag is cleared before onError, so a failed tag fetch does not leave the
            // state marked as loading.
            setLoadingState(adState, false)
            onError(throwable)
            return false
        }
        try {
            val smartAdPlacement = smartTag.toSASAdPlacement()
            // Every ad type except NATIVE_AD takes the banner path, and the view it delivers fills
            // the first argument of SmartAdLoaded.
            if (adState.adType != AdType.NATIVE_AD)
                loadBanner(smartAdPlacement,
                        { view ->
                            setLoadingState(adState, false)
                            onSuccess(AdState.SmartAdLoaded(adState, view))
                        }, { throwable ->
                    setLoadingState(adState, false)
                    onError(throwable)
                })
            else
                loadNative(smartAdPlacement,
                        { view ->
                            setLoadingState(adState, false)
                            // The native element goes into the named adNative argument instead of
                            // the banner view slot.
                            onSuccess(AdState.SmartAdLoaded(adState, adNative = view))
                        }, { throwable ->
                    setLoadingState(adState, false)
                    onError(throwable)
                })
        } catch (throwable: Throwable) {
            setLoadingState(adState, false)
            onError(throwable)
            return false
        }
        return true
    }

    private fun loadNative(sasAdPlacement: SASAdPlacement,
                           onAdLoaded: (SASNativeAdElement) -> Unit,
                           onError: (Throwable) -> Unit) {
        // The native manager is not stored; only the listener's callbacks link it back to the
        // caller.
        SASNativeAdManager(appContext, sasAdPlacement).apply {
            nativeAdListener = object : SASNativeAdManager.NativeAdListener {
                override fun onNativeAdLoaded(sasNativeAdElement: SASNativeAdElement) {
                    onAdLoaded(sasNativeAdElement)
                }

                override fun onNativeAdFailedToLoad(exception: Exception) {
                    onError(exception)
                }
            }
            loadNativeAd()
        }
    }

    private fun loadBanner(sasAdPlacement: SASAdPlacement,
                           onAdLoaded: (SASBannerView) -> Unit,
                           onError: (Throwable) -> Unit) {
        SASBannerView(appContext).apply {
            // MATCH_PARENT makes the banner fill whatever container the caller adds it to.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            setBannerListener(object : SASBannerView.BannerListener {

                override fun onBannerAdLoaded(bannerView: SASBannerView, adElement: SASAdElement) {
                    // Hands back the banner view built in this method, the one the caller will
                    // place on screen.
                    onAdLoaded(this@apply)
                }

                override fun onBannerAdFailedToLoad(bannerView: SASBannerView, exception: Exception) {
                    onError(exception)
                }

                // Only load success and failure matter here, so the remaining banner events are
                // ignored.
                override fun onBannerAdClicked(bannerView: SASBannerView) {
                    // Nothing
                }

                override fun onBannerAdClosed(bannerView: SASBannerView) {
                    // Nothing
                }

                override fun onBannerAdCollapsed(bannerView: SASBannerView) {
                    // Nothing
                }

                override fun onBannerAdExpanded(bannerView: SASBannerView) {
                    // Nothing
                }

                override fun onBannerAdResized(bannerView: SASBannerView) {
                    // Nothing
                }

                override fun onBannerAdVideoEvent(bannerView: SASBannerView, videoEvent: Int) {
                    // Nothing
                }
            })
            loadAd(sasAdPlacement)
        }
    }

    init {
        // The site ID comes from an integer resource, and it is applied before any placement is
        // loaded through this manager.
        SASConfiguration.getSharedInstance().configure(appContext, appContext.resources.getInteger(R.integer.conf_advertising_smartAd_siteID))
        SASConfiguration.getSharedInstance().setAutomaticLocationDetectionAllowed(false)
        SASConfiguration.getSharedInstance().setLoggingEnabled(false)
    }

}
