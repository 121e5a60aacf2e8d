/*
 * Shared strings for FirebaseEvent names and screen classes, plus the fixed titles
 * FacetsAnalyticsConsumer writes for the two picker screens.
 */
package be.misafen.library.facets.analytics

internal const val screenView = "misafen_screen_view"

internal const val screenClassFacetPicker = "facet_picker_view"

internal const val screenClassFacetFavoritePicker = "favorite_facet_picker_view"

internal const val screenClassFacetTab = "facet_tab_view"

internal const val screenClassLiveTab = "info_feed_view"

internal const val titleFacetPicker = "Choix des facettes"

internal const val titleFavoritePicker = "Modifier la facette de préférence"
