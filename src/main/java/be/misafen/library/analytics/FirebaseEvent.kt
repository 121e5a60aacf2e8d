/*
 * Lists the app's own Firebase events. Menu actions carry their own event name and no screen
 * class. Every settings and onboarding screen sends the same screen-view event name, so a tracker
 * tells the two groups apart by screen class, and tells the screens within a group apart only by
 * the enum constant itself.
 */
package be.misafen.library.analytics

import be.misafen.library.core.analytics.EventInterface

/** The single event name of every screen view below. */
private const val FIREBASE_EVENT_NAME_SCREEN = "misafen_screen_view"

/**
 * The app's own Firebase events: menu actions, and the settings and onboarding screens (told apart
 * by their screen class).
 */
enum class FirebaseEvent(
    override val eventName: String,
    override val screenClass: String? = null,
) : EventInterface {
    /**
     * No screen class: menu events are not screen views, so screenClass stays null.
     */
    MENU_OPEN("menu_open"),
    MENU_ITEM_TAP("menu_item_tap"),
    /**
     * All settings entries carry the same name and screen class, so code that maps the two strings
     * back to a constant can't single out one settings screen.
     */
    SETTINGS_PERSONALIZATION(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_PREFERENCES(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_STORAGE(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_INFO(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_CONSENT(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_LEGALS(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_CGV(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_CGU(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_COOKIESPOLICY(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_DATAPOLICY(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_SUPPORT(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_FEEDBACK(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_FAQ(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_CONTACT(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_ACCOUNT(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_PROFILE(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_SUBSCRIPTIONS(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_NEWSLETTERS(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    SETTINGS_HELP(FIREBASE_EVENT_NAME_SCREEN, "settings_view"),
    /**
     * Onboarding screens differ from the settings screens only by their screen class.
     */
    ONBOARDING_WELCOME(FIREBASE_EVENT_NAME_SCREEN, "onboarding_view"),
    ONBOARDING_NAVIGATE(FIREBASE_EVENT_NAME_SCREEN, "onboarding_view"),
    ONBOARDING_COOKIES(FIREBASE_EVENT_NAME_SCREEN, "onboarding_view"),
    ONBOARDING_CONNECTION_CHOICE(FIREBASE_EVENT_NAME_SCREEN, "onboarding_view"),
}
