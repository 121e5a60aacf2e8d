/*
 * Loads the newspapers for the preferred region and publishes the first one through LiveData for
 * the kiosk strip. replica must be set before loadNewspapersForKiosk runs, because the load first
 * pushes it to the app proxy's newspaper URL. The region and facet managers come from Kodein
 * injection.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.kiosk

import android.content.Context
import androidx.lifecycle.MutableLiveData
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.facets.FacetsManager
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.ui.BaseViewModel
import com.telritec.mobile.news.app.AppConfigurator
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums
import com.telritec.mobile.news.entity.replica.REPNewspaper
import com.telritec.mobile.news.manager.replica.loadPreferredNewspapers
import com.telritec.mobile.news.manager.replica.tryGettingMatchingEdition
import org.kodein.di.instance

class KioskItemViewModel : BaseViewModel() {
    private val regionsManager: RegionsManager by instance()
    private val facetsManager: FacetsManager by instance()
    val newspapers = MutableLiveData<REPNewspaper>()
    var replica = ReplicaEnums.VDN


    fun giveMeFacet(): Facet? {
        return facetsManager.currentFacet
    }

    fun loadNewspapersForKiosk(context: Context) {
        AppConfigurator.getProxy().updateNewsPaperUrl(replica)
        // Falls back to the default region when no region is preferred.
        val region = regionsManager.getPreferredRegion() ?: regionsManager.defaultRegion
        val isoCode = region.code.tryGettingMatchingEdition()
        // Only the first newspaper of the list is kept. postValue lets this callback deliver its
        // result from any thread.
        isoCode.loadPreferredNewspapers(context) { listOfNewspapers ->
            newspapers.postValue(listOfNewspapers.firstOrNull())
        }
    }
}
