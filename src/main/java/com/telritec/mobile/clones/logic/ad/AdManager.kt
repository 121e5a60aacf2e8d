/*
 * Tracks per-placement ad loading state for subclasses and looks up the device advertising ID in
 * the background. A subclass's loadAd override calls this loadAd first, which marks an unseen
 * placement as loading and returns true, or returns false for a placement that is loading or
 * loaded. When a load finishes, the subclass records the resulting AdState through
 * setLoadingState. Placements are matched by AdState.ad, so there is at most one entry per
 * placement.
 */
package com.telritec.mobile.clones.logic.ad

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

abstract class AdManager(val appContext: Context) : DIAware, CoroutineScope {
    override val di: DI by closestDI(appContext)
    /**
     * Replaced only when the lookup returns a non-null id; otherwise this initial value is what
     * advertisingId returns.
     */
    private var _advertisingId = "00000000-0000-0000-0000-000000000000"

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    protected abstract val job: Job

    val advertisingId get() = _advertisingId

    private var loadingStates = emptyList<AdLoadingState>()

    init {
        loadAdvertisingId()
    }

    private fun loadAdvertisingId() {
        launch {
            kotlin.runCatching {
                // A failed lookup is caught by runCatching and leaves the id unchanged.
                AdvertisingIdClient.getAdvertisingIdInfo(appContext)
            }.onSuccess {
                it.id?.let { id ->
                    _advertisingId = id
                }
            }
        }
    }

    /**
     * Returns true when the ad still has to be loaded; an ad that is already loading or
     * loaded returns false, a loaded one is passed to [onSuccess] again.
     */
    open suspend fun loadAd(
        adState: AdState,
        onSuccess: (AdState) -> Unit,
        onError: (Throwable) -> Unit,
    ): Boolean {
        val prev = loadingStates.find {
            it.adState.ad == adState.ad
        }
        if (prev != null && prev.isLoading()) {
            return false
        }
        if (prev != null && prev.hasAlreadyLoaded()) {
            onSuccess(prev.adState)
            return false
        }
        // An entry that is neither loading nor loaded, such as one set to not loading after a
        // failed load, returns true without being marked loading again.
        if (prev == null) {
            loadingStates = loadingStates + AdLoadingState(true, adState)
        }
        return true
    }

    /**
     * Replaces the placement's entry, or appends one if none exists, so later loadAd calls see the
     * new state.
     */
    protected fun setLoadingState(adState: AdState, isLoading: Boolean) {
        this.loadingStates = loadingStates.find {
            it.adState.ad == adState.ad
        }.let { adLoadingState ->
            if (adLoadingState == null) {
                loadingStates + AdLoadingState(isLoading, adState)
            } else {
                loadingStates.map {
                    if (it.adState.ad == adState.ad)
                        AdLoadingState(isLoading, adState)
                    else
                        it
                }
            }
        }
    }

    private class AdLoadingState(private val loading: Boolean, val adState: AdState) {
        fun isLoading() = loading
        /**
         * A finished load with a Loading state, such as after an error, counts as not loaded.
         */
        fun hasAlreadyLoaded() = !loading && (adState is AdState.GAMLoaded || adState is AdState.SmartAdLoaded)
    }
}
