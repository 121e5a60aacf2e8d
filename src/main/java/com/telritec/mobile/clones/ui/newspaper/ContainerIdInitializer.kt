/*
 * Wraps a newly generated view ID in a mutable int state; each call generates another ID, so
 * callers must keep the returned state to keep one ID.
 */
package com.telritec.mobile.clones.ui.newspaper

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object ContainerIdInitializer : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(View.generateViewId())
    }
}
