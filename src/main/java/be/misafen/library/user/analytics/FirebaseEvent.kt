/*
 * Names the user Firebase events in three groups. Screen views share one event name and are told
 * apart by screenClass. Sign-in and sign-up actions and subscription steps carry their own names.
 * Entries that share a name differ only in code.
 */
package be.misafen.library.user.analytics

import be.misafen.library.core.analytics.EventInterface

/** The single event name of every screen view, told apart by screenClass. */
private const val SCREEN_VIEW = "misafen_screen_view"

/**
 * User events sent to Firebase: screen views, sign-in steps, and the subscription's ecommerce
 * steps under Firebase's own event names.
 */
enum class FirebaseEvent(
    override val eventName: String,
    override val screenClass: String? = null
) : EventInterface {
    /**
     * The twelve entries from here send misafen_screen_view, and each second argument is its
     * screen class.
     */
    LOGIN(SCREEN_VIEW, "login_view"),
    LOGIN_APPLE(SCREEN_VIEW, "login_apple_view"),
    LOGIN_APPLE_LINK(SCREEN_VIEW, "login_apple_link_view"),
    LOGIN_GOOGLE(SCREEN_VIEW, "login_google_view"),
    LOGIN_GOOGLE_LINK(SCREEN_VIEW, "login_google_link_view"),
    LOGIN_FACEBOOK(SCREEN_VIEW, "login_facebook_view"),
    LOGIN_FACEBOOK_LINK(SCREEN_VIEW, "login_facebook_link_view"),
    REGISTER(SCREEN_VIEW, "register_view"),
    REGISTER_WALL(SCREEN_VIEW, "register_wall_view"),
    SUBSCRIPTION(SCREEN_VIEW, "subscription_view"),
    SUBSCRIPTION_CONFIRMATION(SCREEN_VIEW, "payment_confirmation_view"),
    /**
     * SUBSCRIPTION_CONFIRMATION and SUBSCRIPTION_DENIED report payment screens, so their screen
     * classes begin with payment rather than subscription.
     */
    SUBSCRIPTION_DENIED(SCREEN_VIEW, "payment_denied_view"),

    /**
     * From here on screenClass stays null. Apple, Google and Facebook each have a linked event and
     * a created event.
     */
    LOGIN_APPLE_LINKED("login_apple_linked"),
    LOGIN_APPLE_CREATED("login_apple_created"),
    LOGIN_GOOGLE_LINKED("login_google_linked"),
    LOGIN_GOOGLE_CREATED("login_google_created"),
    LOGIN_FACEBOOK_LINKED("login_facebook_linked"),
    LOGIN_FACEBOOK_CREATED("login_facebook_created"),
    LOGIN_FIRST("login_first"),
    LOGIN_START("login_start"),
    /**
     * LOGIN_SUCCESS and LOGOUT_SUCCESS send login and logout, while their start events add a
     * _start suffix. Registration sends sign_up and sign_up_start.
     */
    LOGIN_SUCCESS("login"),
    LOGOUT_START("logout_start"),
    LOGOUT_SUCCESS("logout"),
    REGISTER_START("sign_up_start"),
    REGISTER_SUCCESS("sign_up"),

    /**
     * The banner and paywall variants send the same name, view_promotion or select_promotion, so
     * only the entry tells them apart.
     */
    SUBSCRIPTION_OFFER_VIEW_BANNER("view_promotion"),
    SUBSCRIPTION_OFFER_VIEW_PAYWALL("view_promotion"),
    SUBSCRIPTION_OFFER_SELECT_BANNER("select_promotion"),
    SUBSCRIPTION_OFFER_SELECT_PAYWALL("select_promotion"),
    SUBSCRIPTION_VIEW_ITEM("view_item"),
    SUBSCRIPTION_CHECKOUT_BEGIN("begin_checkout"),
    SUBSCRIPTION_CHECKOUT_PURCHASE("purchase"),
}
