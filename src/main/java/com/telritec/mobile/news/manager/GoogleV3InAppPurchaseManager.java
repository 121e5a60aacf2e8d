/*
 * Wraps the anjlab BillingProcessor as an app-wide singleton for Google Play subscriptions and
 * one-off purchases. init must run first: it creates the processor, stores the delegate that is
 * told when billing is ready, and starts loading owned purchases. getCurrentSubscription,
 * getSkuDetails and restorePurchase use the processor without a null check. startPurchase and
 * upgradeSubscription remember the launching activity and product; the onProductPurchased and
 * onBillingError callbacks read them later, either to register the purchase with PurchasesManager
 * or to show an error. SKU lookups are asynchronous and their results come back through
 * ISkuDetailsCallback.
 */
package com.telritec.mobile.news.manager;

import android.app.Activity;
import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.telritec.mobile.common.manager.LogsManager;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.SSOPurchase;
import com.telritec.mobile.news.entity.inapp.IInAppProduct;
import com.telritec.mobile.news.entity.inapp.InAppProductDetails;
import com.telritec.mobile.news.entity.inapp.InAppType;
import com.telritec.mobile.news.helper.ui.UserMessageHelper;
import com.telritec.mobile.news.interfaces.IInAppPurchase;
import com.telritec.mobile.news.interfaces.manager.ISkuDetailsCallback;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Passed to the processor as its billing handler in init, so the library calls the handler
 * overrides at the bottom of this class.
 */
public class GoogleV3InAppPurchaseManager implements BillingProcessor.IBillingHandler {

    /**
     * Singleton.
     */
    private static final GoogleV3InAppPurchaseManager sInstance = new GoogleV3InAppPurchaseManager();

    /**
     * Google In-App Billing processor.
     */
    private BillingProcessor mBillingProcessor;

    /**
     * IInAppPurchase delegate
     */
    private static IInAppPurchase mDelegate;

    /**
     * Current activity context.
     */
    private Context mContext;

    /**
     * Current IAPProduct.
     */
    private IInAppProduct mCurrentInAppProduct;

    /**
     * Delegate to handle the billing processor callback.
     */
    private class BillingProcessorCallback implements BillingProcessor.ISkuDetailsResponseListener {

        /**
         * Only list entries whose productId equals this id are passed to the callback.
         */
        private String productId;
        private InAppType inAppType;
        private ISkuDetailsCallback callback;

        public BillingProcessorCallback(String productId, InAppType inAppType, ISkuDetailsCallback callback) {
            this.productId = productId;
            this.inAppType = inAppType;
            this.callback = callback;
        }

        @Override
        public void onSkuDetailsResponse(List<SkuDetails> skuDetailsList) {
            // A null list delivers nothing, so the callback may never be called; it is called once
            // per matching entry if the list repeats the id.
            if (skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (productId.equals(skuDetails.productId)) {
                        callback.getSkuDetails(new InAppProductDetails(skuDetails));
                    }
                }
            }
        }

        @Override
        public void onSkuDetailsError(String error) {

        }
    }

    /**
     * Instance getter of this singleton.
     *
     * @return the instance.
     */
    public static GoogleV3InAppPurchaseManager getInstance() {
        return sInstance;
    }

    /**
     * Init the in-App purchase.
     *
     * @param context  the context
     * @param delegate the delegate to handle the callback of the billing processor.
     */
    public void init(Context context, IInAppPurchase delegate) {

        log(">> Init InAppPurchaseManager ");

        // Stored in a static field and replaced on each init; onBillingInitialized calls it
        // without a null check, so the delegate passed to init must not be null.
        mDelegate = delegate;
        // Each init builds a new processor with the configured licence key and this object as
        // handler; release acts only on the current one.
        mBillingProcessor = new BillingProcessor(context, AppConfigurator.getInAppLicenceKey(context), this);
        mBillingProcessor.initialize();
        // Starts an asynchronous refresh of owned purchases with no completion listener.
        mBillingProcessor.loadOwnedPurchasesFromGoogleAsync(null);
    }

    /**
     * Destroy this manager and release all data.
     */
    public void release() {
        // Does nothing when init was never called.
        if (mBillingProcessor != null) {
            log(">> Release InAppPurchaseManager ");
            mBillingProcessor.release();
        }
    }

    /**
     * Start a purchase.
     *
     * @param activity the activity
     * @param product  the product to purchase
     */
    public void startPurchase(Activity activity, IInAppProduct product) {
        // Stored for onProductPurchased and onBillingError, which receive no activity of their
        // own; a second purchase started before the first completes overwrites both values.
        mContext = activity;
        mCurrentInAppProduct = product;

        // Its results are only logged and do not affect the purchase below.
        listAvailableSubscriptions(activity);

        // Shows an error instead of launching when init was never called or the billing service is
        // unavailable.
        if (mBillingProcessor == null || !isAvailable(activity)) {
            UserMessageHelper.showSnackBarError(activity, R.string.message__iap__error);
            return;
        }

        log(String.format(">> Start purchase %s", product.getSku(activity)));
        // CONSUMABLE products use the one-time purchase flow; every other type is launched as a
        // subscription.
        if (InAppType.CONSUMABLE == product.getType()) {
            mBillingProcessor.purchase(activity, product.getSku(activity));
        } else {
            mBillingProcessor.subscribe(activity, product.getSku(activity));
        }
    }

    /**
     * Update the user subscription to a new subscriptionNewOne.
     *
     * @param activity              the activity
     * @param subscriptionOldOne    the subscription OLD ONE
     * @param subscriptionNewOne    the subscription NEW ONE
     */
    public void upgradeSubscription(Activity activity, IInAppProduct subscriptionOldOne, IInAppProduct subscriptionNewOne) {
        mContext = activity;
        mCurrentInAppProduct = subscriptionNewOne;

        // The upgrade proceeds only when the auto-renewing subscription found now has the same SKU
        // as subscriptionOldOne; otherwise the method returns with no message.
        IInAppProduct currentSubscriptionOld = getCurrentSubscription(activity);
        if (currentSubscriptionOld != null && currentSubscriptionOld.getSku(activity).equals(subscriptionOldOne.getSku(activity))) {
            log(String.format(">> Upgrade subscription from %s to %s", subscriptionOldOne.getSku(activity), subscriptionNewOne.getSku(activity)));

            if (mBillingProcessor == null || !isAvailable(activity)) {
                UserMessageHelper.showSnackBarError(activity, R.string.message__iap__error);
                return;
            }
            // The resulting purchase is registered against mCurrentInAppProduct, which was set
            // above to the new subscription.
            mBillingProcessor.updateSubscription(activity, subscriptionOldOne.getSku(activity), subscriptionNewOne.getSku(activity));
        }
    }

    /**
     * Check if the purchase is available.
     *
     * @param context the context.
     * @return true if all conditions are satisfied.
     */
    public boolean isAvailable(Context context) {
        // Checks only that the Play billing service exists on the device, not whether init has
        // run.
        return BillingProcessor.isIabServiceAvailable(context);
    }

    /**
     * Return the current user subscription.
     *
     * @param context the context
     * @return the current subscription
     */
    public IInAppProduct getCurrentSubscription(Context context) {
        // When several configured subscriptions are owned, subscribed and auto-renewing, the last
        // match in configuration order wins. For example, with configured [A, B] and owned [B, A],
        // both renewing, B is returned. A subscription that does not auto-renew is ignored even if
        // still active.
        IInAppProduct currentSubscription = null;

        // Reads the processor's list of owned SKUs, which the asynchronous load started in init
        // refreshes.
        List<String> subscriptionsOwned = mBillingProcessor.listOwnedSubscriptions();
        if (CollectionUtils.isNotEmpty(subscriptionsOwned)) {
            for (IInAppProduct subscription : AppConfigurator.getInAppSubscriptionList(context)) {
                for (String sku : subscriptionsOwned) {
                    if (subscription.getSku(context).equals(sku) && mBillingProcessor.isSubscribed(sku)) {
                        PurchaseInfo pi = mBillingProcessor.getSubscriptionPurchaseInfo(sku);
                        if (pi != null && pi.purchaseData.autoRenewing) {
                            log(String.format(">> Subscription : %s", pi.toString()));
                            currentSubscription = subscription;
                        }
                    }
                }
            }
        }
        // "/" stands for no current subscription in the log.
        log(String.format(">> Current subscription: %s", currentSubscription != null ? currentSubscription.getSku(context) : "/"));
        return currentSubscription;
    }

    /**
     * Request the skuDetails from the google In-App Billing processor.
     *
     * @param inAppType  the type of skude to retrieve. Either CONSUMABLE or SUBSCRIPTION.
     * @param productId  the product Id to retreive
     * @param callbackPI the callback to handle the request response.
     */
    public void getSkuDetails(InAppType inAppType, final String productId, ISkuDetailsCallback callbackPI) {
        // CONSUMABLE queries one-time product listings; any other type, including null, queries
        // subscription listings.
        if (InAppType.CONSUMABLE == inAppType) {
            mBillingProcessor.getPurchaseListingDetailsAsync(productId, new BillingProcessorCallback(productId, inAppType, callbackPI));
        }
        else {
            mBillingProcessor.getSubscriptionListingDetailsAsync(productId, new BillingProcessorCallback(productId, inAppType, callbackPI));
        }
    }

    /**
     * List available subscriptions for the user.
     *
     * @param context the context
     */
    public void listAvailableSubscriptions(Context context) {
        // Sends one asynchronous request per configured subscription, and each answer is only
        // logged.
        for (final IInAppProduct product : AppConfigurator.getInAppSubscriptionList(context)) {
            getSkuDetails(InAppType.SUBSCRIPTION, product.getSku(context), skuDetails -> {
                if (skuDetails != null) {
                    logSkuDetails(skuDetails);
                }
            });
        }
    }

    /**
     * Restore possible subscription made by user previously and not registered to backend.
     * @param context the context.
     * @return the number of restoration attempt.
     */
    public int restorePurchase(Context context) {
        // The count covers every owned SKU, including ones missing from the configuration or no
        // longer subscribed. For example, with owned [A, X] and only A configured and subscribed,
        // it returns 2 and registers A once.
        int res = 0;
        List<String> subscriptionsOwned = mBillingProcessor.listOwnedSubscriptions();
        for (String sku : subscriptionsOwned) {
            res++;
            for (IInAppProduct product : AppConfigurator.getInAppSubscriptionList(context)) {
                if (sku.equals(product.getSku(context)) && mBillingProcessor.isSubscribed(sku)) {
                    PurchaseInfo purchaseInfo = mBillingProcessor.getSubscriptionPurchaseInfo(sku);
                    if (purchaseInfo != null) {
                        String purchaseToken = purchaseInfo.purchaseData.purchaseToken;
                        String orderId = purchaseInfo.purchaseData.orderId;
                        // purchaseTime is converted to milliseconds since the epoch for the SSO
                        // purchase.
                        long date = purchaseInfo.purchaseData.purchaseTime.getTime();
                        // Uses the configured product matched by SKU, whereas onProductPurchased
                        // uses the product remembered at launch.
                        SSOPurchase ssoPurchase = PurchasesManager.getInstance().createSSOPurchase(context, product, purchaseToken, orderId, date);
                        PurchasesManager.getInstance().makeSSOPurchase(context, ssoPurchase, product);
                    }
                }
            }
        }
        return res;
    }

    /**
     * Log a skuDetails if log is enabled.
     *
     * @param skuDetails the skuDetails
     */
    private void logSkuDetails(InAppProductDetails skuDetails) {
        log(String.format("PRODUCT ID: %s", skuDetails.getId()));
        log(String.format("\t\tTitle: %s", skuDetails.getTitle()));
        log(String.format("\t\tPrice: %s", skuDetails.getPrice()));
        log(String.format("\t\tIntroductory price text: %s", skuDetails.getIntroductoryPrice()));
    }

    protected void log(String message) {
        // Skips LogsManager when billing logging is off; callers still build the message string.
        if (LogsManager.LogEvent.BILLING.isEnabled()) {
            LogsManager.log(LogsManager.LogEvent.BILLING, message);
        }
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo purchaseInfo) {
        // productId itself is not used. The product saved by the last startPurchase or
        // upgradeSubscription is registered instead, so it must still be the one that was
        // launched.
        if (purchaseInfo != null) {
            String purchaseToken = purchaseInfo.purchaseData.purchaseToken;
            String orderId = purchaseInfo.purchaseData.orderId;
            long date = purchaseInfo.purchaseData.purchaseTime.getTime();
            SSOPurchase ssoPurchase = PurchasesManager.getInstance().createSSOPurchase(mContext, mCurrentInAppProduct, purchaseToken, orderId, date);
            PurchasesManager.getInstance().makeSSOPurchase(mContext, ssoPurchase, mCurrentInAppProduct);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // not implemented
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        // The error code and throwable are not inspected; every error shows the same message in
        // the remembered activity, and mContext is still null if no purchase or upgrade has been
        // started.
        UserMessageHelper.showSnackBarError(mContext, R.string.message__iap__error);
    }

    @Override
    public void onBillingInitialized() {
        // Forwards billing readiness to the delegate stored by init.
        mDelegate.onBillingInitialized();
    }


}
