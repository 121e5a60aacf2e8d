/*
 * Adapts the app to the billing SDK's manager interface by passing setup, the current purchase,
 * listener registration and product lookups on to BillingSDK.entryPoint. initializeBilling gives
 * the SDK the ids of every BillingProducts entry. getPrice and getIntroductoryPrice read formatted
 * prices from the SDK's subscription map and return an empty string for an unknown id.
 * savePurchase maps a purchase's first product id to an entry in purchaseConfig.products, then
 * stores it through userManager on a background coroutine and reports the result through optional
 * callbacks.
 */
package com.telritec.mobile.clones.logic.purchase.billing

import android.content.Context

import be.misafen.android.sdk.billing.data.BillingSDK
import be.misafen.android.sdk.billing.domain.entity.BillingSDKConfiguration
import be.misafen.android.sdk.billing.domain.interfaces.IBillingSDKPurchaseListener
import be.misafen.android.sdk.billing.domain.interfaces.manager.IBillingSDKManager
import be.misafen.android.sdk.billing.domain.interfaces.manager.IBillingSDKProductsEnum
import be.misafen.library.user.UserManager
import be.misafen.library.user.entity.PurchaseConfig
import be.misafen.library.user.entity.Purchase as EntityPurchase

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.telritec.mobile.clones.domain.entity.BillingProducts

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingManager(private val context: Context, internal val userManager: UserManager, private val purchaseConfig: PurchaseConfig) : IBillingSDKManager,
    CoroutineScope {
    /**
     * The context has only a dispatcher and no Job, so coroutines started by savePurchase are tied
     * to no lifecycle and cannot be cancelled through this scope.
     */
    override val coroutineContext: CoroutineContext get()= Dispatchers.Default

    /**
     * This is a function to initialize the billing.
     */
    override fun initializeBilling() {
        BillingSDK.entryPoint.initializeWithConfiguration(
            BillingSDKConfiguration(
                context = context,
                needInitializeProducts = true,
                needInitializeUserSubscription = true,
                subscriptionIds = BillingProducts.values().map { it.getValue() }
            )
        )
    }

    /**
     * Return Purchase for offers
     */
    override val purchase: Purchase? get() {
        return BillingSDK.entryPoint.purchase
    }

    /**
     * Register a listener for purchase status updates
     */
    override fun registerToBillingPurchaseListener(
        listenerPurchase: IBillingSDKPurchaseListener
    ) {
        BillingSDK.entryPoint.registerToBillingPurchase(listenerPurchase)
    }

    /**
     * Return the subscription product details for the given product id
     */
    override fun giveMeSubscriptionFromProductId(productId: String): ProductDetails? {

        // Gives null when the id is not in the map; the price getters turn that into an empty
        // string.
        return BillingSDK.entryPoint.mapSubscriptions[productId]
    }

    /**
     * Handles only the four BillingProducts entries; any other IBillingSDKProductsEnum
     * implementation gets an empty string.
     */
    override fun giveMeValue(productId: IBillingSDKProductsEnum): String {
        return when (productId) {
            BillingProducts.PREMIUM_MONTH -> BillingProducts.PREMIUM_MONTH.getValue()
            BillingProducts.PREMIUM_YEAR -> BillingProducts.PREMIUM_YEAR.getValue()
            BillingProducts.START_MONTH -> BillingProducts.START_MONTH.getValue()
            BillingProducts.START_YEAR -> BillingProducts.START_YEAR.getValue()
            else -> ""
        }
    }

    /**
     * Returns price for a product: the second pricing phase when there is more than one,
     * otherwise the first one.
     */
    override fun getPrice(productId: String): String {
        val giveMeSubscriptionProduct = giveMeSubscriptionFromProductId(productId)
        // Only the first offer is read. With phases [intro, recurring] the size is 2, so index 1
        // is returned. With one phase, index 0 is returned. A missing product gives size 0 and
        // goes to the else branch, which returns an empty string.
        return if ((giveMeSubscriptionProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size ?: 0) > 1) {
            giveMeSubscriptionProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                1
            )?.formattedPrice ?: ""
        } else {
            giveMeSubscriptionProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                0
            )?.formattedPrice ?: ""
        }
    }

    /**
     * Returns the introductory price for a product (first pricing phase)
     */
    override fun getIntroductoryPrice(productId: String): String {
        val giveMeSubscriptionProduct = giveMeSubscriptionFromProductId(productId)
        // This matches the one-phase branch of getPrice, so a one-phase product has the same
        // introductory and regular price.
        return giveMeSubscriptionProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
            0
        )?.formattedPrice ?: ""
    }

    /**
     * Compares the id with the four BillingProducts ids to pick a purchaseConfig.products key; any
     * id that does not match falls back to the start-month key.
     */
    private fun tryGetCorrectKey(productId: String): String {
        val key = if (productId == this@BillingManager.giveMeValue(BillingProducts.START_MONTH)) "subscriptionStartMonth"
        else if (productId == this@BillingManager.giveMeValue(BillingProducts.START_YEAR)) "subscriptionStartYear"
        else if (productId == this@BillingManager.giveMeValue(BillingProducts.PREMIUM_YEAR)) "subscriptionPremiumYear"
        else if (productId == this@BillingManager.giveMeValue(BillingProducts.PREMIUM_MONTH)) "subscriptionPremiumMonth"
        else "subscriptionStartMonth"
        return key
    }

    /**
     * Save purchase through the user manager
     */
    override fun savePurchase(purchase: Purchase, fnOnSuccess: (() -> Unit)?, fnOnError: (() -> Unit)?) {
        // Only the first product of the purchase is used; an empty product list gives null.
        val productId = if (purchase.products.isNotEmpty()) purchase.products.first() else null
        // Returns without calling either callback when there is no product id or no config entry
        // for the key.
        val product = productId?.let { purchaseConfig.products[tryGetCorrectKey(it)] } ?: return
        launch {
            // A null orderId is stored as an empty string, and the price is always 0.0.
            val entityPurchase = EntityPurchase(
                purchase.orderId ?: "",
                product,
                price = 0.0,
                purchaseToken = purchase.purchaseToken
            )
            // Any exception from insertPurchase calls fnOnError instead of fnOnSuccess; both
            // callbacks run on a Default dispatcher thread, so UI work must switch threads.
            try {
                userManager.insertPurchase(entityPurchase)
                fnOnSuccess?.let { it() }
            } catch (e: Exception) {
                fnOnError?.let { it() }
                e.printStackTrace()
            }
        }
    }
}
