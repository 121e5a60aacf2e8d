/*
 * Declares a no-argument call that removes the general listener registration.
 */
package be.misafen.android.sdk.billing.domain.interfaces

interface IBillingSDKUnregisterListener {
    fun unregisterFromListener()
}
