package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object PagerViewPagerConstraint : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)

        // fillToConstraints stretches the width between the start and end links, so the pager
        // spans the parent's full width.
        p1.width = Dimension.fillToConstraints
    }
}
