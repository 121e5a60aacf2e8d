package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/** Constraints for a block to be anchored to the top-start of the parent. */
@Suppress("KDocMissingDocumentation", "MagicNumber")
internal object ParentTopStartConstraints : (ConstrainScope) -> Unit {

    /**
     * The top sits flush with the parent's top. The start is inset by dimen_15 from the parent's
     * start.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = dimensions.dimen_15,
        )
    }
}
