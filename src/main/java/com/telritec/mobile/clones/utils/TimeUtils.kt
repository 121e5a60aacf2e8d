package com.telritec.mobile.clones.utils

import android.content.Context
import com.telritec.mobile.clones.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * [Instant] is the ISO-8601 equivalent to unix epoch. It is the best suited to convert back and forth to
 * either date time and zoned date time.
 * It is also the best suited to compares two date
 */
object TimeUtils {
    /**
     * The quoted 'h' is literal text, so 14:05 prints as "14h05".
     */
    fun Double.formatHour(): String = this.formatDateTime("HH'h'mm")

    fun Double.formatFriendlyDate(): String = this.formatDateTime("EEEE dd LLLL")

    fun Double.formatAsLiveDate(): String = this.formatDateTime("dd MMM yyyy")

    fun Double.formatMetaDate(): String = this.formatDateTime("dd MMMM yyyy \u00e0 HH:mm")

    fun Double.isToday(): Boolean {
        // Both sides are compared as calendar dates in the device's default time zone.
        return this.asInstant()
            .atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()
    }

    /**
     * Values are epoch seconds, and any fraction is dropped.
     */
    private fun Double.asInstant() = this@asInstant.toLong().let { Instant.ofEpochSecond(it) }

    private fun Double.formatDateTime(pattern: String): String {
        return DateTimeFormatter.ofPattern(pattern)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
            .format(this@formatDateTime.asInstant())
    }

    /**
     * Format DateTime as number of days, hours or minutes from now
     */
    fun Double.formatAsSincePeriod(context: Context): String {
        val instant: Instant = this.asInstant()
        val date: LocalDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()
        val now = LocalDateTime.now()
        val isDayNow = date.dayOfMonth == now.dayOfMonth
        // For a timestamp in the future, until() returns negatives. Every branch then fails and
        // the result is the "now" string.
        val days = date.until(now, ChronoUnit.DAYS).toInt()
        val hours = date.until(now, ChronoUnit.HOURS).toInt()
        val minutes = date.until(now, ChronoUnit.MINUTES).toInt()
        return when {
            // Anything more than two days old shows no label at all.
            days > 2 -> {
                ""
            }

            // This is checked before hours, so a timestamp at least a full day old on another day
            // of the month shows as days, not hours.
            days == 1 || (days > 0 && !isDayNow) -> {
                context.resources.getQuantityString(R.plurals.facetArticleItem_timestamp_day, days, days)
            }

            hours > 0 -> {
                context.resources.getQuantityString(R.plurals.facetArticleItem_timestamp_hour, hours, hours)
            }

            minutes > 0 -> {
                context.resources.getQuantityString(R.plurals.facetArticleItem_timestamp_minute, minutes, minutes)
            }

            else -> {
                context.resources.getString(R.string.facetArticleItem_timestamp_now)
            }
        }
    }

    fun Double.isSameDay(other: Double): Boolean {
        val aInstant = this.asInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()

        val bInstant = other.asInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()

        return aInstant.toLocalDate() == bInstant.toLocalDate()
    }

    fun toUTCDateString(year: Int, month: Int, day: Int): String {
        // LocalDateTime.of throws DateTimeException for an impossible date. The month is 1-based.
        val localDateTime = LocalDateTime.of(year, month, day, 0, 0)
        // ZZZZZ prints the offset as "+02:00", or "Z" at zero offset. The time is midnight in the
        // device's default time zone.
        val format = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"

        return DateTimeFormatter.ofPattern(format)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
            .format(localDateTime.atZone(ZoneId.systemDefault()))
    }

    fun toFriendlyDateString(year: Int, month: Int, day: Int): String {
        val localDateTime = LocalDateTime.of(year, month, day, 0, 0)
        val format = "dd MMM yyyy"

        return DateTimeFormatter.ofPattern(format)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
            .format(localDateTime.atZone(ZoneId.systemDefault()))
    }
}
