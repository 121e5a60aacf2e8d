/*
 * Exposes a read-only map from string keys to Google Play ProductDetails.
 */
package be.misafen.android.sdk.billing.domain.interfaces

import com.android.billingclient.api.ProductDetails

// Map subscriptions from initialized
interface IBillingSDKMapSubscriptions {
    val mapSubscriptions: Map<String, ProductDetails>
}
