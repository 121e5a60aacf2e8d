package be.misafen.library.user.utils

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * True only when the text parses to a JSON object; arrays, primitives and malformed input all give
 * false.
 */
private fun String.isJsonObject(): Boolean {
    return try {
        Json.parseToJsonElement(this).jsonObject
        true
    } catch (e: Exception) {
        false
    }
}
