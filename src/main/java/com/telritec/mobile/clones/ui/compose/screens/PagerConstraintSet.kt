/*
 * Builds a ConstraintSet for a view pager with page dots beneath it, creating both references by
 * id before constraining either.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstraintSetScope
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object PagerConstraintSet : Lambda<Unit>(1), Function1<ConstraintSetScope, Unit> {
    override fun invoke(scope: ConstraintSetScope) {
        // These ids must match the layoutId given to the child composables, or those children get
        // no constraints.
        val dotsRef = scope.createRefFor("dotsReference")
        val viewPagerRef = scope.createRefFor("viewPagerReference")

        scope.constrain(viewPagerRef, PagerViewPagerConstraint)
        scope.constrain(dotsRef, PagerDotsConstraint(viewPagerRef))
    }
}
