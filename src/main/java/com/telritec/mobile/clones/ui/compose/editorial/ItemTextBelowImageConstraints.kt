package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 * Contraintes d'un élément placé sous l'image de l'item, aligné sur son début
 */
internal class ItemTextBelowImageConstraints(
    private val imageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(imageRef.bottom, margin = dimensions.dimen_16)
        // Only the start edge is aligned with the image. No end link or width is set, so the
        // element wraps its content.
        scope.start.linkTo(imageRef.start)
    }
}
