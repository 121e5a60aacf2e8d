package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Posts the given ConstraintSet to the channel that drives the transition animation.
 */

class ConstraintSetSender(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {
    override fun invoke() {
        // trySend never suspends; on a full or closed channel the set is dropped and the failure
        // ignored.
        channel.trySend(constraintSet)
    }
}
