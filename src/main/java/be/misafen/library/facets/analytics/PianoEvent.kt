/*
 * Lists the Piano events for facets. Page-display entries carry a pageType naming the screen,
 * while the three element-click entries leave it null. FacetsPianoAnalyticsConsumer compares the
 * incoming event against each entry to choose its parameters.
 */
package be.misafen.library.facets.analytics

import be.misafen.library.core.analytics.PianoEventInterface
import be.misafen.library.core.analytics.PianoEventName

enum class PianoEvent(
    override val pianoName: PianoEventName,
    override val pageType: String? = null
) : PianoEventInterface {

    MENU_FACET(
        pianoName = PianoEventName.ELEMENT_CLICK
    ),
    FACET_PICKER(
        pianoName = PianoEventName.PAGE_DISPLAY,
        pageType = "facet_picker_view"
    ),
    FACET_FAVORITE_PICKER_VIEW(
        pianoName = PianoEventName.PAGE_DISPLAY,
        pageType = "favorite_facet_picker_view"
    ),
    FACET_TAB(
        pianoName = PianoEventName.PAGE_DISPLAY,
        pageType = "facet_tab_view"
    ),
    LIVE_TAB(
        pianoName = PianoEventName.PAGE_DISPLAY,
        pageType = "info_feed_view"
    ),
    FACET_SWIPE(
        pianoName = PianoEventName.ELEMENT_CLICK
    ),
    FACET_BUTTON(
        pianoName = PianoEventName.ELEMENT_CLICK
    )
}
