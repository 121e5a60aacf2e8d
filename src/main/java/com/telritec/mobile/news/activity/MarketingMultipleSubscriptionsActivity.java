package com.telritec.mobile.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.android.IntentHelper;
import com.telritec.mobile.common.widget.FontButton;
import com.telritec.mobile.common.widget.FontTextView;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.inapp.IInAppProduct;
import com.telritec.mobile.news.entity.inapp.InAppPeriod;
import com.telritec.mobile.news.entity.inapp.InAppType;
import com.telritec.mobile.news.entity.inapp.SubscriptionPremiumMonth;
import com.telritec.mobile.news.entity.inapp.SubscriptionPremiumYear;
import com.telritec.mobile.news.entity.inapp.SubscriptionStartMonth;
import com.telritec.mobile.news.entity.inapp.SubscriptionStartYear;
import com.telritec.mobile.news.entity.inapp.SubscriptionType;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.helper.ui.TextHelper;
import com.telritec.mobile.news.interfaces.IInAppPurchase;
import com.telritec.mobile.news.manager.OSManager;
import com.telritec.mobile.news.manager.PurchasesManager;
import com.telritec.mobile.news.manager.SSOManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscription offer screen with a start tab and a premium tab. It shows priced month and year buy
 * buttons, starts purchases or upgrades, and flips to a success view when a purchase succeeds.
 */
public class MarketingMultipleSubscriptionsActivity extends AbstractAdaptivePopupActivity implements IInAppPurchase {

    private static final String EXTRA__HOME_ON_BACK_PRESSED = "extra.home_on_back_pressed";

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;

    // ------------------------------------------------------
    // Variables
    // ------------------------------------------------------

    /* Activity navigation type */
    private NavigationActivityType mNavigationActivityType;

    private FontTextView mTextViewConditions;
    private FontTextView mTextViewPromo;
    private FrameLayout mButtonAboStart;
    private FrameLayout mButtonAboPremium;
    private FontTextView mTextViewAboStart;
    private FontTextView mTextViewAboPremium;
    private FontButton mButtonMonth;
    private FontButton mButtonYear;
    private FrameLayout mFrameButtonYear;
    private WebView mWebviewAdvantages;

    private boolean mHomeOnBackPressed;

    /* Subscriptions */
    private List<IInAppProduct> mInAppProductList;
    /**
     * Null when no subscription is owned. This value decides between upgrade and new purchase, and
     * whether the monthly premium button is hidden.
     */
    private IInAppProduct mCurrentSubscription;

    // ------------------------------------------------------
    // Constructors and Initialisation methods
    // ------------------------------------------------------

    /**
     * Activity constructor.
     */
    public MarketingMultipleSubscriptionsActivity() {
        // Default activity type
        mNavigationActivityType = NAVIGATION_TYPE;
    }

    // ------------------------------------------------------
    // Intent and instance state methods
    // ------------------------------------------------------

    /**
     * Create the intent necessary to invoke the MarketingMultipleSubscriptionsActivity.
     *
     * @param paramContext Context object.
     */
    public static Intent newIntent(Context paramContext, boolean homeOnBackPressed) {
        Intent returnedIntent = new Intent(paramContext, MarketingMultipleSubscriptionsActivity.class);
        returnedIntent.putExtra(EXTRA__HOME_ON_BACK_PRESSED, homeOnBackPressed);
        return returnedIntent;
    }

    /**
     * Get intent extras.
     */
    public void getExtras() {
        // Retrieve extras
        Bundle extras = getIntent().getExtras();
        // With no extras, mHomeOnBackPressed stays false and the navigation type stays at
        // NAVIGATION_TYPE from the constructor.
        if (null != extras) {
            if (extras.containsKey(EXTRA__HOME_ON_BACK_PRESSED)) {
                mHomeOnBackPressed = extras.getBoolean(EXTRA__HOME_ON_BACK_PRESSED);
            }

            // Extract navigation activity type
            if (extras.containsKey("extra.navigation_activity_type")) {
                // The stored int is used as an ordinal into NavigationActivityType.values(), so
                // senders must put the enum's ordinal, and reordering the enum constants changes
                // which type each int means. An out-of-range value throws
                // ArrayIndexOutOfBoundsException here.
                mNavigationActivityType = NavigationActivityType.values()[extras.getInt("extra.navigation_activity_type")];
            }
        }
    }

    /**
     * Activity fresh creation.
     *
     * @param savedInstanceState Activity saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups below run after super.onCreate and read from getMainView().
        super.onCreate(savedInstanceState);
        mButtonAboStart = getMainView().findViewById(R.id.button_abo_start);
        mButtonAboPremium = getMainView().findViewById(R.id.button_abo_premium);
        mTextViewConditions = getMainView().findViewById(R.id.textView_marketing_conditions);
        mTextViewPromo = getMainView().findViewById(R.id.textView_marketing_reduction);
        mTextViewAboStart = getMainView().findViewById(R.id.textView_button_abo_start);
        mTextViewAboPremium = getMainView().findViewById(R.id.textView_button_abo_premium);
        mButtonMonth = getMainView().findViewById(R.id.button_month);
        mButtonYear = getMainView().findViewById(R.id.button_year);
        mFrameButtonYear = getMainView().findViewById(R.id.frame_button_year);
        mWebviewAdvantages = getMainView().findViewById(R.id.webViewAdvantages);
        // Retrieve available subscriptions
        mInAppProductList = AppConfigurator.getInAppSubscriptionList(this);

        // Init purchases manager
        PurchasesManager.getInstance().init(this, this);

        // Add click listeners on tab buttons
        configureMainButtons();

        // Add click listener on button (success screen)
        configureSuccessScreen();

        // Display available subscriptions
        displayAvailableSubscriptions();
    }

    // ------------------------------------------------------
    // Activity lifecycle methods
    // ------------------------------------------------------

    /**
     * Destroy the activity.
     */
    @Override
    protected void onDestroy() {
        // Releases the manager initialised in onCreate. It runs before super.onDestroy so the
        // release happens while the activity is still being torn down.
        PurchasesManager.getInstance().release();
        super.onDestroy();
    }

    /**
     * Define back button behavior.
     */
    @Override
    public void onBackPressed() {
        // Change back pressed behavior
        if (mHomeOnBackPressed) {
            // Launch main news activity and finish this one
            AppHelper.displayMainNewsActivity(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onInAppPurchaseStarted() {
        showProgressDialog(R.string.progressBar__app__loading);
    }

    @Override
    public void onInAppPurchaseSuccess() {
        hideProgressDialog();
        ((ViewFlipper) getMainView().findViewById(R.id.viewFlipper)).setDisplayedChild(1);
    }

    // ------------------------------------------------------
    // Manager implementation
    // ------------------------------------------------------

    @Override
    public void onBillingInitialized() {
        // Display available subscriptions
        displayAvailableSubscriptions();
    }

    // ------------------------------------------------------
    // AbstractAdaptiveActivity methods
    // ------------------------------------------------------

    /**
     * Get the navigation activity type from local variable.
     */
    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return mNavigationActivityType;
    }

    /**
     * Get the activity theme mode.
     *
     * @return The activity theme mode.
     */
    @Override
    public ActivityTheme getActivityTheme() {
        return ActivityTheme.DEFAULT;
    }

    /**
     * Get the activity view's title resource ID.
     *
     * @return The activity view's title resource ID.
     */
    @Override
    public int getActivityTitleResId() {
        // No title resource is supplied for this screen.
        return 0;
    }

    /**
     * Get the activity view's layout resource ID to use on smartphones.
     *
     * @return The activity view's layout resource ID to use on smartphones.
     */
    @Override
    public int getSmartphoneLayoutResId() {
        return R.layout.activity_marketing_multiple_subscriptions;
    }

    /**
     * Get the activity view's layout resource ID to use on tablets (as popup).
     *
     * @return The activity view's layout resource ID to use on tablets (as popup).
     */
    @Override
    public int getPopupLayoutResId() {
        return R.layout.include_marketing_multiple_subscriptions;
    }

    /**
     * Get the activity view's background color resource ID.
     *
     * @return The activity view's background color resource ID.
     */
    @Override
    public int getBackgroundColorResId() {
        return R.color.screen__bgColor;
    }

    /**
     * Does the popup content use a global scroll view?
     *
     * @return True if the popup layout uses a scroll view, false otherwise.
     */
    @Override
    public boolean hasPopupContentScrollView() {
        return true;
    }

    /**
     * Is there a default padding on the activity popup view?
     *
     * @return True if there is a default padding on the popup view, false otherwise (full screen popup view).
     */
    @Override
    public boolean hasPopupDefaultPadding() {
        return false;
    }

    // ------------------------------------------------------
    // Interface methods
    // ------------------------------------------------------

    /**
     * Set on click listeners on main buttons.
     */
    private void configureMainButtons() {
        mButtonAboStart.setOnClickListener(v -> displayStartSubscriptions());
        mButtonAboPremium.setOnClickListener(v -> displayPremiumSubscriptions());
    }

    /**
     * Set on click listener on success button.
     */
    private void configureSuccessScreen() {
        // Any exception is swallowed, so a failure here leaves the success screen unconfigured and
        // onCreate carries on.
        try {
            if (getMainView() != null) {
                Button button = getMainView().findViewById(R.id.button_continue);
                TextView titleView = getMainView().findViewById(R.id.textView_subscription_title);
                TextView textView = getMainView().findViewById(R.id.textView_subscription_text);
                if (titleView != null) {
                    titleView.setText(getString(R.string.includeMarketingSubscriptionSuccess_title));
                }
                if (textView != null) {
                    TextHelper.setGroupNameDu(this, textView, R.string.includeMarketingSubscriptionSuccess_text, null);
                }
                if (button != null) {
                    // Opens the main news activity without finishing this one, unlike the
                    // home-on-back path.
                    button.setOnClickListener(v -> AppHelper.displayMainNewsActivity(this));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Display available subscriptions (premium or news).
     */
    private void displayAvailableSubscriptions() {
        // Save current purchased subscription
        mCurrentSubscription = PurchasesManager.getInstance().getCurrentSubscription(this);

        // Light-access users only see premium. The tab row and the start button are hidden, so
        // displayStartSubscriptions cannot be reached by a tap.
        if (SSOManager.hasLightAccess(this)) {
            // Hide tabs
            getMainView().findViewById(R.id.constraint_subscription).setVisibility(View.GONE);
            getMainView().findViewById(R.id.button_premium_only).setVisibility(View.VISIBLE);
            getMainView().findViewById(R.id.button_premium_only).setSelected(true);
            mButtonAboStart.setVisibility(View.GONE);
        }

        // Display Premium by default
        displayPremiumSubscriptions();
    }

    /**
     * Display subscription detail for starter subscriptions.
     */
    private void displayStartSubscriptions() {
        mButtonAboPremium.setSelected(false);
        mButtonAboStart.setSelected(true);

        mWebviewAdvantages.loadUrl("file:///android_asset/marketing/subscriptionStart.html");

        // Set buttons
        formatWithPrice(mButtonMonth, new SubscriptionStartMonth(), R.string.includeMarketingV2_button_month);
        // Each listener holds its own product instance, and the listeners are replaced every time
        // a tab is displayed.
        mButtonMonth.setOnClickListener(new OnButtonBuyClickListener(new SubscriptionStartMonth()));
        if (isYearSubscriptionEnabled()) {
            formatWithPrice(mButtonYear, new SubscriptionStartYear(), R.string.includeMarketingV2_button_year);
            mButtonYear.setOnClickListener(new OnButtonBuyClickListener(new SubscriptionStartYear()));
            // A promo string of exactly "0" means no promo, and the promo text is hidden. Any
            // other value is shown as is.
            if (getString(R.string.includeMarketingV2_button_promo_start).equals("0")) {
                mTextViewPromo.setVisibility(View.GONE);
            } else {
                mTextViewPromo.setVisibility(View.VISIBLE);
                mTextViewPromo.setText(getString(R.string.includeMarketingV2_button_promo_start));
            }
            mFrameButtonYear.setVisibility(View.VISIBLE);
        } else {
            mFrameButtonYear.setVisibility(View.GONE);
        }

        // Set conditions
        mTextViewConditions.setText(OSManager.getInstance().setStoreWording(this, getString(R.string.includeMarketingV2_conditions_start)));

        // Update text color
        mTextViewAboStart.setTextColor(getResources().getColor(R.color.marketing_detail_multiple_subscriptions__textColor_selector_selected));
        mTextViewAboPremium.setTextColor(getResources().getColor(R.color.marketing_detail_multiple_subscriptions__textColor_selector_unselected));

        // Set CGV and legal mentions callbacks
        configureConditionsCallbacks();
        // Tracking
        trackView(true);
    }

    /**
     * Display subscription detail for premium subscriptions.
     */
    private void displayPremiumSubscriptions() {
        // Display include
        mButtonAboPremium.setSelected(true);
        mButtonAboStart.setSelected(false);

        // Load correct assets
        mWebviewAdvantages.loadUrl("file:///android_asset/marketing/subscriptionPremium.html");

        // Hide the monthly button if it is already the current subscription
        if (mCurrentSubscription != null && equalsSubscription(mCurrentSubscription, new SubscriptionPremiumMonth())) {
            mButtonMonth.setVisibility(View.GONE);
        } else {
            // Set buttons
            formatWithPrice(mButtonMonth, new SubscriptionPremiumMonth(), R.string.includeMarketingV2_button_month);
            mButtonMonth.setOnClickListener(new OnButtonBuyClickListener(new SubscriptionPremiumMonth()));
            // Visibility is reset here because an earlier display may have hidden this button.
            mButtonMonth.setVisibility(View.VISIBLE);
        }
        if (isYearSubscriptionEnabled()) {
            formatWithPrice(mButtonYear, new SubscriptionPremiumYear(), R.string.includeMarketingV2_button_year);
            mButtonYear.setOnClickListener(new OnButtonBuyClickListener(new SubscriptionPremiumYear()));
            if (getString(R.string.includeMarketingV2_button_promo_premium).equals("0")) {
                mTextViewPromo.setVisibility(View.GONE);
            } else {
                mTextViewPromo.setVisibility(View.VISIBLE);
                mTextViewPromo.setText(getString(R.string.includeMarketingV2_button_promo_premium));
            }
            mFrameButtonYear.setVisibility(View.VISIBLE);
        } else {
            mFrameButtonYear.setVisibility(View.GONE);
        }

        // Set conditions
        mTextViewConditions.setText(OSManager.getInstance().setStoreWording(this, getString(R.string.includeMarketingV2_conditions_premium)));

        // Update text color
        mTextViewAboStart.setTextColor(getResources().getColor(R.color.marketing_detail_multiple_subscriptions__textColor_selector_unselected));
        mTextViewAboPremium.setTextColor(getResources().getColor(R.color.marketing_detail_multiple_subscriptions__textColor_selector_selected));

        // Set CGV and legal mentions callbacks
        configureConditionsCallbacks();
        // Tracking
        trackView(false);
    }

    /**
     * Set the button label with the product price, or " ?" when the price is unknown.
     */
    private void formatWithPrice(FontButton button, IInAppProduct product, int label) {
        // The price arrives through a callback, so the label is set when the SKU details come
        // back, not when this method returns. The label string takes one format argument: the
        // store price, or " ?" when no details were returned for the SKU.
        PurchasesManager.getInstance().getSkuDetails(InAppType.SUBSCRIPTION, product.getSku(getActivity()), skuDetails -> {
            if (skuDetails != null) {
                button.setText(getString(label, skuDetails.getPrice()));
            } else {
                button.setText(getString(label, " ?"));
            }
        });
    }

    /**
     * Open link in browser for the legal documents.
     */
    private void configureConditionsCallbacks() {
        // The URLs are read on each click, not when the listener is set.
        getMainView().findViewById(R.id.textView_cgv).setOnClickListener(v -> IntentHelper.openURLInBrowser(MarketingMultipleSubscriptionsActivity.this, AppConfigurator.getReferencesTermsCGV(MarketingMultipleSubscriptionsActivity.this)));
        getMainView().findViewById(R.id.textView_legalMentions).setOnClickListener(v -> IntentHelper.openURLInBrowser(MarketingMultipleSubscriptionsActivity.this, AppConfigurator.getReferencesTermsLegalMentions(MarketingMultipleSubscriptionsActivity.this)));
    }

    /**
     * Products are compared by SKU because every caller builds a fresh product instance, so
     * comparing by reference would never match.
     */
    private boolean equalsSubscription(IInAppProduct product1, IInAppProduct product2) {
        return product1.getSku(this).equals(product2.getSku(this));
    }

    /**
     * On click listener for subscription 'buy' buttons.
     */
    private class OnButtonBuyClickListener implements View.OnClickListener {

        private IInAppProduct mProductToPurchase;

        OnButtonBuyClickListener(IInAppProduct productToPurchase) {
            mProductToPurchase = productToPurchase;
        }

        @Override
        public void onClick(View view) {
            if (SSOManager.isAuthenticated(view.getContext())) {
                // Tracking
                trackFirebaseEvent(OSManager.getInstance().getEventCheckout(), getAnalyticsBundleButton(mProductToPurchase));
                // Authenticated
                // Upgrade the current subscription or start a new purchase
                if (null != mCurrentSubscription) {
                    PurchasesManager.getInstance().upgradeSubscription(MarketingMultipleSubscriptionsActivity.this, mCurrentSubscription, mProductToPurchase);
                } else {
                    PurchasesManager.getInstance().startPurchase(MarketingMultipleSubscriptionsActivity.this, mProductToPurchase);
                }
            } else {
                // Unauthenticated users are sent to sign in and nothing is purchased. The screen
                // is pushed on smartphones and presented on tablets.
                startActivity(new Intent(MarketingMultipleSubscriptionsActivity.this, AuthenticationActivity.class), isSmartphone() ? NavigationActivityType.PUSH : NavigationActivityType.PRESENT);
            }
        }

    }

    private boolean isYearSubscriptionEnabled() {
        // Year buttons are shown when at least one configured product has a YEAR period. An empty
        // list returns false and hides the year frame.
        for (IInAppProduct product : mInAppProductList) {
            if (InAppPeriod.YEAR == product.getPeriod()) {
                return true;
            }
        }
        return false;
    }

    /*
     * Analytics
     */

    private void trackView(boolean start) {
        trackFirebaseEvent(OSManager.getInstance().getEventCheckout(), getAnalyticsBundleScreen(start));
    }

    /**
     * Screen views are tracked as checkout step 1 and buy-button clicks as step 2, both under the
     * same checkout event name. Example: opening the start tab sends item_name "Start", quantity
     * 1, checkout_step 1.
     */
    private Bundle getAnalyticsBundleScreen(boolean start) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", start ? "Start" : "Premium");
        bundle.putLong("quantity", 1);

        ArrayList<Bundle> items = new ArrayList<>();
        items.add(bundle);

        Bundle bundleOrder = new Bundle();
        bundleOrder.putParcelableArrayList("items", items);
        bundleOrder.putLong("checkout_step", 1);

        return bundleOrder;
    }

    private Bundle getAnalyticsBundleButton(IInAppProduct product) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", SubscriptionType.START == product.getSubscriptionType() ? "Start" : "Premium");
        // Only MONTH products are tagged "Mensuel". Every other period, including YEAR, is tagged
        // "Unique".
        bundle.putString("item_category", InAppPeriod.MONTH == product.getPeriod() ? "Mensuel" : "Unique");
        bundle.putLong("quantity", 1);

        ArrayList<Bundle> items = new ArrayList<>();
        items.add(bundle);

        Bundle bundleOrder = new Bundle();
        bundleOrder.putParcelableArrayList("items", items);
        bundleOrder.putLong("checkout_step", 2);

        return bundleOrder;
    }

}
