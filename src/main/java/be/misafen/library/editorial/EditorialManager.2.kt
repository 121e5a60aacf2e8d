package be.misafen.library.editorial

import be.misafen.library.core.network.CachePolicy
import be.misafen.library.core.network.NetworkCacheHelper
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.editorial.rest.EditorialRestManager
import be.misafen.library.editorial.utils.EditorialCache
import be.misafen.library.editorial.utils.NoTopicsException
import be.misafen.library.editorial.utils.NoWidgetsException

class EditorialManager(
	private val restManager: EditorialRestManager,
	private val regionsManager: RegionsManager,
	private val editorialCache: EditorialCache
) {

	// region topics

	suspend fun loadTopicsWithoutPanel(section: Section, cachePolicy: CachePolicy): List<Section> {
		// The section's own topics URL wins over the default region; if neither gives a region,
		// NoTopicsException is thrown.
		val topicRegion = Region.from(section.options.topicsUrl) ?: regionsManager.defaultTopicsRegion
		return topicRegion?.let {
			// Entries are keyed by region id plus name in the sections cache, so any section
			// resolving to the same region shares one cached menu.
			NetworkCacheHelper.loadContent(
				cacheKey = it.id + it.name,
				cache = editorialCache.sectionsList,
				cachePolicy = cachePolicy,
				reloadData = { restManager.loadMenu(it).sections }
			)
		} ?: throw NoTopicsException()
	}

	// endregion

	// region widgets

	suspend fun loadWidgets(section: Section, cachePolicy: CachePolicy = CachePolicy.AUTO): List<Widget> {
		// Same fallback as topics, but a missing region raises NoWidgetsException.
		val region = Region.from(section.options.widgetsUrl) ?: regionsManager.defaultWidgetsRegion
		return region?.let {
			loadWidgets(region, cachePolicy)
		} ?: throw NoWidgetsException()
	}

	/**
	 * Uses the widgets cache, kept apart from the sections cache under the same key.
	 */
	suspend fun loadWidgets(region: Region, cachePolicy: CachePolicy = CachePolicy.AUTO): List<Widget> {
		return NetworkCacheHelper.loadContent(
			cacheKey = region.id + region.name,
			cache = editorialCache.widgetsList,
			cachePolicy = cachePolicy,
			reloadData = { restManager.loadMenuWidgets(region) }
		)
	}

	// endregion
}
