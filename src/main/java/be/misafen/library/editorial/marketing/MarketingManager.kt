/*
 * Holds marketing placements by key. addConfig decodes each remote config value and either stores
 * or drops it, and getMarketingPlacement reads the map. Both methods are synchronized on the
 * instance, so a write and a read never interleave.
 */
package be.misafen.library.editorial.marketing

import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.JsonSerializer

/**
 * Keeps the marketing placements (the subscription offers that the app shows) that the remote
 * config hands on, by key.
 */
class MarketingManager {
    private val placements = mutableMapOf<String, MarketingPlacement>()

    /**
     * A [value] that is a placement in JSON (with a title) is kept under [key]; any other value
     * drops what the key held.
     */
    @Synchronized
    fun addConfig(key: String, value: String) {
        val placement = try {
            // SerializationException extends IllegalArgumentException, so malformed or mismatched
            // JSON lands in the catch below; a null from toEntity also ends here as null.
            JsonSerializer.json.decodeFromString<MarketingPlacementDTO>(value).toEntity()
        } catch (e: IllegalArgumentException) {
            Logger.d("marketing: $key is no placement")
            null
        }
        // Removing on null means a key whose new value is not a placement stops returning its old
        // one.
        if (placement != null) placements[key] = placement else placements.remove(key)
    }

    @Synchronized
    fun getMarketingPlacement(key: String): MarketingPlacement? = placements[key]
}
