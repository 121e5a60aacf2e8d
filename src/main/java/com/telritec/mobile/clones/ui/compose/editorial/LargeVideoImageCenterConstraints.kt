package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Contraintes pour le centrage sur l'image de la grande vidéo
 */
internal class LargeVideoImageCenterConstraints(
    private val largeVideoImageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Centres the element on both axes over the video image and leaves its size unchanged.
        scope.centerTo(largeVideoImageRef)
    }
}
