/*
 * Lays out a large editorial card with a headline, a cropped 16:9 image with rounded corners and,
 * for video items, a pictogram. A constraint set chosen by cell type places them. Each child is
 * linked to that set only by its layoutId string ("titleReference", "imageReference",
 * "pictogramReference"), so renaming an id here or in getConstraintSet breaks the placement.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.ui.compose.EditorialImage
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ

/**
 * isVideo defaults to false, so callers get no pictogram unless they ask for it.
 */
@Composable
fun VideoLargeItemCompose(
    modifier: Modifier = Modifier,
    cellType: CellTypesEnum,
    titleColor: Color,
    title: String,
    articleImageUrl: String,
    isVideo: Boolean = false,
){
    // Padding comes before fillMaxWidth, so the card fills the width with 16 inset on each side
    // and 24 below.
    ConstraintLayout(
        getConstraintSet(cellType),
        modifier
            .padding(
                start = dim.dimen_16,
                end = dim.dimen_16,
                bottom = dim.dimen_24
            )
            .fillMaxWidth()
    ) {
        // The title is capped at five lines and cut with an ellipsis. Its 24 top padding sits
        // inside the constrained slot.
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    top = dim.dimen_24
                )
                .layoutId("titleReference"),
            color = titleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            style = typ.articleLargeHeadlineTitleTextStyle
        )
        // Padding is applied before clip, so the rounded corners go on the image area below the 20
        // gap. aspectRatio comes last and sets height from width: a width of 320 gives 180.
        EditorialImage(
            imageUrl = articleImageUrl,
            contentDescription = stringResource(R.string.article_image_desc, title),
            modifier = Modifier
                .padding(
                    top = dim.dimen_20
                )
                .clip(
                    RoundedCornerShape(
                        dim.dimen_6
                    )
                )
                .layoutId("imageReference")
                .aspectRatio(16 / 9f),
            contentScale = ContentScale.Crop,
        )
        // When isVideo is false, the pictogram is not composed at all, so no child carries
        // "pictogramReference".
        if (isVideo) {
            Image(
                painter =  painterResource(id = R.drawable.ic_pastille_video),
                contentDescription = "",
                modifier = Modifier
                    .layoutId("pictogramReference")
                    .size(dim.dimen_68),
            )
        }
    }
}
