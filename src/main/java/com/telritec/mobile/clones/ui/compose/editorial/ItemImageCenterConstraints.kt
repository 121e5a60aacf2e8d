/*
 * Provides a constraint block that centres an element on the item image.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Contraintes pour le centrage sur l'image de l'item
 */
internal class ItemImageCenterConstraints(
    private val imageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // centerTo links all four edges to the image, so the element keeps its own size.
        scope.centerTo(imageRef)
    }
}
