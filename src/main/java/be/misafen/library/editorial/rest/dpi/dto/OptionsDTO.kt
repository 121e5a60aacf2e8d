/*
 * Holds a set of display options decoded with kotlinx.serialization and maps them onto the Options
 * entity. Most input keys match the property names, but a few are read under snake_case or
 * capitalised serial names. Every property has a default, so input may omit any key. toEntity is
 * the only conversion step: it turns the loosely typed strings into the entity's lists, enums and
 * booleans.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.Options
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable strings default to null and the two flags default to false, so a missing key decodes
 * cleanly instead of failing.
 */
@Serializable
data class OptionsDTO(
    val adPage: String? = null,
    val adPosition: String? = null,
    val articlesSequence: String? = null,
    val colorGradient: String? = null,
    val gradientOrientation: String? = null,
    val color: String? = null,
    val colorTitle: String? = null,
    val colorAction: String? = null,
    val colorActionTitle: String? = null,
    val cta: String? = null,
    val extRef: String? = null,
    val icon: String? = null,
    val image: String? = null,
    val imageBackground: String? = null,
    val imageTitle: String? = null,
    val isMainSection: Boolean = false,
    val layout: String? = null,
    val nbItems: Int? = null,
    val position: Int? = null,
    val regionId: String? = null,
    val restricted: Boolean = false,
    val screenId: String? = null,
    val secondaryTitle: String? = null,
    val secondaryType: String? = null,
    val tabId: String? = null,
    @Deprecated("This option will be replaced by 'layout' in a near future. DPI Menu must be adapted first.", ReplaceWith("layout"))
    val template: String? = null,
    val topicsUrl: String? = null,
    val type: String? = null,
    @SerialName(value = "newspaper_brand")
    val brand: String? = null,
    @SerialName(value = "user_visibility")
    val userVisibility: String? = null,
    val widgetsUrl: String? = null,
    val displayTime: String? = null,
    val hideTime: String? = null,

    @SerialName(value = "header_logo_url")
    val headerLogoUrl: String? = null,
    @SerialName(value = "playlist_url")
    val playListUrl: String? = null,
    @SerialName(value = "Url")
    val url: String? = null,
    val expand: String? = null,
    @SerialName(value = "is_external_url")
    val isExternalUrl: String? = null,
) {
    // A non-null overrideTopicsUrl wins over the decoded topicsUrl. colorGradient "red, blue"
    // becomes ["red", "blue"]. A missing position becomes Int.MAX_VALUE. expand and isExternalUrl
    // are true only for "true" in any letter case, so "yes" or null gives false. The other enum
    // fields pass null straight to their from functions, while secondaryType calls from only when
    // it is non-null.
    fun toEntity(overrideTopicsUrl: String? = null) = Options(
        adPage = adPage,
        adPosition = adPosition,
        articlesSequence = articlesSequence,
        colorGradient = colorGradient?.split(",")?.map { it.trim() },
        gradientOrientation = Options.GradientOrientation.from(gradientOrientation),
        color = color,
        colorTitle = colorTitle,
        colorAction = colorAction,
        colorActionTitle = colorActionTitle,
        cta = cta,
        extRef = extRef,
        icon = icon,
        image = image,
        imageBackground = imageBackground,
        imageTitle = imageTitle,
        isMainSection = isMainSection,
        nbItems = nbItems,
        positionIndex = position ?: Int.MAX_VALUE,
        regionId = regionId,
        restricted = restricted,
        screenId = screenId,
        secondaryTitle = secondaryTitle,
        secondaryType = secondaryType?.let { Options.Type.from(it) },
        tabId = tabId,
        topicsUrl = overrideTopicsUrl ?: topicsUrl,
        userVisibility = Options.UserVisibility.from(userVisibility),
        widgetsUrl = widgetsUrl,
        displayTime = displayTime,
        hideTime = hideTime,
        layout = Options.Layout.from(layout),
        type = Options.Type.from(type),
        brand = brand?.lowercase(),
        headerLogoUrl = headerLogoUrl,
        playListUrl = playListUrl,
        expand = expand?.toBoolean() ?: false,
        isExternalUrl = isExternalUrl?.toBoolean() ?: false,
    )
}
