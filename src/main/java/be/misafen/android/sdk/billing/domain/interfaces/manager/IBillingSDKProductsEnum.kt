package be.misafen.android.sdk.billing.domain.interfaces.manager

/**
 * Main interface about Google Billing Products
 */
interface IBillingSDKProductsEnum
