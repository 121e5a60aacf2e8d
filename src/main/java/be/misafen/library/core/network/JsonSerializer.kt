/*
 * One shared Json instance, so fields the servers add don't make decoding fail.
 */
package be.misafen.library.core.network

import kotlinx.serialization.json.Json

/** The JSON format of the servers' answers: keys the app doesn't know are skipped. */
object JsonSerializer {
    val json = Json {
        ignoreUnknownKeys = true
    }
}
