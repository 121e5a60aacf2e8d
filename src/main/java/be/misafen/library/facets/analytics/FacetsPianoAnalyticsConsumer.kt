/*
 * Fills Piano parameters for every PianoEventInterface event and registers itself with the
 * mediator on construction. parameters stamps the current facet and tab, adds path, titre, event
 * levels and gtmtag according to the PianoEvent entry, then mirrors path into page. Page-display
 * branches also merge the user's subscription types. Input is searched by type, not by position,
 * so argument order does not matter.
 */
package be.misafen.library.facets.analytics

import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.core.analytics.PianoEventInterface
import be.misafen.library.facets.FacetsManager
import be.misafen.library.facets.entity.Facet
import be.misafen.library.user.UserManager

/**
 * An [AnalyticsConsumer] that fills the Piano parameters for facets-related events.
 */
class FacetsPianoAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
    private val facetsManager: FacetsManager,
    private val userManager: UserManager? = null
) : AnalyticsConsumer {

    init {
        analyticsMediator.add(this)
    }

    /**
     * Claims any Piano event, not only PianoEvent entries; for other Piano events only facet,
     * facet_tab and the page copy apply, and page is set only if the map already held a String
     * path.
     */
    override fun handle(event: EventInterface) = event is PianoEventInterface

    override fun parameters(
        event: EventInterface,
        parameters: MutableMap<String, Any>,
        input: List<Any>?
    ): MutableMap<String, Any> {
        // Add the current facet id
        parameters["facet"] = facetsManager.currentFacet.name

        // With no current tab, facet_tab is left absent rather than written empty.
        val currentTab = facetsManager.currentTab
        if (currentTab != null) {
            parameters["facet_tab"] = currentTab.name
        }

        if (event == PianoEvent.MENU_FACET) {
            // The first String in input becomes event_level_3; with no String the whole branch is
            // skipped.
            input?.filterIsInstance<String>()?.firstOrNull()?.let {
                parameters["path"] = "/menu/facets"
                parameters["titre"] = "Facets"
                parameters["event_level_1"] = "Menus"
                parameters["event_level_2"] = "navigation"
                parameters["event_level_3"] = it
                parameters["event_level_4"] = "menu facettes"
                parameters["gtmtag"] = "ATEVT - click - menus"
            }
        }
        else if (event == PianoEvent.FACET_PICKER) {
            parameters["path"] = "/facets/picker"
            parameters["titre"] = "Choix des facettes"
            parameters.putAll(aboType)
            parameters["gtmtag"] = "ATPV - AT Internet"
        }
        else if (event == PianoEvent.FACET_FAVORITE_PICKER_VIEW) {
            parameters["path"] = "/facets/picker/favorite"
            parameters["titre"] = "Modifier la facette de préférence"
            parameters.putAll(aboType)
            parameters["gtmtag"] = "ATPV - AT Internet"
        }
        else if (event == PianoEvent.FACET_TAB) {
            // facet is replaced by the tapped facet; aboType and gtmtag are added even without a
            // Tab, but path and titre only when one is present.
            input?.filterIsInstance<Facet>()?.firstOrNull()?.let { facet ->
                parameters["facet"] = facet.name
                input.filterIsInstance<Facet.Tab>().firstOrNull()?.let { tab ->
                    val path = "/${facet.name}/${tab.name.replace(" ", "_")}".lowercase()
                    parameters["path"] = path
                    parameters["titre"] = "${facet.name} - ${tab.name}"
                }
                parameters.putAll(aboType)
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
        }
        else if (event == PianoEvent.LIVE_TAB) {
            input?.filterIsInstance<Facet.Tab>()?.firstOrNull()?.let {
                val feedType = it.extRef.removeSuffix("_live")
                parameters["feed_type"] = feedType

                // Uses the facet key set at the top, i.e. the current facet, not one taken from
                // input.
                val path = "/${parameters["facet"]}/fil_info".lowercase()
                parameters["path"] = path
                parameters["titre"] = "Fil infos $feedType"
                parameters.putAll(aboType)
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
        }
        else if (event == PianoEvent.FACET_SWIPE) {
            // Only the first Facet is reported, as event_level_3, whereas the Firebase counterpart
            // needs both facets of the swipe.
            input?.filterIsInstance<Facet>()?.firstOrNull()?.let {
                parameters["event_level_1"] = "Menus"
                parameters["event_level_2"] = "navigation"
                parameters["event_level_3"] = it.name
                parameters["event_level_4"] = "swipe"
                parameters["gtmtag"] = "ATEVT - click - menus"
            }
        }
        else if (event == PianoEvent.FACET_BUTTON) {
            parameters["event_level_1"] = "Menus"
            parameters["event_level_2"] = "navigation"
            parameters["event_level_3"] = "bouton facettes"
            parameters["event_level_4"] = "menu tab"
            parameters["gtmtag"] = "ATEVT - click - menus"
        }

        // Copy the path into the page parameter
        (parameters["path"] as? String)?.let { parameters["page"] = it }

        return parameters
    }

    /**
     * Built fresh on each read: accesses A and B yield typeabo1=A and typeabo2=B, and with no
     * userManager or access list the map is empty, so putAll adds nothing.
     */
    private val aboType: Map<String, String>
        get() = mutableMapOf<String, String>().also {
            userManager?.accesses?.accessList?.forEachIndexed { i, access ->
                it["typeabo${i + 1}"] = access.name
            }
        }
}
