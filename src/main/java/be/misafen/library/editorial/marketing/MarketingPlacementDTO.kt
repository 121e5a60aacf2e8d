/*
 * Maps a serialized marketing placement onto the domain MarketingPlacement; its image, colour, CTA
 * URL and benefits-title fields use snake_case keys. The outer toEntity copies each field across
 * and hands start and premium to the nested subscription DTOs, which in turn hand month and year
 * to the duration DTO. Each level returns null when its key field is absent, so a bad subscription
 * only empties start or premium, while a missing title discards the whole placement.
 */
package be.misafen.library.editorial.marketing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to null and visible falls back to false.
 */
@Serializable
internal data class MarketingPlacementDTO(
    val visible: Boolean = false,
    val title: String? = null,
    val description: String? = null,
    val cta: String? = null,
    val logo: String? = null,
    val image: String? = null,
    @SerialName("image_background") val imageBackground: String? = null,
    @SerialName("color_title") val colorTitle: String? = null,
    @SerialName("color_description") val colorDescription: String? = null,
    @SerialName("color_background") val colorBackground: String? = null,
    @SerialName("color_cta") val colorCta: String? = null,
    @SerialName("color_cta_background") val colorCtaBackground: String? = null,
    @SerialName("color_benefits_title") val colorBenefitsTitle: String? = null,
    @SerialName("color_benefits") val colorBenefits: String? = null,
    @SerialName("url_cta") val urlCta: String? = null,
    @SerialName("benefits_title") val benefitsTitle: String? = null,
    val benefits: List<String>? = null,
    val start: SubscriptionDTO? = null,
    val premium: SubscriptionDTO? = null
) {
    fun toEntity(): MarketingPlacement? {
        // title is the only field checked; everything else, including null colours or an empty
        // benefits list, passes through unchanged.
        if (title == null) return null
        return MarketingPlacement(
            visible = visible,
            title = title,
            description = description,
            cta = cta,
            logo = logo,
            image = image,
            imageBackground = imageBackground,
            colorTitle = colorTitle,
            colorDescription = colorDescription,
            colorBackground = colorBackground,
            colorCta = colorCta,
            colorCtaBackground = colorCtaBackground,
            colorBenefitsTitle = colorBenefitsTitle,
            colorBenefits = colorBenefits,
            urlCta = urlCta,
            benefitsTitle = benefitsTitle,
            benefits = benefits,
            start = start?.toEntity(),
            premium = premium?.toEntity()
        )
    }

    /**
     * Keys here match the property names as written, so the payload uses benefitsTitle rather than
     * benefits_title.
     */
    @Serializable
    internal data class SubscriptionDTO(
        val conditions: String? = null,
        val month: SubscriptionDurationDTO? = null,
        val year: SubscriptionDurationDTO? = null,
        val name: String? = null,
        val promo: String? = null,
        val benefitsTitle: String? = null,
        val benefits: List<String>? = null
    ) {
        fun toEntity(): MarketingPlacement.Subscription? {
            // conditions is mandatory; for example, a premium block with valid month and year but
            // no conditions becomes a null premium on the placement.
            if (conditions == null) return null
            // Both durations are required; a missing or invalid one drops the whole subscription.
            return MarketingPlacement.Subscription(
                conditions = conditions,
                month = month?.toEntity() ?: return null,
                year = year?.toEntity() ?: return null,
                name = name,
                promo = promo,
                benefitsTitle = benefitsTitle,
                benefits = benefits
            )
        }
    }

    @Serializable
    internal data class SubscriptionDurationDTO(
        val cta: String? = null,
        val previousCta: String? = null,
        val description: String? = null
    ) {
        fun toEntity(): MarketingPlacement.SubscriptionDuration? {
            // cta alone is required; previousCta and description may stay null.
            if (cta == null) return null
            return MarketingPlacement.SubscriptionDuration(
                cta = cta,
                previousCta = previousCta,
                description = description
            )
        }
    }
}
