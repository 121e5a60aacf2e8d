/*
 * Splits strings shaped like "Title (Edition)" into their title and edition parts.
 */
package be.misafen.library.newspapers.utils

object NewspapersUtils {

	fun extractTitleEdition(input: String): Pair<String, String>? {
		var res: Pair<String, String>? = null
		// The first group is greedy, so "A (b) (c)" gives "A (b)" and "c". Input without a space
		// before "(" returns null.
		val r = Regex("(.*)\\s\\((.*)\\)")
		val matchResult = r.find(input)
		if (matchResult != null) {
			if (matchResult.groupValues.size == 3) {
				res = Pair(matchResult.groupValues[1], matchResult.groupValues[2])
			}
		}
		return res
	}
}
