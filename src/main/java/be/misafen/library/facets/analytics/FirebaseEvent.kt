/*
 * Lists the Firebase events of the facets screens: four screen views share the screenView name and
 * differ only by screenClass, while FACET_SWIPE is a custom event with no screen class.
 */
package be.misafen.library.facets.analytics

import be.misafen.library.core.analytics.EventInterface

enum class FirebaseEvent(
    override val eventName: String,
    override val screenClass: String? = null
) : EventInterface {

    FACET_PICKER(
        eventName = screenView,
        screenClass = screenClassFacetPicker
    ),
    FACET_FAVORITE_PICKER_VIEW(
        eventName = screenView,
        screenClass = screenClassFacetFavoritePicker
    ),
    FACET_TAB(
        eventName = screenView,
        screenClass = screenClassFacetTab
    ),
    LIVE_TAB(
        eventName = screenView,
        screenClass = screenClassLiveTab
    ),
    FACET_SWIPE(
        eventName = "facet_swipe"
    )
}
