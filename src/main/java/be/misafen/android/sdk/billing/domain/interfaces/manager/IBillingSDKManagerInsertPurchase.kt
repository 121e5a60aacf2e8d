/*
 * Declares saving a Purchase; the success and error callbacks are optional and default to null.
 */
package be.misafen.android.sdk.billing.domain.interfaces.manager

import com.android.billingclient.api.Purchase

interface IBillingSDKManagerInsertPurchase {
    fun savePurchase(
        purchase: Purchase,
        fnOnSuccess: (() -> Unit)? = null,
        fnOnError: (() -> Unit)? = null
    )
}
