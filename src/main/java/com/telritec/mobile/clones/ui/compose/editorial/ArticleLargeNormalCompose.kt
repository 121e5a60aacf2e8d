/*
 * Builds an article card from a cropped 16:9 image and a title of up to three lines inside a
 * ConstraintLayout. The arrangement of the two children comes from a constraint set chosen by
 * cellType. The children are matched to that set by their layoutId strings. The caller supplies
 * the text, the flags and the image URL, and this code adds theme spacing and text styles.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.ui.compose.AnnotatedTextString
import com.telritec.mobile.clones.ui.compose.EditorialImage
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ

@Composable
fun ArticleNormalItemCompose(
    modifier: Modifier = Modifier,
    context: Context,
    cellType: CellTypesEnum,
    freeAccess: Boolean = false,
    packageLayout: String? = null,
    title: String,
    articleImageUrl: String,
    isOnDarkColor: Boolean = false,
) {
    // The constraint set depends only on cellType, so the same two children can be placed
    // differently per cell type. Its references must match the layoutId strings used below, or
    // those children are left unconstrained.
    val constraintSet = getConstraintSet(cellType = cellType)
    // The caller's modifier is applied first, then 16 of horizontal and 24 of bottom padding, so
    // the card fills the width within those margins.
    val insideModifier = modifier
        .padding(start = dim.dimen16, end = dim.dimen16, bottom = dim.dimen24)
        .fillMaxWidth()

    ConstraintLayout(
        modifier = insideModifier,
        constraintSet = constraintSet,
    ) {
        // The image is cropped to fill a 16:9 box with rounded corners. Its content description
        // puts the title into a string resource.
        EditorialImage(
            imageUrl = articleImageUrl,
            contentDescription = stringResource(
                R.string.article_image_desc,
                title
            ),
            modifier = Modifier
                .clip(RoundedCornerShape(dim.dimen6))
                .layoutId("imageReference")
                .aspectRatio(16f / 9f),
            contentScale = ContentScale.Crop
        )

        // The title gets 12 of top padding and is limited to three lines. The free-access,
        // package-layout and dark-background values pass through unchanged.
        AnnotatedTextString(
            modifier = Modifier
                .padding(top = dim.dimen12)
                .layoutId("titleReference"),
            restOfText = title,
            context = context,
            maxLines = 3,
            freeAccess = freeAccess,
            packageLayout = packageLayout,
            titleStyle = typ.articleLargeNormalTitleTextStyle,
            tagStyle = typ.articleLargeNormalTitleTagTextStyle,
            isOnDarkColor = isOnDarkColor,
        )

    }
}
