/*
 * Serializable purchase settings: a payment setup holding a map of named Product entries, each
 * with store SKU and offer data; optional fields fall back to false or null when absent from
 * decoded input.
 */
package be.misafen.library.user.entity

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseConfig(
    val paymentMode: String,
    val paymentId: String,
    val group: String,
    val inAppLicenceKey: String,
    val products: Map<String, Product>,
    val offerVersion: String? = null,
) {
    @Serializable
    data class Product(
        val type: String,
        val renewable: Boolean,
        val offerId: String,
        val skuStore: String,
        val useReceiptData: Boolean = false,
        val campaign: String? = null,
    ) {
        /**
         * Constant names for start and premium subscriptions, each in monthly and yearly forms;
         * being const, they are inlined into callers.
         */
        companion object {
            const val START_MONTH = "subscriptionStartMonth"
            const val START_YEAR = "subscriptionStartYear"

            const val PREMIUM_MONTH = "subscriptionPremiumMonth"
            const val PREMIUM_YEAR = "subscriptionPremiumYear"
        }
    }
}
