package be.misafen.library.user.rest.sso.dto

import be.misafen.library.user.entity.FreemiumConfig
import kotlinx.serialization.Serializable

/**
 *
 * @property validityRWAnonymous
 *              The period like 5d, 4w, 6m: a count followed by its unit (d, w or m).
 * @property nbViewRWAnonymous
 *              The number of views allowed within that period.
 *
 */
@Serializable
data class FreemiumConfigDTO(

    private val validityRWAnonymous: String? = null,
    private val nbViewRWAnonymous: Int? = null,

) {

    /**
     *
     * convert the Data Transfer Object [FreemiumConfigDTO] to Entity Object [FreemiumConfig]
     *
     * @return the Entity Object [FreemiumConfig], or null when a value is missing or the unit is unknown
     *
     */
    fun toEntity(): FreemiumConfig? {

        // Both values are required; either missing gives null, never a partial config.
        val validity = validityRWAnonymous ?: return null
        val nbView = nbViewRWAnonymous ?: return null

        // Only the last character picks the unit, case-sensitively, so "5D" or any other letter
        // gives null.
        val period = when (validity.last().toString()) {

            "d" -> FreemiumConfig.Period.DAY
            "w" -> FreemiumConfig.Period.WEEK
            "m" -> FreemiumConfig.Period.MONTH

            else -> null

        } ?: return null

        // The text before the unit is the count: "6m" gives MONTH with 6.
        val periodValue = validity.dropLast(1).toInt()

        return FreemiumConfig(period, periodValue, nbView)

    }

}
