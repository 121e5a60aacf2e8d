/*
 * Declares how an IBillingSDKPurchaseListener is registered with the billing manager, taking the
 * listener as its only argument.
 */
package be.misafen.android.sdk.billing.domain.interfaces.manager

import be.misafen.android.sdk.billing.domain.interfaces.IBillingSDKPurchaseListener

interface IBillingSDKManagerPurchaseListener {
    fun registerToBillingPurchaseListener(listenerPurchase: IBillingSDKPurchaseListener)
}
