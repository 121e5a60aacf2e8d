/*
 * A no-argument callback that offers its one fixed ConstraintSet to a channel each time it is
 * invoked, without suspending.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Sends the constraint set to the channel, as done by the inlined ConstraintLayout.
 */
class ArticleNormalItemConstraintSetSender(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : Function0<Unit> {
    override fun invoke() {
        // trySend never suspends; if the channel cannot take the set, it is dropped.
        channel.trySend(constraintSet)
    }
}
