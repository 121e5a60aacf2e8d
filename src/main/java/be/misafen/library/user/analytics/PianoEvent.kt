/*
 * Lists the Piano analytics events the user library can send, each pairing a Piano event name with
 * an optional page type. Only the page-display entries give a page type; every other entry leaves
 * it null through the default parameter.
 */
package be.misafen.library.user.analytics

import be.misafen.library.core.analytics.PianoEventInterface
import be.misafen.library.core.analytics.PianoEventName

/**
 * Piano events
 */
enum class PianoEvent(
    override val pianoName: PianoEventName,
    override val pageType: String? = null
) : PianoEventInterface {
    // Page display
    CONNECTION_CHOICE(PianoEventName.PAGE_DISPLAY, "connection_choice_view"),
    LOGIN(PianoEventName.PAGE_DISPLAY, "login_view"),
    REGISTER(PianoEventName.PAGE_DISPLAY, "register_view"),
    SUBSCRIPTION(PianoEventName.PAGE_DISPLAY, "offermarketing_view"),
    SUBSCRIPTION_CONFIRMATION(PianoEventName.PAGE_DISPLAY, "payment_confirmation_view"),
    SUBSCRIPTION_DENIED(PianoEventName.PAGE_DISPLAY, "payment_denied_view"),

    // Element display
    LOGIN_LIMIT(PianoEventName.ELEMENT_DISPLAY),

    // Paywall
    PAYWALL_DISPLAY(PianoEventName.ELEMENT_DISPLAY),
    /**
     * Both paywall clicks share ELEMENT_CLICK and no page type, so only the constant itself tells
     * login from subscribe.
     */
    PAYWALL_CLICK_LOGIN(PianoEventName.ELEMENT_CLICK),
    PAYWALL_CLICK_SUBSCRIBE(PianoEventName.ELEMENT_CLICK),

    // Registration
    REGISTRATION(PianoEventName.ELEMENT_DISPLAY),
    /**
     * The registration and sign-in variants all map to ELEMENT_DISPLAY, differing only by
     * constant.
     */
    REGISTRATION_FACEBOOK(PianoEventName.ELEMENT_DISPLAY),
    REGISTRATION_GOOGLE(PianoEventName.ELEMENT_DISPLAY),
    REGISTRATION_APPLE(PianoEventName.ELEMENT_DISPLAY),

    // Sign in
    SIGN_IN(PianoEventName.ELEMENT_DISPLAY),
    SIGN_IN_FACEBOOK(PianoEventName.ELEMENT_DISPLAY),
    SIGN_IN_GOOGLE(PianoEventName.ELEMENT_DISPLAY),
    SIGN_IN_APPLE(PianoEventName.ELEMENT_DISPLAY),

    // Subscription / payment
    PRODUCT_DISPLAY(PianoEventName.PRODUCT_PAGE_DISPLAY),
    /**
     * Both checkout steps map to PRODUCT_CHECKOUT with no page type.
     */
    PRODUCT_CHECKOUT_STEP_1(PianoEventName.PRODUCT_CHECKOUT),
    PRODUCT_CHECKOUT_STEP_2(PianoEventName.PRODUCT_CHECKOUT),
    TRANSACTION_SUCCESS(PianoEventName.TRANSACTION_CONFIRMATION),
}
