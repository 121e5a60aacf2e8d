/*
 * Handles a tap on the second kiosk choice. When the fragment sits inside a parent fragment, it
 * records an analytics event and switches the facet view model to the VDS replica.
 */
package com.telritec.mobile.clones.ui.newspaper

import be.misafen.library.newspapers.analytics.PianoEvent
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums

class SecondChoiceClick(
    private val fragment: KioskIntermediaryFragment
): () -> Unit {

    override fun invoke() {
        // Without a parent fragment the tap does nothing at all, neither tracking nor switching.
        if(fragment.parentFragment != null) {
            fragment.analyticsTracker.track(
                PianoEvent.NEWSPAPER_CTA_KIOSK,
                (if (fragment.newspapersConfig.newspapers.size > 1) fragment.newspapersConfig.newspapers[1].id.uppercase() else "VDS") + " "
            )
            fragment.facetsActivity.facetViewModel.updateReplica(ReplicaEnums.VDS)
        }
    }
}
