/*
 * Formats a timestamp in seconds as the prefix, the day, the month name in the default locale, the
 * year, then hour and minute.
 */
package com.telritec.mobile.clones.extensions

import java.util.Calendar
import java.util.Locale

fun Double.formatMetaDateFromCalendar(prefix: String = ""): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = (this * 1000).toLong()
    // A space always follows the prefix, so the default empty prefix gives a leading space;
    // minutes are padded, so 9 and 7 give 9:07.
    return "$prefix " +
            "${calendar.get(Calendar.DAY_OF_MONTH)} " +
            "${calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())} " +
            "${calendar.get(Calendar.YEAR)} " +
            "$hourTo ${calendar.get(Calendar.HOUR_OF_DAY)}" +
            "$hourSeparator${calendar.get(Calendar.MINUTE).toString().padStart(2, '0')}"
}

private const val hourTo = "à"
private const val hourSeparator = ":"
