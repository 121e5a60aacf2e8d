/*
 * Declares a callback with one method, onInitialized, that carries no data.
 */
package be.misafen.android.sdk.billing.domain.interfaces

interface IBillingSDKListener {
    fun onInitialized()
}
