/*
 * Declares a callback that receives a BillingResult and a non-null list of the user's Purchase
 * objects.
 */
package be.misafen.android.sdk.billing.domain.interfaces

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface IBillingSDKUserSubscriptionListener {
    fun onGetUserPurchases(billingResult: BillingResult, purchases: List<Purchase>)
}
