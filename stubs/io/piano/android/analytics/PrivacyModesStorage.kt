// Stand-in for Piano Analytics (not served by any registry here): holds the current privacy mode,
// the one without consent until the app sets another.
package io.piano.android.analytics

import io.piano.android.analytics.model.PrivacyMode

class PrivacyModesStorage {
    var currentMode: PrivacyMode = PrivacyMode.EXEMPT
}
