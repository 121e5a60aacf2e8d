/*
 * Supplies the preferences screen with its region, default facet and text size by passing each
 * read and write to an injected manager or to ParametersManager. No value is cached here, so every
 * access reflects the managers' current state.
 */
package com.telritec.mobile.clones.ui.parameter.preferences

import android.content.Context
import be.misafen.library.analytics.PianoEvent
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.entity.Region
import be.misafen.library.facets.FacetsManager
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.parameters.ParametersManager
import com.telritec.mobile.clones.ui.BaseViewModel
import org.kodein.di.instance

class PreferencesViewModel : BaseViewModel() {
    private val regionsManager: RegionsManager by instance()
    private val facetsManager: FacetsManager by instance()
    private val analyticsTracker: Tracker by instance()
    private val parametersManager = ParametersManager

    // Region is known, go with it.
    // Region still unknown? That means we have to use the default region.
    val preferredRegion: Region get() = regionsManager.getPreferredRegion() ?: regionsManager.defaultRegion

    /**
     * Both the getter and the setter go straight to FacetsManager, so a facet set here is the one
     * the next read returns.
     */
    var preferredFacet: Facet
        get() = facetsManager.preferredFacet
        set(value) { facetsManager.preferredFacet = value }

    val facets: List<Facet> get() = facetsManager.facets

    /**
     * The size comes back as an Int, so callers must truncate the scale's Float sizes to match it.
     */
    fun getPreferredTextSize(context: Context): Int = parametersManager.getPreferredTypographySize(context)

    fun savePreferredTextSize(context: Context, value: Int){
        parametersManager.setPreferredTypographySize(context, value)
    }

    fun trackPreferences() {
        // Send piano settings event
        analyticsTracker.track(PianoEvent.SETTINGS_PREFERENCES)
    }
}
