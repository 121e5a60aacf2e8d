/*
 * Renders a large editorial event card: a cropped 16:9 image faded into the background color, a
 * styled title, and an optional block of links. The constraint set is chosen from the cell type
 * and from whether any links exist. Each child is then placed by its layout id, so these ids must
 * match the ones that getConstraintSet refers to. Link taps go straight to the caller's
 * onLinkClick.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout

import be.misafen.library.editorial.entity.Link

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.ui.compose.AnnotatedTextString
import com.telritec.mobile.clones.ui.compose.EditorialImage
import com.telritec.mobile.clones.ui.compose.FacetArticleLargeEventLinks
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ

@Composable
fun ArticleLargeEventItemCompose(
    modifier: Modifier = Modifier,
    context: Context,
    cellType: CellTypesEnum,
    freeAccess: Boolean = false,
    packageLayout: String? = null,
    colorOnBackground: Color,
    title: String,
    articleImageUrl: String,
    isOnDarkColor: Boolean = false,
    linksBackgroundColor: Color,
    linksTextColor: Color,
    linksList: List<Link>? = null,
    onLinkClick: (link: Link) -> Unit,
) {
    // Both a null list and an empty list give false, so only a list with at least one entry
    // selects the multi-link constraints.
    val isMultiLinks = linksList?.isNotEmpty() == true
    val constraintSet = getConstraintSet(cellType, isMultiLinks)

    ConstraintLayout(
        constraintSet,
        modifier = modifier
            .padding(top = dim.dimen_24)
            .fillMaxWidth()
    ) {
        // The content description fills the article image string resource with the title, so
        // screen readers announce which article the picture belongs to.
        EditorialImage(
            imageUrl = articleImageUrl,
            contentDescription = stringResource(
                id = R.string.article_image_desc,
                title
            ),
            modifier = Modifier
                .layoutId("imageReference")
                .drawWithCache {
                    // The cache block runs again only when the drawing size changes, so the
                    // gradient brush is not rebuilt on every frame.
                    articleLargeEventItemComposeDrawCache(colorOnBackground)
                }
                .aspectRatio(ratio = 16f / 9f),
            contentScale = ContentScale.Crop,
        )

        // End padding is applied both before and after layoutId, so the title's end inset adds
        // dimen_16 twice.
        AnnotatedTextString(
            modifier = Modifier
                .padding(end = dim.dimen_16)
                .layoutId("titleReference")
                .padding(
                    start = dim.dimen_16,
                    end = dim.dimen_16,
                    bottom = dim.dimen_24
                ),
            context = context,
            restOfText = title,
            tagStyle = typ.articleLargeEventTitleTagTextStyle,
            titleStyle = typ.articleLargeEventTitleTextStyle,
            maxLines = 5,
            freeAccess = freeAccess,
            packageLayout = packageLayout,
            isOnDarkColor = isOnDarkColor,
        )

        // The links block is emitted for any non-null list, including an empty one, which still
        // uses the constraints chosen with isMultiLinks false.
        linksList?.let {
            FacetArticleLargeEventLinks(
                modifier = Modifier
                    .padding(
                        start = dim.dimen_24,
                        top = dim.dimen_48,
                        end = dim.dimen_24
                    )
                    .layoutId("linksReference"),
                linksList = linksList,
                linksBackgroundColor = linksBackgroundColor,
                linksTextColor = linksTextColor,
                onLinkClick = onLinkClick,
            )
        }
    }
}

/** Darkens the lower half of the event's picture into [color], so the title over it stays readable. */
internal fun CacheDrawScope.articleLargeEventItemComposeDrawCache(color: Color): DrawResult {
    // For an image 900 px high, the gradient is transparent at y 450 and reaches full color at y
    // 900, leaving the upper half untouched.
    val gradient = Brush.verticalGradient(listOf(Color.Transparent, color), startY = size.height / 2, endY = size.height)
    return onDrawWithContent {
        // The content is drawn first so that the rectangle lies over the image; reversing the two
        // calls would hide the gradient behind it.
        drawContent()
        drawRect(gradient)
    }
}
