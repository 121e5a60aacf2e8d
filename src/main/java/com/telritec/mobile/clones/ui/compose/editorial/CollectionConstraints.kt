/*
 * Supplies a constraint block, usable as a (ConstrainScope) -> Unit, that hangs an element just
 * below a given collection reference.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Contraintes d'un élément centré horizontalement sous la collection
 */
internal class CollectionConstraints(
    private val collectionRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        // No margin is given, so the top edge sits flush against the collection's bottom.
        scope.top.linkTo(collectionRef.bottom)
    }
}
