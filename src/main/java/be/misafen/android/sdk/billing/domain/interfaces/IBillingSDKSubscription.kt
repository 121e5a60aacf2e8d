/*
 * Declares a request keyed by product id that returns nothing directly.
 */
package be.misafen.android.sdk.billing.domain.interfaces

/**
 *
 *
 * IBillingSDKSubscription
 */
interface IBillingSDKSubscription {
    fun getSubscription(productId: String)
}
