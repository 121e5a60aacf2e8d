package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import be.misafen.library.editorial.entity.Video

import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 * Contraintes d'un élément placé sous le titre de la grande vidéo,
 * ou sous le titre s'il n'y a pas de grande vidéo
 */
internal class TitleBelowVideoConstraints(
    private val largeVideo: Video?,
    private val largeVideoTitleRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The large video title is used as the anchor only when largeVideo is non-null; otherwise
        // the title is used. The dimen_20 gap applies to both anchors.
        scope.top.linkTo(if (largeVideo != null) largeVideoTitleRef.bottom else titleRef.bottom,
                         margin = dimensions.dimen_20
        )
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }
}
