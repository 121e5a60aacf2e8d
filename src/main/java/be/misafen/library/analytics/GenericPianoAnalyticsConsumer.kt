/*
 * Registers itself with an analytics mediator when constructed and accepts a fixed set of
 * PianoEvent values. For each of them it fills the parameter map with the event's path and title,
 * subscription types taken from the optional user manager, and a fixed tag.
 */
package be.misafen.library.analytics

import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.user.UserManager

/**
 * userManager defaults to null, and then no typeabo parameters are ever added.
 */
class GenericPianoAnalyticsConsumer(
  analyticsMediator: AnalyticsMediator,
  private val userManager: UserManager? = null,
) : AnalyticsConsumer {
  init {
    analyticsMediator.add(this)
  }

  override fun handle(event: EventInterface): Boolean {
    return listOf(
      PianoEvent.SETTINGS_PERSONALIZATION,
      PianoEvent.SETTINGS_PREFERENCES,
      PianoEvent.SETTINGS_STORAGE,
      PianoEvent.SETTINGS_INFO,
      PianoEvent.SETTINGS_CONSENT,
      PianoEvent.SETTINGS_LEGALS,
      PianoEvent.SETTINGS_CGV,
      PianoEvent.SETTINGS_CGU,
      PianoEvent.SETTINGS_COOKIESPOLICY,
      PianoEvent.SETTINGS_DATAPOLICY,
      PianoEvent.SETTINGS_SUPPORT,
      PianoEvent.SETTINGS_FEEDBACK,
      PianoEvent.SETTINGS_FAQ,
      PianoEvent.SETTINGS_CONTACT,
      PianoEvent.SETTINGS_ACCOUNT,
      PianoEvent.SETTINGS_USER_CONTACT_INFO,
      PianoEvent.SETTINGS_PROFILE,
      PianoEvent.SETTINGS_SUBSCRIPTIONS,
      PianoEvent.SETTINGS_NEWSLETTERS,
      PianoEvent.SETTINGS_HELP,
      PianoEvent.ONBOARDING_WELCOME,
      PianoEvent.ONBOARDING_NAVIGATE,
      PianoEvent.ONBOARDING_COOKIES,
      PianoEvent.ONBOARDING_CONNECTION_CHOICE,
      PianoEvent.ONBOARDING_EDITION_CHOICE,
      PianoEvent.ONBOARDING_LAST_SCREEN,
      PianoEvent.ONBOARDING_NOTIFICATIONS,
      PianoEvent.ONBOARDING_NOTIFICATIONS_CHOICE,
      PianoEvent.ONBOARDING_ALERT,
      PianoEvent.ONBOARDING_SUBSCRIPTION,
      PianoEvent.ONBOARDING_CONFIRMATION_LOGIN,
      PianoEvent.ONBOARDING_LOGIN,
      PianoEvent.ONBOARDING_FACETTES,
      PianoEvent.ONBOARDING_NAVIGATION_DATA,
      PianoEvent.SERVICE_WEATHER,
      PianoEvent.SERVICE_CINEMA,
      PianoEvent.SERVICE_PROGRAM_TV,
      PianoEvent.SERVICE_ASTROLOGY,
      PianoEvent.SERVICE_TRAFIC,
      PianoEvent.SERVICE_OUT,
      PianoEvent.SERVICE_HORSE_RIDING,
      PianoEvent.SERVICE_GAS,
      PianoEvent.SERVICE_STOCK_MARKET,
      PianoEvent.SERVICE_AGENDA,
      PianoEvent.SERVICE_SHOPPING,
      PianoEvent.SERVICE_CLUB_SUDINFO,
      PianoEvent.SERVICE_ECOWATT,
      PianoEvent.SERVICE_CAREER,
      PianoEvent.SERVICE_NEWSLETTERS,
      PianoEvent.SERVICE_READERS_SHOP,
      PianoEvent.ALERT,
      PianoEvent.RECOMMENDATIONS
    ).contains(event)
  }

  override fun parameters(
    event: EventInterface,
    parameters: MutableMap<String, Any>,
    input: List<Any>?
  ): MutableMap<String, Any> {
    if (event !is PianoEvent) return parameters

    // The same path is written under both path and page, untruncated. Events without a key in
    // AnalyticsConsts get neither.
    AnalyticsConsts.eventPath[event.name]?.let {
      parameters["path"] = it
      parameters["page"] = it
    }
    AnalyticsConsts.eventTitle[event.name]?.let {
      parameters["titre"] = it
    }
    // putAll replaces any values already stored under matching typeabo keys.
    parameters.putAll(getAboType())
    // This is set for every PianoEvent and overwrites any earlier gtmtag value.
    parameters["gtmtag"] = "ATPV - AT Internet"

    // The caller's map instance is returned after being changed in place.
    return parameters
  }

  /**
   * Access entries are numbered from 1 in list order, so accesses named A and B give typeabo1=A
   * and typeabo2=B. If the manager, its accesses or the list is null, the result is an empty map.
   */
  private fun getAboType(): Map<String, String> =
    userManager?.accesses?.accessList
      ?.mapIndexed { index, service -> "typeabo${index + 1}" to service.name }
      ?.toMap() ?: mapOf()
}
