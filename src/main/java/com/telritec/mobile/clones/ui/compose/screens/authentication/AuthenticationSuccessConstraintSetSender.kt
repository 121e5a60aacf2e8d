/*
 * A no-argument callback that, each time it runs, offers the same ConstraintSet to the given
 * channel without waiting.
 */
package com.telritec.mobile.clones.ui.compose.screens.authentication

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class AuthenticationSuccessConstraintSetSender(
  private val channel: Channel<ConstraintSet>,
  private val constraintSet: ConstraintSet
) : () -> Unit {
  override fun invoke() {
    // Never suspends; a full or closed channel silently drops the set.
    channel.trySend(element = constraintSet)
  }
}
