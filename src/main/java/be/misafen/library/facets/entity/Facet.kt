package be.misafen.library.facets.entity

/**
 * Suffix to use (with the facet ID) to get the icon of a facet.
 */
const val IC_FACET_SUFFIX: String = "_facet"

/**
 * Suffix to use (with the facet ID) to get the menu icon of a facet.
 */
const val IC_FACET_MENU_SUFFIX: String = "_menu"

/**
 * Prefix to use (with the facet ID) to get the tabbar icon of a facet.
 */
const val FACET_TAB_ICON_PREFIX: String = "tabbar_facet_"
