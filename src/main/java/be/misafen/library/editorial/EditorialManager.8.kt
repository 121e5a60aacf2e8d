package be.misafen.library.editorial

import be.misafen.library.core.network.CachePolicy
import be.misafen.library.core.network.NetworkCacheHelper
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Stock
import be.misafen.library.editorial.entity.Weather
import be.misafen.library.editorial.rest.EditorialRestManager
import be.misafen.library.editorial.utils.EditorialCache

class EditorialManager constructor(
    private val networkHelper: NetworkCacheHelper,
    private val editorialCache: EditorialCache,
    private val regionsManager: RegionsManager,
    private val sectionProviderInfos: List<ProviderInfo>,
    private val restManager: EditorialRestManager = EditorialRestManager(networkHelper, regionsManager, sectionProviderInfos),
) {
    suspend fun loadForecasts(url: String, cachePolicy: CachePolicy = CachePolicy.AUTO): List<Weather> {
        // The key is fixed and ignores url, so every forecasts url reads and writes the same
        // cached entry.
        return NetworkCacheHelper.loadContent(
            key = "forecasts",
            cache = editorialCache.forecasts,
            cachePolicy = cachePolicy
        ) {
            restManager.loadForecasts(url)
        }
    }

    suspend fun loadStock(url: String, cachePolicy: CachePolicy = CachePolicy.AUTO): Stock {
        return NetworkCacheHelper.loadContent(
            key = "stock",
            cache = editorialCache.stock,
            cachePolicy = cachePolicy
        ) {
            restManager.loadStock(url)
        }
    }

    private fun getSectionCacheKey(section: Section, page: Int? = null, count: Int? = null): String {
        return getSectionCacheKey(section.id, section.target, page, count)
    }

    private fun getSectionCacheKey(id: String, target: String? = null, page: Int? = null, count: Int? = null): String {
        var key = id
        // A null or blank target adds nothing, so it keys the same as no target.
        if (!target.isNullOrBlank()) key += "-$target"
        if (page != null) { key += "-page-$page" }
        if (count != null) { key += "-count-$count" }
        // Lowercasing makes keys that differ only in case share one cache entry; e.g. id "News",
        // target "BE", page 2, count 20 gives "news-be-page-2-count-20".
        return key.lowercase()
    }

    // Falls back to the default region's base URL when none or a non-http one is given
    private fun getBaseUrl(baseUrl: String?): String {
        // The prefix check also accepts "https"; an empty string falls back.
        return if (baseUrl == null || !baseUrl.startsWith("http")) {
            regionsManager.getDefaultRegion().baseUrl
        } else {
            baseUrl
        }
    }
}
