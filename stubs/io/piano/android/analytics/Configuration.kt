// Stand-in for Piano Analytics (not served by any registry here): the collect domain and site id
// that PianoAnalytics.init takes.
package io.piano.android.analytics

class Configuration private constructor(val collectDomain: String, val siteId: Int) {
    class Builder(private val collectDomain: String, private val siteId: Int) {
        fun build(): Configuration = Configuration(collectDomain, siteId)
    }
}
