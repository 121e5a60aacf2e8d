/*
 * Holds billing state inside the module: a purchase that starts null, and a map of product details
 * by string key that starts empty.
 */
package be.misafen.android.sdk.billing.domain.entity

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 *
 *
 * BillingSDKInfo
 */
class BillingSDKInfo {
    internal var purchase: Purchase? = null
    internal var mapSubscriptions: Map<String, ProductDetails> = hashMapOf()
}
