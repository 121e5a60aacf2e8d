/*
 * Declares a no-argument call that sets up billing in the manager.
 */
package be.misafen.android.sdk.billing.domain.interfaces.manager

interface IBillingSDKManagerInitialize {
    fun initializeBilling()
}
