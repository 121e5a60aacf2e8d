// Stand-in for Piano Analytics (not served by any registry here): a named event and its
// properties.
package io.piano.android.analytics.model

class Event private constructor(val name: String, val properties: List<Property>) {
    class Builder(private val name: String) {
        private val properties = mutableListOf<Property>()

        fun properties(vararg properties: Property): Builder = apply { this.properties += properties }

        fun build(): Event = Event(name, properties.toList())
    }
}
