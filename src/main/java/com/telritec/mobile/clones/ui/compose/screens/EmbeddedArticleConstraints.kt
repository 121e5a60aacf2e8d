/*
 * Places the embedded article's title across the top of its parent. It also places a bar at the
 * parent's start edge that runs the chapo's full height.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** The embedded article's title: top start, across the width. */
internal object EmbeddedTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}

/** The bar beside the embedded chapo: at the start, as tall as the chapo. */
internal class EmbeddedDividerConstraints(private val chapoReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(chapoReference.top)
            bottom.linkTo(chapoReference.bottom)
            start.linkTo(parent.start)
            // Because the height fills the space between the chapo's top and bottom links, the bar
            // grows and shrinks with the chapo's text.
            height = Dimension.fillToConstraints
        }
    }
}
