package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Contraintes alignant un élément sur le haut de l'image de la grande vidéo
 */
internal class LargeVideoImageTopConstraints(
    private val largeVideoImageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only the top edge lines up with the video image; no bottom link is set, so the element
        // keeps its own height.
        scope.top.linkTo(largeVideoImageRef.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }
}
