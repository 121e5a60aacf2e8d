/*
 * Consumes ConstraintSet values from the channel and animates progress toward them, alternating
 * between the end and start sides. The caller reads the shared direction, start and end states.
 * Each animateTo suspends until it finishes, so sets sent during an animation wait in the channel.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

// Animates towards the newest ConstraintSet received, then flips the direction.
suspend fun animateConstraintSets(
    channel: Channel<ConstraintSet>,
    direction: MutableState<Int>,
    progress: Animatable<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    start: MutableState<ConstraintSet>,
    end: MutableState<ConstraintSet>
) {
    for (constSet in channel) {
        // At most one more queued set is taken, and it replaces constSet so the later request
        // wins.
        val newest = channel.tryReceive().getOrNull() ?: constSet
        // A set equal to the one on the side progress currently rests on is skipped without
        // animating.
        if (newest != if (direction.value == 1) start.value else end.value) {
            if (direction.value == 1) end.value = newest else start.value = newest
            progress.animateTo(direction.value.toFloat(), animationSpec)
            direction.value = if (direction.value == 1) 0 else 1
            finishedAnimationListener?.invoke()
        }
    }
}
