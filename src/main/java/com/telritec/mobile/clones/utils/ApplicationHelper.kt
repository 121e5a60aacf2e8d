/*
 * Builds the list of consent handlers and passes it to the consent manager at startup; callers
 * feed the result of giveMeDidomiImplementations into initDidomi.
 */
package com.telritec.mobile.clones.utils

import android.app.Application
import com.telritec.mobile.clones.logic.analytic.piano.PianoAnalyticsDidomiImpl
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.telritec.mobile.clones.logic.didomi.IDidomi
import com.telritec.mobile.clones.logic.didomi.sdk.AdsDidomiImpl
import com.telritec.mobile.clones.logic.didomi.sdk.AirshipDidomiImpl
import com.telritec.mobile.clones.logic.didomi.sdk.GoogleDidomiImpl
import com.telritec.mobile.clones.logic.didomi.sdk.TaboolaDidomImpl

fun giveMeDidomiImplementations(application: Application): List<IDidomi> {
    // Each handler is built from the same application, and this list order is the order in which
    // DidomiManager.initialize receives them.
    return listOf(
        GoogleDidomiImpl(application),
        AirshipDidomiImpl(application),
        AdsDidomiImpl(application),
        TaboolaDidomImpl(application),
        PianoAnalyticsDidomiImpl(application)
    )
}

fun initDidomi(didomiManager: DidomiManager, application: Application, implementations: List<IDidomi>) {
    didomiManager.initialize(application, implementations)
}
