package be.misafen.library.editorial

import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.BreadcrumbDetails
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.PushList
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.editorial.rest.EditorialRestManager
import be.misafen.library.editorial.urls.EditorialUrlsConsumer

class EditorialManager(
    private val restManager: EditorialRestManager,
    private val regionsManager: RegionsManager
) {

    //region methods to load data from network

    /**
     * Load the Article detail from network
     */
    suspend fun loadArticleDetail(
        nid: String,
        baseUrl: String? = null
    ): Article {
        val article = restManager.loadArticleDetail(getBaseUrl(baseUrl), nid)
        Logger.d("loadContent () from network new data")
        return article
    }

    /**
     * Load result content of an archive
     */
    suspend fun loadArchiveResult(words: String, page: Int = 0): SectionDetails {
        // Region fallback order is the preferred region, then the first listed region, then the
        // default region, so an archive search always has a region.
        val region = (regionsManager.getPreferredRegion() ?: regionsManager.getRegions().firstOrNull()) ?: regionsManager.getDefaultRegion()
        val details = restManager.loadArchiveResult(region, words, page)
        Logger.d("loadContent () from network new data")
        return details
    }

    /**
     * Load the Archive detail from network
     */
    suspend fun loadArchiveDetail(
        damId: String,
        baseUrl: String? = null
    ): Article {
        val article = restManager.loadArchiveDetail(getBaseUrl(baseUrl), damId)
        Logger.d("loadContent () from network new data")
        return article
    }

    /**
     * Get the list of pushes for a region from Rest
     */
    suspend fun loadPushLists(): List<PushList> {
        // The id is null when no preferred region is set.
        val list = restManager.loadPushLists(regionsManager.getPreferredRegion()?.pushListId)
        Logger.d("loadContent () from network new data")
        return list
    }
    //endregion

    /**
     * Transform the widget to a base section widget
     */
    suspend fun convertToSection(widget: Widget): Section {
        val allSections = loadDefaultSections(CachePolicy.ONLY_CACHE)
        // When the widget URL yields no id, or no loaded section matches it, the widget itself is
        // used as the section.
        val sectionBase = findSection(widget, allSections) ?: widget.asSection()

        // Check if we need to add more widgets to current section
        if (sectionBase.widgets.isEmpty()) {
            // Only sections without widgets get extra widgets, read from cache only.
            addSupplementaryWidgets(sectionBase, CachePolicy.ONLY_CACHE)
        }
        return sectionBase
    }

    /**
     * Find a section is the given the list
     */
    fun findSection(
        section: Section,
        sections: List<Section>
    ): Section? {
        // Yields null when the URL carries no section id.
        val sectionId = EditorialUrlsConsumer.SectionId().scan(section.url)?.id
        return if (sectionId != null) {
            findSection(sectionId, sections)
        } else {
            null
        }
    }

    /**
     * Find a section is the given the list
     */
    fun findSection(
        widget: Widget,
        sections: List<Section>
    ): Section? {
        val sectionId = EditorialUrlsConsumer.SectionId().scan(widget.url)?.id
        return if (sectionId != null) {
            findSection(sectionId, sections)
        } else {
            null
        }
    }

    /**
     * Filter sections with text
     */
    fun filterSections(
        text: String,
        sections: List<Section>
    ): List<Section> {
        // Case-insensitive substring match on top-level sections only. An empty text keeps every
        // section.
        return sections.filter { section ->
            section.name.lowercase().contains(text.lowercase())
        }
    }

    /**
     * Return the list that contains the element
     */
    fun siblings(section: Section, sections: List<Section>): List<Section>? {
        // Returns the list that holds the section at any depth, checking groups depth-first.
        // Matching uses equality, and the result is null when the section is nowhere in the tree.
        if (section in sections) return sections
        for (group in sections) {
            val from = siblings(section, group.subsections)
            if (from != null) return from
        }
        return null
    }

    /**
     * Get a section with the breadcrumb details (see SectionToolbar)
     */
    fun getSection(breadcrumbDetails: BreadcrumbDetails): Section? {
        return getSectionWithName(breadcrumbDetails.id, breadcrumbDetails.name)
    }

    /**
     * Get a section with its id
     */
    fun getSection(id: String, target: String? = null, taxonomy: Boolean = false): Section? {
        return getSectionWithName(id, "", target, taxonomy)
    }

    /**
     * Find a section in the given list with id, return null if the section is not found
     */
    fun findSection(id: String,
                sections: List<Section>): Section? {
        if (sections.isEmpty()) {
            return null
        }
        val scanner = EditorialUrlsConsumer.SectionId()
        // scan sections
        var section = sections.firstOrNull { section ->
            if (section.options.layout == Options.Layout.SECTION) {
                // Only SECTION-layout entries can match. Other entries are skipped here, but their
                // subsections are still searched below.
                scanner.scan(section.url)?.id == id
            } else {
                false
            }
        }
        // Search goes level by level: every entry at this depth is checked before descending.
        // Recursion stops when a level has no subsections, because an empty list returns null.
        if (section == null) {
            // Scan subsections if needed
            section = findSection(id, sections.flatMap { it.subsections })
        }
        return section
    }

}
