/*
 * Exposes one nullable Purchase, so callers must handle its absence.
 */
package be.misafen.android.sdk.billing.domain.interfaces

import com.android.billingclient.api.Purchase

// Purchase information
interface IBillingSDKPurchase {
    val purchase: Purchase?
}
