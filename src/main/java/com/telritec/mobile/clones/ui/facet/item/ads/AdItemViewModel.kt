/*
 * Loads an advertisement for a widget shown inside an article or section and publishes the outcome
 * through the adState and error LiveData. A load starts in loadAd, which fetches fresh section
 * details to obtain a context string. It then builds an Ad from the widget's options and hands it
 * to the shared ad manager. If that manager is not yet available, a forever-observer waits for it,
 * and adManagerObserver tracks it so it can be replaced or removed. Screens should call
 * removeAllListeners to detach their own observers.
 */
package com.telritec.mobile.clones.ui.facet.item.ads

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.ads.Ad
import be.misafen.library.editorial.ads.AdPlacement
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Widget

import com.telritec.mobile.clones.logic.ad.AdManager
import com.telritec.mobile.clones.logic.ad.AdState
import com.telritec.mobile.clones.logic.ad.AdType
import com.telritec.mobile.clones.logic.didomi.sdk.AdsDidomiImpl
import com.telritec.mobile.clones.ui.BaseViewModel

import kotlinx.coroutines.launch

import org.kodein.di.instance

class AdItemViewModel : BaseViewModel() {

    private val editorialManager: EditorialManager by instance()

    val error = MutableLiveData<Throwable>()
    val adState = MutableLiveData<AdState>()

    /**
     * Holds the pending manager observer. Any previous one is removed before a new one is
     * registered, so at most one is active.
     */
    private var adManagerObserver: Observer<AdManager>? = null

    /**
     * Returns null when either adPage or adPosition is missing. positionIndex and the context
     * string pass through unchanged.
     */
    private fun getAdByWidget(widget: Widget, context: String): Ad? {
        return widget.options.adPage?.let {
            widget.options.adPosition?.let { adPosition ->
                Ad(it, adPosition, widget.options.positionIndex, context)
            }
        }
    }

    fun loadAdFromPlacement(ad: AdPlacement, adType: AdType) {
        if (AdsDidomiImpl.manager.value != null) {
            val adManagerSafe = AdsDidomiImpl.manager.value!!
            loadAdWithManager(ad, adType, adManagerSafe)
        } else {
            // Wait until the ad manager becomes available
            adManagerObserver?.let { AdsDidomiImpl.manager.removeObserver(it) }
            adManagerObserver = Observer { adManagerSafe ->
                loadAdWithManager(ad, adType, adManagerSafe)
            }
            // observeForever is not tied to a lifecycle. The observer stays registered until a
            // manager value reaches loadAdWithManager or a later call replaces it.
            AdsDidomiImpl.manager.observeForever(adManagerObserver!!)
        }
    }

    private fun loadAdWithManager(
        ad: AdPlacement,
        adType: AdType,
        adManagerSafe: AdManager
    ) {
        // Removing the observer here stops later manager emissions from loading the same placement
        // again. When the manager was already present, this observer may belong to an earlier
        // call.
        if (adManagerObserver != null) {
            AdsDidomiImpl.manager.removeObserver(adManagerObserver!!)
        }
        viewModelScope.launch {
            // postValue is used because the callbacks may run off the main thread. Each load
            // begins from a Loading state carrying the placement and ad type.
            adManagerSafe.loadAd(AdState.Loading(ad, adType), { adState.postValue(it) }, { error.postValue(it) })
        }
    }

    private fun loadAdPlacementFromWidget(
        widget: Widget,
        currentSectionItem: SectionItem,
        adType: AdType
    ) {
        viewModelScope.launch {
            try {
                // IGNORE_CACHE forces fresh details. Any item type other than article or section
                // throws, and the catch below reports it.
                val sectionDetails = when (currentSectionItem.itemType) {
                    SectionItem.Type.ARTICLE -> {
                        val article: Article = currentSectionItem as Article
                        editorialManager.loadSectionDetailsForArticle(article, CachePolicy.IGNORE_CACHE, 1)
                    }
                    SectionItem.Type.SECTION -> {
                        val section: Section = currentSectionItem as Section
                        editorialManager.loadSectionDetails(section, CachePolicy.IGNORE_CACHE)
                    }
                    else -> throw Throwable("Load ad placement : unexpected currentSectionItem type: $currentSectionItem")
                }
                // A widget without a complete ad configuration becomes a thrown error rather than
                // a silent no-op.
                getAdByWidget(widget, sectionDetails.context)?.also { ad ->
                    loadAdFromPlacement(ad, adType)
                } ?: throw Throwable("No ad retrieved by widget $widget and context ${sectionDetails.context}")
            } catch (e: Throwable) {
                // Failures from the detail loaders and the cases above all end up here as error
                // values.
                error.postValue(e)
            }
        }
    }

    fun loadAd(adSectionItem: Widget, currentSectionItem: SectionItem, adType: AdType) {
        // Only widget items start a load. Other item types are ignored without reporting anything.
        when (adSectionItem.itemType) {
            SectionItem.Type.WIDGET -> {
                loadAdPlacementFromWidget(adSectionItem, currentSectionItem, adType)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Detaches only this owner's observers. The manager observer registered with observeForever is
     * not affected.
     */
    fun removeAllListeners(lifecycleOwner: LifecycleOwner) {
        adState.removeObservers(lifecycleOwner)
        error.removeObservers(lifecycleOwner)
    }

}
