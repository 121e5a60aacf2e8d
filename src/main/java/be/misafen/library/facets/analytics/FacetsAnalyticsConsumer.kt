/*
 * Adds facet details to the parameter maps of the five FirebaseEvent entries it claims, and
 * registers itself with the mediator on construction. parameters writes the current facet name
 * first. It then adds event-specific keys read by position from the untyped input list, and
 * mutates and returns the same map.
 */
package be.misafen.library.facets.analytics

import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.facets.FacetsManager
import be.misafen.library.facets.entity.Facet

/** An [AnalyticsConsumer] handling facets related events. */
class FacetsAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
    private val facetsManager: FacetsManager
) : AnalyticsConsumer {

    init {
        analyticsMediator.add(this)
    }

    override fun handle(event: EventInterface) = event in listOf(
        FirebaseEvent.FACET_PICKER,
        FirebaseEvent.FACET_FAVORITE_PICKER_VIEW,
        FirebaseEvent.FACET_SWIPE,
        FirebaseEvent.FACET_TAB,
        FirebaseEvent.LIVE_TAB
    )

    override fun parameters(
        event: EventInterface,
        parameters: MutableMap<String, Any>,
        input: List<Any>?
    ): MutableMap<String, Any> {
        // Add the current facet id
        parameters[FACET] = facetsManager.currentFacet.name

        if (event == FirebaseEvent.FACET_PICKER) {
            // Add the screen title
            parameters["title"] = titleFacetPicker
        }
        else if (event == FirebaseEvent.FACET_FAVORITE_PICKER_VIEW) {
            // Add the screen title
            parameters["title"] = titleFavoritePicker
        }
        else if (event == FirebaseEvent.FACET_SWIPE) {
            val facets = input?.filterIsInstance<Facet>()
            // Needs exactly two Facet values after filtering: input [A, B] writes
            // facet_from=A.name and facet_to=B.name, while one or three facets add nothing.
            if (facets?.size == 2) {
                parameters[FACET_FROM] = facets.first().name
                parameters[FACET_TO] = facets.last().name
            }
        }
        else if (event == FirebaseEvent.FACET_TAB) {
            // Index 0 must be the Facet and index 1 the Tab, and a wrong type at either index
            // skips those keys; facet is replaced by the tapped facet.
            val facet = input?.getOrNull(0) as? Facet
            if (facet != null) {
                // Add the current facet id
                parameters[FACET] = facet.name

                // Add the selected page
                val tab = input?.getOrNull(1) as? Facet.Tab
                if (tab != null) {
                    // Facet Sport with tab Foot gives path /sport/foot and title Sport - Foot;
                    // only the path is lowercased.
                    val path = "/${facet.name}/${tab.name}".lowercase()
                    parameters["path"] = path
                    parameters["title"] = "${facet.name} - ${tab.name}"
                }
            }
        }
        else if (event == FirebaseEvent.LIVE_TAB) {
            val feedType = input?.getOrNull(0) as? String
            // A feed type news_live becomes news; a value without the suffix is kept whole.
            feedType?.removeSuffix("_live")?.let {
                parameters[FEED_TYPE] = it

                // Reads back the facet written at the top of the method, so a current facet Info
                // gives /info/fil_info.
                val path = "/${parameters[FACET]}/fil_info".lowercase()
                parameters["path"] = path
                parameters["title"] = "Fil infos $it"
            }
        }

        return parameters
    }

    companion object {
        const val FACET = "facet"
        const val FACET_FROM = "facet_from"
        const val FACET_TO = "facet_to"
        const val FEED_TYPE = "feed_type"
    }
}
