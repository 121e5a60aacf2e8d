/*
 * Declares a lookup from an IBillingSDKProductsEnum value to a non-null string.
 */
package be.misafen.android.sdk.billing.domain.interfaces.manager

interface IBillingSDKManagerProductId {
    fun giveMeValue(productId: IBillingSDKProductsEnum): String
}
