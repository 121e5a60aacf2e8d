/*
 * Models a marketing placement decoded with kotlinx.serialization: display texts, colors, images,
 * a call-to-action link, benefits and two optional subscription tiers, each with month and year
 * durations. Properties with defaults may be missing from the input, while the others must be
 * present or decoding fails.
 */
package be.misafen.library.editorial.marketing

import kotlinx.serialization.Serializable

/**
 * Only title is required here, and visible becomes false when the input omits it.
 */
@Serializable
data class MarketingPlacement(
    val visible: Boolean = false,
    val title: String,
    val description: String? = null,
    val cta: String? = null,
    val logo: String? = null,
    val image: String? = null,
    val imageBackground: String? = null,
    val colorTitle: String? = null,
    val colorDescription: String? = null,
    val colorBackground: String? = null,
    val colorCta: String? = null,
    val colorCtaBackground: String? = null,
    val colorBenefitsTitle: String? = null,
    val colorBenefits: String? = null,
    val urlCta: String? = null,
    val benefitsTitle: String? = null,
    val benefits: List<String>? = null,
    val start: Subscription? = null,
    val premium: Subscription? = null,
    val offerVersion: String? = null
) {

    /**
     * A tier that lacks conditions, month or year cannot be decoded.
     */
    @Serializable
    data class Subscription(
        val conditions: String,
        val month: SubscriptionDuration,
        val year: SubscriptionDuration,
        val name: String? = null,
        val promo: String? = null,
        val benefitsTitle: String? = null,
        val benefits: List<String>? = null
    )

    /**
     * Only cta must be present in each duration.
     */
    @Serializable
    data class SubscriptionDuration(
        val cta: String,
        val previousCta: String? = null,
        val description: String? = null,
    )
}
