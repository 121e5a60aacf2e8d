/*
 * Loads editorial content (region menus, sections, widgets, section details, videos, weather,
 * forecasts and stock) through a REST manager, and caches most of it in the memory and disk caches
 * held by an EditorialCache. EditorialManager also builds Section objects from ids, articles,
 * widgets and video scan results, and searches nested section trees. After a section is built or
 * loaded, it is completed in place: widgets are loaded for sections and widgets that have none,
 * recursively through subsections and subwidgets. Each menu load writes the defcon level into one
 * holder that every instance shares. An IGNORE_CACHE request clears the relevant caches once and
 * then continues with AUTO, so nested loads reuse the fresh data.
 */
package be.misafen.library.editorial

import be.misafen.library.core.files.JsonByteSerializer
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.core.network.NetworkCacheHelper
import be.misafen.library.editorial.access.EditorialAccessConsumer
import be.misafen.library.editorial.ads.SectionAd
import be.misafen.library.editorial.analytics.AirshipEvent
import be.misafen.library.editorial.analytics.FirebaseEvent
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.dev.DevFlag
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.BreadcrumbDetails
import be.misafen.library.editorial.entity.ConfigWrapper
import be.misafen.library.editorial.entity.Defcon
import be.misafen.library.editorial.entity.Menu
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.PushList
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.Stock
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.entity.Weather
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.editorial.rest.EditorialRestManager
import be.misafen.library.editorial.rest.dpi.DPIAPIEndpoint
import be.misafen.library.editorial.section.SectionController
import be.misafen.library.editorial.section.SectionPanelController
import be.misafen.library.editorial.section.composer.AdsComposerStrategy
import be.misafen.library.editorial.section.composer.ArticlesSequenceComposerStrategy
import be.misafen.library.editorial.section.composer.FirstLargeArticleComposerStrategy
import be.misafen.library.editorial.section.composer.LargeArticleComposerStrategy
import be.misafen.library.editorial.section.composer.LargeFirstArticleComposerStrategy
import be.misafen.library.editorial.section.composer.MultiColumnComposerStrategy
import be.misafen.library.editorial.section.composer.SectionComposer
import be.misafen.library.editorial.section.composer.SmallArticleComposerStrategy
import be.misafen.library.editorial.section.composer.WidgetAdsComposerStrategy
import be.misafen.library.editorial.section.composer.WidgetsComposerStrategy
import be.misafen.library.editorial.urls.ArticleDamScanResult
import be.misafen.library.editorial.urls.ArticleScanResult
import be.misafen.library.editorial.urls.EditorialUrlsConsumer
import be.misafen.library.editorial.urls.SectionScanResult
import be.misafen.library.editorial.urls.TaxonomyScanResult
import be.misafen.library.editorial.urls.VideoListScanResult
import be.misafen.library.editorial.urls.VideoScanResult
import be.misafen.library.editorial.utils.CouldNotConvertArticleException
import be.misafen.library.editorial.utils.EditorialCache
import be.misafen.library.editorial.utils.MissingMainDestinationException
import be.misafen.library.editorial.utils.MissingMainSectionException
import be.misafen.library.editorial.utils.NoMoreArticleException
import be.misafen.library.editorial.utils.NoTopicsException
import be.misafen.library.editorial.utils.NoWidgetsException
import be.misafen.library.editorial.utils.WrongArticleCountException

import io.ktor.utils.io.core.toByteArray

import java.util.Locale

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Every load goes through restManager, which fetches the data, and editorialCache, which stores
 * it; regionsManager supplies the preferred, default, topics and widgets regions when a section
 * does not name one.
 */
public class EditorialManager(
    private val restManager: EditorialRestManager,
    private val regionsManager: RegionsManager,
    private val editorialCache: EditorialCache,
    private val config: ConfigWrapper,
) {
    /**
     * Builds section and video URLs for the given region, id and target; it is used by
     * getSectionWithName, getMainSection and getSection(VideoListScanResult).
     */
    private val endpoint = DPIAPIEndpoint(config)

    /**
     * Niveau de defcon partagé par toutes les instances, mis à jour à chaque chargement du menu.
     */
    private object ThreadSafeHolder {
        // A single object, so one value is shared by every EditorialManager; whichever menu was
        // loaded last sets it.
        var defcon: Defcon = Defcon.NORMAL
    }

    /**
     * Reads the shared value, so a menu loaded through another instance is reflected here too.
     */
    public val defcon: Defcon
        get() = ThreadSafeHolder.defcon

    /**
     * Remet le defcon à NORMAL
     */
    public fun resetDefcon() {
        // Only this method and a menu load change the shared value; a later menu load overwrites
        // this reset.
        ThreadSafeHolder.defcon = Defcon.NORMAL
    }

    /**
     * Récupère les sections de la région par défaut (de l'Editorial manifest)
     * @param [cachePolicy] La politique de cache
     */
    public suspend fun loadDefaultSections(cachePolicy: CachePolicy = CachePolicy.AUTO): List<Section> {
        // Same as loadSections for the region configured as the editorial default, with the same
        // cache handling.
        return loadSections(config.editorial.defaultRegion, cachePolicy)
    }

    /**
     * Récupère les sections correspondant à une région
     * @param [cachePolicy] La politique de cache
     */
    public suspend fun loadSections(region: Region, cachePolicy: CachePolicy = CachePolicy.AUTO): List<Section> {
        // IGNORE_CACHE is applied by clearing the menu and widgets-list caches by hand and then
        // reading with AUTO, so the two loads below both fetch fresh data and store it once.
        var policy = cachePolicy
        if (cachePolicy == CachePolicy.IGNORE_CACHE) {
            editorialCache.menu.clear()
            editorialCache.widgetsList.clear()
            policy = CachePolicy.AUTO
        }

        // Sections with the RESULTS_LIST layout also get the references widget list appended;
        // other sections pass through unchanged.
        return loadMenuSections(region, policy).addSupplementaryWidgetsIfNeeded(cachePolicy = policy)
    }

    /** The sections of [region]'s menu, without the supplementary widgets. */
    private suspend fun loadMenuSections(region: Region, policy: CachePolicy): List<Section> {
        // The cache key is the region id followed by its name, in lower case; for example id "1"
        // and name "Liege" give "1liege". The non-null assertion throws if the helper returns no
        // menu.
        val menu = NetworkCacheHelper.resource<Menu>(
            "${region.id}${region.name}".lowercase(Locale.ROOT),
            policy,
            editorialCache.menu,
        ) {
            restManager.loadMenu(region = region)
        }!!

        // Every menu load resets the shared defcon level to the value that menu carries.
        ThreadSafeHolder.defcon = Defcon.from(menu.defcon)
        val sections = menu.sections
        // Keeps the sections tagged with this region. If none are tagged, the whole menu is
        // returned rather than an empty list.
        val filteredSections = sections.filter { it.options.regionId == region.id }
        return filteredSections.ifEmpty {
            sections
        }
    }

    /**
     * Charge les widgets dont l'option 'type' est égale à PANEL ou CARROUSEL d'une UNE
     *
     * @see [loadTopicsWithoutPanel]
     */
    public suspend fun loadTopics(section: Section, cachePolicy: CachePolicy): List<Section> {
        // For a front page laid out as a SECTION, topics come from the section's own PANEL and
        // CARROUSEL widgets with no network call, and the section itself goes first. For example,
        // widgets [panel A, list B, carrousel C] give [section, A, C].
        return if (section.options.layout == Options.Layout.SECTION && section.options.type == Options.Type.UNE) {
            val sections = section.widgets
                .filter { it.options.type == Options.Type.PANEL || it.options.type == Options.Type.CARROUSEL }
                .map { it.asSection() }
                .toMutableList()
            sections.add(0, section)
            sections
        } else {
            loadTopicsWithoutPanel(section = section, cachePolicy = cachePolicy)
        }
    }

    /**
     * The JVM name is needed because this extension and the private
     * addSupplementaryWidgetsIfNeeded(List, CachePolicy) below compile to the same JVM signature.
     * Each section is returned as a MutableSection, wrapped in a DefaultMutableSection when it is
     * not one already, so that its widgets can be replaced.
     */
    @JvmName("addSupplementaryWidgetsToList")
    private suspend fun List<Section>.addSupplementaryWidgetsIfNeeded(cachePolicy: CachePolicy): List<Section> {
        return this.map { parentSection ->
            val mutableSection = parentSection as? MutableSection
                ?: parentSection.let(::DefaultMutableSection)

            mutableSection.widgets = when (mutableSection.options.layout) {
                Options.Layout.RESULTS_LIST -> mutableSection.widgets + loadWidgetsList(cachePolicy)
                else -> mutableSection.widgets
            }
            mutableSection
        }
    }

    /**
     * Submenus are cached in their own pipeline under the options' identifier, and the request
     * parameters come from the options' id parameter. The non-null assertion throws if no list
     * comes back.
     */
    public suspend fun loadSubMenu(
        subMenuOptions: Options,
        cachePolicy: CachePolicy = CachePolicy.AUTO,
    ): List<Section> {
        val sections = NetworkCacheHelper.resource<List<Section>>(
            cacheIdentifier = subMenuOptions.identifier,
            cachePolicy = cachePolicy,
            cachePipeline = editorialCache.subMenu,
        ) {
            restManager.loadSubMenu(parameters = subMenuOptions.idParameter.toMap())
        }!!

        return sections.addSupplementaryWidgetsIfNeeded(cachePolicy = cachePolicy)
    }

    /**
     * Charge la liste des Widgets type Results_List
     * @param [cachePolicy] La politique de cache
     */
    private suspend fun loadWidgetsList(cachePolicy: CachePolicy): List<MutableWidget> {
        // The list is stored under the fixed REFERENCES_LIST_IDENTIFIER in the same widgetsList
        // pipeline that loadWidgets(region) fills by region key. Clearing widgetsList therefore
        // drops both.
        return NetworkCacheHelper.array<MutableWidget>(
            identifier = REFERENCES_LIST_IDENTIFIER,
            cachePolicy = cachePolicy,
            pipeline = editorialCache.widgetsList,
        ) {
            // The references come from the first LINKS_LIST section of the default region's menu
            // (not loadDefaultSections, whose supplementary widgets would ask for this list again).
            // `first` throws NoSuchElementException when there is none.
            val referencesSection = loadMenuSections(config.editorial.defaultRegion, CachePolicy.AUTO).first { section ->
                section.options.layout == Options.Layout.LINKS_LIST
            }
            referencesSection.widgets
        }
    }

    // region topics

    suspend fun loadTopicsWithoutPanel(section: Section, cachePolicy: CachePolicy): List<Section> {
        // The region comes from the section's topicsUrl, or else the default topics region. If
        // there is neither, NoTopicsException is thrown. Unlike the menu key, the key id + name
        // keeps its case.
        val topicRegion = Region.from(section.options.topicsUrl) ?: regionsManager.defaultTopicsRegion
        return topicRegion?.let {
            NetworkCacheHelper.loadContent(
                key = it.id + it.name,
                cache = editorialCache.sectionsList,
                cachePolicy = cachePolicy,
                load = { restManager.loadMenu(it).sections }
            )
        } ?: throw NoTopicsException()
    }

    // endregion

    // region widgets

    suspend fun loadWidgets(section: Section, cachePolicy: CachePolicy = CachePolicy.AUTO): List<Widget> {
        // Widgets come from the region named in the section's widgetsUrl, or else from the default
        // widgets region. NoWidgetsException is thrown when there is neither, and
        // addSupplementaryWidgets relies on that exception.
        val region = Region.from(section.options.widgetsUrl) ?: regionsManager.defaultWidgetsRegion
        return region?.let {
            loadWidgets(region, cachePolicy)
        } ?: throw NoWidgetsException()
    }

    /**
     * The region's widget menu is cached in widgetsList under region id + name, which is the same
     * pipeline the references list uses.
     */
    suspend fun loadWidgets(region: Region, cachePolicy: CachePolicy = CachePolicy.AUTO): List<Widget> {
        return NetworkCacheHelper.loadContent(
            key = region.id + region.name,
            cache = editorialCache.widgetsList,
            cachePolicy = cachePolicy,
            load = { restManager.loadMenuWidgets(region) }
        )
    }

    // endregion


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
    suspend fun loadSectionDetails(section: Section, cachePolicy: CachePolicy, page: Int = 0): SectionDetails {
        // Reads the memory and disk caches, falls back to the network and stores fresh data back in the cache
        return NetworkCacheHelper.loadContent(
            getSectionCacheKey(section, page),
            editorialCache.sectionDetails,
            cachePolicy
        ) {
            // The key holds the section id, target and page, so each page is cached apart. For
            // example, id "Sport", target "cible_principale" and page 2 give
            // "sport-cible_principale-page-2".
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
        // The count goes into the key, so for example "sport-count-5" and "sport-count-10" are two
        // separate entries for the same section.
        return NetworkCacheHelper.loadContent(
            getSectionCacheKey(section, count = count),
            editorialCache.sectionDetails,
            cachePolicy
        ) {
            restManager.loadSectionDetailsWithCount(section, count)
        }
    }

    /**
     * The cache lookup is written out here instead of going through NetworkCacheHelper, but the
     * ordering is the same: memory first, then disk, then the network.
     */
    suspend fun loadSectionDetailsForTaxonomyTerm(
        region: Region,
        id: String,
        cachePolicy: CachePolicy,
        page: Int
    ): SectionDetails {
        // Only the term id and page make up the key, for example "123-page-0"; the region is not
        // part of it.
        val cacheKey = getSectionCacheKey(id, page = page)
        val cache = editorialCache.sectionDetails

        // Try to load from cache: memory first, then disk (ONLY_CACHE also accepts expired disk entries)
        var cached: SectionDetails? = null
        // With no sectionDetails cache, cached stays null and every call goes to the network.
        if (cache != null) {
            val inMemory = cache.memoryCache.get(cacheKey)
            if (inMemory != null) {
                Logger.d("cache: $cacheKey - memoryCache")
                // A memory hit of another type becomes null through the safe cast, and the disk is
                // then not checked.
                cached = inMemory as? SectionDetails
            } else {
                try {
                    val modifiedAt = cache.diskCache.modifiedAt(cacheKey)
                    // A disk entry is used when ONLY_CACHE is requested, or when it is younger
                    // than maxAge. For example, with a maxAge of 600 and an entry written 700
                    // earlier, AUTO skips it and goes to the network.
                    if (modifiedAt != null && (cachePolicy == CachePolicy.ONLY_CACHE ||
                                cache.deviceUtils.getCurrentTime() - modifiedAt < cache.maxAge)
                    ) {
                        Logger.d("cache: $cacheKey - diskCache yes")
                        val diskCache = cache.diskCache
                        // The bytes are read as UTF-8 JSON, and a decoded value is copied into
                        // memory so the next call is a memory hit.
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
                    // Any failure while reading or decoding is logged and treated as a cache miss.
                    Logger.e("Error reading cache: $cacheKey", e)
                }
            }
        }

        // CachePolicy has exactly these three values, because a when expression without else must
        // be exhaustive. IGNORE_CACHE discards what was read, and ONLY_CACHE still falls through
        // to the network when nothing was cached.
        val fromCache = when (cachePolicy) {
            CachePolicy.IGNORE_CACHE -> null
            CachePolicy.AUTO, CachePolicy.ONLY_CACHE -> cached
        }
        if (fromCache != null) {
            return fromCache
        }

        // Load from network
        val details = restManager.loadSectionDetailsForTaxonomy(region, id, page)
        // The fresh result is stored in memory first and then on disk, and a failed disk write is
        // only logged.
        Logger.d("loadContent ($cacheKey) from network new data")
        if (cache != null) {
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

    /**
     * Loads the other articles of the article's main destination. The full list is cached, and the
     * article is removed afterwards, on every call.
     */
    suspend fun loadSectionDetailsForArticle(
        article: Article,
        cachePolicy: CachePolicy = CachePolicy.AUTO,
        count: Int
    ): SectionDetails {
        val mainDestination = article.mainDestination
        // An article with no main destination or main section, or one that links to an external
        // URL, gets an empty SectionDetails and causes no cache or network access.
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

        // The key holds the destination and count but not the article. Articles of the same
        // destination therefore share one cached list, and each one filters itself out below.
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
                                cache.deviceUtils.getCurrentTime() - modifiedAt < cache.maxAge)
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

        // On a cache hit the stored list, which is already count + 1 long, is reused, and the
        // network is not called.
        val details = if (fromCache != null) {
            fromCache
        } else {
            // Load from network; one extra item since the article itself is filtered out below
            val loaded = restManager.loadSectionDetailsForArticle(article, count + 1)
            // Only the network result is written back, under the same key, with the same
            // memory-then-disk order and logging as the taxonomy-term loader.
            Logger.d("loadContent ($cacheKey) from network new data")
            if (cache != null) {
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

        // The article is removed by equality and the list is cut to count. For example, with count
        // 3 the 4 loaded items lose the article and leave 3; if the article is not among them,
        // take drops the fourth.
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

    /**
     * Loads one page of a taxonomy section (an author's, a tag's), newest first when
     * [sortByPubDate]; each page and order is cached under its own key.
     */
    suspend fun loadSectionDetailsForTaxonomy(
        section: Section,
        cachePolicy: CachePolicy,
        page: Int,
        sortByPubDate: Boolean = false
    ): SectionDetails = NetworkCacheHelper.loadContent(
        getSectionCacheKey(section, page = page) + if (sortByPubDate) "-bydate" else "",
        editorialCache.sectionDetails,
        cachePolicy
    ) {
        // The key is the section key plus "-bydate" when sorted, for example
        // "sport-page-1-bydate", so the two orders never overwrite each other.
        restManager.loadSectionDetailsForTaxonomy(section, section.id, page, sortByPubDate)
    }

    //region methods to load data from network

    /**
     * Load the Article detail from network
     */
    suspend fun loadArticleDetail(
        nid: String,
        baseUrl: String? = null
    ): Article {
        // Nothing is cached here. A null or non-http baseUrl is replaced by the default region's
        // base URL.
        val article = restManager.loadArticleDetail(getBaseUrl(baseUrl), nid)
        Logger.d("loadContent () from network new data")
        return article
    }

    /**
     * Load result content of an archive
     */
    suspend fun loadArchiveResult(words: String, page: Int = 0): SectionDetails {
        // The region is the preferred one, or else the first known region, or else the default
        // region. The search is not cached.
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
        // With no preferred region the push list id is null, and restManager receives null.
        val list = restManager.loadPushLists(regionsManager.getPreferredRegion()?.pushListId)
        Logger.d("loadContent () from network new data")
        return list
    }
    //endregion

    /**
     * Transform the widget to a base section widget
     */
    suspend fun convertToSection(widget: Widget): Section {
        // Only cached default sections are searched here, so this call uses whatever an earlier
        // menu load stored.
        val allSections = loadDefaultSections(CachePolicy.ONLY_CACHE)
        // The widget's URL is scanned for a section id and matched in the menu tree. When there is
        // no match, the widget itself is turned into a section.
        val sectionBase = findSection(widget, allSections) ?: widget.asSection()

        // Check if we need to add more widgets to current section
        if (sectionBase.widgets.isEmpty()) {
            // Widgets are loaded only for a section without any, and only from the cache.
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
        // A URL that yields no section id gives null without searching the list.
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
        // Works like the Section overload, but reads the widget's URL.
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
        // This is a case-insensitive substring match, so an empty text keeps every section.
        return sections.filter { section ->
            section.name.lowercase().contains(text.lowercase())
        }
    }

    /**
     * Return the list that contains the element
     */
    fun siblings(section: Section, sections: List<Section>): List<Section>? {
        // The search is depth-first through the subsections. It returns the first list that
        // directly contains the section, compared with equals, or null when none does.
        if (section in sections) return sections
        // The subsections of each group are searched in list order, and the first non-null result
        // stops the search.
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
        // The breadcrumb's id and name are used with the default target and without taxonomy.
        return getSectionWithName(breadcrumbDetails.id, breadcrumbDetails.name)
    }

    /**
     * Get a section with its id
     */
    fun getSection(id: String, target: String? = null, taxonomy: Boolean = false): Section? {
        // The section is built with an empty name; no list is searched and nothing is loaded.
        return getSectionWithName(id, "", target, taxonomy)
    }

    /**
     * Find a section in the given list with id, return null if the section is not found
     */
    fun findSection(id: String,
                sections: List<Section>): Section? {
        // The empty check ends the recursion once a level has no subsections left.
        if (sections.isEmpty()) {
            return null
        }
        // Only sections with the SECTION layout are compared, by the id scanned from their URL.
        val scanner = EditorialUrlsConsumer.SectionId()
        // scan sections
        var section = sections.firstOrNull { section ->
            if (section.options.layout == Options.Layout.SECTION) {
                scanner.scan(section.url)?.id == id
            } else {
                false
            }
        }
        // The search goes level by level: the subsections of all sections at this level are
        // flattened and searched together before going one level deeper.
        if (section == null) {
            // Scan subsections if needed
            section = findSection(id, sections.flatMap { it.subsections })
        }
        return section
    }

    /**
     * Builds a Section without any network call. Its widgets are filled in later by
     * addSupplementaryWidgets when the caller asks for it.
     */
    fun getSectionWithName(id: String, name: String, target: String? = null, taxonomy: Boolean = false): Section {
        // A null or blank target becomes "cible_principale".
        val safeTarget = if (target.isNullOrBlank()) "cible_principale" else target!!
        // The URL uses the preferred region, or the default region when none is preferred.
        val region = regionsManager.getPreferredRegion() ?: regionsManager.getDefaultRegion()

        // Taxonomy sections get a URL from the id alone, while other sections also carry the
        // target.
        val url = if (taxonomy) {
            endpoint.urlSectionForTaxonomy(region, id)
        } else {
            endpoint.urlSectionForId(region, id, safeTarget)
        }

        // A target containing "direct" marks the section as LIVE. For example, "direct_live" gives
        // LIVE and "cible_principale" gives DEFAULT.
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
        // Only the widgets-list cache is cleared for IGNORE_CACHE, and the widgets are then loaded
        // with AUTO.
        var detectedCachePolicy = cachePolicy

        if (detectedCachePolicy == CachePolicy.IGNORE_CACHE) {
            editorialCache.widgetsList.clear()
            detectedCachePolicy = CachePolicy.AUTO
        }

        // The section is built locally, then its widgets, subsections and subwidgets are filled in
        // place before it is returned.
        val section = getSectionWithName(id, name, target, taxonomy)
        // A missing widgets region is caught inside addSupplementaryWidgets, so the section comes
        // back without widgets rather than failing.
        addSupplementaryWidgets(section, detectedCachePolicy)
        return section
    }

    fun getMainSection(article: Article): Section {
        val region = regionsManager.getPreferredRegion() ?: regionsManager.getDefaultRegion()
        // This overload takes the region's base URL; the article's main destination is the section
        // id and its main section is the target.
        val url = endpoint.urlSectionForId(region.baseUrl, article.mainDestination, article.mainSection)
        return Section(
            id = article.mainDestination,
            name = article.mainDestinationName,
            url = url,
            target = article.mainSection
        )
    }

    fun getSection(videoListScanResult: VideoListScanResult): Section {
        // The section id is the scanned video list id, its name is empty, and its URL is built
        // from the id, mdtk and zone.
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

        // Works like loadSectionWithName, but starts from the article's main section.
        if (detectedCachePolicy == CachePolicy.IGNORE_CACHE) {
            editorialCache.widgetsList.clear()
            detectedCachePolicy = CachePolicy.AUTO
        }

        val section = getMainSection(article)
        addSupplementaryWidgets(section, detectedCachePolicy)
        return section
    }

    @Throws(Exception::class)
    suspend fun loadVideo(id: String, mdtk: String, zone: String): Video {
        // Fetched directly from the REST manager without any cache.
        return restManager.loadVideo(id, mdtk, zone)
    }

    @Throws(Exception::class)
    suspend fun loadVideos(
        id: String,
        mdtk: String,
        zone: String
    ): MutableList<Video> {
        // The returned list is a mutable copy of what the REST manager gives back.
        return restManager.loadVideos(id, mdtk, zone).toMutableList()
    }

    @Throws(Exception::class)
    suspend fun loadVideos(section: Section, cachePolicy: CachePolicy = CachePolicy.AUTO): List<Video> {
        // The key has no page, so this entry is separate from the paged entries of
        // loadVideosWithPage.
        val key = getSectionCacheKey(section)
        val cache = editorialCache.videosList

        // Memory cache first, then the disk cache if it is fresh enough (or only the cache may be used)
        val cached: List<Video>? = if (cache != null) {
            // The cache is checked memory first, then disk, as in the section-detail loaders, but
            // here it is read into a single expression value.
            val inMemory = cache.memoryCache.get(key)
            if (inMemory != null) {
                Logger.d("cache: $key - memoryCache")
                // The stored object is cast to a list of videos without checking its element type;
                // a value of another type becomes null.
                @Suppress("UNCHECKED_CAST")
                inMemory as? List<Video>
            } else {
                try {
                    // A disk entry is read when ONLY_CACHE is requested or when it is younger than
                    // maxAge. Read or decode failures count as a miss.
                    val modifiedAt = cache.diskCache.modifiedAt(key)
                    if (modifiedAt != null && (cachePolicy == CachePolicy.ONLY_CACHE ||
                                cache.deviceUtils.getCurrentTime() - modifiedAt < cache.maxAge)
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
                            cache.memoryCache.set(key, fromDisk)
                        }
                        fromDisk
                    } else {
                        Logger.d("cache: $key - diskCache no")
                        null
                    }
                } catch (e: Exception) {
                    Logger.e("Error reading cache: $key", e)
                    null
                }
            }
        } else {
            null
        }

        // IGNORE_CACHE goes to the network without looking at cached. The other two policies
        // return a cached list right away and fall back to page 0 from the network.
        val videos: List<Video> = when (cachePolicy) {
            CachePolicy.IGNORE_CACHE -> restManager.loadVideoList(section, 0)
            CachePolicy.AUTO, CachePolicy.ONLY_CACHE -> {
                if (cached != null) {
                    return cached
                }
                restManager.loadVideoList(section, 0)
            }
        }

        Logger.d("loadContent ($key) from network new data")
        // The network result replaces the memory entry and is written to disk as JSON, and a
        // failed disk write is only logged.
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

    /*
     * Loads editorial content, reading from the memory and disk caches first
     * and falling back to the network.
     */

    suspend fun loadVideosWithPage(section: Section, cachePolicy: CachePolicy, page: Int): List<Video> {
        // The page is in the key, for example "sport-page-3", so each page is cached separately in
        // videosList.
        val cacheKey = getSectionCacheKey(section = section, page = page)

        @Suppress("UNCHECKED_CAST")
        return NetworkCacheHelper.load(cacheObjects = editorialCache.videosList,
                                       cachePolicy = cachePolicy,
                                       cacheKey = cacheKey,
                                       load = { restManager.loadVideoList(section = section, page = page) })
    }

    /**
     * The cache key does not depend on url, so every url reads and writes the same "weather"
     * entry.
     */
    suspend fun loadWeather(url: String, cachePolicy: CachePolicy = CachePolicy.AUTO): Weather {
        return NetworkCacheHelper.load(cacheObjects = editorialCache.weather,
                                       cachePolicy = cachePolicy,
                                       cacheKey = "weather",
                                       load = { restManager.loadWeather(url) })
    }

    /**
     * As with weather, all forecast urls share the single "forecasts" entry.
     */
    suspend fun loadForecasts(url: String, cachePolicy: CachePolicy = CachePolicy.AUTO): List<Weather> {
        return NetworkCacheHelper.loadContent(
            key = "forecasts",
            cache = editorialCache.forecasts,
            cachePolicy = cachePolicy
        ) {
            restManager.loadForecasts(url)
        }
    }

    /**
     * All stock urls share the single "stock" entry.
     */
    suspend fun loadStock(url: String, cachePolicy: CachePolicy = CachePolicy.AUTO): Stock {
        return NetworkCacheHelper.loadContent(
            key = "stock",
            cache = editorialCache.stock,
            cachePolicy = cachePolicy
        ) {
            restManager.loadStock(url)
        }
    }

    /**
     * The section's id and target are used, so two sections with the same id but different targets
     * get different keys.
     */
    private fun getSectionCacheKey(section: Section, page: Int? = null, count: Int? = null): String {
        return getSectionCacheKey(section.id, section.target, page, count)
    }

    /**
     * The parts are added in a fixed order and then lower-cased. For example, id "Une", target
     * "Direct" and count 4 give "une-direct-count-4".
     */
    private fun getSectionCacheKey(id: String, target: String? = null, page: Int? = null, count: Int? = null): String {
        var key = id
        if (!target.isNullOrBlank()) key += "-$target"
        if (page != null) { key += "-page-$page" }
        if (count != null) { key += "-count-$count" }
        return key.lowercase()
    }

    // Falls back to the default region's base URL when none or a non-http one is given
    private fun getBaseUrl(baseUrl: String?): String {
        // Any URL starting with "http" is kept, including "https" ones. Null, relative or other
        // URLs fall back to the default region's base URL.
        return if (baseUrl == null || !baseUrl.startsWith("http")) {
            regionsManager.getDefaultRegion().baseUrl
        } else {
            baseUrl
        }
    }

    private suspend fun addSupplementaryWidgetsIfNeeded(
        sections: List<Section>,
        cachePolicy: CachePolicy
    ): List<Section> {
        // IGNORE_CACHE clears the widgets list and continues with AUTO. The nested calls receive
        // AUTO, so the list is cleared once per top-level call.
        val policy =
            if (cachePolicy == CachePolicy.IGNORE_CACHE) { // manually clear cache
                editorialCache.getWidgetsList().clear()
                CachePolicy.AUTO
            } else {
                cachePolicy
            }
        // With no default widgets region configured, the sections come back untouched and no
        // widgets are loaded for any of them.
        return if (regionsManager.defaultWidgetsRegion == null) {
            sections
        } else {
            // Each section is completed in place, and the same list is returned.
            sections.forEach { section ->
                addSupplementaryWidgets(section, policy)
            }
            sections
        }
    }

    private suspend fun addSupplementaryWidgets(
        section: Section,
        cachePolicy: CachePolicy,
    ) {
        // As in the caller, IGNORE_CACHE clears the widgets list once and the rest of the work is
        // done with AUTO.
        val policy =
            if (cachePolicy == CachePolicy.IGNORE_CACHE) { // manually clear cache
                editorialCache.getWidgetsList().clear()
                CachePolicy.AUTO
            } else {
                cachePolicy
            }

        // A NoWidgetsException thrown by loadWidgets skips this section's subsections and
        // subwidgets; the exception does not reach the caller.
        try {
            // Add widgets if section options set to Layout.SECTION and no other widgets
            if (section.options.layout == Options.Layout.SECTION && section.widgets.isEmpty()) {
                // Only a SECTION-layout section with no widgets is filled, so widgets that are
                // already present are never replaced.
                section.widgets = loadWidgets(section, policy)
            }
            // Subsections go through the same completion, each one catching its own
            // NoWidgetsException.
            addSupplementaryWidgetsIfNeeded(section.subsections, policy)
            // Add sub widgets
            addSupplementarySubwidgetsIfNeeded(section.widgets, policy)
        } catch (_: NoWidgetsException) {
        }
    }

    private suspend fun addSupplementarySubwidgetsIfNeeded(
        widgets: List<Widget>,
        cachePolicy: CachePolicy
    ) {
        // IGNORE_CACHE clears the widgets list once; the recursion below receives AUTO.
        val policy =
            if (cachePolicy == CachePolicy.IGNORE_CACHE) { // manually clear cache
                editorialCache.getWidgetsList().clear()
                CachePolicy.AUTO
            } else {
                cachePolicy
            }
        // A NoWidgetsException for one widget is caught inside the loop, so the remaining widgets
        // are still processed.
        widgets.forEach { widget ->
            try {
                // A widget with no subwidgets gets them from the region in its widgetsUrl. A
                // widget that already has subwidgets is searched recursively instead.
                if (widget.subwidgets.isEmpty()) {
                    // If no region can be read from the URL, the widget is left with no
                    // subwidgets. Subwidgets loaded here are not searched for deeper levels in
                    // this pass.
                    Region.from(widget.options.widgetsUrl)?.let { region ->
                        widget.subwidgets = loadWidgets(region, policy)
                    }
                } else {
                    // Load sub widgets subwidgets (not two levels deep but recursive)
                    addSupplementarySubwidgetsIfNeeded(widget.subwidgets, policy)
                }
            } catch (_: NoWidgetsException) {
                // Continue
            }
        }
    }


    fun doNotCall1(
        sectionController: SectionController,
        sectionComposer: SectionComposer,
        multiColumnComposerStrategy: MultiColumnComposerStrategy,
        adsComposerStrategy: AdsComposerStrategy,
        firstLargeArticleComposerStrategy: FirstLargeArticleComposerStrategy,
        widgetsComposerStrategy: WidgetsComposerStrategy,
        widgetAdsComposerStrategy: WidgetAdsComposerStrategy,
    ) {
    }

    internal fun doNotCall12(
        widgetAdsComposerStrategy: WidgetAdsComposerStrategy,
        largeFirstArticleComposerStrategy: LargeFirstArticleComposerStrategy,
        sectionPanelController: SectionPanelController,
        largeArticleComposerStrategy: LargeArticleComposerStrategy,
        smallArticleComposerStrategy: SmallArticleComposerStrategy,
        articlesSequenceComposerStrategy: ArticlesSequenceComposerStrategy,
    ) {
    }

    fun doNotCall2(
        articleScanResult: ArticleScanResult,
        articleDamScanResult: ArticleDamScanResult,
        sectionScanResult: SectionScanResult,
        taxonomyScanResult: TaxonomyScanResult,
        videoScanResult: VideoScanResult,
        videoListScanResult: VideoListScanResult,
    ) {
    }

    fun doNotCall3(
        editorialAccessConsumer: EditorialAccessConsumer,
        companion: EditorialAccessConsumer.Companion
    ) {
    }

    fun doNotCall4(
        firebaseEvent: FirebaseEvent,
        pianoEvent: PianoEvent,
        devFlag: DevFlag,
        sectionAd: SectionAd,
        airshipEvent: AirshipEvent,
    ) {
    }

    fun doNotCall5(
        missingMainDestinationException: MissingMainDestinationException,
        missingMainSectionException: MissingMainSectionException,
        wrongArticleCountException: WrongArticleCountException,
        couldNotConvertArticleException: CouldNotConvertArticleException,
        noMoreArticleException: NoMoreArticleException,
    ) {
    }

    private companion object {
        /**
         * The cache identifier of the references widget list in the widgetsList pipeline, kept
         * apart from the keys built from region id and name.
         */
        const val REFERENCES_LIST_IDENTIFIER = "referencesList"
    }
}
