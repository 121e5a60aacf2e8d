package be.misafen.library.editorial

import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.core.network.NetworkCacheHelper
import be.misafen.library.editorial.entity.ConfigWrapper
import be.misafen.library.editorial.entity.Defcon
import be.misafen.library.editorial.entity.Menu
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.rest.EditorialRestManager
import be.misafen.library.editorial.rest.dpi.DPIAPIEndpoint
import be.misafen.library.editorial.utils.EditorialCache

import java.util.Locale

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

public class EditorialManager(
    private val restManager: EditorialRestManager,
    private val regionsManager: RegionsManager,
    private val editorialCache: EditorialCache,
    private val config: ConfigWrapper,
) {
    private val endpoint = DPIAPIEndpoint(config)

    /**
     * Niveau de defcon partagé par toutes les instances, mis à jour à chaque chargement du menu.
     */
    private object ThreadSafeHolder {
        var defcon: Defcon = Defcon.NORMAL
    }

    public val defcon: Defcon
        get() = ThreadSafeHolder.defcon

    /**
     * Remet le defcon à NORMAL
     */
    public fun resetDefcon() {
        ThreadSafeHolder.defcon = Defcon.NORMAL
    }

    /**
     * Récupère les sections de la région par défaut (de l'Editorial manifest)
     * @param [cachePolicy] La politique de cache
     */
    public suspend fun loadDefaultSections(cachePolicy: CachePolicy = CachePolicy.AUTO): List<Section> {
        return loadSections(config.editorial.defaultRegion, cachePolicy)
    }

    /**
     * Récupère les sections correspondant à une région
     * @param [cachePolicy] La politique de cache
     */
    public suspend fun loadSections(region: Region, cachePolicy: CachePolicy = CachePolicy.AUTO): List<Section> {
        var policy = cachePolicy
        // IGNORE_CACHE empties the menu and widgets-list caches, then continues as AUTO. The fetch
        // below refills the emptied menu cache, and the RESULTS_LIST widgets are reloaded rather
        // than served stale.
        if (cachePolicy == CachePolicy.IGNORE_CACHE) {
            editorialCache.menu.clear()
            editorialCache.widgetsList.clear()
            policy = CachePolicy.AUTO
        }

        // The cache key is the lowercased id plus name, e.g. id "12", name "Bruxelles" gives
        // "12bruxelles". Locale.ROOT keeps the key the same whatever the device locale.
        val menu = NetworkCacheHelper.resource<Menu>(
            "${region.id}${region.name}".lowercase(Locale.ROOT),
            policy,
            editorialCache.menu,
        ) {
            restManager.loadMenu(region = region)
        }!!

        // Every menu load overwrites the shared level, so the last region loaded decides it.
        ThreadSafeHolder.defcon = Defcon.from(menu.defcon)
        val sections = menu.sections
        // If no section belongs to this region, all menu sections are kept instead of returning an
        // empty list.
        val filteredSections = sections.filter { it.options.regionId == region.id }
        return filteredSections.ifEmpty {
            sections
        }.addSupplementaryWidgetsIfNeeded(cachePolicy = policy)
    }

    /**
     * Charge les widgets dont l'option 'type' est égale à PANEL ou CARROUSEL d'une UNE
     *
     * @see [loadTopicsWithoutPanel]
     */
    public suspend fun loadTopics(section: Section, cachePolicy: CachePolicy): List<Section> {
        // A UNE section is returned first, followed by its PANEL and CARROUSEL widgets as
        // sections. Nothing is fetched and there is no recursion.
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
     * Charge la section et, si elle contient des "Panels" ou "Carrousels", les topics de ses widgets.
     * @see [loadTopics]
     */
    public suspend fun loadTopicsWithoutPanel(section: Section, cachePolicy: CachePolicy): List<Section> {
        return if (section.hasPanelOrCarrousel) {
            // Each widget's topics load concurrently. If one load fails, coroutineScope cancels
            // the others. awaitAll keeps widget order, so the result is the section, then each
            // widget's topics in order.
            val children = coroutineScope {
                section.widgets.map { widget ->
                    async {
                        loadTopics(section = widget.asSection(), cachePolicy = cachePolicy)
                    }
                }.awaitAll()
            }.flatten()
            listOf(section) + children
        } else {
            listOf(section)
        }
    }

    /**
     * Sections that are not mutable are wrapped so their widgets can be reassigned. Only
     * RESULTS_LIST sections get the widgets list appended.
     */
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
        return NetworkCacheHelper.array<MutableWidget>(
            identifier = REFERENCES_LIST_IDENTIFIER,
            cachePolicy = cachePolicy,
            pipeline = editorialCache.widgetsList,
        ) {
            // The references come from the first LINKS_LIST section of the default region. `first`
            // throws NoSuchElementException when there is none.
            val referencesSection = loadDefaultSections().first { section ->
                section.options.layout == Options.Layout.LINKS_LIST
            }
            referencesSection.widgets
        }
    }

    private companion object {
        const val REFERENCES_LIST_IDENTIFIER = "referencesList"
    }
}
