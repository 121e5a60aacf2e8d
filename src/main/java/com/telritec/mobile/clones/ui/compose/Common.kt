/*
 * Shared Compose building blocks for the app's screens: a thin vertical divider, an underlined
 * clickable link, a remote image that can also decode SVG, a title preceded by inline tag badges,
 * a column of arrow-prefixed links and a full-screen loading overlay. Colors come from app
 * resources, and sizes and text styles from the dim and typ theme objects. AnnotatedTextString
 * builds a list of badge entries, converts it once with giveMeIdAndContentCollection, and hands
 * that same converted collection both to giveMeAnnotatedString and to ItemTitleComposable.
 */
package com.telritec.mobile.clones.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import be.misafen.library.editorial.entity.Link
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.domain.interfaces.viewitem.IdAndContent
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ
import com.telritec.mobile.clones.ui.compose.utils.ItemTitleComposable
import com.telritec.mobile.clones.ui.compose.utils.giveMeAnnotatedString
import com.telritec.mobile.clones.ui.compose.utils.giveMeIdAndContentCollection
import com.telritec.mobile.clones.ui.compose.utils.giveMeNewIdAndContentWithRoundedBorder
import com.telritec.mobile.clones.ui.compose.utils.tryGiveMeCorrectWidthInSp

@Composable
fun VerticalSeparator(
    height: Dp,
    modifier: Modifier = Modifier,
    color: Color? = null,
) {
    // A null color falls back to DividerDefaults.color. The thickness is fixed at dim.dimen_1, and
    // the height is applied after whatever the caller's modifier already holds.
    VerticalDivider(modifier = modifier.height(height), thickness = dim.dimen_1, color = color ?: DividerDefaults.color)
}

@Composable
fun LinkText(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The click handler is chained after the caller's modifier. The text is always drawn in the
    // primary color with an underline.
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        color = colorResource(R.color.colorPrimary),
        textDecoration = TextDecoration.Underline,
        style = typ.linkText,
    )
}

@Composable
fun EditorialImage(imageUrl: String?, contentDescription: String, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.FillBounds) {
    val context = LocalContext.current
    // The SvgDecoder factory lets SVG URLs render as well as raster images, and the placeholder
    // drawable shows while loading. The FillBounds default stretches the image to the modifier's
    // bounds without keeping its aspect ratio.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .decoderFactory(SvgDecoder.Factory())
            .placeholder(R.drawable.mock_up_image_placeholder)
            .build(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}

@Composable
fun AnnotatedTextString(
    modifier: Modifier = Modifier,
    context: Context,
    restOfText: String,
    tagStyle: TextStyle,
    titleStyle: TextStyle,
    maxLines: Int = 4,
    freeAccess: Boolean = false,
    packageLayout: String? = null,
    isOnDarkColor: Boolean = false,
) {
    val idAndContentCollection: ArrayList<IdAndContent> = arrayListOf()
    val colorPrimary = colorResource(id = R.color.colorPrimary)
    val colorOnPrimary = colorResource(id = R.color.colorOnPrimary)
    // This color is used for the title text: colorBackground when drawn on a dark surface,
    // otherwise colorOnBackground.
    val colorBackground = colorResource(id = if (isOnDarkColor) R.color.colorBackground else R.color.colorOnBackground)

    val packageLayoutKey = "PACKAGE_LAYOUT_TAG_KEY"
    // A null packageLayout becomes empty, which makes the package badge below be skipped.
    val packageLayoutTagLabel = packageLayout ?: ""

    val subscriptionTagKey = "SUBSCRIPTION_TAG_KEY"
    // Free-access items get an empty label, so no subscription badge is added. Otherwise the
    // localized subscribed-only label is used.
    val subscriptionTagLabel = if (freeAccess) {
        ""
    } else {
        ContextCompat.getString(context, R.string.facetArticleItem_subscribedOnlyTag_label)
    }

    // This is the outline color of the package badge, switched the same way as the title color.
    val borderColor: Color = if (isOnDarkColor) colorResource(id = R.color.colorOnPrimary) else colorResource(id = R.color.colorPrimary)

    // Density is passed to the width measurement so that each badge's width in sp fits its label
    // rendered with tagStyle.
    val currentDensity: Float = LocalDensity.current.density

    // The subscription badge is added first, so it comes before the package badge in the
    // collection. It is a filled accent-colored rounded box with black text.
    if (subscriptionTagLabel.isNotEmpty()) {
        idAndContentCollection.add(
            giveMeNewIdAndContentWithRoundedBorder(
                id = subscriptionTagKey,
                stringToBind = subscriptionTagLabel,
                widthOfStringInSp = subscriptionTagLabel.tryGiveMeCorrectWidthInSp(tagStyle, currentDensity),
                textStyle = tagStyle.merge(color = Color.Black),
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.colorAccent), RoundedCornerShape(dim.dimen_4)),
            ),
        )
    }

    // Worked cases: freeAccess false with packageLayout "X" gives two entries, subscription then
    // package. freeAccess true with a null packageLayout gives an empty list, so only the plain
    // title remains. The border modifier precedes the background, so the stroke is drawn over the
    // fill.
    if (packageLayoutTagLabel.isNotEmpty()) {
        idAndContentCollection.add(
            giveMeNewIdAndContentWithRoundedBorder(
                id = packageLayoutKey,
                stringToBind = packageLayoutTagLabel,
                widthOfStringInSp = packageLayoutTagLabel.tryGiveMeCorrectWidthInSp(tagStyle, currentDensity),
                textStyle = tagStyle.merge(color = colorPrimary),
                modifier = Modifier
                    .fillMaxSize()
                    .border(BorderStroke(dim.dimen_05, borderColor), RoundedCornerShape(dim.dimen_4))
                    .background(colorOnPrimary, RoundedCornerShape(dim.dimen_4)),
            ),
        )
    }

    // Both the annotated string and the title composable receive this same converted collection.
    val idAndContent = idAndContentCollection.giveMeIdAndContentCollection()
    val mainTextWhenThereIsATag =
        giveMeAnnotatedString(
            collectionOfIdAndContent = idAndContent,
            stringToBind = restOfText,
            mainContentDescription = ContextCompat.getString(context, R.string.facetArticleItem_subscribedOnlyTag_label),
        )

    // Title lines are capped at maxLines, which is 4 by default.
    ItemTitleComposable(
        idAndContentCollection = idAndContent,
        textStyle = titleStyle.merge(color = colorBackground),
        mainContent = mainTextWhenThereIsATag,
        maxLines = maxLines,
        modifier = modifier,
    )
}

@Composable
fun FacetArticleLargeEventLinks(modifier: Modifier, linksList: List<Link>, linksBackgroundColor: Color, linksTextColor: Color, onLinkClick: ((Link) -> Unit)? = null) {
    // Links are stacked with dim.dimen_32 of space between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dim.dimen_32),
    ) {
        linksList.forEach { link ->
            LinkItem(
                modifier = Modifier.clickable {
                    // With no callback, each row is still clickable but does nothing.
                    if (onLinkClick != null) {
                        onLinkClick(link)
                    }
                },
                linksBackgroundColor = linksBackgroundColor,
                linksTextColor = linksTextColor,
                linkTitle = link.title,
            )
        }
    }
}

@Composable
fun LinkItem(modifier: Modifier, linksBackgroundColor: Color, linksTextColor: Color, linkTitle: String) {
    ConstraintLayout(modifier = modifier) {
        // menuArrow anchors the layout, and the title is positioned relative to it.
        val (menuArrow, title) = createRefs()
        // The back arrow rotated by 180 degrees points forward
        Image(
            painter = painterResource(R.drawable.ic_menu_back),
            contentDescription = "",
            modifier = Modifier
                .width(dim.dimen_16)
                .rotate(180f)
                .constrainAs(menuArrow) {
                    // The arrow is pinned to the parent's top-start corner.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            colorFilter = ColorFilter.tint(linksTextColor),
        )

        Text(
            text = linkTitle,
            modifier = Modifier
                .padding(start = dim.dimen_16)
                .constrainAs(title) {
                    // The title spans from the arrow's end to the parent's end. The start padding
                    // leaves a dim.dimen_16 gap after the arrow.
                    start.linkTo(menuArrow.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    // Linking both the top and the bottom to the arrow centers the title
                    // vertically on it. When the title wraps to up to 4 lines, it extends equally
                    // above and below the arrow.
                    top.linkTo(menuArrow.top)
                    bottom.linkTo(menuArrow.bottom)
                },
            color = linksTextColor,
            maxLines = 4,
            style = typ.articleLargeEventLinksTextStyle,
        )
    }
}

@Composable
fun LoaderOverlay() {
    // The overlay fills its parent, and zIndex 2 draws it above siblings in the same parent that
    // have a lower zIndex. A translucent black background dims what lies beneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(2f)
            .background(colorResource(R.color.black_70)),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner is indeterminate, sized by dim.loaderSize and drawn in the primary color.
        CircularProgressIndicator(
            modifier = Modifier.size(dim.loaderSize),
            color = colorResource(R.color.colorPrimary),
            strokeWidth = dim.dimen_5,
        )
    }
}
