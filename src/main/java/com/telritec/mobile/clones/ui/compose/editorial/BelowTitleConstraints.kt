/*
 * Lays a view out directly under a given title reference, stretched between the parent's start and
 * end with no margins.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Contraintes d'un élément placé sous le titre, sur toute la largeur
 */
internal class BelowTitleConstraints(
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Only the top is tied to the title and no bottom link is set, so the height follows the
     * content.
     */
    override fun invoke(scope: ConstrainScope) {
        // No margin, so the view touches the title's bottom edge; any gap has to come from the
        // view itself.
        scope.top.linkTo(titleRef.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The width fills the space between the start and end links, so both parent links are
        // needed for the full width.
        scope.width = Dimension.fillToConstraints
    }
}
