package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/** Constraints for a block aligned vertically with the title, filling the space between the icon's end and the parent's end. */
@Suppress("KDocMissingDocumentation", "MagicNumber")
internal class IconTitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val iconRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Linking top and bottom to the title centers this block vertically on it.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(titleRef.top)
        scope.bottom.linkTo(titleRef.bottom)
        scope.start.linkTo(
            anchor = iconRef.end,
            margin = dimensions.dimen_15,
        )
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = dimensions.dimen_10,
        )
        // Without fillToConstraints the width would wrap content and be centered between the
        // anchors. With it, a 360 parent and an icon ending at 100 give a width of 360 − 10 − (100
        // + 15) = 235.
        scope.width = Dimension.fillToConstraints
    }
}
