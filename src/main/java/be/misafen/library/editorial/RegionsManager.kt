/*
 * Works out which editorial region and section apply to a reference key, using fixed entries from
 * the config and user choices kept in preferences. Region choices are stored as a region id under
 * "R-" plus the key, and sections as JSON under "S-" plus the key. Reads look the stored id up in
 * that key's config list. Construction first moves older unprefixed region entries to the prefixed
 * keys.
 */
package be.misafen.library.editorial

import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.JsonSerializer
import be.misafen.library.core.prefs.PreferencesInterface
import be.misafen.library.editorial.entity.ConfigWrapper
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.RegionGrouped
import be.misafen.library.editorial.entity.Section
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class RegionsManager(
    private val config: ConfigWrapper,
    private val preferences: PreferencesInterface,
) {

    init {
        prefKeysMigration()
    }

    /**
     * Uses the list of the first regionsPref key; first() throws when regionsPref is empty.
     */
    val regions: List<Region>
        get() = config.editorial.regionsPref.values.first()

    val defaultRegion: Region
        get() = config.editorial.defaultRegion

    /** [regions] and [defaultRegion], for the callers that ask for them as functions. */
    @JvmName("regionsList")
    fun getRegions() = regions

    @JvmName("defaultRegionOf")
    fun getDefaultRegion() = defaultRegion

    val defaultTopicsRegion: Region?
        get() = getRegion("apps_topics_generic")

    val defaultWidgetsRegion: Region?
        get() = getRegion("apps_widgets")

    /**
     * Makes one group per distinct edition, in the order each edition first appears, and keeps
     * each group's regions in their original order.
     */
    val regionsGrouped: List<RegionGrouped>
        get() = regions
            .groupBy { it.edition }
            .map { (edition, regions) ->
                RegionGrouped(edition = edition, regions = regions)
            }

    /**
     * A fixed entry in singleRegions wins; otherwise the user's stored choice for that key is
     * returned, which may be null.
     */
    fun getRegion(extRef: String? = null) = config.editorial.singleRegions[extRef]
        ?: getPreferredRegion(extRef)

    /**
     * Throws when extRef is not in singleSections or its conversion yields null.
     */
    fun getSection(extRef: String): Section = config.editorial.singleSections[extRef]!!.toEntity()!!

    // Preferred region (editable by the user)

    fun setPreferredRegion(region: Region, extRef: String? = null) {
        // With no key, the same id is written under every regionsPref key, even keys whose list
        // lacks it; getPreferredRegion then returns null for those keys.
        if (extRef != null) {
            preferences.setString(regionPrefKey(extRef), region.id)
        } else {
            // Set all
            config.editorial.regionsPref.keys.forEach {
                preferences.setString(regionPrefKey(it), region.id)
            }
        }
    }

    fun getPreferredRegion(extRef: String? = null): Region? {
        if (config.editorial.regionsPref.isEmpty()) return defaultRegion
        val regionExtRef = extRef ?: config.editorial.regionsPref.keys.first()
        val regionId = preferences.getString(regionPrefKey(regionExtRef))
        // Null when nothing is stored or the id is missing from that key's list. Example: keys
        // home and sport, extRef null, and R-home holding b, so home's region with id b is
        // returned.
        return config.editorial.regionsPref[regionExtRef]?.find { it.id == regionId }
    }

    fun clearPreferredRegion(extRef: String? = null) {
        val key = extRef ?: config.editorial.regionsPref.keys.firstOrNull() ?: return
        preferences.remove(regionPrefKey(key))
    }

    fun setPreferredSection(section: Section, extRef: String) {
        try {
            val json = JsonSerializer.json.encodeToString<Section>(section)
            preferences.setString(sectionPrefKey(extRef), json)
        } catch (e: SerializationException) {
            Logger.e("setPreferredSection failure: $section", e)
        }
    }

    fun getPreferredSection(extRef: String): Section? {
        return try {
            preferences.getString(sectionPrefKey(extRef))?.let { json ->
                JsonSerializer.json.decodeFromString<Section>(json)
            }
        } catch (e: SerializationException) {
            Logger.e("getPreferredSection failure: $extRef", e)
            null
        }
    }

    fun clearPreferredSection(extRef: String) {
        preferences.remove(sectionPrefKey(extRef))
    }

    fun clearAllPreferences() {
        preferences.clear()
    }

    /**
     * Only checks that extRef is a configured key, not whether a choice was stored.
     */
    fun hasPreferredRegion(extRef: String) = config.editorial.regionsPref.keys.contains(extRef)

    // Utils

    private fun sectionPrefKey(extRef: String) = "S-$extRef"

    private fun regionPrefKey(extRef: String) = "R-$extRef"


    // Moves region preferences stored under the bare key to the "R-" prefixed key
    fun prefKeysMigration() {
        // A bare-key value is moved only when it matches a region id in that key's list; unmatched
        // values stay under the bare key.
        config.editorial.regionsPref.keys.forEach { key ->
            preferences.getString(key)?.let { pref ->
                val migrate = config.editorial.regionsPref[key]?.firstOrNull { it.id == pref }
                migrate?.let {
                    setPreferredRegion(migrate, key)
                    preferences.remove(key)
                }
            }
        }
    }
}
