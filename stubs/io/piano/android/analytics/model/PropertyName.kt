// Stand-in for Piano Analytics (not served by any registry here): a property key, compared by
// its text.
package io.piano.android.analytics.model

data class PropertyName(val key: String)
