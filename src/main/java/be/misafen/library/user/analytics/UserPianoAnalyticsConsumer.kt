/*
 * Builds the key/value parameters sent with Piano analytics events, and handles only events that
 * implement PianoEventInterface. The class subscribes itself to the analytics mediator when it is
 * constructed. For each event it first writes the user fields: SSO id, login status, email hash
 * and member status. A per-event block then adds page, title, event levels and a "gtmtag" label.
 * Some blocks also pull the first PaywallAnalytics or ProductAnalytics found in the input list,
 * subscription-type entries built from the user's access list, or product fields from a shared
 * helper. The caller's map is filled in place and returned.
 */
package be.misafen.library.user.analytics

import be.misafen.library.core.access.AccessMediator
import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.core.analytics.PianoEventInterface
import be.misafen.library.user.UserManager
import be.misafen.library.user.access.UserAccessConsumer
import be.misafen.library.user.entity.PaywallAnalytics
import be.misafen.library.user.entity.ProductAnalytics
import be.misafen.library.user.entity.ProductType

/**
 * Reads login, profile and access state from UserManager, and subscription validity from
 * AccessMediator, each time parameters runs. It keeps no state of its own, so every call reflects
 * the user's current state.
 */
class UserPianoAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
    private val accessMediator: AccessMediator,
    private val userManager: UserManager,
    private val userAccessConsumer: UserAccessConsumer
) : AnalyticsConsumer {

    init {
        // Registering inside init means that constructing the consumer is enough to subscribe it.
        // No code here removes it from the mediator.
        analyticsMediator.add(this)
    }

    override fun handle(event: EventInterface): Boolean {
        // Returns true only when the event implements PianoEventInterface, and false for every
        // other event type.
        return event is PianoEventInterface
    }

    /**
     * Writes into the map it is given and returns that same instance. Keys this method sets
     * overwrite any earlier value, and keys it never touches keep whatever the caller put there.
     */
    override fun parameters(
        event: EventInterface,
        parameters: MutableMap<String, Any>,
        input: List<Any>?
    ): MutableMap<String, Any> {
        // The same loginId goes under both ID_SSO and USER_ID. If there is no login or no loginId,
        // neither key is set, and any earlier values stay.
        userManager.login?.loginId?.let {
            parameters[ID_SSO] = it
            parameters[USER_ID] = it
        }

        // The login status comes only from isLogged(). Subscription state is reported separately
        // under MEMBERSTATUSV2.
        parameters[STATUT] = if (userManager.isLogged()) "connecte" else "anonyme"
        userManager.profile?.emailHash?.let {
            parameters[ATTR_EMAIL_HASH] = it
        }

        // Valid access is checked first, so a user with valid access is reported "abonne" even
        // when isLogged() is false. A logged user without access gets "sans_droit", and everyone
        // else gets "anonyme".
        parameters[MEMBERSTATUSV2] = when {
            accessMediator.hasValidAccess -> "abonne"
            userManager.isLogged() -> "sans_droit"
            else -> "anonyme"
        }

        // Each branch compares the event by equality with a PianoEvent constant. Any other
        // PianoEventInterface event falls to else and carries only the user fields above.
        when (event) {
            // The page-view branches write the same string to "path" and PAGE, then add one
            // typeabo entry per user access.
            PianoEvent.CONNECTION_CHOICE -> {
                parameters["path"] = "/connection_choice"
                parameters[PAGE] = "/connection_choice"
                parameters[TITLE] = "Connection choice"

                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }

            PianoEvent.LOGIN -> {
                parameters["path"] = "/login"
                parameters[PAGE] = "/login"
                parameters[TITLE] = "Connexion"

                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }

            PianoEvent.REGISTER -> {
                parameters["path"] = "/register"
                parameters[PAGE] = "/register"
                parameters[TITLE] = "Inscription"

                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }

            PianoEvent.SUBSCRIPTION -> {
                parameters["path"] = "/content/abonnement-numerique"
                parameters[PAGE] = "/content/abonnement-numerique"
                parameters[TITLE] = "Abonnement numérique"

                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }

            PianoEvent.SUBSCRIPTION_CONFIRMATION -> {
                parameters["path"] = "/payment/accept/confirmation/direct/achatApp"
                parameters[PAGE] = "/payment/accept/confirmation/direct/achatApp"
                parameters[TITLE] = SUBSCRIPTION_EVENT_TITLE

                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }

            // Shares SUBSCRIPTION_EVENT_TITLE with the confirmation branch and differs only by the
            // "uncertain" path.
            PianoEvent.SUBSCRIPTION_DENIED -> {
                parameters["path"] = "/payment/accept/confirmation/uncertain/achatApp"
                parameters[PAGE] = "/payment/accept/confirmation/uncertain/achatApp"
                parameters[TITLE] = SUBSCRIPTION_EVENT_TITLE
                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }

            PianoEvent.LOGIN_LIMIT -> {
                // Unlike the other page branches, this one sets no "path" and adds no typeabo
                // entries.
                parameters[PAGE] = "/login/limit"
                parameters[TITLE] = "Limitation Connexion"
                parameters["event_level_1"] = "login"
                parameters["event_level_2"] = "limitation_connexion"
                parameters["gtmtag"] = "ATEVT - display - login - limitation_connection"
            }

            PianoEvent.PAYWALL_DISPLAY -> {
                parameters["event_level_1"] = "paywall"
                parameters["event_level_2"] = "display"
                // Only the first PaywallAnalytics in input is used. Without one, PAGE, TITLE,
                // "placement" and "event_level_3" are not set. For example, fromPage "home" gives
                // placement "PW - home".
                input?.filterIsInstance<PaywallAnalytics>()?.firstOrNull()?.let {
                    parameters[PAGE] = it.fromPage
                    parameters[TITLE] = it.title
                    parameters["placement"] = "PW - ${it.fromPage}"
                    parameters["event_level_3"] = it.version
                }
                parameters["gtmtag"] = "ATEVT - display - paywall"
            }

            PianoEvent.PAYWALL_CLICK_LOGIN, PianoEvent.PAYWALL_CLICK_SUBSCRIBE -> {
                parameters["event_level_1"] = "paywall"
                // The else arm is needed because this when is an expression over EventInterface,
                // which needs an exhaustive set of branches. The outer branch only admits the two
                // click events, so the other two arms decide the label.
                parameters["event_level_2"] = when (event) {
                    PianoEvent.PAYWALL_CLICK_LOGIN -> "CTA connexion"
                    PianoEvent.PAYWALL_CLICK_SUBSCRIBE -> "CTA offre Abo"
                    else -> "click"
                }
                input?.filterIsInstance<PaywallAnalytics>()?.firstOrNull()?.let {
                    parameters[PAGE] = it.fromPage
                    parameters[TITLE] = it.title
                    parameters["placement"] = "PW - ${it.fromPage}"
                    parameters["event_level_3"] = it.version
                }
                parameters["gtmtag"] = "ATEVT - click - paywall"
            }

            PianoEvent.REGISTRATION_GOOGLE,
            PianoEvent.REGISTRATION_FACEBOOK,
            PianoEvent.REGISTRATION_APPLE,
            PianoEvent.REGISTRATION -> {
                // All four registration events share event level 1 and the tag. The inner when
                // picks page, title and level 2, and its empty else never runs here.
                parameters["event_level_1"] = "register_sso"

                when (event) {
                    PianoEvent.REGISTRATION_GOOGLE -> {
                        parameters[PAGE] = "/registration/google"
                        parameters[TITLE] = "Inscription Google"
                        parameters["event_level_2"] = "Google_OneTap"
                    }

                    PianoEvent.REGISTRATION_FACEBOOK -> {
                        parameters[PAGE] = "/registration/facebook"
                        parameters[TITLE] = "Inscription Facebook"
                        parameters["event_level_2"] = "Facebook_Connect_Login"
                    }

                    PianoEvent.REGISTRATION_APPLE -> {
                        parameters[PAGE] = "/registration/apple"
                        parameters[TITLE] = "Inscription Apple"
                        parameters["event_level_2"] = "Apple_Login"
                    }

                    PianoEvent.REGISTRATION -> {
                        parameters[PAGE] = "/registration"
                        parameters[TITLE] = "Inscription"
                        parameters["event_level_2"] = "App"
                    }

                    else -> {}
                }

                // "event_level_4" repeats the loginId already stored under USER_ID. It is skipped
                // when there is no login.
                userManager.login?.loginId?.let {
                    parameters["event_level_4"] = it
                }
                parameters["gtmtag"] = "ATEVT - display - registration"
            }

            PianoEvent.SIGN_IN_GOOGLE,
            PianoEvent.SIGN_IN_FACEBOOK,
            PianoEvent.SIGN_IN_APPLE,
            PianoEvent.SIGN_IN -> {
                // Mirrors the registration branch with "connexion" pages and labels, and the same
                // level 2 values per provider.
                parameters["event_level_1"] = "connexion_sso"

                when (event) {
                    PianoEvent.SIGN_IN_GOOGLE -> {
                        parameters[PAGE] = "/connexion/google"
                        parameters[TITLE] = "Connexion Google"
                        parameters["event_level_2"] = "Google_OneTap"
                    }

                    PianoEvent.SIGN_IN_FACEBOOK -> {
                        parameters[PAGE] = "/connexion/facebook"
                        parameters[TITLE] = "Connexion Facebook"
                        parameters["event_level_2"] = "Facebook_Connect_Login"
                    }

                    PianoEvent.SIGN_IN_APPLE -> {
                        parameters[PAGE] = "/connexion/apple"
                        parameters[TITLE] = "Connexion Apple"
                        parameters["event_level_2"] = "Apple_Login"
                    }

                    PianoEvent.SIGN_IN -> {
                        parameters[PAGE] = "/connexion"
                        parameters[TITLE] = "Connexion"
                        parameters["event_level_2"] = "App"
                    }

                    else -> {}
                }
                userManager.login?.loginId?.let {
                    parameters["event_level_4"] = it
                }
                parameters["gtmtag"] = "ATEVT - display - connexion"
            }

            PianoEvent.PRODUCT_DISPLAY -> {
                parameters[PAGE] = "/content/abonnement-numerique"
                parameters[TITLE] = "Abonnement numérique"

                parameters["event_level_1"] = "product page"
                // productParameters always sets event_level_2 to "display" and the fixed brand and
                // category. The product-specific keys are added only if input holds a
                // ProductAnalytics.
                productParameters(parameters, input)
                parameters["gtmtag"] = "ATEVT - display - product display"
            }

            PianoEvent.PRODUCT_CHECKOUT_STEP_1 -> {
                parameters[PAGE] = "/content/abonnement-numerique/checkout"
                parameters[TITLE] = "Abonnement numérique checkout"

                parameters["event_level_1"] = "checkout"
                productParameters(parameters, input)
                // The checkout step is written as a string after productParameters runs, so "1"
                // and "2" are kept as text.
                parameters[PRODUCT_CHECKOUT_STEP] = "1"
                parameters["gtmtag"] = "ATEVT - display - checkout"
            }

            PianoEvent.PRODUCT_CHECKOUT_STEP_2 -> {
                parameters[PAGE] = "/content/abonnement-numerique/checkout"
                parameters[TITLE] = "Abonnement numérique checkout"

                parameters["event_level_1"] = "checkout"
                productParameters(parameters, input)
                parameters[PRODUCT_CHECKOUT_STEP] = "2"
                parameters["gtmtag"] = "ATEVT - display - checkout"
            }

            PianoEvent.TRANSACTION_SUCCESS -> {
                // Uses the same path as SUBSCRIPTION_CONFIRMATION but marks the checkout step
                // "transaction_reussie". Its title repeats the text of SUBSCRIPTION_EVENT_TITLE as
                // a literal.
                parameters[PAGE] = "/payment/accept/confirmation/direct/achatApp"
                parameters[TITLE] = "Statut du paiement"

                parameters["event_level_1"] = "transaction"
                productParameters(parameters, input)
                parameters[PRODUCT_CHECKOUT_STEP] = "transaction_reussie"
                parameters["gtmtag"] = "ATEVT - display - transaction"
            }

            else -> {}
        }

        return parameters
    }

    /**
     * Shared by the product, checkout and transaction branches. With no ProductAnalytics in input,
     * only the three fixed keys are written.
     */
    private fun productParameters(parameters: MutableMap<String, Any>, input: List<Any>?) {
        parameters["event_level_2"] = "display"
        parameters[PRODUCT_BRAND] = "Offres souscriptions app"
        parameters[PRODUCT_CATEGORY1] = "Numérique"

        input?.filterIsInstance<ProductAnalytics>()?.firstOrNull()?.let { productAnalytics ->
            productAnalytics.fromPage?.let {
                parameters["placement"] = "PW - $it"
            }

            when (val type = productAnalytics.type) {
                ProductType.START_MONTH, ProductType.START_YEAR, ProductType.PREMIUM_MONTH, ProductType.PREMIUM_YEAR -> {
                    // This inner when is an expression with no else, so it compiles only if these
                    // four values cover every ProductType. For example, PREMIUM_YEAR becomes
                    // "Premium" and START_MONTH becomes "Start".
                    parameters[PRODUCT_NAME] = when (type) {
                        ProductType.START_MONTH, ProductType.START_YEAR -> "Start"
                        ProductType.PREMIUM_MONTH, ProductType.PREMIUM_YEAR -> "Premium"
                    }
                }
            }

            // The product id is the store SKU of the attached product, and the price is stored as
            // given, without formatting.
            parameters[PRODUCT_ID] = productAnalytics.product.skuStore

            parameters[PRODUCT_PRICE] = productAnalytics.price
        }
    }

    // One "typeaboN" entry per access, numbered from 1
    private fun getAboType(): Map<String, String> {
        val accesses = userManager.accesses
        val accessList = accesses?.accessList
        // A null accesses object or null list gives an empty map, so no typeabo keys are added.
        // The indexes are distinct, so toMap drops nothing. For example, two services A and B give
        // typeabo1=A and typeabo2=B.
        return accessList?.mapIndexed { index, service ->
            "typeabo${index + 1}" to service.name
        }?.toMap() ?: emptyMap()
    }

    /**
     * Apart from SUBSCRIPTION_EVENT_TITLE, which is a value, these are the parameter key names
     * shared by parameters and productParameters.
     */
    companion object {
        const val USER_ID = "user_id"
        const val ID_SSO = "id_sso"
        const val PAGE = "page"
        const val TITLE = "titre"
        const val SUBSCRIPTION_EVENT_TITLE = "Statut du paiement"
        const val STATUT = "statut"
        const val MEMBERSTATUSV2 = "memberstatusV2"
        const val PRODUCT_BRAND = "product_brand"
        const val PRODUCT_CATEGORY1 = "product_category1"
        const val PRODUCT_NAME = "product_name"
        const val PRODUCT_ID = "product_id"
        const val PRODUCT_PRICE = "product_price"
        const val PRODUCT_CHECKOUT_STEP = "product_checkout_step"

        const val ATTR_EMAIL_HASH = "emailhash"
    }
}
