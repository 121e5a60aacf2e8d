package be.misafen.android.sdk.billing.domain.interfaces.manager

/**
 *
 *
 * IBillingSDKManager
 */
interface IBillingSDKManager :
    IBillingSDKManagerInitialize,
    IBillingSDKManagerPurchase,
    IBillingSDKManagerPurchaseListener,
    IBillingSDKManagerSubscriptionFromProductId,
    IBillingSDKManagerProductIntroductoryPrice,
    IBillingSDKManagerProductPrice,
    IBillingSDKManagerProductId,
    IBillingSDKManagerInsertPurchase
