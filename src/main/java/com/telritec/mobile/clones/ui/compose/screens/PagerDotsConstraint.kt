/*
 * Constrains the dots row to sit centred across the parent and directly below the view pager.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class PagerDotsConstraint(private val viewPagerRef: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Horizontal centring comes from the parent, while the vertical position comes only from
        // the pager.
        scope.centerHorizontallyTo(scope.parent)
        scope.top.linkTo(viewPagerRef.bottom)
    }
}
