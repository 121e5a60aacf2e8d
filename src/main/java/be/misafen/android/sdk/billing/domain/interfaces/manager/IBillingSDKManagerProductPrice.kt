/*
 * Declares a lookup that returns a non-null price string for a product id.
 */
package be.misafen.android.sdk.billing.domain.interfaces.manager

// Get Product Price
interface IBillingSDKManagerProductPrice {
    fun getPrice(productId: String): String
}
