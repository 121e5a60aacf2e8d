/*
 * Holds constant string keys and one fixed tag value for analytics payloads, including four
 * numbered event-level keys.
 */
package be.misafen.library.core.analytics

object PianoConsts {

    const val TYPEABO = "typeabo"

    const val EVENT_LEVEL_1 = "event_level_1"
    const val EVENT_LEVEL_2 = "event_level_2"
    const val EVENT_LEVEL_3 = "event_level_3"
    const val EVENT_LEVEL_4 = "event_level_4"

    const val GTMTAG = "gtmtag"
    const val GTMTAG_VALUE = "ATPV - AT Internet"
}
