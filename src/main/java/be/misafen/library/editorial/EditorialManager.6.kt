package be.misafen.library.editorial

import be.misafen.library.core.files.JsonByteSerializer
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.rest.EditorialRestManager
import be.misafen.library.editorial.rest.dpi.DPIAPIEndpoint
import be.misafen.library.editorial.urls.VideoListScanResult
import be.misafen.library.editorial.utils.EditorialCache
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class EditorialManager(
    private val restManager: EditorialRestManager,
    private val regionsManager: RegionsManager,
    private val editorialCache: EditorialCache,
    private val endpoint: DPIAPIEndpoint
) {

    fun getSectionWithName(id: String, name: String, target: String? = null, taxonomy: Boolean = false): Section {
        // A null or blank target falls back to "cible_principale".
        val safeTarget = if (target.isNullOrBlank()) "cible_principale" else target!!
        // The default region is used when no preferred region is set.
        val region = regionsManager.getPreferredRegion() ?: regionsManager.getDefaultRegion()

        val url = if (taxonomy) {
            endpoint.urlSectionForTaxonomy(region, id)
        } else {
            endpoint.urlSectionForId(region, id, safeTarget)
        }

        // Any target containing "direct" marks the section as LIVE.
        val type = if (safeTarget.contains("direct")) Options.Type.LIVE else Options.Type.DEFAULT

        return Section(
            id = id,
            name = name,
            url = url,
            target = safeTarget,
            options = Options(type = type)
        )
    }

    @Throws(Exception::class)
    suspend fun loadSectionWithName(
        id: String,
        name: String,
        target: String? = null,
        taxonomy: Boolean = false,
        cachePolicy: CachePolicy = CachePolicy.AUTO
    ): Section {
        var detectedCachePolicy = cachePolicy

        // IGNORE_CACHE only empties the widget cache here. The rest of the load then runs under
        // AUTO, so what it fetches is cached again.
        if (detectedCachePolicy == CachePolicy.IGNORE_CACHE) {
            editorialCache.widgetsList.clear()
            detectedCachePolicy = CachePolicy.AUTO
        }

        val section = getSectionWithName(id, name, target, taxonomy)
        addSupplementaryWidgets(section, detectedCachePolicy)
        return section
    }

    fun getMainSection(article: Article): Section {
        val region = regionsManager.getPreferredRegion() ?: regionsManager.getDefaultRegion()
        val url = endpoint.urlSectionForId(region.baseUrl, article.mainDestination, article.mainSection)
        return Section(
            id = article.mainDestination,
            name = article.mainDestinationName,
            url = url,
            target = article.mainSection
        )
    }

    fun getSection(videoListScanResult: VideoListScanResult): Section {
        return Section(
            id = videoListScanResult.id,
            name = "",
            url = endpoint.urlVideosInfos(
                videoListScanResult.id,
                videoListScanResult.mdtk, videoListScanResult.zone
            )
        )
    }

    @Throws(Exception::class)
    suspend fun loadMainSection(article: Article, cachePolicy: CachePolicy = CachePolicy.AUTO): Section {
        var detectedCachePolicy = cachePolicy

        if (detectedCachePolicy == CachePolicy.IGNORE_CACHE) {
            editorialCache.widgetsList.clear()
            detectedCachePolicy = CachePolicy.AUTO
        }

        val section = getMainSection(article)
        addSupplementaryWidgets(section, detectedCachePolicy)
        return section
    }

    @Throws(Exception::class)
    suspend fun loadVideo(id: String, mdtk: String?, zone: String?): Video {
        return restManager.loadVideo(id, mdtk, zone)
    }

    @Throws(Exception::class)
    suspend fun loadVideos(
        id: String,
        mdtk: String?,
        zone: String?
    ): MutableList<Video> {
        return restManager.loadVideos(id, mdtk, zone)
    }

    @Throws(Exception::class)
    suspend fun loadVideos(section: Section, cachePolicy: CachePolicy = CachePolicy.AUTO): List<Video> {
        val key = getSectionCacheKey(section)
        val cache = editorialCache.videosList

        // Memory cache first, then the disk cache if it is fresh enough (or only the cache may be used)
        val cached: List<Video>? = if (cache != null) {
            val inMemory = cache.memoryCache.get(key)
            if (inMemory != null) {
                Logger.d("cache: $key - memoryCache")
                // A memory entry that is not a List<Video> becomes null and is treated as a miss.
                @Suppress("UNCHECKED_CAST")
                inMemory as? List<Video>
            } else {
                try {
                    val modifiedAt = cache.diskCache.modifiedAt(key)
                    // Under ONLY_CACHE a disk entry is used whatever its age. Otherwise it must be
                    // younger than maxAge: with maxAge 300 and an entry written 200 earlier, it is
                    // used; at 300 or more it is not.
                    if (modifiedAt != null && (cachePolicy == CachePolicy.ONLY_CACHE ||
                                cache.deviceUtils.currentTime - modifiedAt < cache.maxAge)
                    ) {
                        Logger.d("cache: $key - diskCache yes")
                        val diskCache = cache.diskCache
                        val bytes = diskCache.read(diskCache.getPathComponent(key))
                        val fromDisk = if (bytes != null) {
                            JsonByteSerializer.json.decodeFromString<List<Video>?>(String(bytes, Charsets.UTF_8))
                        } else {
                            null
                        }
                        if (fromDisk != null) {
                            // A disk hit is copied into memory so the next call for this key skips
                            // the disk.
                            cache.memoryCache.set(key, fromDisk)
                        }
                        fromDisk
                    } else {
                        Logger.d("cache: $key - diskCache no")
                        null
                    }
                } catch (e: Exception) {
                    // Any read or decode failure counts as a cache miss and falls through to the
                    // network.
                    Logger.e("Error reading cache: $key", e)
                    null
                }
            }
        } else {
            null
        }

        // IGNORE_CACHE always hits the network even when an entry exists. AUTO and ONLY_CACHE
        // return a cached list if there is one, and both go to the network when there is none.
        val videos: List<Video> = when (cachePolicy) {
            CachePolicy.IGNORE_CACHE -> restManager.loadVideoList(section, 0)
            CachePolicy.AUTO, CachePolicy.ONLY_CACHE -> {
                if (cached != null) {
                    // Returning here leaves the cached entries as they are.
                    return cached
                }
                restManager.loadVideoList(section, 0)
            }
        }

        Logger.d("loadContent ($key) from network new data")
        // Fresh data replaces both cache layers. A failed disk write is only logged, and the list
        // is still returned.
        if (cache != null) {
            cache.memoryCache.set(key, videos)
            try {
                val diskCache = cache.diskCache
                val bytes = JsonByteSerializer.json.encodeToString<List<Video>>(videos).toByteArray(Charsets.UTF_8)
                diskCache.write(key, bytes)
            } catch (e: Exception) {
                Logger.e("Error reading cache: $key", e)
            }
        }
        return videos
    }

}
