/*
 * Declares a no-argument call that ends the user subscription listener registration.
 */
package be.misafen.android.sdk.billing.domain.interfaces

/**
 *
 *
 * IBillingSDKUnregisterUserSubscriptionListener
 */
interface IBillingSDKUnregisterUserSubscriptionListener {
    fun unregisterFromUserSubscriptionListener()
}
