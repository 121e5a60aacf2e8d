/*
 * Declares how an IBillingSDKPurchaseListener observer is handed over for purchase callbacks.
 */
package be.misafen.android.sdk.billing.domain.interfaces

/**
 *
 *
 * IBillingSDKRegisterListenerPurchase
 */
interface IBillingSDKRegisterListenerPurchase {
    fun registerToBillingPurchase(observer: IBillingSDKPurchaseListener)
}
