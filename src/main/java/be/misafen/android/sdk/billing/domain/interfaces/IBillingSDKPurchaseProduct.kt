/*
 * Declares a purchase call that takes the ProductDetails to buy and an AppCompatActivity to run it
 * from.
 */
package be.misafen.android.sdk.billing.domain.interfaces

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails

interface IBillingSDKPurchaseProduct {
    fun purchaseProduct(activity: AppCompatActivity, productDetails: ProductDetails)
}
