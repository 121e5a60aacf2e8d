package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 * Contraintes d'un élément placé sous le fore title s'il est affiché et non vide,
 * sinon sous l'image de l'item
 */
internal class ItemForeTitleConstraints(
    private val showForeTitle: Boolean,
    private val foreTitle: String,
    private val foreTitleRef: ConstrainedLayoutReference,
    private val imageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // A fore title that is shown but blank, even one made only of whitespace, is skipped and
        // the image bottom is used instead; the dimen_10 gap applies to either anchor.
        scope.top.linkTo(if (showForeTitle && foreTitle.isNotBlank()) foreTitleRef.bottom
                         else imageRef.bottom, margin = dimensions.dimen_10
        )
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }
}
