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
    private val EXTERNAL_LINK_FACETS = listOf("newsletters", "club_abo", "agenda", "contact")
    /**
     * Placeholder with blank fields and no tabs, so every id check and isExternalLink return
     * false.
     */
    val emptyFacet = Facet("", "", Facet.SeparatorPosition.START, "", "","", "", emptyList())
    val tabView = Facet.Tab("VIEW_TAB", "","ic_menu_facet", "")

    fun Facet.Tab.isFavorite(): Boolean =
        id == FACET_FAVORITE_ID

    fun Facet.Tab.isLive(): Boolean =
        id == LIVE_ID

    /**
     * Matches on the exact, case-sensitive name "Home" or on the id, so either one is enough.
     */
    fun Facet.Tab.isHome(): Boolean =
        name == FACET_HOME_NAME || id == HOME_ID

    fun Facet.Tab.isLocalSport(): Boolean =
        id == SPORT_LOCAL

    fun Facet.Tab.isLocalLeisure(): Boolean =
        id == LEISURE_LOCAL

    /**
     * Unlike the other checks, this compares the lowercased name rather than the id.
     */
    fun Facet.isSports(): Boolean =
        name.lowercase() == SPORTS

    fun Facet.isHome(): Boolean = name == FACET_HOME_NAME || id == HOME_ID

    fun Facet.isNewspaper(): Boolean = id == FACET_NEWSPAPER_ID

    fun Facet.Tab.isKiosk(): Boolean = id == KIOSK_ID

    fun Facet.Tab.isKioskDownloads(): Boolean = id == KIOSK_DOWNLOADS_ID

    fun Facet.isVideo(): Boolean = id == FACET_VIDEO_ID

    fun Facet.isRegion(): Boolean = id == FACET_REGION_ID

    fun Facet.isTown(): Boolean = id == FACET_TOWN_ID

    /**
     * && binds tighter than ||: true for a single web-URL tab without a custom header, or for any
     * id in EXTERNAL_LINK_FACETS.
     */
    fun Facet.isExternalLink() = tabs.size == 1 && tabs.first().isWebView() && !hasCustomHeader() || EXTERNAL_LINK_FACETS.contains(id)

    /**
     * The whole extRef must match Android's WEB_URL pattern, not just contain a URL.
     */
    fun Facet.Tab.isWebView() = Patterns.WEB_URL.matcher(extRef).matches()

    fun Facet.isServices(): Boolean = id == FACET_SERVICES_ID

    fun Facet.isGames(): Boolean = id == FACET_GAMES_ID

    fun Facet.isMag(): Boolean = id == FACET_LEMAG_ID

    fun Facet.isCipiz(): Boolean = id == FACET_CIPIZ_ID

    fun Facet.isLifestyle(): Boolean = id == FACET_LIFESTYLE_ID

    fun Facet.isInstant(): Boolean = id == FACET_INSTANT_ID

    fun Facet.Tab.isFacetVideos(): Boolean = extRef == FACET_VIDEOS_EXTREF

    fun Facet.isVDS(): Boolean = id == FACET_VDS_ID

    fun Facet.hasCustomHeader(): Boolean {
        return isCipiz() || isMag() || isLifestyle() || isInstant() || isVDS()
    }

    fun Facet.hasScrollableToolbar(): Boolean {
        return isGames()
    }
}
