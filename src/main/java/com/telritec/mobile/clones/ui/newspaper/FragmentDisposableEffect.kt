/*
 * Serves as the DisposableEffect body for the hosted fragment: setup does nothing, and all the
 * work happens in the returned FragmentDisposer when the effect ends.
 */
package com.telritec.mobile.clones.ui.newspaper

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState

class FragmentDisposableEffect(
    private val fragment: KioskIntermediaryFragment,
    private val containerId: MutableIntState,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The state itself is passed rather than its int value, so the disposer reads whatever ID
        // is current at disposal time.
        return FragmentDisposer(fragment, containerId)
    }
}
