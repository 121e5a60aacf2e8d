/*
 * Declares a no-argument call that ends the purchase listener registration.
 */
package be.misafen.android.sdk.billing.domain.interfaces

/**
 *
 *
 * IBillingSDKUnregisterListenerPurchase
 */
interface IBillingSDKUnregisterListenerPurchase {
    fun unregisterFromBillingPurchaseListener()
}
