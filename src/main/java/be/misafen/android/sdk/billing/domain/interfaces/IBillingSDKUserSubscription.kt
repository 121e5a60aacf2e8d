/*
 * Declares a no-argument request for the user's subscription that returns nothing directly.
 */
package be.misafen.android.sdk.billing.domain.interfaces

// User Subscription
interface IBillingSDKUserSubscription {
    fun getUserSubscription()
}
