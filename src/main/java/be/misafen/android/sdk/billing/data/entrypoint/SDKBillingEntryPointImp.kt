/*
 * Wraps the Google Play Billing client so an app can query subscriptions and buy or upgrade one.
 * initializeWithConfiguration stores the configuration, builds the client and starts the
 * connection; once setup succeeds, the configuration flags decide whether the active subscription
 * and the configured product details are fetched into billingSDKInfo. purchaseProduct reads that
 * cache to choose between a new purchase and a prorated upgrade. Purchase updates from Play arrive
 * in purchasesUpdatedListener, are acknowledged on the IO dispatcher, and are then reported to the
 * registered purchase listener. Query and purchase methods do nothing until
 * initializeWithConfiguration has built the client.
 */
package be.misafen.android.sdk.billing.data.entrypoint

import androidx.appcompat.app.AppCompatActivity

import be.misafen.android.sdk.billing.data.logger.BillingSDKLogger
import be.misafen.android.sdk.billing.domain.entity.BillingSDKConfiguration
import be.misafen.android.sdk.billing.domain.entity.BillingSDKInfo
import be.misafen.android.sdk.billing.domain.interfaces.IBillingSDKEntryPoint
import be.misafen.android.sdk.billing.domain.interfaces.IBillingSDKListener
import be.misafen.android.sdk.billing.domain.interfaces.IBillingSDKPurchaseListener
import be.misafen.android.sdk.billing.domain.interfaces.IBillingSDKUserSubscriptionListener

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SDKBillingEntryPointImp : IBillingSDKEntryPoint, CoroutineScope {

    /**
     * Coroutines started by launch in this class run on the Default dispatcher, so acknowledgement
     * work leaves the thread that delivered the purchase update.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * Cache shared by the query callbacks and the purchase path: the first active subscription
     * purchase and product details keyed by product id, exposed through purchase and
     * mapSubscriptions.
     */
    private val billingSDKInfo = BillingSDKInfo()

    /***************************** listener classes ************************************************/
    private var mBillingSDKListener: IBillingSDKListener? = null
    private var mIBillingSDKUserSubscriptionListener: IBillingSDKUserSubscriptionListener? = null
    /**
     * Read by the purchase update and acknowledgement callbacks; while it is null, new purchases
     * are neither acknowledged nor reported.
     */
    private var mIBillingSDKPurchaseListener: IBillingSDKPurchaseListener? = null
    /***************************** listener classes ************************************************/

    /**************************** billing ************************************************ */
    private var billingClient: BillingClient? = null
    /**
     * Last purchase list delivered with an OK result; the acknowledgement callback hands this
     * whole list to the purchase listener.
     */
    private var list: List<Purchase>? = null
    /**************************** billing ************************************************ */

    /**************************** sdk configuration ****************************************** */
    private var mBillingSDKConfiguration: BillingSDKConfiguration? = null
    /**************************** sdk configuration ****************************************** */

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (isBillingClientInitialized() &&
                billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases != null
            ) {

                // Stored before the listener check, so the list is kept even when no listener is
                // registered or the list is empty.
                list = purchases
                if (mIBillingSDKPurchaseListener != null && purchases.isNotEmpty()) {
                    // Only the first purchase of the batch is checked; with two purchases in one
                    // update, only purchases[0] goes through acknowledgement here.
                    val purchase = purchases[0]
                    // Pending purchases, allowed by enablePendingPurchases, are skipped here;
                    // purchases already acknowledged are skipped too, so onPurchase fires only
                    // after a fresh acknowledgement.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged) {
                            // Passed as an unbuilt builder; handlePurchase calls build() just
                            // before sending it.
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                            launch {
                                handlePurchase(acknowledgePurchaseParams)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Reports to the purchase listener only when the acknowledgement returns OK, a listener is
     * still registered and a purchase list has been stored.
     */
    private val acknowledgePurchaseResponseListener = object : AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            if (list != null) {
                if (mIBillingSDKPurchaseListener != null && isBillingClientInitialized() && billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    mIBillingSDKPurchaseListener!!.onPurchase(
                        billingResult = billingResult,
                        list!!
                    )
                }
            }
        }
    }

    /**
     * Does nothing if the client has not been built. acknowledgePurchase is itself asynchronous,
     * and its outcome arrives in acknowledgePurchaseResponseListener.
     */
    suspend fun handlePurchase(acknowledgePurchaseParams: AcknowledgePurchaseParams.Builder) {
        if (isBillingClientInitialized()) {

            withContext(Dispatchers.IO) {
                billingClient!!.acknowledgePurchase(
                    acknowledgePurchaseParams.build(),
                    acknowledgePurchaseResponseListener
                )
            }
        }
    }

    private fun isBillingClientInitialized(): Boolean {
        return billingClient != null
    }

    override fun registerToListener(observer: IBillingSDKListener) {
        mBillingSDKListener = observer
    }

    override fun registerToBillingPurchase(observer: IBillingSDKPurchaseListener) {
        mIBillingSDKPurchaseListener = observer
    }

    override fun registerToUserSubscriptionListener(observer: IBillingSDKUserSubscriptionListener) {
        mIBillingSDKUserSubscriptionListener = observer
    }

    override fun unregisterFromListener() {
        if (mBillingSDKListener != null) {
            mBillingSDKListener = null
        }
    }

    override fun unregisterFromBillingPurchaseListener() {
        if (mIBillingSDKPurchaseListener != null) {
            mIBillingSDKPurchaseListener = null
        }
    }

    override fun unregisterFromUserSubscriptionListener() {
        if (mIBillingSDKUserSubscriptionListener != null) {
            mIBillingSDKUserSubscriptionListener = null
        }
    }

    private fun isBillingSDKConfigurationInitialized(): Boolean {
        return mBillingSDKConfiguration != null
    }

    /**
     * The configuration must be stored first, because buildBillingClient reads its context and the
     * setup callback reads its flags. Each call builds and connects a new client that replaces
     * billingClient.
     */
    override fun initializeWithConfiguration(configuration: BillingSDKConfiguration) {
        mBillingSDKConfiguration = configuration
        buildBillingClient()
        connectGooglePlay()
    }

    private fun buildBillingClient() {
        if (mBillingSDKConfiguration != null) {
            // Every purchase update from Play for this client, including those from
            // launchBillingFlow, is routed to purchasesUpdatedListener.
            billingClient = BillingClient.newBuilder(mBillingSDKConfiguration!!.context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
        }
    }

    private fun connectGooglePlay() {
        if (isBillingClientInitialized()) {
            // runCatching only absorbs exceptions thrown while startConnection is called; the
            // setup outcome arrives later in onBillingSetupFinished.
            runCatching {
                billingClient!!.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // A non-OK setup result triggers no queries and no log entry.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // The BillingClient is ready. You can query purchases here.
                            BillingSDKLogger.log("** onBillingSetupFinished() **")

                            // Both initial queries depend on the setup having finished, so they
                            // run here rather than in initializeWithConfiguration.
                            if (isBillingSDKConfigurationInitialized()) {
                                if (mBillingSDKConfiguration!!.needInitializeUserSubscription) {
                                    getUserSubscription()
                                }

                                if (mBillingSDKConfiguration!!.needInitializeProducts) {
                                    // get subscription ids
                                    getSubscriptionsFromIds()
                                }
                            }

                            // Diagnostic only: it logs whether the device's Play store supports
                            // subscriptions.
                            if (isBillingClientInitialized() && billingClient!!.isReady) {
                                BillingSDKLogger.log(" ? " + billingClient!!.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS))
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        // A disconnection is only logged; no reconnect is attempted here.
                        BillingSDKLogger.log("onBillingServiceDisconnected() *****")
                    }
                })
            }
        }
    }

    /**
     * Fills billingSDKInfo.purchase, which purchaseProduct uses to choose between a new purchase
     * and an upgrade. On an empty or failed result, the cached purchase keeps its previous value,
     * possibly null.
     */
    override fun getUserSubscription() {
        if (isBillingClientInitialized()) {
            val queryParameter =
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()

            billingClient!!.queryPurchasesAsync(queryParameter) { billingResult, purchases ->
                // check billingResult and process the list of purchases
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (purchases.isNotEmpty()) {
                        // Only the first active subscription is cached; any others are ignored.
                        billingSDKInfo.purchase = purchases[0]
                    }
                    BillingSDKLogger.log(
                        "getUserSubscriptionV2() - " + billingSDKInfo.purchase?.orderId +
                                " ************"
                    )
                }
            }
        }
    }

    /**
     * Sends one product details query per configured id; the callbacks can complete in any order,
     * and each one fills its own map entry.
     */
    private fun getSubscriptionsFromIds() {
        if (isBillingSDKConfigurationInitialized()) {
            val subscriptionIds = mBillingSDKConfiguration!!.subscriptionIds
            if (!subscriptionIds.isNullOrEmpty()) {
                for (id in subscriptionIds) {
                    getSubscription(id)
                }
            }
        }
    }

    /**
     * Skipped when the client is not ready, so a call made before setup has finished fetches
     * nothing.
     */
    override fun getSubscription(productId: String) {
        if (isBillingClientInitialized() && billingClient!!.isReady) {

            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        mutableListOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )
                    )
                    .build()

            // The billing result code is not checked; a non-empty list is enough. The first
            // details found overwrite any earlier entry for productId, and the cast requires the
            // cached map to be a HashMap at runtime.
            billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                if (productDetailsList.isNotEmpty()) {
                    (billingSDKInfo.mapSubscriptions as HashMap<String, ProductDetails>)[productId] = productDetailsList[0]
                }
            }
        }
    }

    /**
     * Reads straight through to the cache, so entries added later by getSubscription also appear
     * here.
     */
    override val mapSubscriptions: Map<String, ProductDetails>
        get() = billingSDKInfo.mapSubscriptions

    override val purchase: Purchase?
        get() = billingSDKInfo.purchase

    /**
     * Returns the token of the first subscription offer, or an empty string when the product has
     * no offer details or an empty offer list.
     */
    private fun getOfferToken(productDetails: ProductDetails): String {
        return productDetails.subscriptionOfferDetails?.let {
            if (it.isNotEmpty()) it[0].offerToken else ""
        } ?: ""
    }

    /**
     * The returned billing result is only logged; the actual purchase outcome arrives later in
     * purchasesUpdatedListener.
     */
    private fun finalisePurchase(
        productDetails: ProductDetails,
        offerToken: String,
        activity: AppCompatActivity
    ) {
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

// Launch the billing flow
        val billingResult = billingClient!!.launchBillingFlow(activity, billingFlowParams)

        BillingSDKLogger.log("purchaseProduct:: billing result is $billingResult")
    }

    /**
     * Replaces the cached subscription, identified by its purchase token, with the new product;
     * CHARGE_PRORATED_PRICE asks Play to charge the prorated price difference. Does nothing if no
     * purchase is cached.
     */
    private fun finaliseUpgrade(
        productDetails: ProductDetails,
        offerToken: String,
        activity: AppCompatActivity
    ) {
        if (billingSDKInfo.purchase != null) {
            val upgradeParams =
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(billingSDKInfo.purchase!!.purchaseToken)
                    .setSubscriptionReplacementMode(
                        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE
                    )
                    .build()

            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )

            val billingFlowUpdateParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setSubscriptionUpdateParams(upgradeParams)
                .build()

            // Launch the billing flow
            billingClient!!.launchBillingFlow(activity, billingFlowUpdateParams)
        }
    }

    /**
     * Does nothing unless the client is built and ready. The path depends on what
     * getUserSubscription has cached: with no cached purchase this launches a plain purchase, and
     * otherwise an upgrade from the cached subscription.
     */
    override fun purchaseProduct(activity: AppCompatActivity, productDetails: ProductDetails) {
        if (isBillingClientInitialized() && billingClient!!.isReady) {

            // check subscription offer token
            val offerToken = getOfferToken(productDetails)

            if (billingSDKInfo.purchase == null) {
                finalisePurchase(
                    productDetails = productDetails,
                    offerToken = offerToken,
                    activity = activity
                )
            } else {
                finaliseUpgrade(
                    productDetails = productDetails,
                    offerToken = offerToken,
                    activity = activity
                )
            }
        }
    }
}
