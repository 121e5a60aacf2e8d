/*
 * Declares a lookup of ProductDetails by product id that may return null, so callers must handle
 * an absent result.
 */
package be.misafen.android.sdk.billing.domain.interfaces.manager

import com.android.billingclient.api.ProductDetails

// Subscription providing by Product Id
interface IBillingSDKManagerSubscriptionFromProductId {
    fun giveMeSubscriptionFromProductId(productId: String): ProductDetails?
}
