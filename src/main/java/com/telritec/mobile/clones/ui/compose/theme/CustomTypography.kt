/*
 * Provides a single holder of the app's named text styles, one for each kind of text: article
 * lists, large event and headline cards, the live header, notification and edition pickers,
 * sign-in and password screens, onboarding, buttons, the town facet panel and playlists. Each
 * style is built from sizes and letter spacing read from the shared dimensions values and from
 * font families declared elsewhere in the theme (defaultFont, altFont, monumentExtended and the
 * condensed variants). Because every property has a default, a caller can create an instance with
 * no arguments and override only the styles it needs, either through named constructor arguments
 * or with copy. Kotlin evaluates default arguments on each constructor call, so every new instance
 * builds fresh TextStyle objects from the current dimensions and font values. Styles that leave
 * out fontFamily, fontWeight or color keep those fields unspecified, so the text that applies the
 * style decides them.
 */
package com.telritec.mobile.clones.ui.compose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Several properties have identical defaults: authenticationSuccessText, emailSentSuccessTitle and
 * signInTitle are all fs_24, bold, altFont and centered, and appButton matches dateOfBirthBtn.
 * They are still separate properties, so copy(signInTitle = ...) changes only the sign-in title.
 * As a data class, two instances are equal only when every style is equal. lineHeight is taken
 * from a font-size value: fs_23 for picker titles and onboarding, and fs_22 for tutorialText.
 * tutorialText is the only style that fixes a color, Color.White, so it stays white whatever
 * surrounds it.
 */
data class CustomTypography(
    val articleItemTextStyle: TextStyle = TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Normal,
        fontFamily = defaultFont
    ),
    val articleTitleTextStyle: TextStyle = TextStyle(
        fontSize = dimensions.fs_16,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFont
    ),
    val articleTimeStampTextStyle: TextStyle = TextStyle(
        fontSize = dimensions.fs_12,
        fontWeight = FontWeight.Normal,
        fontFamily = defaultFont
    ),
    val articleTitleTagTextStyle: TextStyle = TextStyle(
        fontSize = dimensions.fs_12,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFont
    ),
    val articleLargeEventTitleTextStyle: TextStyle = TextStyle(
        fontSize = dimensions.fs_28,
        fontWeight = FontWeight.Bold,
        fontFamily = defaultFont
    ),
    val articleLargeEventTitleTagTextStyle: TextStyle = TextStyle(
        fontSize = dimensions.fs_20,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFont
    ),
    val articleLargeEventLinksTextStyle: TextStyle = TextStyle(
        fontSize = dimensions.fs_16,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFont
    ),
    val articleLargeHeadlineTitleTextStyle: TextStyle = TextStyle(
        fontSize = dimensions.fs_28,
        fontWeight = FontWeight.Bold,
        fontFamily = defaultFont
    ),
    val articleLargeNormalTitleTextStyle: TextStyle = TextStyle(
        fontSize = dimensions.fs_20,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFont
    ),
    val articleLargeNormalTitleTagTextStyle: TextStyle = TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFont
    ),
    val liveHeaderItemTextStyle: TextStyle = TextStyle(
        fontSize = dimensions.fs_20,
        fontWeight = FontWeight.Bold,
        fontFamily = defaultFont
    ),
    val notificationPickTitle: TextStyle = TextStyle(
        fontSize = dimensions.fs_20,
        fontWeight = FontWeight.SemiBold,
        fontFamily = altFont,
        textAlign = TextAlign.Center,
        lineHeight = dimensions.fs_23
    ),
    val notificationSwitchAll: TextStyle = TextStyle(
        fontSize = dimensions.fs_18,
        fontWeight = FontWeight.Medium
    ),
    val authenticationSuccessText: TextStyle = TextStyle(
        fontSize = dimensions.fs_24,
        fontWeight = FontWeight.Bold,
        fontFamily = altFont,
        textAlign = TextAlign.Center
    ),
    val emailSentSuccessTitle: TextStyle = TextStyle(
        fontSize = dimensions.fs_24,
        fontWeight = FontWeight.Bold,
        fontFamily = altFont,
        textAlign = TextAlign.Center
    ),
    val emailSentSuccessText: TextStyle = TextStyle(
        fontSize = dimensions.fs_14,
        textAlign = TextAlign.Center
    ),
    val forgottenPasswordTitle: TextStyle = TextStyle(
        fontSize = dimensions.fs_24,
        fontWeight = FontWeight.SemiBold,
        fontFamily = altFont,
        textAlign = TextAlign.Center
    ),
    val forgottenPasswordText: TextStyle = TextStyle(
        fontSize = dimensions.fs_14,
        textAlign = TextAlign.Center
    ),
    val signInTitle: TextStyle = TextStyle(
        fontSize = dimensions.fs_24,
        fontWeight = FontWeight.Bold,
        fontFamily = altFont,
        textAlign = TextAlign.Center
    ),
    val favoriteEditionPickTitle: TextStyle = TextStyle(
        fontSize = dimensions.fs_20,
        fontWeight = FontWeight.SemiBold,
        fontFamily = altFont,
        textAlign = TextAlign.Center,
        lineHeight = dimensions.fs_23
    ),
    val onboardingText: TextStyle = TextStyle(
        fontSize = dimensions.fs_20,
        fontWeight = FontWeight.Bold,
        fontFamily = altFont,
        textAlign = TextAlign.Center,
        lineHeight = dimensions.fs_23
    ),
    val legalLinksTitle: TextStyle = TextStyle(
        fontSize = dimensions.fs_12,
        textAlign = TextAlign.Center
    ),
    val dateOfBirthBtn: TextStyle = TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = dimensions.letter_spacing_S
    ),
    val appButton: TextStyle = TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = dimensions.letter_spacing_S
    ),
    val linkText: TextStyle = TextStyle(
        fontSize = dimensions.fs_12,
        textAlign = TextAlign.Center
    ),
    val tutorialText: TextStyle = TextStyle(
        color = Color.White,
        fontSize = dimensions.fs_15,
        fontWeight = FontWeight.Medium,
        fontFamily = monumentExtended,
        letterSpacing = dimensions.letter_spacing_M,
        textAlign = TextAlign.Center,
        lineHeight = dimensions.fs_22
    ),
    val debugText: TextStyle = TextStyle(
        fontSize = dimensions.fs_18,
        textAlign = TextAlign.Center
    ),
    val facetTownPanelItemTitle: TextStyle = TextStyle(
        fontSize = dimensions.fs_12,
        fontFamily = defaultFontCondensed
    ),
    val facetTownPanelItemTownName: TextStyle = TextStyle(
        fontSize = dimensions.fs_16,
        fontFamily = defaultFontCondensedBold
    ),
    val facetTownPanelItemChangeTown: TextStyle = TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFont
    ),
    val facetNoTownTownPanelItemTitle: TextStyle= TextStyle(
        fontSize = dimensions.fs_20,
        fontWeight = FontWeight.Normal,
        fontFamily = defaultFont
    ),
    val facetNoTownPanelItemChangeTown: TextStyle = TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFont
    ),
    val facetTownPanelItemButton: TextStyle = TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFont
    ),
    val facetNoTownTownButtonItemTitle: TextStyle = TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.SemiBold,
        fontFamily = defaultFont
    ),
    val playlistTitle: TextStyle = TextStyle(
        fontSize = dimensions.fs_14,
        fontWeight = FontWeight.Bold,
        fontFamily = defaultFont
    )
)
