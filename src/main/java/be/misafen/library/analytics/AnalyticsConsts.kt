/*
 * Holds two lookup tables that the analytics consumers use to turn an event's constant name into
 * the page path and readable title sent with it. Both maps use the same keys. A consumer looks
 * them up with the event's name, so an event gets a path or title only when its name matches a key
 * here exactly.
 */
package be.misafen.library.analytics

/**
 * A singleton whose only state is the two read-only maps, built once on first access. The Firebase
 * and Piano consumers both read it, so any edit here changes what both of them send.
 */
object AnalyticsConsts {

  /**
   * Maps an event name to its path. Keys must spell the enum constant names exactly: a renamed
   * constant or a typo makes the lookup return null, and the path is then left out with no error.
   * If a key appears twice in mapOf, the later pair silently replaces the earlier one. Example:
   * SERVICE_WEATHER resolves to /services/meteo, which the Piano consumer writes under both path
   * and page.
   */
  val eventPath = mapOf(
    "SETTINGS_PERSONALIZATION" to "/personalization",
    "SETTINGS_PREFERENCES" to "/preferences",
    "SETTINGS_STORAGE" to "/storage",
    "SETTINGS_INFO" to "/information",
    "SETTINGS_CONSENT" to "/consent",
    "SETTINGS_LEGALS" to "/legals",
    "SETTINGS_CGV" to "/cgv",
    "SETTINGS_CGU" to "/cgu",
    "SETTINGS_COOKIESPOLICY" to "/cookies_policy",
    "SETTINGS_DATAPOLICY" to "/data_policy",
    "SETTINGS_SUPPORT" to "/support",
    "SETTINGS_FEEDBACK" to "/feedback",
    "SETTINGS_FAQ" to "/faq",
    "SETTINGS_CONTACT" to "/contact",
    "SETTINGS_ACCOUNT" to "/account",
    "SETTINGS_PROFILE" to "/profile",
    "SETTINGS_USER_CONTACT_INFO" to "/contactinfo",
    "SETTINGS_SUBSCRIPTIONS" to "/subscriptions",
    "SETTINGS_NEWSLETTERS" to "/newsletters",
    "SETTINGS_HELP" to "/help_and_contact",
    "ONBOARDING_WELCOME" to "/onboarding/welcome",
    "ONBOARDING_NAVIGATE" to "/onboarding/navigate",
    "ONBOARDING_COOKIES" to "/onboarding/cookies",
    "ONBOARDING_CONNECTION_CHOICE" to "/onboarding/connection_choice",
    "ONBOARDING_EDITION_CHOICE" to "/onboarding/edition_choice",
    "ONBOARDING_LAST_SCREEN" to "/onboarding/last_screen",
    "ONBOARDING_NOTIFICATIONS" to "/onboarding/notifications",
    "ONBOARDING_NOTIFICATIONS_CHOICE" to "/onboarding/notifications_choice",
    "ONBOARDING_ALERT" to "/onboarding/alert",
    "ONBOARDING_LOGIN" to "/onboarding/login",
    "ONBOARDING_SUBSCRIPTION" to "/onboarding/subscription",
    "ONBOARDING_CONFIRMATION_LOGIN" to "/onboarding/confirmation_login",
    "ONBOARDING_FACETTES" to "/onboarding/facettes",
    "ONBOARDING_NAVIGATION_DATA" to "/onboarding/navigation_data",
    "SERVICE_WEATHER" to "/services/meteo",
    "SERVICE_CINEMA" to "/services/cinema",
    "SERVICE_PROGRAM_TV" to "/services/programmetv",
    "SERVICE_ASTROLOGY" to "/services/astrologie",
    "SERVICE_TRAFIC" to "/services/trafic",
    "SERVICE_OUT" to "/services/sortiesloisirs",
    "SERVICE_HORSE_RIDING" to "/services/hippisme",
    "SERVICE_GAS" to "/services/carburant",
    "SERVICE_STOCK_MARKET" to "/services/bourse",
    "SERVICE_AGENDA" to "/services/agenda",
    "SERVICE_SHOPPING" to "/services/shopping",
    "SERVICE_CLUB_SUDINFO" to "/services/club_sudinfo",
    "SERVICE_ECOWATT" to "/services/ecowatt",
    "SERVICE_CAREER" to "/services/carriere",
    "SERVICE_NEWSLETTERS" to "/services/newsletters",
    "SERVICE_READERS_SHOP" to "/services/boutique_lecteurs",
    "ALERT" to "/alert",
    "RECOMMENDATIONS" to "/recommendations"
  )

  /**
   * Maps the same keys as eventPath to a display title, so the two maps must be kept in step. An
   * event listed in only one of them gets a path without a title, or a title without a path. The
   * Firebase consumer cuts titles to 100 characters, while the Piano consumer sends them whole
   * under the key titre. For example, ONBOARDING_EDITION_CHOICE gives Onboarding - Choix édition
   * de préférence.
   */
  val eventTitle = mapOf(
    "SETTINGS_PERSONALIZATION" to "Personalization",
    "SETTINGS_PREFERENCES" to "Preferences",
    "SETTINGS_STORAGE" to "Storage",
    "SETTINGS_INFO" to "Information",
    "SETTINGS_CONSENT" to "Manage consent",
    "SETTINGS_LEGALS" to "Legals",
    "SETTINGS_CGV" to "CGV",
    "SETTINGS_CGU" to "CGU",
    "SETTINGS_COOKIESPOLICY" to "Cookies policy",
    "SETTINGS_DATAPOLICY" to "Data policy",
    "SETTINGS_SUPPORT" to "Support",
    "SETTINGS_FEEDBACK" to "Feedback",
    "SETTINGS_FAQ" to "FAQ",
    "SETTINGS_CONTACT" to "Contact",
    "SETTINGS_ACCOUNT" to "Account",
    "SETTINGS_PROFILE" to "Profile",
    "SETTINGS_USER_CONTACT_INFO" to "Contact info",
    "SETTINGS_SUBSCRIPTIONS" to "Subscriptions",
    "SETTINGS_NEWSLETTERS" to "Newsletters",
    "SETTINGS_HELP" to "Help and contact",
    "ONBOARDING_WELCOME" to "Onboarding - Bienvenue",
    "ONBOARDING_NAVIGATE" to "Onboarding - Naviguer",
    "ONBOARDING_COOKIES" to "Onboarding - Cookies",
    "ONBOARDING_CONNECTION_CHOICE" to "Onboarding - Choix connexion",
    "ONBOARDING_EDITION_CHOICE" to "Onboarding - Choix édition de préférence",
    "ONBOARDING_LAST_SCREEN" to "Onboarding - C'est parti",
    "ONBOARDING_NOTIFICATIONS" to "Onboarding - Notifications",
    "ONBOARDING_NOTIFICATIONS_CHOICE" to "Onboarding - Choix des notifications",
    "ONBOARDING_ALERT" to "Onboarding - Alert",
    "ONBOARDING_LOGIN" to "Onboarding - Login",
    "ONBOARDING_SUBSCRIPTION" to "Onboarding - Subscription",
    "ONBOARDING_CONFIRMATION_LOGIN" to "Onboarding - Confirmation Login",
    "ONBOARDING_FACETTES" to "Onboarding - Facettes",
    "ONBOARDING_NAVIGATION_DATA" to "Onboarding - Navigation data",
    "SERVICE_WEATHER" to "Services - Météo",
    "SERVICE_CINEMA" to "Services - Cinéma",
    "SERVICE_PROGRAM_TV" to "Services - Programme TV",
    "SERVICE_ASTROLOGY" to "Services - Astrologie",
    "SERVICE_TRAFIC" to "Services - Infos Trafic",
    "SERVICE_OUT" to "Services - Sorties et loisirs",
    "SERVICE_HORSE_RIDING" to "Services - Hippisme",
    "SERVICE_GAS" to "Services - Carburant",
    "SERVICE_STOCK_MARKET" to "Services - Bourse",
    "SERVICE_AGENDA" to "Services - Agenda",
    "SERVICE_SHOPPING" to "Services - Shopping",
    "SERVICE_CLUB_SUDINFO" to "Services - Club Sudinfo",
    "SERVICE_ECOWATT" to "Services - Ecowatt",
    "SERVICE_CAREER" to "Services - Carriere",
    "SERVICE_NEWSLETTERS" to "Services - Newsletters",
    "SERVICE_READERS_SHOP" to "Services - Boutique_lecteurs",
    "ALERT" to "Alertez-nous",
    "RECOMMENDATIONS" to "Recommendations",
  )
}
