/*
 * Holds the introductory and regular price text for each of the four subscription products.
 */
package com.telritec.mobile.clones.logic.purchase.billing

data class SubscriptionPricing(
    val startMonthIntroPrice: String,
    val startMonthPrice: String,
    val startYearIntroPrice: String,
    val startYearPrice: String,
    val premiumMonthIntroPrice: String,
    val premiumMonthPrice: String,
    val premiumYearIntroPrice: String,
    val premiumYearPrice: String
)
