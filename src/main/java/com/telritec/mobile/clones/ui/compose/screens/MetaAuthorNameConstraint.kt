/*
 * Places one item in a Compose ConstraintLayout: its top goes directly under the item referenced
 * by authorNameRef, and its horizontal start depends on whether an author picture is shown.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class MetaAuthorNameConstraint(
    private val authorNameRef: ConstrainedLayoutReference,
    private val isPictureEmpty: Boolean,
    private val authorPictureRef: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(authorNameRef.bottom)
        // With isPictureEmpty true, the item starts at the parent edge with margin dimen_0 and
        // authorPictureRef is unused; otherwise it starts after the picture's end with margin
        // dimen_15.
        scope.start.linkTo(if (isPictureEmpty) scope.parent.start else authorPictureRef.end, margin = if (isPictureEmpty) dimensions.dimen_0 else dimensions.dimen_15)
    }
}
