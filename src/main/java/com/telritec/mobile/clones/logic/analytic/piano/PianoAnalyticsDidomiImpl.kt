/*
 * Connects the Piano analytics SDK to the consent contract IDidomi. make creates the SDK once,
 * registers a PianoAnalyticsTracker with the injected Tracker and applies the starting consent;
 * after that, updateConsentState only switches the privacy mode. Granted consent maps to OPTIN and
 * refused consent to EXEMPT. During make, both modes are widened with extra property names and
 * event names, and EXEMPT also gets three user-identifying keys forbidden. The SDK handle is
 * lateinit, so updateConsentState does nothing until make has run.
 */
package com.telritec.mobile.clones.logic.analytic.piano

import android.content.Context

import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.didomi.IDidomi
import com.telritec.mobile.clones.logic.didomi.Vendor

import io.piano.android.analytics.PianoAnalytics
import io.piano.android.analytics.model.PrivacyMode.Companion.EXEMPT
import io.piano.android.analytics.model.PrivacyMode.Companion.OPTIN
import io.piano.android.analytics.model.PropertyName

import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.closestDI

class PianoAnalyticsDidomiImpl(context: Context) : IDidomi, DIAware {
  /**
   * Resolved from the nearest Kodein scope of the given context; analyticsTracker below is looked
   * up from it lazily on first use.
   */
  override val di by closestDI(context)
  private val analyticsTracker: Tracker by instance()
  /**
   * Guards make so its setup runs at most once per instance, whatever hasConsent later calls pass.
   */
  override var instantiated: Boolean = false
  /**
   * Assigned only inside make; other reads happen only after isPianoAnalyticsInitialized has
   * confirmed it is set.
   */
  private lateinit var pianoAnalytics: PianoAnalytics
  override val vendor: Vendor = Vendor.PIANO
  override val isRequired: Boolean = true
  /**
   * The two modes whose rules get widened. OPTIN and EXEMPT are the SDK's companion-level objects,
   * so the additions change them for every user in the process.
   */
  private val allPrivacyModes = arrayOf(OPTIN, EXEMPT)

  private fun isPianoAnalyticsInitialized() = ::pianoAnalytics.isInitialized

  override fun make(context: Context, hasConsent: Boolean) {
    if (!instantiated) {
      pianoAnalytics = PianoHelper.initPianoAnalytics(context)
      if (isPianoAnalyticsInitialized()) {
        // Registration happens only on the first make, so one PianoAnalyticsTracker feeds this SDK
        // instance.
        analyticsTracker.add(PianoAnalyticsTracker(context, pianoAnalytics))
        // Sets the mode and then extends the mode rules; see updateConsent.
        updateConsent(hasConsent, pianoAnalytics)
      }
      // Set after setup, so a second make (for example with hasConsent false after true) is
      // ignored; later consent changes must go through updateConsentState.
      instantiated = true
    }
  }

  override fun updateConsentState(enabled: Boolean) {
    // Consent changes that arrive before make are dropped rather than stored, so the first mode
    // comes only from make's hasConsent.
    if (isPianoAnalyticsInitialized()) {
      updatePrivacyMode(enabled)
    }
  }

  /** Includes CT wildcard properties to all privacy modes */
  private fun includePropertiesToAllPrivacyModes() {
    // Adds each name to the wildcard "*" entry of allowedPropertyKeys. The ?. call adds nothing
    // for a mode that has no "*" entry.
    allPrivacyModes.forEach { privacyMode ->
      privacyMode.allowedPropertyKeys["*"]?.add(PropertyName("page"))
      privacyMode.allowedPropertyKeys["*"]?.add(PropertyName("titre"))
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("pagetype")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(PropertyName("role"))
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("destination")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(PropertyName("statut"))
      privacyMode.allowedPropertyKeys["*"]?.add(PropertyName("path"))
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("nodetype")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(PropertyName("nodeid"))
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("publicationdate")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("publicationhour")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("keywords")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("restrictedaccess")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("termid")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("maindestinationid")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("breadcrumb")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("alldestinations")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("imagesrc")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("videosrc")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("podcastsrc")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("numberparagraph")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("memberstatusv2")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("readingtime")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("articlelength")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("articlesignes")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("editeur")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("auteur")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("sensitive")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(PropertyName("facet"))
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("facet_tab")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("preferred_edition")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("edition")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("date_edition")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("event_level_1")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("event_level_2")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("event_level_3")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("event_level_4")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("gtmtag")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("product_brand")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("product_category1")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("product_name")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("product_id")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("product_price")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("product_checkout_step")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("cart_id")
      )
      privacyMode.allowedPropertyKeys["*"]?.add(
          PropertyName("transaction_id")
      )
    }
  }

  /** Allows the tracked events in all privacy modes */
  private fun includeEventsToAllPrivacyModes() {
    // These six event names are added to the allowed set of both modes.
    allPrivacyModes.forEach { privacyMode ->
      privacyMode.allowedEventNames.add("page.display")
      privacyMode.allowedEventNames.add("element.click")
      privacyMode.allowedEventNames.add("element.display")
      privacyMode.allowedEventNames.add("product.page_display")
      privacyMode.allowedEventNames.add("product.checkout")
      privacyMode.allowedEventNames.add("transaction.confirmation")
    }
  }

  /** Excludes privacy-related properties from the exempt privacy mode */
  private fun excludePropertiesToPrivacyModeExempt() {
    // Only EXEMPT receives these forbidden identifier keys; OPTIN gets no such rule here. The ?.
    // call skips the add when there is no "*" entry.
    EXEMPT.forbiddenPropertyKeys["*"]?.add(PropertyName("id_sso"))
    EXEMPT.forbiddenPropertyKeys["*"]?.add(PropertyName("emailhash"))
    EXEMPT.forbiddenPropertyKeys["*"]?.add(PropertyName("user_id"))
  }

  private fun updatePrivacyMode(hasConsentForDataUsage: Boolean) {
    // Example: true selects OPTIN, and false selects EXEMPT, the mode carrying the forbidden
    // id_sso, emailhash and user_id keys.
    pianoAnalytics.privacyModesStorage.currentMode =
        if (hasConsentForDataUsage) OPTIN else EXEMPT
  }

  private fun updateConsent(hasConsent: Boolean, pianoAnalytics: PianoAnalytics) {
    // Runs only from the first make. The mode is set before the rules are extended, and the rule
    // additions are not repeated when updateConsentState later switches modes.
    updatePrivacyMode(hasConsent)
    includePropertiesToAllPrivacyModes()
    includeEventsToAllPrivacyModes()
    excludePropertiesToPrivacyModeExempt()
  }
}
