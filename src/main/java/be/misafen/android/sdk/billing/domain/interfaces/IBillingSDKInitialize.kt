/*
 * Declares the single call that sets the SDK up from a BillingSDKConfiguration.
 */
package be.misafen.android.sdk.billing.domain.interfaces

import be.misafen.android.sdk.billing.domain.entity.BillingSDKConfiguration

// Init sequence in app
interface IBillingSDKInitialize {
    fun initializeWithConfiguration(configuration: BillingSDKConfiguration)
}
