package be.misafen.library.user.entity

/**
 * What the paywall events report: the paywall [version], and the page it was shown on.
 */
class PaywallAnalytics(
    val version: String,
    val fromPage: String,
    val title: String
)
