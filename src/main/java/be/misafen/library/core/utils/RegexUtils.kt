package be.misafen.library.core.utils

import kotlin.text.MatchGroupCollection
import kotlin.text.MatchResult
import kotlin.text.Regex

/**
 * Returns the given group of the first match in the input or null
 */
fun Regex.extract(
    value: String?,
    group: Int = 1,
): String? = value?.let {
    // Null input, no match, or an absent group all give null.
    val matches: MatchResult? = this.find(it)
    val matchGroups: MatchGroupCollection? = matches?.groups
    matchGroups?.get(group)?.value
}

/**
 * Group 1 is the key and group 2 the value. The first match lacking either ends the scan, and
 * later duplicate keys overwrite earlier ones.
 */
fun Regex.extractMap(value: String): Map<String, String> {
    return buildMap {
        for (m in findAll(value)) {
            put(
                key = m.groups[1]?.value ?: break,
                value = m.groups[2]?.value ?: break,
            )
        }
    }
}
