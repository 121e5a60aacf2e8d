/*
 * Converts values to JSON bytes and back through one shared Json instance, with serializers picked
 * from reified types.
 */
package be.misafen.library.core.files

import io.ktor.utils.io.core.String
import io.ktor.utils.io.core.toByteArray
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object JsonByteSerializer {
    val json =
        Json {
            // Decoding skips JSON fields the target class lacks.
            ignoreUnknownKeys = true
        }

    inline fun <reified T> serialize(value: T): ByteArray {
        return json.encodeToString<T>(value).toByteArray()
    }

    inline fun <reified T> deserialize(rawValue: ByteArray): T? {
        // Decodes as nullable, so a JSON null yields null.
        return json.decodeFromString<T?>(String(rawValue))
    }
}
