/*
 * Places the reading-time lead on the author name's row, centered vertically on it. It ends 5
 * before the reading-time text's start, so it sits just ahead of that text.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.telritec.mobile.clones.ui.compose.theme.dimensions

class ReadingTimeLeadConstraints(
    private val authorNameRef: ConstrainedLayoutReference,
    private val readingTimeTextRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        constrainScope: ConstrainScope
    ) {
        constrainScope.top.linkTo(authorNameRef.top)
        constrainScope.bottom.linkTo(authorNameRef.bottom)
        constrainScope.end.linkTo(readingTimeTextRef.start, margin = dimensions.dimen_5)
    }
}
