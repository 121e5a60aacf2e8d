/*
 * Applies constraints to one ConstraintLayout item: its top is linked under the item referenced by
 * publishedTimeRef, and its start edge follows the author picture only when one is present.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class MetaPublishedTimeConstraint(
    private val publishedTimeRef: ConstrainedLayoutReference,
    private val isPictureEmpty: Boolean,
    private val authorPictureRef: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(publishedTimeRef.bottom)
        // The same isPictureEmpty flag chooses both the anchor and the margin: parent start with
        // dimen_0, or authorPictureRef.end with dimen_15.
        scope.start.linkTo(
            if (isPictureEmpty) scope.parent.start else authorPictureRef.end,
            margin = if (isPictureEmpty) dimensions.dimen_0 else dimensions.dimen_15
        )
    }
}
