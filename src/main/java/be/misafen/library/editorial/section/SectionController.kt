/*
 * Loads a section's articles through an editorial manager and turns them into display items with a
 * composer. Each refresh resets paging and picks one loader: taxonomy, a single fixed-count load
 * when maxCount is positive, or paged loading. nextPage then asks for the next page through the
 * paged loader, using the cache policy of the last refresh. Articles from successive pages build
 * up in allArticles, and the whole list is composed again on each load.
 */
package be.misafen.library.editorial.section

import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.section.composer.ComposerStrategy
import be.misafen.library.editorial.section.composer.SectionComposer
import be.misafen.library.editorial.utils.NoMoreArticleException

/**
 * When editorialManager is null, every loader returns an empty list and leaves the paging state
 * and sectionDetails unchanged.
 */
open class SectionController(private var editorialManager: EditorialManager?,
                             open var section: Section,
                             open var composer: SectionComposer = SectionComposer()) {
    var page: Int = 0
    /**
     * A positive value makes refresh fetch that many articles in one request instead of page 0,
     * unless taxonomy is requested.
     */
    var maxCount: Int = 0
    /**
     * Set when a paged or taxonomy load returns no articles, so nextPage throws
     * NoMoreArticleException until the next refresh clears it.
     */
    private var stopLoadingNext = false
    var sectionDetails: SectionDetails? = null
    private var allArticles = mutableListOf<Article>()
    /**
     * Keeps the refresh's cache policy so that later nextPage calls reuse it.
     */
    private var cachePolicyNext = CachePolicy.AUTO

    /**
     * Returns this so that calls can be chained, as in add(a).add(b).
     */
    fun add(strategy: ComposerStrategy): SectionController {
        composer.add(strategy)
        return this
    }

    open suspend fun refresh(cachePolicy: CachePolicy = CachePolicy.AUTO): List<SectionItem> {
        page = 0
        stopLoadingNext = false
        cachePolicyNext = cachePolicy
        return if (maxCount > 0) {
            loadSectionDetailsWithCount(cachePolicy)
        } else {
            loadSectionDetails(cachePolicy)
        }
    }

    open suspend fun refresh(
        cachePolicy: CachePolicy = CachePolicy.AUTO,
        taxonomy: Boolean = false,
        sortByPubDate: Boolean = false
    ): List<SectionItem> {
        page = 0
        stopLoadingNext = false
        cachePolicyNext = cachePolicy
        return if (taxonomy) {
            loadSectionDetailsForTaxonomy(cachePolicy, sortByPubDate)
        } else if (maxCount > 0) {
            loadSectionDetailsWithCount(cachePolicy)
        } else {
            loadSectionDetails(cachePolicy)
        }
    }

    /**
     * page is raised before loading, so the first call after a refresh requests page 1.
     */
    open suspend fun nextPage(): List<SectionItem> {
        if (stopLoadingNext) {
            throw NoMoreArticleException()
        }
        page += 1
        return loadSectionDetails(cachePolicyNext)
    }

    /**
     * By default every article maps to this controller's section.
     */
    open fun findSectionFor(article: Article): Section? = section

    /**
     * Subclasses can override this. The default ignores cachePolicy and passes the accumulated
     * articles to the composer.
     */
    open suspend fun compose(section: Section,
                             sectionDetails: SectionDetails,
                             articles: List<Article>,
                             cachePolicy: CachePolicy): List<SectionItem> {
        return composer.composeArticles(section, sectionDetails, articles)
    }

    private suspend fun loadSectionDetails(cachePolicy: CachePolicy): List<SectionItem> {
        val sectionDetails = editorialManager?.loadSectionDetails(section, cachePolicy, page) ?: return listOf()

        // An empty page leaves allArticles as it is, so the result repeats the items already
        // composed. When page 2 repeats articles from page 1, only the unseen ones are appended,
        // compared by Article equality.
        if (sectionDetails.articles.isEmpty()) {
            stopLoadingNext = true
        } else if (page > 0) {
            // Append only the articles not already loaded by previous pages
            allArticles.addAll(sectionDetails.articles.filter { it !in allArticles })
        } else {
            // Page 0 replaces the list and drops the articles from earlier pages.
            allArticles = sectionDetails.articles.toMutableList()
        }

        this.sectionDetails = sectionDetails

        return compose(section, sectionDetails, allArticles, cachePolicy)
    }

    private suspend fun loadSectionDetailsWithCount(cachePolicy: CachePolicy): List<SectionItem> {
        val sectionDetails =
            editorialManager?.loadSectionDetailsWithCount(section, cachePolicy, maxCount) ?: return listOf()
        // A count load always replaces the list and does not touch page or stopLoadingNext.
        allArticles = sectionDetails.articles.toMutableList()
        this.sectionDetails = sectionDetails

        return compose(section, sectionDetails, allArticles, cachePolicy)
    }

    private suspend fun loadSectionDetailsForTaxonomy(
        cachePolicy: CachePolicy,
        sortByPubDate: Boolean = false
    ): List<SectionItem> {
        val sectionDetails =
            editorialManager?.loadSectionDetailsForTaxonomy(section, cachePolicy, page, sortByPubDate)
                ?: return listOf()

        // This uses the same accumulation rules as the paged loader, applied to taxonomy results.
        if (sectionDetails.articles.isEmpty()) {
            stopLoadingNext = true
        } else if (page > 0) {
            // Append only the articles not already loaded by previous pages
            allArticles.addAll(sectionDetails.articles.filter { it !in allArticles })
        } else {
            allArticles = sectionDetails.articles.toMutableList()
        }

        this.sectionDetails = sectionDetails

        return compose(section, sectionDetails, allArticles, cachePolicy)
    }
}
