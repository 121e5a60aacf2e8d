package be.misafen.android.sdk.billing.domain.interfaces

/**
 *
 *
 * IBillingSDKEntryPoint
 */
interface IBillingSDKEntryPoint :
    IBillingSDKRegisterListener,
    IBillingSDKUnregisterListener,
    IBillingSDKRegisterListenerPurchase,
    IBillingSDKUnregisterListenerPurchase,
    IBillingSDKRegisterUserSubscriptionListener,
    IBillingSDKUnregisterUserSubscriptionListener,
    IBillingSDKInitialize,
    IBillingSDKSubscription,
    IBillingSDKMapSubscriptions,
    IBillingSDKPurchase,
    IBillingSDKUserSubscription,
    IBillingSDKPurchaseProduct
