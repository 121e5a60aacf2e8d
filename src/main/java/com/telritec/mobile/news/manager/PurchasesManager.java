/*
 * Fronts in-app billing and records validated purchases with the SSO purchase service. Purchase
 * start, upgrade, product details, restore and availability checks are forwarded to the
 * GoogleV3InAppPurchaseManager singleton. A caller builds an SSOPurchase with createSSOPurchase
 * and passes it to makeSSOPurchase, which stores the product in a Bundle under EXTRA__IN_APP.
 * SSOManager gets this instance as its callback, and onValidToken and onItemPurchased read the
 * product back from that same key. After a successful purchase, access is granted, a
 * UserInfoUpdatedMessageEvent is posted and an analytics event is sent; the delegate from init is
 * notified after every SSO result.
 */
package com.telritec.mobile.news.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.SSOPurchase;
import com.telritec.mobile.news.entity.inapp.IInAppProduct;
import com.telritec.mobile.news.entity.inapp.InAppPeriod;
import com.telritec.mobile.news.entity.inapp.InAppProductDetails;
import com.telritec.mobile.news.entity.inapp.InAppType;
import com.telritec.mobile.news.entity.inapp.SubscriptionType;
import com.telritec.mobile.news.eventbus.UserInfoUpdatedMessageEvent;
import com.telritec.mobile.news.factory.builder.AnalyticsFactory;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.interfaces.IInAppPurchase;
import com.telritec.mobile.news.interfaces.manager.ISSOPurchase;
import com.telritec.mobile.news.interfaces.manager.ISSOToken;
import com.telritec.mobile.news.interfaces.manager.ISkuDetailsCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both SSO callback interfaces, so makeSSOPurchase can pass this single instance to
 * SSOManager as the receiver of token and purchase results.
 */
public class PurchasesManager implements ISSOToken, ISSOPurchase {

    private static final PurchasesManager     sInstance    = new PurchasesManager();
    /**
     * Bundle key shared by makeSSOPurchase, which writes the product, and the two SSO callbacks,
     * which read it back.
     */
    private static final String               EXTRA__IN_APP = "extra.in_app";

    /**
     * Static, so it is shared by every caller of getInstance. It stays null until init runs, which
     * is why onItemPurchased checks for null before notifying.
     */
    private static       IInAppPurchase       mDelegate     = null;

    public static PurchasesManager getInstance() {
        return sInstance;
    }

    /**
     * Keeps the delegate for onItemPurchased and hands the same activity and delegate to the
     * billing manager's own init.
     */
    public void init(Activity activity, IInAppPurchase delegate) {
        mDelegate = delegate;

        GoogleV3InAppPurchaseManager.getInstance().init(activity, delegate);
    }

    public void release() {
        GoogleV3InAppPurchaseManager.getInstance().release();
    }

    public void startPurchase(Activity activity, IInAppProduct inAppProduct) {
        GoogleV3InAppPurchaseManager.getInstance().startPurchase(activity, inAppProduct);
    }

    /**
     * Upgrade a subscription with the new in app product chosen
     * @param activity the context
     * @param oldInAppProduct the old subcription to upgrade
     * @param newInAppProduct the new subscription
     */
    public void upgradeSubscription(Activity activity, IInAppProduct oldInAppProduct, IInAppProduct newInAppProduct) {
        GoogleV3InAppPurchaseManager.getInstance().upgradeSubscription(activity, oldInAppProduct, newInAppProduct);
    }

    public IInAppProduct getCurrentSubscription(Context context) {
        return GoogleV3InAppPurchaseManager.getInstance().getCurrentSubscription(context);
    }

    /**
     * Both conditions must hold. The billing check runs even when there is no network connection,
     * because it is evaluated before the && expression.
     */
    public boolean isPurchaseFeasible(Context context) {
        final boolean billingAvailable = GoogleV3InAppPurchaseManager.getInstance().isAvailable(context);

        return AppHelper.isNetworkConnection(context) && billingAvailable;
    }

    public void getSkuDetails(InAppType inAppType, String nativeOfferSku, final ISkuDetailsCallback skuDetailsCallback) {
        GoogleV3InAppPurchaseManager.getInstance().getSkuDetails(inAppType, nativeOfferSku, skuDetailsCallback);
    }


    /**
     * Method called when a purchase has been made and successfully validated.
     *
     * @param context The app context
     * @param inAppProduct The iInAppProduct chosen
     */
    private void onPurchaseSuccess(Context context, SSOPurchase ssoPurchase, IInAppProduct inAppProduct) {
        /**
         * Only consumable need to be shown
         */
        if (InAppType.CONSUMABLE == inAppProduct.getType()) {
            // Only consumable products show the success toast; subscriptions skip it and go
            // straight to the access update.
            LayoutHelper.displayToastOnManagedInAppPurchaseSuccess(context);
        }

        // Grants access first, then notifies listeners that user info changed, then records the
        // analytics event.
        UserManager.allowAccessToAllServices(context);
        EventBus.getDefault().post(new UserInfoUpdatedMessageEvent());
        trackEventPurchased(context, ssoPurchase, inAppProduct);
    }

    /**
     * Lists all subscriptions the user can buy.
     *
     * @param context The app context
     */
    public void logAvailableSubscriptions(Context context) {
        GoogleV3InAppPurchaseManager.getInstance().listAvailableSubscriptions(context);
    }

    /**
     * Create the SSOPurchase entity in order to make the purchase on SSO Purchase Manager
     *
     * @return SSOPurchase entity
     */
    public SSOPurchase createSSOPurchase(final Context context, final IInAppProduct inAppProduct, String purchaseToken, String purchaseId, long purchaseTime) {
        // A purchaseTime of zero or less falls back to the current time. For example, purchaseTime
        // -1 gives the current date, while any positive value is read as epoch milliseconds.
        final Date currentDate = new Date();
        Date purchaseDate = currentDate;

        if (purchaseTime > 0) {
            purchaseDate = new Date(purchaseTime);
        }

        // Edition date and zone are read from the preferences saved for a pending consumable; null
        // or empty values are turned into "" further down.
        String cePendingConsume_EditionDate = PreferencesManager.getPrefInAppPurchaseConsumePendingEditionDate(context);
        String cePendingConsume_EditionZone = PreferencesManager.getPrefInAppPurchaseConsumePendingEditionZone(context);


        final Locale locale = AppHelper.getLocale(context);
        // Used as the purchase id only when purchaseId is empty. It is built from the current time
        // in milliseconds, for example "android.test.transaction.123456".
        String fakePurchaseId = String.format(locale, "android.test.transaction.%d", new Date().getTime());
        String _consumablePaymentId = AppConfigurator.getServicesSSOPurchaseManagerPaymentIdConsumable(context);

        // Starts as the consumable payment id and is replaced by the subscription payment id only
        // when the product is a subscription.
        String _inAppPaymentId = _consumablePaymentId;

        if (InAppType.SUBSCRIPTION == inAppProduct.getType()) {
            _inAppPaymentId = AppConfigurator.getServicesSSOPurchaseManagerPaymentIdSubscription(context);
        }

        final SSOPurchase purchase = new SSOPurchase();
        // The price is written only inside the details callback. It takes the product price when
        // details are returned and "/" when they are null; every other field is set below
        // regardless.
        this.getSkuDetails(inAppProduct.getType(), inAppProduct.getSku(context), new ISkuDetailsCallback() {
            @Override
            public void getSkuDetails(InAppProductDetails inAppProductDetails) {
                String title = null;
                String price = "/";
                if (inAppProductDetails != null) {
                    title = inAppProductDetails.getTitle();
                }
                if (inAppProductDetails != null) {
                    price = inAppProductDetails.getPrice();
                }
                purchase.setPrice(price);
            }
        });

        // Keeps the billing purchase id when one is given; otherwise the time-based id from above
        // is used.
        purchase.setId(TextUtils.isEmpty(purchaseId) ? fakePurchaseId : purchaseId);
        purchase.setLoginID(UserManager.getLoginId(context));
        purchase.setAnonymousID(UserManager.getAnonymousId(context));
        purchase.setApplicationID(AppConfigurator.getServicesSSOPurchaseManagerAppId(context));
        purchase.setOfferID(inAppProduct.getOfferId(context));
        purchase.setPaymentID(_inAppPaymentId);
        // Subscriptions are sent as "inapp_subscription" and every other product type as
        // "inapp_purchase". The renewable flag below follows the same split.
        purchase.setType(InAppType.SUBSCRIPTION == inAppProduct.getType() ? "inapp_subscription" : "inapp_purchase");
        purchase.setSku(inAppProduct.getSku(context));
        purchase.setCampaign(inAppProduct.getCampaign(context));
        purchase.setPaymentMode("inapp_google");
        purchase.setPurchaseDate(SSOManager.sDateFormatRFC3339.format(purchaseDate));
        purchase.setToken(purchaseToken);
        purchase.setIsRenewable(false);
        if (InAppType.SUBSCRIPTION == inAppProduct.getType()) {
            purchase.setIsRenewable(true);
        }
        purchase.setEditionLg(AppConfigurator.getServicesSSOPurchaseManagerLg(context));
        // Null and empty preference values are both stored as "", so the entity never holds null
        // for edition date or zone.
        purchase.setEditionDate(TextUtils.isEmpty(cePendingConsume_EditionDate) ? "" : cePendingConsume_EditionDate);
        purchase.setEditionZone(TextUtils.isEmpty(cePendingConsume_EditionZone) ? "" : cePendingConsume_EditionZone);

        return purchase;
    }

    /**
     * The product travels in the Bundle under EXTRA__IN_APP, so the SSO callbacks can recover
     * which product the result belongs to.
     */
    public void makeSSOPurchase(Context context, SSOPurchase purchase, IInAppProduct inAppProduct) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA__IN_APP, inAppProduct);

        SSOManager.insertPurchase(context, this, purchase, bundle);
    }

    /**
     * Will make a restauration of all the purchase previously saved.
     *
     * @param context The app context
     * @return  Nombre d'achat restaurés
     */
    public int restorePurchases(Context context) {
        // Returns 0 without contacting billing when a purchase isn't feasible, meaning there is no
        // network connection or billing is unavailable.
        int nbPurchasesRestored = 0;

        if (PurchasesManager.getInstance().isPurchaseFeasible(context)) {
            nbPurchasesRestored = GoogleV3InAppPurchaseManager.getInstance().restorePurchase(context);
        }

        return nbPurchasesRestored;
    }

    /**
     * Track the purchase to firebase.
     */
    private void trackEventPurchased(Context context, SSOPurchase ssoPurchase, IInAppProduct inAppProduct) {
        AnalyticsFactory.getInstance().trackFirebaseEvent(context, OSManager.getInstance().getEventPurchase(), getAnalyticsBundleSuccess(ssoPurchase, inAppProduct));
    }

    /**
     * Wraps a single item bundle in a list under "promotions", with the SSO purchase id as
     * transaction id and checkout step 3. The item name is "Start" only for the START subscription
     * type and "Premium" otherwise. The category is "Mensuel" only for the MONTH period and
     * "Unique" otherwise.
     */
    private Bundle getAnalyticsBundleSuccess(SSOPurchase ssoPurchase, IInAppProduct inAppProduct) {
        // Track
        final Bundle bundle = new Bundle();
        bundle.putString("item_name", (SubscriptionType.START == inAppProduct.getSubscriptionType()) ? "Start" : "Premium");
        bundle.putString("item_category", (InAppPeriod.MONTH == inAppProduct.getPeriod()) ? "Mensuel" : "Unique");
        bundle.putLong("quantity", 1);

        final ArrayList<Bundle> items = new ArrayList<Bundle>();
        items.add(bundle);

        final Bundle promotionBundle = new Bundle();
        promotionBundle.putParcelableArrayList("promotions", items);
        promotionBundle.putString("transaction_id", ssoPurchase.getId());
        promotionBundle.putLong("checkout_step", 3);

        return promotionBundle;
    }

    @Override
    public void onValidToken(Activity activity, Bundle savedInstanceState) {
        // Reads back the product stored by makeSSOPurchase and starts the billing flow with it
        // once the SSO token is valid.
        final IInAppProduct inAppProduct = (IInAppProduct) savedInstanceState.getSerializable(EXTRA__IN_APP);

        PurchasesManager.getInstance().startPurchase(activity, inAppProduct);
    }

    @Override
    public void onItemPurchased(Context context, SSOPurchase ssoPurchase, Bundle savedInstanceState, boolean success) {
        if (success) {
            // The success steps run only when the product can be read from the bundle; if it is
            // missing, success handling is skipped silently.
            final IInAppProduct inAppProduct = (IInAppProduct) savedInstanceState.getSerializable(EXTRA__IN_APP);
            if (inAppProduct != null)
            {
                onPurchaseSuccess(context, ssoPurchase, inAppProduct);
            }
        }
        // The delegate is notified whether or not the purchase succeeded, despite the callback's
        // name.
        if (mDelegate != null) {
            mDelegate.onInAppPurchaseSuccess();
        }
    }
}
