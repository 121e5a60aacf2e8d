/*
 * Shows the in-app subscription offer screen, with a premium tab and a start tab, and runs the
 * purchase flow for the monthly or yearly product of whichever tab is selected. onCreate reads
 * prices and the current purchase from billingManager, builds the marketing bottom view, and then
 * shows the premium tab. Taps on the bottom view start a BillingSDK purchase. onPurchase receives
 * the result, saves the first purchase, and on success opens FacetsActivity and closes this
 * screen. The flag isPremiumSubscriptionOffer, set each time a tab is shown, decides which product
 * ids the monthly and yearly taps buy.
 */
package com.telritec.mobile.clones.ui.marketing

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import be.misafen.android.sdk.billing.data.BillingSDK
import be.misafen.android.sdk.billing.domain.interfaces.IBillingSDKPurchaseListener
import be.misafen.library.editorial.marketing.MarketingManager
import be.misafen.library.editorial.marketing.MarketingPlacement
import be.misafen.library.user.analytics.PianoEvent
import be.misafen.library.user.entity.OfferContext
import be.misafen.library.user.entity.ProductAnalytics
import be.misafen.library.user.entity.ProductType
import be.misafen.library.user.entity.PurchaseConfig

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.telritec.mobile.clones.CloneApplication
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.AboAdvantageItemBinding
import com.telritec.mobile.clones.databinding.SubscriptionActivityBinding
import com.telritec.mobile.clones.domain.entity.BillingProducts.PREMIUM_MONTH
import com.telritec.mobile.clones.domain.entity.BillingProducts.PREMIUM_YEAR
import com.telritec.mobile.clones.domain.entity.BillingProducts.START_MONTH
import com.telritec.mobile.clones.domain.entity.BillingProducts.START_YEAR
import com.telritec.mobile.clones.extensions.compress
import com.telritec.mobile.clones.extensions.decompress
import com.telritec.mobile.clones.extensions.kmp.getConditionsText
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.purchase.billing.SubscriptionPricing
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.facet.FacetsActivity

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Acts as the listener for the bottom view's monthly, yearly and restore taps, and as the billing
 * SDK's purchase listener, so both user actions and billing results come back to this one
 * instance.
 */
class SubscriptionsActivity : BaseActivity(), DIAware, SubscriptionBottomViewHolder.Listeners,
    IBillingSDKPurchaseListener {

    /**
     * The injected fields below are resolved from the DI container closest to this Activity's
     * context.
     */
    override val di by closestDI()
    private val marketingManager: MarketingManager by instance()
    private val analyticsTracker: Tracker by instance()
    private val purchaseConfig: PurchaseConfig by instance()

    /**
     * Stays null when the marketing manager has no "subscription" placement. In that case no
     * bottom view is built and the title and conditions texts fall back to layout and string
     * resources.
     */
    private var marketingPlacement: MarketingPlacement? = null
    /**
     * Assigned in onCreate before anything reads it. The non-null assertions later in this class
     * rely on that order.
     */
    private var subscriptionPricing: SubscriptionPricing? = null
    private lateinit var binding: SubscriptionActivityBinding

    private var upgradeToPremiumMonth = false
    private var upgradeToPremiumYear = false
    private var upgradeToStartYear = false
    /**
     * Holds the first product id of the current purchase, or null when there is none. The tab
     * setup compares it with the product ids to preselect the monthly option.
     */
    private var currentSubscription: String? = null

    /**
     * Null when there is no marketing placement, and every use goes through "?.", so tab changes
     * then skip updating the bottom view.
     */
    private var bottomView: SubscriptionBottomViewHolder? = null
    /**
     * True while the premium tab is shown, false for the start tab. onMonthlySubscriptionClicked
     * and onYearlySubscriptionClicked use it to pick between premium and start product ids.
     */
    private var isPremiumSubscriptionOffer = true
    /**
     * Feeds the analytics helpers that pick the product config and price for tracked events.
     */
    private var productType = ProductType.PREMIUM_MONTH

    /**
     * Read once on first use. If the extra is absent or is not an OfferContext, the value is
     * OTHER.
     */
    private val offerContext by lazy {
        intent?.extras?.get(EXTRA_OFFER_CONTEXT) as? OfferContext ?: OfferContext.OTHER
    }

    /**
     * intent() stores the URL as compressed bytes, so it is decompressed here. When the extra is
     * absent the value is an empty string.
     */
    private val articleUrl by lazy {
        intent?.extras?.getByteArray(EXTRA_ARTICLE_URL)?.decompress() ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscriptionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers this screen so that purchase results from the billing flow reach onPurchase.
        billingManager.registerToBillingPurchaseListener(this)
        // Must run before the bottom view is built below, because the bottom view receives the
        // pricing through a non-null assertion.
        subscriptionPricing = getSubscriptionPricing()
        // Must run before configureViews, because the button setup compares currentSubscription
        // with the monthly product id.
        checkAndConfigureCurrentSubscription()
        marketingPlacement = marketingManager.getMarketingPlacement("subscription")
        marketingPlacement?.let { placement ->
            bottomView = ClassicBottomViewHolder(
                marketingPlacement = placement,
                pricing = subscriptionPricing!!,
                context = this,
                listeners = this,
            )

            // Clears any existing children before adding the bottom view's root, so the container
            // holds only one bottom view.
            binding.viewBottomButtons.apply {
                removeAllViews()
                addView(bottomView?.rootView)
            }
        }

        // The screen opens on the premium tab. That call also sends the premium display and
        // checkout-step-1 events.
        configureViews(true)
        configureTextViewActions()
        binding.buttonClose.setOnClickListener { finish() }
        configureTextViewActions()
        // Sends the SUBSCRIPTION event once per onCreate. The tab events are sent separately by
        // the tab setup.
        trackView()
    }

    /**
     * Sets the upgrade flags from the current product. START_MONTH sets all three. START_YEAR sets
     * premium month and premium year, so with a START_YEAR purchase upgradeToStartYear stays
     * false. PREMIUM_MONTH sets only premium year. PREMIUM_YEAR, no purchase, or an unknown id
     * leaves them all false.
     */
    private fun checkAndConfigureCurrentSubscription() {
        val currentProductId: String? = giveMeCurrent()
        currentSubscription = currentProductId
        if (currentProductId == billingManager.giveMeValue(START_MONTH)) {
            upgradeToStartYear = true
            upgradeToPremiumMonth = true
            upgradeToPremiumYear = true
        } else if (currentProductId == billingManager.giveMeValue(START_YEAR)) {
            upgradeToPremiumMonth = true
            upgradeToPremiumYear = true
        } else if (currentProductId == billingManager.giveMeValue(PREMIUM_MONTH)) {
            upgradeToPremiumYear = true
        } else if (currentProductId == billingManager.giveMeValue(PREMIUM_YEAR)) {
            // Nothing
        }
    }

    /**
     * Looks up each product's id through giveMeValue and reads both its introductory price and its
     * regular price, giving four pairs.
     */
    private fun getSubscriptionPricing(): SubscriptionPricing {
        return SubscriptionPricing(
            startMonthIntroPrice = billingManager.getIntroductoryPrice(billingManager.giveMeValue(START_MONTH)),
            startMonthPrice = billingManager.getPrice(billingManager.giveMeValue(START_MONTH)),
            startYearIntroPrice = billingManager.getIntroductoryPrice(billingManager.giveMeValue(START_YEAR)),
            startYearPrice = billingManager.getPrice(billingManager.giveMeValue(START_YEAR)),
            premiumMonthIntroPrice = billingManager.getIntroductoryPrice(billingManager.giveMeValue(PREMIUM_MONTH)),
            premiumMonthPrice = billingManager.getPrice(billingManager.giveMeValue(PREMIUM_MONTH)),
            premiumYearIntroPrice = billingManager.getIntroductoryPrice(billingManager.giveMeValue(PREMIUM_YEAR)),
            premiumYearPrice = billingManager.getPrice(billingManager.giveMeValue(PREMIUM_YEAR))
        )
    }

    /**
     * True only when both start prices are non-empty. A null pricing object counts as missing,
     * because the safe call yields null and isNullOrEmpty is then true.
     */
    private fun hasSubscriptionsStart(): Boolean {
        return !subscriptionPricing?.startMonthPrice.isNullOrEmpty() && !subscriptionPricing?.startYearPrice.isNullOrEmpty()
    }

    /**
     * Returns null when there is no purchase or when its product list is null.
     */
    private fun giveMeCurrent(): String? {
        return billingManager.purchase?.products?.get(0)
    }

    /**
     * Binds the tab switches and the legal links, and rebuilds both advantage lists from string
     * resources.
     */
    private fun configureTextViewActions() {
        binding.textViewAboPremium.setOnClickListener {
            configureViews(true)
            analyticsTracker.track(PianoEvent.PRODUCT_DISPLAY)
        }
        binding.textViewAboStart.setOnClickListener {
            configureViews(false)
            analyticsTracker.track(PianoEvent.PRODUCT_DISPLAY)
        }

        binding.viewAboStartAdvantages.textViewPolicy.setOnClickListener { DeeplinkUtils.displayPrivacyPolicy(it.context) }
        binding.viewAboStartAdvantages.textViewCgv.setOnClickListener { DeeplinkUtils.displayCGV(it.context) }
        binding.viewAboPremiumAdvantages.textViewPolicy.setOnClickListener { DeeplinkUtils.displayPrivacyPolicy(it.context) }
        binding.viewAboPremiumAdvantages.textViewCgv.setOnClickListener { DeeplinkUtils.displayCGV(it.context) }


        // Empties the list before adding rows, so calling this method again does not duplicate
        // advantage rows.
        binding.viewAboStartAdvantages.llAdvantages.removeAllViews()
        // Blank resource strings are skipped. If, for example, the third start string is blank,
        // only two rows appear.
        listOf(
            getString(R.string.multiple_subscriptions_offer_activity_advantage_start_one),
            getString(R.string.multiple_subscriptions_offer_activity_advantage_start_two),
            getString(R.string.multiple_subscriptions_offer_activity_advantage_start_three),
        ).forEach { advantage ->
            if (advantage.isBlank()) return@forEach

            // Inflated with the list as layout parent but not attached to it, so the row gets the
            // list's layout params and is then added explicitly.
            val advantageBinding = AboAdvantageItemBinding.inflate(layoutInflater, binding.viewAboStartAdvantages.llAdvantages, false)
            advantageBinding.tvAdvantage.text = advantage
            binding.viewAboStartAdvantages.llAdvantages.addView(advantageBinding.root)
        }

        binding.viewAboPremiumAdvantages.llAdvantages.removeAllViews()
        listOf(
            getString(R.string.multiple_subscriptions_offer_activity_advantage_premium_one),
            getString(R.string.multiple_subscriptions_offer_activity_advantage_premium_two),
            getString(R.string.multiple_subscriptions_offer_activity_advantage_premium_three),
            getString(R.string.multiple_subscriptions_offer_activity_advantage_premium_four),
        ).forEach { advantage ->
            if (advantage.isBlank()) return@forEach

            val advantageBinding = AboAdvantageItemBinding.inflate(layoutInflater, binding.viewAboPremiumAdvantages.llAdvantages, false)
            advantageBinding.tvAdvantage.text = advantage
            binding.viewAboPremiumAdvantages.llAdvantages.addView(advantageBinding.root)
        }
    }

    /**
     * Applies the placement title when there is one, then sets up styling, conditions text and
     * bottom-view state for the chosen tab.
     */
    private fun configureViews(shouldDisplayPremium: Boolean) {
        marketingPlacement?.title?.let { binding.tvChoose.text = it }
        if (shouldDisplayPremium) {
            setPremiumViews()
            updatePremiumTexts()
            configurePremiumButtonsAction()
        } else {
            setStartViews()
            updateStartTexts()
            configureStartButtonsActions()
        }

        // Hides the tab switch when start prices are missing. Nothing here sets it back to
        // visible.
        if (!hasSubscriptionsStart()) {
            binding.clButtons.visibility = View.GONE
        }
    }

    /**
     * Makes the premium tab the highlighted one (yellow, black, bold) and the start tab the plain
     * one. It then sends the product display and checkout-step-1 events, and does so every time
     * the premium tab is shown.
     */
    private fun setPremiumViews() {
        binding.viewAboPremiumAdvantages.mainView.visibility = View.VISIBLE
        binding.viewAboStartAdvantages.mainView.visibility = View.GONE

        binding.textViewAboPremium.background = AppCompatResources.getDrawable(this, R.drawable.bg_button_abo_start_yellow)
        binding.textViewAboPremium.setTextColor(AppCompatResources.getColorStateList(this, R.color.black))
        binding.textViewAboPremium.setTypeface(null, Typeface.BOLD)

        binding.textViewAboStart.background = AppCompatResources.getDrawable(this, R.drawable.bg_button_abo_start_white)
        binding.textViewAboStart.setTextColor(AppCompatResources.getColorStateList(this, R.color.grey_70))
        binding.textViewAboStart.setTypeface(null, Typeface.NORMAL)
        trackViewPremium()
    }

    /**
     * Does nothing when the pricing is null.
     */
    private fun updatePremiumTexts() =
        subscriptionPricing?.let { subscriptionPricing ->
            this.marketingPlacement?.premium.let {
                updateTexts(
                    subscription = it,
                    textView = binding.viewAboPremiumAdvantages.textViewMarketingConditions,
                    monthIntroPrice = subscriptionPricing.premiumMonthIntroPrice,
                    monthPrice = subscriptionPricing.premiumMonthPrice,
                    yearIntroPrice = subscriptionPricing.premiumYearIntroPrice,
                    yearPrice = subscriptionPricing.premiumYearPrice
                )
            }
        }

    private fun updateTexts(
        subscription: MarketingPlacement.Subscription?,
        textView: TextView,
        monthIntroPrice: String,
        monthPrice: String,
        yearIntroPrice: String,
        yearPrice: String,
    ) {
        // Uses the marketing subscription's own conditions text. If the subscription is null, or
        // its text comes back null, the text falls back to the string resource, formatted with the
        // monthly intro price, the monthly price and the yearly price. The yearly intro price is
        // left out of the fallback.
        val conditionsText =
            subscription?.getConditionsText(
                monthlyIntroPrice = monthIntroPrice,
                monthlyPrice = monthPrice,
                yearlyIntroPrice = yearIntroPrice,
                yearlyPrice = yearPrice
            ) ?: getString(
                R.string.multiple_subscriptions_offer_activity_conditions,
                monthIntroPrice,
                monthPrice,
                yearPrice
            )

        textView.text = conditionsText
    }

    /**
     * Preselects the monthly option only when the current product is premium month. It marks the
     * premium offer as active, so the monthly and yearly taps buy premium ids.
     */
    private fun configurePremiumButtonsAction() {
        val isAboPremiumMonthSelected: Boolean = currentSubscription == billingManager.giveMeValue(PREMIUM_MONTH)
        isPremiumSubscriptionOffer = true
        bottomView?.setPremiumDisplay(isAboPremiumMonthSelected)
    }

    /**
     * Mirrors setPremiumViews with the roles swapped, and sends the same two events for the start
     * tab.
     */
    private fun setStartViews() {
        binding.viewAboStartAdvantages.mainView.visibility = View.VISIBLE
        binding.viewAboPremiumAdvantages.mainView.visibility = View.GONE

        binding.textViewAboStart.background = AppCompatResources.getDrawable(this, R.drawable.bg_button_abo_start_yellow)
        binding.textViewAboStart.setTextColor(AppCompatResources.getColorStateList(this, R.color.black))
        binding.textViewAboStart.setTypeface(null, Typeface.BOLD)

        binding.textViewAboPremium.background = AppCompatResources.getDrawable(this, R.drawable.bg_button_abo_start_white)
        binding.textViewAboPremium.setTextColor(AppCompatResources.getColorStateList(this, R.color.grey_70))
        binding.textViewAboPremium.setTypeface(null, Typeface.NORMAL)
        trackViewStart()
    }

    private fun updateStartTexts() =
        subscriptionPricing?.let { subscriptionPricing ->
            (this.marketingPlacement?.start).let {
                updateTexts(
                    subscription = it,
                    textView = binding.viewAboStartAdvantages.textViewMarketingConditions,
                    monthIntroPrice = subscriptionPricing.startMonthIntroPrice,
                    monthPrice = subscriptionPricing.startMonthPrice,
                    yearIntroPrice = subscriptionPricing.startYearIntroPrice,
                    yearPrice = subscriptionPricing.startYearPrice
                )
            }
        }

    /**
     * Preselects the monthly option only when the current product is start month. It marks the
     * start offer as active, so the monthly and yearly taps buy start ids.
     */
    private fun configureStartButtonsActions() {
        val isAboStartMonthSelected: Boolean = currentSubscription == billingManager.giveMeValue(START_MONTH)
        isPremiumSubscriptionOffer = false
        bottomView?.setStartDisplay(isAboStartMonthSelected)
    }

    /**
     * GESTION DES RETOURS
     */

    private fun manageInsertPurchaseSuccess() {
        // Opens the facets screen, sends the transaction and confirmation events, then finishes,
        // so Back does not return to the offer screen.
        startActivity(FacetsActivity.intent(this@SubscriptionsActivity))
        trackCheckoutPurchase()
        trackSubscriptionConfirmation()
        finish()
    }

    private fun manageInsertPurchaseError() {
        // The screen stays open and only the denied event is sent.
        trackSubscriptionDenied()
    }

    /**
     * RETOUR DE LA MODALE SUBSCRIPTION
     */

    /**
     * ACHAT MENSUEL
     */
    override fun onMonthlySubscriptionClicked() {
        // The product id follows the selected tab.
        val productId = if (isPremiumSubscriptionOffer) {
            billingManager.giveMeValue(PREMIUM_MONTH)
        } else {
            billingManager.giveMeValue(START_MONTH)
        }
        // If the billing manager has no details for this id, nothing happens and no checkout event
        // is sent.
        val productDetails = (application as CloneApplication).getBillingManager().giveMeSubscriptionFromProductId(productId)
        productDetails?.let {
            purchaseFromBillingSDK(productDetails)
        }
    }

    /**
     * ACHAT ANNUEL
     */
    override fun onYearlySubscriptionClicked() {
        val productId = if (isPremiumSubscriptionOffer) {
            billingManager.giveMeValue(PREMIUM_YEAR)
        } else {
            billingManager.giveMeValue(START_YEAR)
        }
        val productDetails = (application as CloneApplication).getBillingManager().giveMeSubscriptionFromProductId(productId)
        // Like the monthly tap, this silently does nothing when no product details are found.
        productDetails?.let { purchaseFromBillingSDK(productDetails) }
    }

    /**
     * BOUTON RESTAURER MON ACHAT
     */
    override fun onSubscriptionRestorationClicked() {
        // The subscription that the billing SDK's purchase query holds is saved again, as a new
        // purchase is; the query is refreshed for the next tap.
        BillingSDK.entryPoint.getUserSubscription()
        // With no stored purchase, nothing is saved and no success or failure handling runs.
        billingManager.purchase?.let { purchase ->
            billingManager.savePurchase(purchase,
                fnOnSuccess = { manageInsertPurchaseSuccess() },
                fnOnError = { manageInsertPurchaseError() }
            )
        }
    }

    /**
     * TRACKING ANALYTIQUE
     */

    private fun getInAppProductFromProductType(): PurchaseConfig.Product =
        when (productType) {
            // Each branch asserts the key exists in purchaseConfig.products. A missing key throws
            // a NullPointerException while the event is being built.
            ProductType.START_MONTH -> purchaseConfig.products["subscriptionStartMonth"]!!
            ProductType.PREMIUM_MONTH -> purchaseConfig.products["subscriptionPremiumMonth"]!!
            ProductType.START_YEAR -> purchaseConfig.products["subscriptionStartYear"]!!
            ProductType.PREMIUM_YEAR -> purchaseConfig.products["subscriptionPremiumYear"]!!
            else -> purchaseConfig.products["subscriptionStartMonth"]!!
        }

    private fun getPriceFromProductType(): String =
        when (productType) {
            // Safe to assert only after onCreate has assigned the pricing.
            ProductType.START_MONTH -> subscriptionPricing!!.startMonthPrice
            ProductType.PREMIUM_MONTH -> subscriptionPricing!!.premiumMonthPrice
            ProductType.START_YEAR -> subscriptionPricing!!.startYearPrice
            ProductType.PREMIUM_YEAR -> subscriptionPricing!!.premiumYearPrice
            else -> subscriptionPricing!!.startMonthPrice
        }

    /**
     * The when has no else branch, so adding an OfferContext value stops compilation here until
     * that value is mapped. Only ARTICLE reports the URL passed to intent().
     */
    private fun getFromPageFromContext(): String =
        when (offerContext) {
            OfferContext.ARTICLE -> articleUrl
            OfferContext.NEWSPAPER -> "newspaper"
            OfferContext.MENU -> "menu"
            OfferContext.UPGRADE -> "upgrade"
            OfferContext.OTHER -> "other"
        }

    private fun trackView() {
        analyticsTracker.track(PianoEvent.SUBSCRIPTION)
    }

    /**
     * Sent after a purchase is saved, with the same product, price and source page fields as the
     * checkout events.
     */
    private fun trackCheckoutPurchase() {
        analyticsTracker.track(
            PianoEvent.TRANSACTION_SUCCESS,
            ProductAnalytics(
                product = getInAppProductFromProductType(),
                type = productType,
                price = getPriceFromProductType(),
                fromPage = getFromPageFromContext()
            )
        )
    }

    /**
     * Sent as the billing purchase flow is launched, before any result arrives.
     */
    private fun trackCheckoutBegin() {
        analyticsTracker.track(
            PianoEvent.PRODUCT_CHECKOUT_STEP_2,
            ProductAnalytics(
                product = getInAppProductFromProductType(),
                type = productType,
                price = getPriceFromProductType(),
                fromPage = getFromPageFromContext()
            )
        )
    }

    private fun trackSubscriptionDenied() {
        analyticsTracker.track(PianoEvent.SUBSCRIPTION_DENIED)
    }

    private fun trackSubscriptionConfirmation() {
        analyticsTracker.track(PianoEvent.SUBSCRIPTION_CONFIRMATION)
    }

    private fun trackViewPremium() {
        // One analytics object is shared by the display event and the checkout-step-1 event.
        val analytics = ProductAnalytics(
            product = getInAppProductFromProductType(),
            type = productType,
            price = getPriceFromProductType(),
            fromPage = getFromPageFromContext()
        )
        analyticsTracker.track(PianoEvent.PRODUCT_DISPLAY, analytics)
        analyticsTracker.track(PianoEvent.PRODUCT_CHECKOUT_STEP_1, analytics)
    }

    private fun trackViewStart() {
        val analytics = ProductAnalytics(
            product = getInAppProductFromProductType(),
            type = productType,
            price = getPriceFromProductType(),
            fromPage = getFromPageFromContext()
        )
        analyticsTracker.track(PianoEvent.PRODUCT_DISPLAY, analytics)
        analyticsTracker.track(PianoEvent.PRODUCT_CHECKOUT_STEP_1, analytics)
    }

    // BillingSDK DEBUT

    override fun onPurchase(billingResult: BillingResult, purchases: List<Purchase>) {
        // Only an OK response is handled. Any other response code, such as a cancelled flow,
        // leaves the screen unchanged and sends no event.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Refreshes the user's subscription in the billing SDK before the new purchase is
                // saved.
                BillingSDK.entryPoint.getUserSubscription()
                if (purchases.isNotEmpty()) {
                    // Only the first purchase in the list is saved, and an empty list does
                    // nothing.
                    billingManager.savePurchase(purchases.first(),
                        fnOnSuccess = {
                            manageInsertPurchaseSuccess()
                        },
                        fnOnError = {
                            manageInsertPurchaseError()
                        }
                    )
                }
            }
        }
    }

    private fun purchaseFromBillingSDK(productDetails: ProductDetails) {
        // Launches the billing purchase flow from this Activity. Its result arrives later through
        // onPurchase.
        BillingSDK.entryPoint.purchaseProduct(this, productDetails)
        trackCheckoutBegin()
    }

    companion object {

        private const val EXTRA_OFFER_CONTEXT = "EXTRA_OFFER_CONTEXT"
        private const val EXTRA_ARTICLE_URL = "EXTRA_ARTICLE_URL"

        /**
         * Overload without an article; it passes an empty URL through the same path.
         */
        fun intent(context: Context, offerContext: OfferContext) = intent(context, offerContext, "")

        fun intent(context: Context, offerContext: OfferContext, urlArticle: String) =
            Intent(context, SubscriptionsActivity::class.java).apply {
                putExtra(EXTRA_OFFER_CONTEXT, offerContext)
                // Stored compressed as bytes. articleUrl reads it back with getByteArray and
                // decompress, so both sides must keep the same encoding.
                putExtra(EXTRA_ARTICLE_URL, urlArticle.compress())
            }
    }
}
