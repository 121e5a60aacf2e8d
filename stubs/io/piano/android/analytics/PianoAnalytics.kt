// Stand-in for Piano Analytics (not served by any registry here): accepts events and the privacy
// mode; no collect server is reached, so events are sent nowhere.
package io.piano.android.analytics

import android.content.Context
import io.piano.android.analytics.model.Event

class PianoAnalytics private constructor(val configuration: Configuration) {
    val privacyModesStorage = PrivacyModesStorage()

    fun sendEvents(vararg events: Event) {
    }

    companion object {
        fun init(context: Context, configuration: Configuration): PianoAnalytics = PianoAnalytics(configuration)
    }
}
