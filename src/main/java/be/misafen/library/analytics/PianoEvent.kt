/*
 * Gives each tracked screen of the app a fixed pair of a Piano event name and a page type, exposed
 * through the two properties that PianoEventInterface declares. Every entry here uses
 * PianoEventName.PAGE_DISPLAY, so entries differ only by their constant name and their pageType.
 * Although pageType defaults to null, every entry passes a value, and many entries share the same
 * one. So pageType alone cannot tell two entries apart, and code that needs a unique key must use
 * the entry itself or its name.
 */
package be.misafen.library.analytics

import be.misafen.library.core.analytics.PianoEventInterface
import be.misafen.library.core.analytics.PianoEventName

/**
 * Enumeration of all the app's Piano events.
 */
enum class PianoEvent(
    override val pianoName: PianoEventName,
    override val pageType: String? = null
): PianoEventInterface{
    /**
     * All twenty settings entries share the page type settings_view, so a new settings screen only
     * needs a new constant with the same two arguments.
     */
    SETTINGS_PERSONALIZATION(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_PREFERENCES(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_STORAGE(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_INFO(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_CONSENT(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_LEGALS(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_CGV(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_CGU(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_COOKIESPOLICY(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_DATAPOLICY(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_SUPPORT(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_FEEDBACK(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_FAQ(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_CONTACT(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_ACCOUNT(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_PROFILE(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_USER_CONTACT_INFO(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_SUBSCRIPTIONS(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_NEWSLETTERS(PianoEventName.PAGE_DISPLAY, "settings_view"),
    SETTINGS_HELP(PianoEventName.PAGE_DISPLAY, "settings_view"),

    /**
     * Onboarding steps use onboarding_view, except the last two entries, which each carry a page
     * type of their own.
     */
    ONBOARDING_WELCOME(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_NAVIGATE(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_COOKIES(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_CONNECTION_CHOICE(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_EDITION_CHOICE(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_LAST_SCREEN(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_NOTIFICATIONS(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_NOTIFICATIONS_CHOICE(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_ALERT(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_LOGIN(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_SUBSCRIPTION(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_CONFIRMATION_LOGIN(PianoEventName.PAGE_DISPLAY, "onboarding_view"),
    ONBOARDING_FACETTES(PianoEventName.PAGE_DISPLAY, "onboarding_facettes"),
    ONBOARDING_NAVIGATION_DATA(PianoEventName.PAGE_DISPLAY, "onboarding_navigation_data"),

    /**
     * The first twelve service entries share services_view, the same value that ALERT and
     * RECOMMENDATIONS use below.
     */
    SERVICE_WEATHER(PianoEventName.PAGE_DISPLAY, "services_view"),
    SERVICE_CINEMA(PianoEventName.PAGE_DISPLAY, "services_view"),
    SERVICE_PROGRAM_TV(PianoEventName.PAGE_DISPLAY, "services_view"),
    SERVICE_ASTROLOGY(PianoEventName.PAGE_DISPLAY, "services_view"),
    SERVICE_TRAFIC(PianoEventName.PAGE_DISPLAY, "services_view"),
    SERVICE_OUT(PianoEventName.PAGE_DISPLAY,"services_view"),
    SERVICE_GAS(PianoEventName.PAGE_DISPLAY,"services_view"),
    SERVICE_HORSE_RIDING(PianoEventName.PAGE_DISPLAY,"services_view"),
    SERVICE_STOCK_MARKET(PianoEventName.PAGE_DISPLAY,"services_view"),
    SERVICE_AGENDA(PianoEventName.PAGE_DISPLAY,"services_view"),
    SERVICE_SHOPPING(PianoEventName.PAGE_DISPLAY,"services_view"),
    SERVICE_CLUB_SUDINFO(PianoEventName.PAGE_DISPLAY,"services_view" ),
    /**
     * From here the service entries carry their own page type strings, in mixed case and one with
     * a space, instead of the shared services_view value.
     */
    SERVICE_ECOWATT(PianoEventName.PAGE_DISPLAY, "Ecowatt"),
    SERVICE_CAREER(PianoEventName.PAGE_DISPLAY, "Carriere"),
    SERVICE_NEWSLETTERS(PianoEventName.PAGE_DISPLAY, "Newsletters"),
    SERVICE_READERS_SHOP(PianoEventName.PAGE_DISPLAY,  "Boutique lecteurs"),

    ALERT(PianoEventName.PAGE_DISPLAY, "services_view"),
    /**
     * The semicolon ends the entry list and must stay before any member added to the enum body.
     */
    RECOMMENDATIONS(PianoEventName.PAGE_DISPLAY, "services_view");

}
