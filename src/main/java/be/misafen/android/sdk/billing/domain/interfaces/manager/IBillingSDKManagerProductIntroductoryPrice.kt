/*
 * Declares a lookup of a non-null introductory price string by product id.
 */
package be.misafen.android.sdk.billing.domain.interfaces.manager

interface IBillingSDKManagerProductIntroductoryPrice {
    fun getIntroductoryPrice(productId: String): String
}
