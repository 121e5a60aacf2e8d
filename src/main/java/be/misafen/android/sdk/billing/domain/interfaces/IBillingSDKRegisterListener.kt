/*
 * Declares how an IBillingSDKListener observer is handed to the SDK.
 */
package be.misafen.android.sdk.billing.domain.interfaces

interface IBillingSDKRegisterListener {
    fun registerToListener(observer: IBillingSDKListener)
}
