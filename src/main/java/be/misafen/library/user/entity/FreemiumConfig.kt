/*
 * Serializable freemium setting pairing a count with a periodDuration measured in DAY, WEEK or
 * MONTH units.
 */
package be.misafen.library.user.entity

import kotlinx.serialization.Serializable

@Serializable
data class FreemiumConfig(val period: Period, val periodDuration: Int, val count: Int) {
    @Serializable
    enum class Period {
        DAY,
        WEEK,
        MONTH
    }
}
