/*
 * Fetches ad tag data for a placement from a configured endpoint and keeps it in a cache with a
 * maxAge of 180. loadTag passes the placement's cache key, the cache, a policy and a loader to
 * NetworkCacheHelper, which decides by policy whether to use the cache or run requestDto. The
 * resulting DTO is converted to a WallyTag entity. The deprecated overload forwards with the DFP
 * script type.
 */
package be.misafen.library.editorial.ads.wallytag

import be.misafen.library.core.caches.Cache
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.files.AbstractDirectory
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.core.network.NetworkCacheHelper
import be.misafen.library.editorial.ads.AdConfig
import be.misafen.library.editorial.ads.AdPlacement
import be.misafen.library.editorial.rest.EditorialHttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * WallyTag Manager.
 */
public class WallyTagManager(
    private val http: EditorialHttpClient,
    cachesDirectory: AbstractDirectory,
    private val deviceUtils: DeviceUtilsInterface,
    private val config: AdConfig,
) {
    /**
     * Entries are keyed only by adPlacement.cacheKey, so tags requested with different script
     * types for the same placement share one entry.
     */
    private val cache = Cache<WallyTagDTO>(
        deviceUtils = deviceUtils,
        diskCache = cachesDirectory,
        maxAge = 3 * 60L
    )

    /**
     * Loads a [WallyTag] from caches or http.
     */
    @Suppress("DEPRECATION")
    @Deprecated(
        "Not used anymore",
        replaceWith = ReplaceWith("loadTag(adPlacement: AdPlacement, scriptType: WallyTagScriptType, cachePolicy: CachePolicy): WallyTag"),
    )
    public suspend fun loadTag(
        adPlacement: AdPlacement,
        cachePolicy: CachePolicy = CachePolicy.AUTO,
    ): WallyTag {
        // Named arguments are not used here, so the three-argument overload is the one chosen.
        return loadTag(adPlacement, WallyTagScriptType.DFP, cachePolicy)
    }

    /**
     * Loads a [WallyTag] from caches or http.
     */
    public suspend fun loadTag(
        adPlacement: AdPlacement,
        scriptType: WallyTagScriptType = WallyTagScriptType.DFP,
        cachePolicy: CachePolicy = CachePolicy.AUTO,
    ): WallyTag {
        return NetworkCacheHelper.loadContent(
            key = adPlacement.cacheKey,
            cache = cache,
            cachePolicy = cachePolicy,
            load = { requestDto(adPlacement, scriptType) },
        ).toEntity()
    }

    private suspend fun requestDto(adPlacement: AdPlacement, scriptType: WallyTagScriptType): WallyTagDTO {
        // The response body is decoded into WallyTagDTO by the client.
        return http.client.get(config.wallyTagUrl) {
            parameter("scriptType", scriptType.value)
            parameter("site", config.wallyTagSite)
            // For example, an OS name of "Android" is sent as "android".
            parameter("domain", deviceUtils.getOsName().lowercase())
            // Tablets get "tab" and every other device gets "smart".
            parameter("edition", if (deviceUtils.isTablet()) "tab" else "smart")
            parameter("pageType", adPlacement.page)
            parameter("position", adPlacement.position)
            parameter("context", adPlacement.context)
          }.body()
    }
}
