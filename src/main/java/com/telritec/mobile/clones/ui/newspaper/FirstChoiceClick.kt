/*
 * Handles a tap on the first kiosk choice by recording an analytics event and then switching the
 * facet view model to the VDN replica.
 */
package com.telritec.mobile.clones.ui.newspaper

import be.misafen.library.newspapers.analytics.PianoEvent
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums

class FirstChoiceClick(private val fragment: KioskIntermediaryFragment) : () -> Unit {

    override fun invoke() {
        fragment.analyticsTracker.track(
            PianoEvent.NEWSPAPER_CTA_KIOSK,
            (if (fragment.newspapersConfig.newspapers.isNotEmpty()) fragment.newspapersConfig.newspapers[0].id.uppercase() else "VDS") + " "
        )
        fragment.facetsActivity.facetViewModel.updateReplica(ReplicaEnums.VDN)
    }
}
