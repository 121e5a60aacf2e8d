package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/** Constraints for a block aligned vertically with the title and placed after its end. */
@Suppress("KDocMissingDocumentation", "MagicNumber")
internal class TitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Linking both top and bottom to the title centers this block vertically on it. With no end
     * link, its width wraps its content.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(titleRef.top)
        scope.bottom.linkTo(titleRef.bottom)
        scope.start.linkTo(
            anchor = titleRef.end,
            margin = dimensions.dimen_15,
        )
    }
}
