// Stand-in for Piano Analytics (not served by any registry here): one event property.
package io.piano.android.analytics.model

class Property(val name: PropertyName, val value: String)
