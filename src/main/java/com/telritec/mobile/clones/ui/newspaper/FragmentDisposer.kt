/*
 * Removes the hosted child fragment when its Compose effect ends.
 */
package com.telritec.mobile.clones.ui.newspaper

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState

class FragmentDisposer(
    private val fragment: KioskIntermediaryFragment,
    private val containerId: MutableIntState,
) : DisposableEffectResult {

    override fun dispose() {
        // Looks the fragment up by the container's current ID; if no fragment is attached there,
        // nothing happens.
        fragment.childFragmentManager.findFragmentById(containerId.intValue)?.let {
            fragment.childFragmentManager
                .beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }
    }
}
