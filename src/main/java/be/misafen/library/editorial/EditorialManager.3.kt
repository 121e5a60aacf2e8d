package be.misafen.library.editorial

import be.misafen.library.core.network.CachePolicy
import be.misafen.library.core.network.NetworkCacheHelper
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.rest.EditorialRestManager
import be.misafen.library.editorial.utils.EditorialCache

/**
 * Pairs the REST loader with the editorial cache; each load is keyed per section plus page or
 * count.
 */
class EditorialManager(private val restManager: EditorialRestManager,
                       private val editorialCache: EditorialCache) {

    /**
     * Return the section detail in pagined form.
     *
     * @param section Section to load
     * @param cachePolicy Indicate the cache configuration
     * @param page The page of the section to load
     *
     * @return Section details corresponding to section
     * @see CachePolicy
     */
    suspend fun loadSectionDetails(section: Section, cachePolicy: CachePolicy, page: Int): SectionDetails {
        // Reads the memory and disk caches, falls back to the network and stores fresh data back in the cache
        return NetworkCacheHelper.loadContent(
            getSectionCacheKey(section, page),
            editorialCache.sectionDetails,
            cachePolicy
        ) {
            // The same page feeds both the key and the request, so every page is cached as its own
            // entry.
            restManager.loadSectionDetails(section, page)
        }
    }

    /**
     * Return a section detail with a specified amount.
     *
     * @param section The section to load
     * @param cachePolicy Indicate the cache configuration
     * @param count The amount of items return in the SectionDetails
     *
     * @return SectionDetails that correspond to the section parameter with the amount specified in the count parameter
     */
    suspend fun loadSectionDetailsWithCount(
        section: Section,
        cachePolicy: CachePolicy = CachePolicy.AUTO,
        count: Int
    ): SectionDetails {
        // Shares the sectionDetails store with the paged load, so the key built from count must
        // differ from any page key for the same section, or one call would return the other's
        // cached result.
        return NetworkCacheHelper.loadContent(
            getSectionCacheKey(section, count = count),
            editorialCache.sectionDetails,
            cachePolicy
        ) {
            restManager.loadSectionDetailsWithCount(section, count)
        }
    }

}
