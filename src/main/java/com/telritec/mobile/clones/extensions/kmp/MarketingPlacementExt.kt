/*
 * Fills price placeholders in the marketing texts of a placement, its subscriptions and its
 * subscription durations with price strings from the caller. Each function takes the same four
 * prices and runs the same four replacements on one text field. Where the field is nullable, a
 * null field gives null, not a text.
 */
package com.telritec.mobile.clones.extensions.kmp

import be.misafen.library.editorial.marketing.MarketingPlacement

/**
 * Tokens are matched literally; every occurrence is replaced, and any other braces are left as
 * they are.
 */
private const val INTRO_PRICE_MONTH = "{{intro-price-month}}"
private const val PRICE_MONTH = "{{price-month}}"
private const val INTRO_PRICE_YEAR = "{{intro-price-year}}"
private const val PRICE_YEAR = "{{price-year}}"

/**
 * Replacements run one after another on the result, so price text that itself contains a later
 * token would be replaced too.
 */
fun MarketingPlacement.Subscription.getConditionsText(
    monthlyIntroPrice: String,
    monthlyPrice: String,
    yearlyIntroPrice: String,
    yearlyPrice: String
): String = conditions
    .replace(INTRO_PRICE_MONTH, monthlyIntroPrice)
    .replace(PRICE_MONTH, monthlyPrice)
    .replace(INTRO_PRICE_YEAR, yearlyIntroPrice)
    .replace(PRICE_YEAR, yearlyPrice)

/**
 * Gives null when promo is null; otherwise it makes the same replacements as the conditions text.
 */
fun MarketingPlacement.Subscription.getPromoText(
    monthlyIntroPrice: String,
    monthlyPrice: String,
    yearlyIntroPrice: String,
    yearlyPrice: String
): String? = promo
    ?.replace(INTRO_PRICE_MONTH, monthlyIntroPrice)
    ?.replace(PRICE_MONTH, monthlyPrice)
    ?.replace(INTRO_PRICE_YEAR, yearlyIntroPrice)
    ?.replace(PRICE_YEAR, yearlyPrice)

/**
 * Works on the placement's own description, not on a subscription's.
 */
fun MarketingPlacement.getDescriptionText(
    monthlyIntroPrice: String,
    monthlyPrice: String,
    yearlyIntroPrice: String,
    yearlyPrice: String
): String? = description
    ?.replace(INTRO_PRICE_MONTH, monthlyIntroPrice)
    ?.replace(PRICE_MONTH, monthlyPrice)
    ?.replace(INTRO_PRICE_YEAR, yearlyIntroPrice)
    ?.replace(PRICE_YEAR, yearlyPrice)

/**
 * cta is never null here, so a string is always returned.
 */
fun MarketingPlacement.SubscriptionDuration.getCtaText(
    monthlyIntroPrice: String,
    monthlyPrice: String,
    yearlyIntroPrice: String,
    yearlyPrice: String
): String = cta
    .replace(INTRO_PRICE_MONTH, monthlyIntroPrice)
    .replace(PRICE_MONTH, monthlyPrice)
    .replace(INTRO_PRICE_YEAR, yearlyIntroPrice)
    .replace(PRICE_YEAR, yearlyPrice)

/**
 * Gives null when there is no previous CTA text.
 */
fun MarketingPlacement.SubscriptionDuration.getPreviousCtaText(
    monthlyIntroPrice: String,
    monthlyPrice: String,
    yearlyIntroPrice: String,
    yearlyPrice: String
): String? = previousCta
    ?.replace(INTRO_PRICE_MONTH, monthlyIntroPrice)
    ?.replace(PRICE_MONTH, monthlyPrice)
    ?.replace(INTRO_PRICE_YEAR, yearlyIntroPrice)
    ?.replace(PRICE_YEAR, yearlyPrice)

/**
 * Same as the placement description, but it reads the duration's description field.
 */
fun MarketingPlacement.SubscriptionDuration.getDescriptionText(
    monthlyIntroPrice: String,
    monthlyPrice: String,
    yearlyIntroPrice: String,
    yearlyPrice: String
): String? = description
    ?.replace(INTRO_PRICE_MONTH, monthlyIntroPrice)
    ?.replace(PRICE_MONTH, monthlyPrice)
    ?.replace(INTRO_PRICE_YEAR, yearlyIntroPrice)
    ?.replace(PRICE_YEAR, yearlyPrice)
