/*
 * Holds stock quote fields decoded by kotlinx.serialization, each nullable with a null default so
 * any field may be absent, and turns them into a Stock entity.
 */
package be.misafen.library.editorial.rest.dpi.dto.services

import be.misafen.library.editorial.entity.Stock
import kotlinx.serialization.Serializable

@Serializable
data class StockDTO(
        private val name: String? = null,
        private val date: String? = null,
        private val hour: String? = null,
        private val last: String? = null,
        private val previous: String? = null,
        private val evol: Double? = null,
        private val diff: String? = null
) {
    fun toEntity(): Stock? {
        // If any one field is missing, such as diff, the result is null rather than a partial
        // Stock.
        return if (name != null && date != null && hour != null && last != null && previous != null && evol != null && diff != null) {
            Stock(name, date, hour, last, previous, evol, Stock.Diff.from(diff))
        } else null
    }
}
