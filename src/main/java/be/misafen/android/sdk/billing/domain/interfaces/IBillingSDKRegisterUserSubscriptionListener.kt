/*
 * Declares how an IBillingSDKUserSubscriptionListener observer is handed over to receive the
 * user's purchase results.
 */
package be.misafen.android.sdk.billing.domain.interfaces

/**
 *
 *
 * IBillingSDKRegisterUserSubscriptionListener
 */
interface IBillingSDKRegisterUserSubscriptionListener {
    fun registerToUserSubscriptionListener(
        observer: IBillingSDKUserSubscriptionListener
    )
}
