/*
 * Builds Firebase analytics parameters for subscription page views and for the ecommerce steps of
 * buying a subscription. It registers with the analytics mediator at construction; handle then
 * accepts eleven Firebase events, and parameters adds keys for an accepted event to the map it is
 * given and returns that same map. Page-view events get a path and a title, while offer and
 * checkout events get an item name, creative fields, a content type or an items list, chosen from
 * the ProductType and OfferContext found in the input.
 */
package be.misafen.library.user.analytics

import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.user.entity.OfferContext
import be.misafen.library.user.entity.ProductType

/**
 * Subscription analytics consumer
 */
class SubscriptionAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
): AnalyticsConsumer {

    /**
     * Keys written into the parameter map; SUBSCRIPTION_EVENT_TITLE is the title shared by the
     * confirmation and denial page views.
     */
    companion object {
        const val CHECKOUT_STEP = "checkout_step"
        const val CONTENT_TYPE = "content_type"
        const val CONTENT_TYPE_VALUE = "promotions"
        const val CREATIVE_NAME = "creative_name"
        const val CREATIVE_SLOT = "creative_slot"
        const val ITEMS = "items"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_NAME = "item_name"
        const val QUANTITY = "quantity"
        const val TRANSACTION_ID = "transaction_id"

        const val SUBSCRIPTION_EVENT_TITLE = "Statut du paiement"
    }

    init {
        analyticsMediator.add(this)
    }

    /**
     * Equality test against a list built on each call; any event not listed is rejected.
     */
    override fun handle(event: EventInterface): Boolean {
        return event in listOf(
            FirebaseEvent.SUBSCRIPTION,
            FirebaseEvent.SUBSCRIPTION_CONFIRMATION,
            FirebaseEvent.SUBSCRIPTION_DENIED,
            // ecommerce events
            FirebaseEvent.SUBSCRIPTION_OFFER_VIEW_BANNER,
            FirebaseEvent.SUBSCRIPTION_OFFER_VIEW_PAYWALL,
            FirebaseEvent.SUBSCRIPTION_OFFER_SELECT_BANNER,
            FirebaseEvent.SUBSCRIPTION_OFFER_SELECT_PAYWALL,
            FirebaseEvent.SUBSCRIPTION_VIEW_ITEM,
            FirebaseEvent.SUBSCRIPTION_CHECKOUT_BEGIN,
            FirebaseEvent.SUBSCRIPTION_CHECKOUT_PURCHASE,
        )
    }

    /**
     * The first ProductType and first OfferContext found anywhere in input are used; a null input
     * leaves both null, so the helpers fall back to "Premium", "mensuel", "Other" and "/other".
     */
    override fun parameters(event: EventInterface, parameters: MutableMap<String, Any>, input: List<Any>?): MutableMap<String, Any> {
        val productType = input?.filterIsInstance<ProductType>()?.firstOrNull()
        val offerContext = input?.filterIsInstance<OfferContext>()?.firstOrNull()

        if (event in listOf(FirebaseEvent.SUBSCRIPTION, FirebaseEvent.SUBSCRIPTION_CONFIRMATION, FirebaseEvent.SUBSCRIPTION_DENIED)) {
            // take(100) cuts path and title to at most 100 characters.
            path(event)?.let { parameters["path"] = it.take(100) }
            title(event)?.let { parameters["title"] = it.take(100) }

        } else {
            // Every ecommerce event gets a top-level item name, including offer view and select
            // events that get no items list.
            parameters[ITEM_NAME] = itemName(productType)

            if (
                event == FirebaseEvent.SUBSCRIPTION_OFFER_VIEW_PAYWALL ||
                event == FirebaseEvent.SUBSCRIPTION_OFFER_SELECT_PAYWALL ||
                event == FirebaseEvent.SUBSCRIPTION_OFFER_VIEW_BANNER ||
                event == FirebaseEvent.SUBSCRIPTION_OFFER_SELECT_BANNER
            ) {
                // creative name / slot
                parameters[CREATIVE_NAME] = creativeName(offerContext)
                parameters[CREATIVE_SLOT] = creativeSlot(offerContext)
            }

            if (
                event == FirebaseEvent.SUBSCRIPTION_OFFER_SELECT_PAYWALL ||
                event == FirebaseEvent.SUBSCRIPTION_OFFER_SELECT_BANNER
            ) {
                // content type
                parameters[CONTENT_TYPE] = CONTENT_TYPE_VALUE
            }

            if (
                event == FirebaseEvent.SUBSCRIPTION_VIEW_ITEM ||
                event == FirebaseEvent.SUBSCRIPTION_CHECKOUT_BEGIN ||
                event == FirebaseEvent.SUBSCRIPTION_CHECKOUT_PURCHASE
            ) {
                // creative name / slot
                parameters[CREATIVE_NAME] = creativeName(offerContext)
                parameters[CREATIVE_SLOT] = creativeSlot(offerContext)

                // items
                val item = buildMap<String, Any> {
                    this[ITEM_NAME] = itemName(productType)
                    this[ITEM_CATEGORY] = itemCategory(productType)

                    // The three checkout events differ only in checkout_step: view item 1, begin
                    // 2, purchase 3, with quantity 1 each time. Example: CHECKOUT_PURCHASE with
                    // input [PREMIUM_YEAR, ARTICLE, "tx42"] gives step 3, item Premium/unique,
                    // creative "Paywall article" and transaction_id "tx42".
                    if (event == FirebaseEvent.SUBSCRIPTION_VIEW_ITEM) {
                        // Product item presented
                        this[QUANTITY] = 1
                        parameters[CHECKOUT_STEP] = 1

                    } else if (event == FirebaseEvent.SUBSCRIPTION_CHECKOUT_BEGIN) {
                        // Product items in checkout page
                        this[QUANTITY] = 1
                        parameters[CHECKOUT_STEP] = 2

                    } else if (event == FirebaseEvent.SUBSCRIPTION_CHECKOUT_PURCHASE) {
                        // Product item in purchase confirmation page
                        this[QUANTITY] = 1
                        // Unlike product type and context, the transaction id is read by position,
                        // from index 2, and only if that item is a String.
                        parameters[CHECKOUT_STEP] = 3

                        // Transaction id
                        input?.getOrNull(2)?.let { value ->
                            (value as? String)?.let { transactionId ->
                                parameters[TRANSACTION_ID] = transactionId
                            }
                        }
                    }
                }
                if (item.isNotEmpty()) {
                    parameters[ITEMS] = listOf(item)
                }
            }
        }

        return parameters
    }

    /**
     * Any other OfferContext, or null, maps to "Other".
     */
    private fun creativeName(offerContext: OfferContext?): String {
        return when (offerContext) {
            OfferContext.ARTICLE -> "Paywall article"
            OfferContext.NEWSPAPER -> "Paywall liseuse"
            OfferContext.MENU -> "Menu"
            OfferContext.UPGRADE -> "Popup upgrade"
            else -> "Other"
        }
    }

    /**
     * Mirrors creativeName case by case, with "/other" as the fallback.
     */
    private fun creativeSlot(offerContext: OfferContext?): String {
       return when (offerContext) {
           OfferContext.ARTICLE -> "/paywall/article"
           OfferContext.NEWSPAPER -> "/paywall/liseuse"
           OfferContext.MENU -> "/menu"
           OfferContext.UPGRADE -> "/popup/upgrade"
           else -> "/other"
       }
    }

    /**
     * Only the two Start products give "Start"; any other type, or null, gives "Premium".
     */
    private fun itemName(productType: ProductType?): String {
        return when (productType) {
            ProductType.START_MONTH,
            ProductType.START_YEAR -> "Start"

            else -> "Premium"
        }
    }

    /**
     * Yearly products give "unique", everything else including null gives "mensuel"; e.g.
     * START_MONTH gives Start/mensuel.
     */
    private fun itemCategory(productType: ProductType?): String {
        return when (productType) {
            ProductType.START_YEAR,
            ProductType.PREMIUM_YEAR -> "unique"

            else -> "mensuel"
        }
    }

    /**
     * Only the three page-view events have a path; for the others null means no path key is
     * written.
     */
    private fun path(event: EventInterface): String? {
        return when (event) {
            FirebaseEvent.SUBSCRIPTION -> "/content/abonnement-numerique"

            FirebaseEvent.SUBSCRIPTION_CONFIRMATION ->
                "/payment/accept/confirmation/direct/achatApp"

            FirebaseEvent.SUBSCRIPTION_DENIED ->
                "/payment/accept/confirmation/uncertain/achatApp"

            else -> null
        }
    }

    /**
     * Confirmation and denial share one title, so only their paths tell them apart.
     */
    private fun title(event: EventInterface): String? {
        return when (event) {
            FirebaseEvent.SUBSCRIPTION -> "Abonnement numérique"

            FirebaseEvent.SUBSCRIPTION_CONFIRMATION,
            FirebaseEvent.SUBSCRIPTION_DENIED -> SUBSCRIPTION_EVENT_TITLE

            else -> null
        }
    }
}
