/*
 * Declares the app's font families, a set of fixed text styles built on them for article, paywall,
 * edition picker and dialog screens, and the CustomTypography chosen per screen size. The fixed
 * styles refer to these families through capitalised import aliases of the same top-level values.
 * Font sizes come from dimensions.fs_* values. Composables read typography, which calls
 * getTypography, which returns sw600Typography on large screens and fresh defaults otherwise.
 */
package com.telritec.mobile.clones.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.utils.isLargeScreen
import com.telritec.mobile.clones.ui.compose.theme.altFont as AltFont
import com.telritec.mobile.clones.ui.compose.theme.defaultFont as DefaultFont
import com.telritec.mobile.clones.ui.compose.theme.defaultFontCondensed as DefaultFontCondensed
import com.telritec.mobile.clones.ui.compose.theme.defaultFontCondensedBold as DefaultFontCondensedBold

/**
 * Maps one font file to each of five weights, so a style asking for Bold or SemiBold loads a real
 * file; Compose matches a weight with no file to the closest registered one.
 */
val defaultFont = FontFamily(
    Font(R.font.font, FontWeight.Normal),
    Font(R.font.font_bold, FontWeight.Bold),
    Font(R.font.font_light, FontWeight.Light),
    Font(R.font.font_medium, FontWeight.Medium),
    Font(R.font.font_semibold, FontWeight.SemiBold),
)

/**
 * Registers its only file under Normal weight, so styles using this family ask for
 * FontWeight.Normal to get the condensed bold file; asking for Bold would select the same file and
 * could make Compose synthesise extra boldness.
 */
val defaultFontCondensedBold = FontFamily(
    Font(R.font.font_condensed_bold, FontWeight.Normal),
)

val defaultFontCondensed = FontFamily(
    Font(R.font.font_condensed, FontWeight.Normal),
)

/**
 * Only Medium is registered, so every weight requested from this family resolves to the one medium
 * file.
 */
val monumentExtended = FontFamily(
    Font(R.font.monumentextended_medium, FontWeight.Medium),
)

/**
 * Besides upright weights, registers italic files for SemiBold and Bold, so a style with
 * FontStyle.Italic at those weights uses a real italic file instead of a slanted upright one.
 */
val altFont = FontFamily(
    Font(R.font.alt_font, FontWeight.Normal),
    Font(R.font.alt_font_bold, FontWeight.Bold),
    Font(R.font.alt_font_light, FontWeight.Light),
    Font(R.font.alt_font_bold, FontWeight.Bold),
    Font(R.font.alt_font_semibold, FontWeight.SemiBold),
    Font(R.font.alt_font_semibold_it, FontWeight.SemiBold, style = FontStyle.Italic),
    Font(R.font.alt_font_bold_it, FontWeight.Bold, style = FontStyle.Italic),
)

/**
 * A SpanStyle rather than a TextStyle, so it styles a range inside an AnnotatedString rather than
 * a whole text element.
 */
val authorNameStyle =
    SpanStyle(
        color = blueColor,
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Normal,
        fontFamily = DefaultFont,
    )

/**
 * Top-level styles are built once when the file is first used, so their sizes do not follow the
 * large-screen switch that getTypography applies. Styles with no color leave it unspecified, for
 * the style they are merged with to supply.
 */
val readingTimeStyle =
    TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Normal,
        fontFamily = DefaultFont,
    )

val publishedModifiedStyle =
    TextStyle(
        fontSize = dimensions.fs_12,
        fontWeight = FontWeight.Normal,
        fontFamily = DefaultFontCondensed,
    )

val detailTitleStyle =
    TextStyle(
        fontSize = dimensions.fs_28,
        fontWeight = FontWeight.Bold,
        fontFamily = DefaultFont,
    )

val detailChapoStyle =
    TextStyle(
        fontSize = dimensions.fs_19,
        fontWeight = FontWeight.Medium,
        fontFamily = DefaultFont,
    )

val detailLinkedArticleTitleStyle =
    TextStyle(
        color = Color.Black,
        fontSize = dimensions.fs_24,
        fontWeight = FontWeight.Normal,
        fontFamily = DefaultFontCondensedBold,
    )

val subscriptionTextStyle =
    TextStyle(
        color = Color.Black,
        fontSize = dimensions.fs_12,
        fontWeight = FontWeight.Medium,
        fontFamily = DefaultFont,
    )

val subscriptionExplanationsStyle =
    TextStyle(
        color = Color.White,
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Medium,
        fontFamily = DefaultFont,
    )

val paywallTitleStyle =
    TextStyle(
        fontSize = dimensions.fs_18,
        fontWeight = FontWeight.Bold,
        fontFamily = DefaultFont,
        textAlign = TextAlign.Center,
    )

val paywallDescriptionStyle =
    TextStyle(
        fontSize = dimensions.fs_16,
        fontWeight = FontWeight.Normal,
        fontFamily = DefaultFont,
    )

val benefitTitleStyle =
    TextStyle(
        fontSize = dimensions.fs_16,
        fontWeight = FontWeight.Bold,
        fontFamily = DefaultFont,
    )

val benefitItemTextStyle =
    TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Normal,
        fontFamily = DefaultFont,
    )

/**
 * Sets only the size, so family, weight and color come from the style it is merged with.
 */
val pictureTitleStyle =
    TextStyle(
        fontSize = dimensions.fs_12,
    )

val paywallButtonStyle =
    TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Medium,
        fontFamily = DefaultFont,
    )

val detailLinkedItemTitleStyle =
    TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Medium,
        fontFamily = DefaultFont,
    )

val playListArticleTitleStyle =
    TextStyle(
        fontSize = dimensions.fs_16,
        fontWeight = FontWeight.Bold,
        fontFamily = DefaultFont,
    )

val editionPickerTitleStyle =
    TextStyle(
        fontSize = dimensions.fs_24,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AltFont,
    )

val editionPickerDescriptionStyle =
    TextStyle(
        fontSize = dimensions.fs_18,
        fontWeight = FontWeight.Normal,
        fontFamily = DefaultFont,
    )

/**
 * Centers the text but leaves family and weight to the style it is merged with.
 */
val editionPickerButtonStyle =
    TextStyle(
        fontSize = dimensions.fs_14,
        textAlign = TextAlign.Center,
    )

val noArticleDialogTitleStyle =
    TextStyle(
        color = Color.White,
        fontSize = dimensions.fs_16,
        fontWeight = FontWeight.Bold,
        fontFamily = DefaultFont,
    )

val noArticleDialogTextStyle =
    TextStyle(
        color = Color.White,
        fontSize = dimensions.fs_16,
        fontWeight = FontWeight.Normal,
        fontFamily = DefaultFont,
    )

val noArticleDialogButtonStyle =
    TextStyle(
        color = Color.White,
        fontSize = dimensions.fs_16,
        fontWeight = FontWeight.Normal,
        fontFamily = DefaultFont,
    )

/**
 * isLargeScreen is itself composable, so the choice is made again on each recomposition and
 * follows configuration changes.
 */
@Composable
fun getTypography(): CustomTypography {
    // On small screens a new CustomTypography with its defaults is built on every call, while
    // sw600Typography is one shared instance.
    val custom = if (isLargeScreen()) sw600Typography else CustomTypography()
    return custom
}

/**
 * The typography that [AppTheme] provides: [sw600Typography] on large screens, else the defaults.
 */
@get:JvmName("currentTypography")
val typography: CustomTypography @Composable get() = getTypography()

/**
 * Large screens (smallest width 600dp and more): the feed and article titles one step larger.
 */
val sw600Typography: CustomTypography = CustomTypography().run {
    // Each changed style copies only fontSize, keeping the default family, weight and color; for
    // example articleItemTextStyle keeps everything but takes fs_16, and every field not named
    // here keeps its default.
    copy(
        articleItemTextStyle = articleItemTextStyle.copy(fontSize = dimensions.fs_16),
        articleTitleTextStyle = articleTitleTextStyle.copy(fontSize = dimensions.fs_18),
        articleLargeHeadlineTitleTextStyle = articleLargeHeadlineTitleTextStyle.copy(fontSize = dimensions.fs_30),
        articleLargeNormalTitleTextStyle = articleLargeNormalTitleTextStyle.copy(fontSize = dimensions.fs_24),
    )
}
