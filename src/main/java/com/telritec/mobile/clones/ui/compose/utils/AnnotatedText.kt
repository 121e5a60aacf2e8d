/*
 * Builds titles that start with small composable tags laid into the text as inline content.
 * Callers make one IdAndContent per tag, size each placeholder with tryGiveMeCorrectWidthInSp,
 * turn the list into an id-keyed map with giveMeIdAndContentCollection, build the text from that
 * map's keys with giveMeAnnotatedString, and pass both the map and the text to
 * ItemTitleComposable. The ids written into the text and the keys of the map must be the same set
 * for each tag to find its content.
 */
package com.telritec.mobile.clones.ui.compose.utils

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.telritec.mobile.clones.domain.interfaces.viewitem.IdAndContent

/** Room left on each side of a tag's label, in sp. */
private const val TAG_PADDING_SP = 4f

/** Size used to measure a label whose style has no font size in sp. */
private const val DEFAULT_TAG_FONT_SP = 14f

/**
 * A tag shown inline in a title: [stringToBind] centred in a box that [modifier] draws (background,
 * border), the placeholder [widthOfStringInSp] wide.
 */
fun giveMeNewIdAndContentWithRoundedBorder(
    id: String,
    stringToBind: String,
    widthOfStringInSp: TextUnit,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
): IdAndContent = IdAndContent(
    id = id,
    content = {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // Kept to one line because the placeholder reserves a fixed width measured for the
            // label on a single line.
            Text(text = stringToBind, style = textStyle, maxLines = 1)
        }
    },
    placeHolderWidth = widthOfStringInSp,
)

/** The inline contents keyed by their ids, in the form Text's inlineContent takes. */
fun List<IdAndContent>.giveMeIdAndContentCollection(): Map<String, InlineTextContent> =
    associate { item ->
        item.id to InlineTextContent(
            Placeholder(item.placeHolderWidth, item.placeholderHeight, PlaceholderVerticalAlign.TextCenter),
        ) { item.content() }
    }

/**
 * The title text: each inline content in order, each followed by a space, then [stringToBind].
 * [mainContentDescription] is what accessibility services read for the inline contents.
 */
fun giveMeAnnotatedString(
    collectionOfIdAndContent: Map<String, InlineTextContent>,
    stringToBind: String,
    mainContentDescription: String,
): AnnotatedString = buildAnnotatedString {
    // The map's key order sets the tags' order in the text; associate builds a LinkedHashMap in
    // list order, and a repeated id keeps one entry, at its first position, with the last item's
    // content.
    collectionOfIdAndContent.keys.forEach { id ->
        appendInlineContent(id, mainContentDescription)
        // The space separates each tag from the next and the last tag from the title; with an
        // empty map the text is the title alone.
        append(" ")
    }
    append(stringToBind)
}

/** The width that this label takes in [textStyle], padding included, measured at [density] px per dp. */
fun String.tryGiveMeCorrectWidthInSp(textStyle: TextStyle, density: Float): TextUnit {
    // A size in em, or an unspecified one, has no sp value to convert without the parent style, so
    // the default size is measured instead.
    val fontSizeSp = if (textStyle.fontSize.isSp) textStyle.fontSize.value else DEFAULT_TAG_FONT_SP
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Paint measures in pixels: at 12 sp and a density of 3, textSize is 36 px.
        textSize = fontSizeSp * density
        // Medium weight and heavier are measured with the bold typeface; lighter weights, or no
        // weight, use the default typeface.
        typeface = if ((textStyle.fontWeight ?: FontWeight.Normal) >= FontWeight.Medium) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
    // The pixel width is divided back by the density and padding is added on both sides: a label
    // measuring 90 px at density 3 gives 30 + 8 = 38 sp.
    return (paint.measureText(this) / density + 2 * TAG_PADDING_SP).sp
}

/** A title with its inline contents, cut with an ellipsis after [maxLines] (no limit when 0 or less). */
@Composable
fun ItemTitleComposable(
    idAndContentCollection: Map<String, InlineTextContent>,
    textStyle: TextStyle,
    mainContent: AnnotatedString,
    maxLines: Int,
    modifier: Modifier = Modifier,
) {
    // A maxLines of 0 or less becomes Int.MAX_VALUE because Text requires a positive line limit.
    Text(
        text = mainContent,
        modifier = modifier,
        style = textStyle,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
        inlineContent = idAndContentCollection,
    )
}

/** One text made of [firstText] in [firstStyle] followed by [secondText] in [secondStyle]. */
@Composable
fun SimpleAnnotatedTextStringComposable(
    firstStyle: SpanStyle,
    firstText: String,
    secondStyle: SpanStyle,
    secondText: String,
    modifier: Modifier = Modifier,
) {
    // Both parts sit in one Text, so they wrap as a single paragraph, with the span styles laid
    // over the surrounding default text style.
    Text(
        text = buildAnnotatedString {
            withStyle(firstStyle) { append(firstText) }
            // Each withStyle closes its span when its block returns, so secondStyle does not
            // inherit anything from firstStyle.
            withStyle(secondStyle) { append(secondText) }
        },
        modifier = modifier,
    )
}
