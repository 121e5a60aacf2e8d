package be.misafen.library.facets

import be.misafen.library.core.prefs.PreferencesInterface
import be.misafen.library.facets.analytics.FirebaseEvent
import be.misafen.library.facets.analytics.PianoEvent
import be.misafen.library.facets.dev.DevFlag
import be.misafen.library.facets.entity.Facet
import be.misafen.library.facets.entity.FacetsConfig

/**
 * Manages the available facets and the current one.
 *
 * @property config The config
 */
class FacetsManager(
    private val config: FacetsConfig,
    private val preferences: PreferencesInterface
) {

    /**
     * The current tab
     */
    var currentTab: Facet.Tab? = null

    /**
     * The current facet, if one was set
     */
    private var _currentFacet: Facet? = null

    /**
     * The list of facets
     */
    val facets: List<Facet>
        get() = config.facets

    /**
     * The current facet
     */
    var currentFacet: Facet
        get() = _currentFacet ?: preferredFacet
        set(value) {
            // Kept in memory only; persisting goes through preferredFacet.
            _currentFacet = value
        }

    /**
     * Get preferred facet
     *
     * @return The preferred facet ([Facet])
     */
    var preferredFacet: Facet
        get() { // Get facet from preferences, or the first one
            // Read on every access, so a new preference takes effect at once.
            val preferredFacetId = preferences.getString(PREF_FACET)
            val preferredFacet = facets.firstOrNull { it.id == preferredFacetId }
            // An unknown or absent stored id falls back to the first facet; an empty facet list
            // throws here.
            return preferredFacet ?: facets.first()
        }
        set(value) {
            // Only the id is stored.
            preferences.setString(PREF_FACET, value.id)
        }

    /**
     * Do not call this method, it is for reference and documentation only
     */
    fun doNotCall1(firebase: FirebaseEvent, piano: PianoEvent, devFlag: DevFlag) {
        // Do not call
    }

    /**
     * Renaming this key drops every previously stored facet choice.
     */
    private companion object {
        @Deprecated("Preference key, internal use only")
        const val PREF_FACET = "current_facet"
    }
}
