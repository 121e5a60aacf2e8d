/*
 * Exposes the manager's current Purchase, which may be null.
 */
package be.misafen.android.sdk.billing.domain.interfaces.manager

import com.android.billingclient.api.Purchase

// Purchase information
interface IBillingSDKManagerPurchase {
    val purchase: Purchase?
}
