package be.misafen.library.editorial

import be.misafen.library.core.files.JsonByteSerializer
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.rest.EditorialRestManager
import be.misafen.library.editorial.utils.EditorialCache

import io.ktor.utils.io.core.toByteArray

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class EditorialManager(
    private val restManager: EditorialRestManager,
    private val editorialCache: EditorialCache
) {

    /**
     * Loads one page of a taxonomy term's section. The page number is part of the cache key.
     */
    suspend fun loadSectionDetailsForTaxonomyTerm(
        region: Region,
        id: String,
        cachePolicy: CachePolicy,
        page: Int
    ): SectionDetails {
        val cacheKey = getSectionCacheKey(id, page = page)
        val cache = editorialCache.sectionDetails

        // Try to load from cache: memory first, then disk (ONLY_CACHE also accepts expired disk entries)
        var cached: SectionDetails? = null
        if (cache != null) {
            val inMemory = cache.memoryCache.get(cacheKey)
            if (inMemory != null) {
                Logger.d("cache: $cacheKey - memoryCache")
                // A memory entry of another type becomes null without falling back to disk, so the
                // request goes to the network.
                cached = inMemory as? SectionDetails
            } else {
                try {
                    val modifiedAt = cache.diskCache.modifiedAt(cacheKey)
                    // An entry exactly maxAge old counts as stale. ONLY_CACHE skips the age check
                    // but not the existence check.
                    if (modifiedAt != null && (cachePolicy == CachePolicy.ONLY_CACHE ||
                                cache.deviceUtils.currentTime - modifiedAt < cache.maxAge)
                    ) {
                        Logger.d("cache: $cacheKey - diskCache yes")
                        val diskCache = cache.diskCache
                        val bytes = diskCache.read(diskCache.getPathComponent(cacheKey))
                        val decoded = bytes?.let {
                            JsonByteSerializer.json.decodeFromString<SectionDetails?>(
                                String(it, 0, it.size, Charsets.UTF_8)
                            )
                        }
                        if (decoded != null) {
                            cache.memoryCache.set(cacheKey, decoded)
                        }
                        cached = decoded
                    } else {
                        Logger.d("cache: $cacheKey - diskCache no")
                    }
                } catch (e: Exception) {
                    Logger.e("Error reading cache: $cacheKey", e)
                }
            }
        }

        val fromCache = when (cachePolicy) {
            CachePolicy.IGNORE_CACHE -> null
            CachePolicy.AUTO, CachePolicy.ONLY_CACHE -> cached
        }
        // ONLY_CACHE with nothing cached still falls through to the network.
        if (fromCache != null) {
            return fromCache
        }

        // Load from network
        val details = restManager.loadSectionDetailsForTaxonomy(region, id, page)
        Logger.d("loadContent ($cacheKey) from network new data")
        if (cache != null) {
            // Memory is filled before the disk write, so a failed write still leaves a usable
            // memory entry. Network errors are not caught and reach the caller.
            cache.memoryCache.set(cacheKey, details)
            try {
                val diskCache = cache.diskCache
                val bytes = JsonByteSerializer.json.encodeToString(details).toByteArray(Charsets.UTF_8)
                diskCache.write(cacheKey, bytes)
            } catch (e: Exception) {
                Logger.e("Error reading cache: $cacheKey", e)
            }
        }
        return details
    }

    suspend fun loadSectionDetailsForArticle(
        article: Article,
        cachePolicy: CachePolicy = CachePolicy.AUTO,
        count: Int
    ): SectionDetails {
        val mainDestination = article.mainDestination
        // An article without a main destination or section, or with an external URL, gets an empty
        // section. Neither the cache nor the network is touched.
        if (mainDestination.isBlank() || article.mainSection.isBlank() || article.extUrl.isNotEmpty()) {
            return SectionDetails(
                id = "",
                breadcrumb = "",
                context = "",
                description = "",
                title = "",
                link = "",
                articles = emptyList()
            )
        }

        val cacheKey = getSectionCacheKey(mainDestination, count = count)
        val cache = editorialCache.sectionDetails

        // Try to load from cache: memory first, then disk (ONLY_CACHE also accepts expired disk entries)
        var cached: SectionDetails? = null
        if (cache != null) {
            val inMemory = cache.memoryCache.get(cacheKey)
            if (inMemory != null) {
                Logger.d("cache: $cacheKey - memoryCache")
                cached = inMemory as? SectionDetails
            } else {
                try {
                    val modifiedAt = cache.diskCache.modifiedAt(cacheKey)
                    if (modifiedAt != null && (cachePolicy == CachePolicy.ONLY_CACHE ||
                                cache.deviceUtils.currentTime - modifiedAt < cache.maxAge)
                    ) {
                        Logger.d("cache: $cacheKey - diskCache yes")
                        val diskCache = cache.diskCache
                        val bytes = diskCache.read(diskCache.getPathComponent(cacheKey))
                        val decoded = bytes?.let {
                            JsonByteSerializer.json.decodeFromString<SectionDetails?>(
                                String(it, 0, it.size, Charsets.UTF_8)
                            )
                        }
                        if (decoded != null) {
                            cache.memoryCache.set(cacheKey, decoded)
                        }
                        cached = decoded
                    } else {
                        Logger.d("cache: $cacheKey - diskCache no")
                    }
                } catch (e: Exception) {
                    Logger.e("Error reading cache: $cacheKey", e)
                }
            }
        }

        // IGNORE_CACHE still runs the lookup above, so a disk hit is copied into memory even
        // though its result is discarded here.
        val fromCache = when (cachePolicy) {
            CachePolicy.IGNORE_CACHE -> null
            CachePolicy.AUTO, CachePolicy.ONLY_CACHE -> cached
        }

        val details = if (fromCache != null) {
            fromCache
        } else {
            // Load from network; one extra item since the article itself is filtered out below
            val loaded = restManager.loadSectionDetailsForArticle(article, count + 1)
            Logger.d("loadContent ($cacheKey) from network new data")
            if (cache != null) {
                // The unfiltered list of count + 1 items is cached, so later cache hits are
                // filtered the same way.
                cache.memoryCache.set(cacheKey, loaded)
                try {
                    val diskCache = cache.diskCache
                    val bytes = JsonByteSerializer.json.encodeToString(loaded).toByteArray(Charsets.UTF_8)
                    diskCache.write(cacheKey, bytes)
                } catch (e: Exception) {
                    Logger.e("Error reading cache: $cacheKey", e)
                }
            }
            loaded
        }

        // The article itself is dropped from every result, cached or fresh, and then trimmed. With
        // count 5, six items are fetched, the article is removed, and five remain. If the article
        // isn't in the list, take(count) drops the extra item instead.
        return SectionDetails(
            id = details.id,
            breadcrumb = details.breadcrumb,
            context = details.context,
            description = details.description,
            title = details.title,
            link = details.link,
            articles = details.articles.filter { a -> a != article }.take(count)
        )
    }
}
