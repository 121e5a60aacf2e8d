/*
 * Registers itself with an analytics mediator when constructed and tells it which FirebaseEvent
 * values it accepts. For those events it fills the parameter map with a path and title from
 * AnalyticsConsts, plus menu values read from the caller's input list.
 */
package be.misafen.library.analytics

import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface

class GenericFirebaseAnalyticsConsumer(analyticsMediator: AnalyticsMediator) : AnalyticsConsumer {
  init {
    analyticsMediator.add(this)
  }

  companion object {
    const val ELEMENT_CLICKED = "element_clicked"
    const val MENU_STATE = "menu_state"
  }

  /**
   * Membership is checked by equality against a list rebuilt on every call. Several events that
   * have entries in AnalyticsConsts are not in this list.
   */
  override fun handle(event: EventInterface): Boolean {
    return listOf(
      FirebaseEvent.MENU_OPEN,
      FirebaseEvent.MENU_ITEM_TAP,
      FirebaseEvent.SETTINGS_PERSONALIZATION,
      FirebaseEvent.SETTINGS_PREFERENCES,
      FirebaseEvent.SETTINGS_STORAGE,
      FirebaseEvent.SETTINGS_INFO,
      FirebaseEvent.SETTINGS_CONSENT,
      FirebaseEvent.SETTINGS_LEGALS,
      FirebaseEvent.SETTINGS_CGV,
      FirebaseEvent.SETTINGS_CGU,
      FirebaseEvent.SETTINGS_COOKIESPOLICY,
      FirebaseEvent.SETTINGS_DATAPOLICY,
      FirebaseEvent.SETTINGS_SUPPORT,
      FirebaseEvent.SETTINGS_FEEDBACK,
      FirebaseEvent.SETTINGS_FAQ,
      FirebaseEvent.SETTINGS_CONTACT,
      FirebaseEvent.SETTINGS_ACCOUNT,
      FirebaseEvent.SETTINGS_PROFILE,
      FirebaseEvent.SETTINGS_SUBSCRIPTIONS,
      FirebaseEvent.SETTINGS_NEWSLETTERS,
      FirebaseEvent.SETTINGS_HELP,
      FirebaseEvent.ONBOARDING_WELCOME,
      FirebaseEvent.ONBOARDING_NAVIGATE,
      FirebaseEvent.ONBOARDING_COOKIES,
      FirebaseEvent.ONBOARDING_CONNECTION_CHOICE,
    ).contains(event)
  }

  override fun parameters(
    event: EventInterface,
    parameters: MutableMap<String, Any>,
    input: List<Any>?
  ): MutableMap<String, Any> {
    // Any other event type is returned with the map unchanged.
    if (event !is FirebaseEvent) return parameters

    // Values are truncated to 100 characters
    AnalyticsConsts.eventPath[event.name]?.let { parameters["path"] = it.take(100) }
    AnalyticsConsts.eventTitle[event.name]?.let { parameters["title"] = it.take(100) }

    when (event) {
      // Only the first input element is read, and only if it is a Boolean; it is stored as the
      // text true or false. A null, empty or differently typed input adds nothing. MENU_OPEN has
      // no AnalyticsConsts entry, so this is its only parameter.
      FirebaseEvent.MENU_OPEN -> (input?.getOrNull(0) as? Boolean)?.let {
        parameters[MENU_STATE] = it.toString()
      }

      // The element label is stored as given, without the 100-character cut.
      FirebaseEvent.MENU_ITEM_TAP -> (input?.getOrNull(0) as? String)?.let {
        parameters[ELEMENT_CLICKED] = it
      }

      else -> Unit
    }

    // The caller's own map instance is returned after being changed in place.
    return parameters
  }
}
