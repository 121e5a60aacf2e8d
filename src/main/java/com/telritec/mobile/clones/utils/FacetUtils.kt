/*
 * Classifies facets and their tabs by comparing ids, names or external references with fixed
 * strings, so screens can choose layout and behaviour. Every check that takes a nullable argument
 * returns false for null, because ?. yields null and null never equals a constant. emptyFacet and
 * tabView are shared placeholder values.
 */
package com.telritec.mobile.clones.utils

import android.util.Patterns
import be.misafen.library.facets.entity.Facet

object FacetUtils {

    private const val KIOSK_DOWNLOADS_ID = "kiosk_downloads"
    private const val KIOSK_ID = "kiosk"
    private const val FACET_VIDEO_ID = "videos"
    private const val FACET_FAVORITE_ID = "favorites"
    private const val FACET_REGION_ID = "regions"
    private const val FACET_TOWN_ID = "town"
    private const val FACET_LEMAG_ID = "le_mag"
    private const val FACET_LIFESTYLE_ID = "lifestyle"
    private const val FACET_VDS_ID = "sport_vdn"
    private const val FACET_SERVICES_ID = "services"
    private const val FACET_CIPIZ_ID = "cipiz"
    private const val FACET_INSTANT_ID = "instant"
    private const val FACET_GAMES_ID = "games"
    private const val LIVE_ID = "live"
    private const val HOME_ID = "home"
    private const val FACET_NEWSPAPER_ID = "newspaper"
    private const val FACET_HOME_NAME = "Home"
    private const val FACET_VIDEOS_EXTREF = "facet_videos"
    private const val SPORT_LOCAL = "sport_local"
    private const val LEISURE_LOCAL = "leisure_local"
    private const val SPORTS = "sports"
    /**
     * Facets with these ids count as external links whatever their tabs are.
     */
    private val EXTERNAL_LINK_FACETS = listOf("newsletters", "club_abo", "agenda", "contact")
    val emptyFacet = Facet("", "", Facet.SeparatorPosition.START, "", "","", "", emptyList())
    val tabView = Facet.Tab("VIEW_TAB", "","ic_menu_facet", "")

    fun isFavorite(tab: Facet.Tab?): Boolean =
        tab?.id == FACET_FAVORITE_ID

    fun isLive(tab: Facet.Tab?): Boolean =
        tab?.id == LIVE_ID

    /**
     * Matches either the display name Home or the id home, so a tab matches if either field fits.
     */
    fun isHome(tab: Facet.Tab?): Boolean =
        tab?.name == FACET_HOME_NAME || tab?.id == HOME_ID

    fun isLocalSport(tab: Facet.Tab?): Boolean =
        tab?.id == SPORT_LOCAL

    fun isLocalLeisure(tab: Facet.Tab?): Boolean =
        tab?.id == LEISURE_LOCAL

    /**
     * This is the only check that lowercases, so a name of Sports or SPORTS matches.
     */
    fun isSports(facet: Facet?): Boolean =
        facet?.name?.lowercase() == SPORTS

    fun isHome(facet: Facet?): Boolean = facet?.name == FACET_HOME_NAME || facet?.id == HOME_ID

    fun isNewspaper(facet: Facet?): Boolean = facet?.id == FACET_NEWSPAPER_ID

    fun isKiosk(tab: Facet.Tab?): Boolean = tab?.id == KIOSK_ID

    fun isKioskDownloads(tab: Facet.Tab?): Boolean = tab?.id == KIOSK_DOWNLOADS_ID

    fun isVideo(facet: Facet?): Boolean = facet?.id == FACET_VIDEO_ID

    fun isRegion(facet: Facet?): Boolean = facet?.id == FACET_REGION_ID

    fun isTown(facet: Facet?): Boolean = facet?.id == FACET_TOWN_ID

    /**
     * && binds tighter than ||. A facet is external when it has exactly one tab, that tab's extRef
     * is a web URL and the facet has no custom header, or when its id is in EXTERNAL_LINK_FACETS.
     * A one-tab cipiz facet with a URL tab is therefore not external.
     */
    fun isExternalLink(facet: Facet) = facet.tabs.size == 1 && isWebView(facet.tabs.first()) && !hasCustomHeader(facet) || EXTERNAL_LINK_FACETS.contains(facet.id)

    /**
     * matches requires the whole extRef to be a URL, so any surrounding text makes it fail.
     */
    fun isWebView(tab: Facet.Tab) = Patterns.WEB_URL.matcher(tab.extRef).matches()

    fun isServices(facet: Facet?): Boolean = facet?.id == FACET_SERVICES_ID

    fun isGames(facet: Facet?): Boolean = facet?.id == FACET_GAMES_ID

    fun isMag(facet: Facet?): Boolean = facet?.id == FACET_LEMAG_ID

    fun isCipiz(facet: Facet?): Boolean = facet?.id == FACET_CIPIZ_ID

    fun isLifestyle(facet: Facet?): Boolean = facet?.id == FACET_LIFESTYLE_ID

    fun isInstant(facet: Facet?): Boolean = facet?.id == FACET_INSTANT_ID

    fun isFacetVideos(tab: Facet.Tab?): Boolean = tab?.extRef == FACET_VIDEOS_EXTREF

    fun isVDS(facet: Facet?): Boolean = facet?.id == FACET_VDS_ID

    /**
     * True for the five facets with their own header: cipiz, le_mag, lifestyle, instant and
     * sport_vdn.
     */
    fun hasCustomHeader(facet: Facet?): Boolean {
        return isCipiz(facet) || isMag(facet) || isLifestyle(facet) || isInstant(facet) || isVDS(facet)
    }

    /**
     * Only the games facet gets a scrollable toolbar.
     */
    fun hasScrollableToolbar(facet: Facet?): Boolean {
        return isGames(facet)
    }
}
