package be.misafen.library.editorial

import be.misafen.library.core.network.CachePolicy
import be.misafen.library.core.network.NetworkCacheHelper
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.entity.Weather
import be.misafen.library.editorial.rest.EditorialRestManager
import be.misafen.library.editorial.utils.EditorialCache

/*
 * Loads editorial content, reading from the memory and disk caches first
 * and falling back to the network.
 */
class EditorialManager(private val restManager: EditorialRestManager,
                       private val editorialCache: EditorialCache) {

    /**
     * Each page of a section is cached under its own key, built from both the section and the page
     * number.
     */
    suspend fun loadVideosWithPage(section: Section, cachePolicy: CachePolicy, page: Int): List<Video> {
        val cacheKey = getSectionCacheKey(section = section, page = page)

        @Suppress("UNCHECKED_CAST")
        return NetworkCacheHelper.load(cacheObjects = editorialCache.videosList,
                                       cachePolicy = cachePolicy,
                                       cacheKey = cacheKey,
                                       load = { restManager.loadVideoList(section = section, page = page) })
    }

    /**
     * Every url shares the single cache key "weather", so one cached entry answers for all of
     * them. The policy defaults to AUTO when the caller gives none.
     */
    suspend fun loadWeather(url: String, cachePolicy: CachePolicy = CachePolicy.AUTO): Weather {
        return NetworkCacheHelper.load(cacheObjects = editorialCache.weather,
                                       cachePolicy = cachePolicy,
                                       cacheKey = "weather",
                                       load = { restManager.loadWeather(url) })
    }
}
