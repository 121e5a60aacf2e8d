/*
 * Groups one Cache per kind of editorial load. Each cache is backed by its own folder under
 * editorial/, and all share one maximum age, five minutes by default. The caches are built once,
 * when the EditorialCache is constructed, and exposed as properties, so every caller of an
 * instance shares the same cache objects.
 */
package be.misafen.library.editorial.utils

import be.misafen.library.core.caches.Cache
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.files.CachesDirectory
import be.misafen.library.editorial.entity.Menu
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.Stock
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.entity.Weather
import be.misafen.library.editorial.entity.Widget

/**
 * The caches of the editorial loads, in memory and in the app's cache folder (one sub-folder each
 * under `editorial/`). An entry is fresh for [maxAge] seconds.
 */
class EditorialCache(private val deviceUtils: DeviceUtilsInterface, private val maxAge: Long = DEFAULT_MAX_AGE) {

    /**
     * Each property gets its own folder name; the menu cache, for example, lives under
     * editorial/menu.
     */
    val menu = cache<Menu>("menu")
    val subMenu = cache<List<Section>>("submenu")
    val sectionsList = cache<List<Section>>("sections")
    val widgetsList = cache<List<Widget>>("widgets")
    val sectionDetails = cache<SectionDetails>("details")
    val videosList = cache<List<Video>>("videos")
    val weather = cache<Weather>("weather")
    val forecasts = cache<List<Weather>>("forecasts")
    val stock = cache<Stock>("stock")

    /** [widgetsList], for the callers that ask for it as a function. */
    @JvmName("widgetsListCache")
    fun getWidgetsList() = widgetsList

    /**
     * Every cache gets the same deviceUtils and maxAge; only the folder differs.
     */
    private fun <V : Any> cache(name: String) = Cache<V>(deviceUtils, CachesDirectory("editorial/$name"), maxAge)

    private companion object {
        // 5 × 60 = 300 seconds.
        const val DEFAULT_MAX_AGE = 5 * 60L
    }
}
