/*
 * Pins the view pager to the parent's top and both horizontal edges so it spans the full width.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object PagerViewPagerConstraint : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)

        // fillToConstraints stretches the width between the start and end links instead of
        // measuring the content.
        scope.width = Dimension.fillToConstraints
    }
}
