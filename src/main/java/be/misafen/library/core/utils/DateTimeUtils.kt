package be.misafen.library.core.utils

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * If both parses fail, the LocalDateTime parse exception reaches the caller.
 */
fun String.parseInstant(timeZone: TimeZone): Instant = try {
    // ISO-8601 "…Z" instant
    toInstant()
} catch (_: Exception) {
    // If there's no “Z” → treat as local date-time and interpret in tz
    LocalDateTime.parse(this).toInstant(timeZone)
}
