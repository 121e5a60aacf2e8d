// Stand-in for Piano Analytics (not served by any registry here): a privacy mode and the event
// names and property keys it lets through; "*" holds the keys allowed or forbidden for every
// event. OPTIN (consent given) and EXEMPT (no consent) are shared by the whole process.
package io.piano.android.analytics.model

class PrivacyMode(val visitorMode: String) {
    val allowedEventNames: MutableSet<String> = mutableSetOf()
    val allowedPropertyKeys: MutableMap<String, MutableSet<PropertyName>> = mutableMapOf("*" to mutableSetOf())
    val forbiddenPropertyKeys: MutableMap<String, MutableSet<PropertyName>> = mutableMapOf("*" to mutableSetOf())

    companion object {
        // Empty here; Piano's own opt-in mode admits every event and property.
        val OPTIN = PrivacyMode("optin")
        val EXEMPT = PrivacyMode("exempt")
    }
}
