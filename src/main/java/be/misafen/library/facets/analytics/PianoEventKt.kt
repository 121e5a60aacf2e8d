/*
 * File-private page-type names whose values match the pageType strings written out in PianoEvent.
 */
package be.misafen.library.facets.analytics

private const val pageDisplayFacetPicker = "facet_picker_view"

private const val pageDisplayFacetFavorite = "favorite_facet_picker_view"

private const val pageDisplayFacetTab = "facet_tab_view"

private const val pageDisplayLiveTab = "info_feed_view"
