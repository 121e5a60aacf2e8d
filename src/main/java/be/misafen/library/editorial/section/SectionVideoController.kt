/*
 * Pages through a section's videos. refresh resets paging and loads the first page, and nextPage
 * fetches each further page until an empty result ends the paging. Videos gather in allItems
 * across pages, and duplicates are skipped. Each call composes the whole gathered list against
 * section details that are built from the section with no articles.
 */
package be.misafen.library.editorial.section

import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.section.composer.SectionComposer
import be.misafen.library.editorial.utils.NoMoreArticleException

internal class SectionVideoController(
    private val editorialManager: EditorialManager,
    private val section: Section,
    var composer: SectionComposer
) {
    /**
     * nextPage increments this counter and later fetches request page + 1, so the first nextPage
     * call asks for page 2.
     */
    var page: Int = 0 // page=0 is the first fetch, if it's > 0 we must call videos with page: page+1

    private var stopLoadingNext = false
    private val sectionDetails = SectionDetails(
        section.id,
        "",
        "/",
        "",
        section.name,
        section.url,
        articles = emptyList()
    )
    private var allItems: MutableList<SectionItem> = mutableListOf()
    /**
     * This is the policy from the last refresh, reused for every later page; a null value falls
     * back to AUTO.
     */
    private var cachePolicyNext: CachePolicy? = CachePolicy.AUTO

    suspend fun refresh(cachePolicy: CachePolicy?): List<SectionItem> {
        page = 0
        stopLoadingNext = false
        cachePolicyNext = cachePolicy

        return loadItems(cachePolicy)
    }

    @Throws(NoMoreArticleException::class)
    suspend fun nextPage(): List<SectionItem> {
        // Once an empty page has been seen, every call throws until refresh clears the flag.
        if (stopLoadingNext) {
            throw NoMoreArticleException()
        }

        page++
        return loadItems(cachePolicyNext)
    }

    private suspend fun loadItems(cachePolicy: CachePolicy?): List<SectionItem> {
        val videos: List<Video>

        // First fetch
        if (page == 0) {
            videos = editorialManager.loadVideos(section, cachePolicy ?: CachePolicy.AUTO)
        } else { // Next fetch
            videos = editorialManager.loadVideosWithPage(section, cachePolicyNext ?: CachePolicy.AUTO, page + 1)
        }

        // An empty result keeps the items already gathered, so the same list is composed again.
        if (videos.isEmpty()) {
            stopLoadingNext = true
        } else {
            if (page > 0) {
                // The contains check uses equality, so a video already taken from an earlier page
                // is not added twice.
                allItems.addAll(videos.filter { !allItems.contains(it) })
            } else {
                // A first fetch replaces the list, which drops the items from before the refresh.
                allItems = videos.toMutableList()
            }
        }

        allItems.removeAll { it !is Video }

        // The full gathered list is composed each time, not just the newly fetched page.
        return composer.composeSectionItems(section, sectionDetails, allItems)
    }
}
