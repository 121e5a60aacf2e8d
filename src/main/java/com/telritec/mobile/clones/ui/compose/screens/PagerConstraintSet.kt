package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstraintSetScope
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object PagerConstraintSet : Lambda<Unit>(1), Function1<ConstraintSetScope, Unit> {
    override fun invoke(p1: ConstraintSetScope) {
        // These ids must match the layoutId set on the composables, or these constraints apply to
        // nothing.
        val dotsRef = p1.createRefFor("dotsReference")
        val viewPagerRef = p1.createRefFor("viewPagerReference")

        p1.constrain(viewPagerRef, PagerViewPagerConstraint)
        p1.constrain(dotsRef, PagerDotsConstraint(viewPagerRef))
    }
}
