/*
 * Holds one serializable stock quote: name, date and hour, last and previous values as text, the
 * change as a Double, and its direction as a Diff.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

@Serializable
data class Stock (
        val name: String,
        val date: String,
        val hour: String,
        val last: String,
        val previous: String,
        val evol: Double,
        val diff: Diff,
) {
    @Serializable
    enum class Diff {
        UP, DOWN, EQUAL;

        companion object {
            /**
             * Matching is exact and case-sensitive, so "UP", "Down" or any other text falls
             * through to EQUAL rather than failing.
             */
            fun from(string: String): Diff {
                return when (string) {
                    "up" -> UP
                    "down" -> DOWN
                    else -> EQUAL
                }
            }
        }
    }
}
