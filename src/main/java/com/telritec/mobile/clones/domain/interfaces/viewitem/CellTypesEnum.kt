/*
 * Gives each kind of list cell a fixed integer through giveValue, which callers can use as a view
 * type id instead of the enum ordinal. The numbers are grouped by kind, with gaps between the
 * groups, so declaration order and ordinal do not match the value.
 */
package com.telritec.mobile.clones.domain.interfaces.viewitem

/**
 * All different cell types to display in the app
 */
enum class CellTypesEnum {
    VIEW_TYPE_AD_BANNER {
        override fun giveValue() = 0
    },

    VIEW_TYPE_AD_IMU {
        override fun giveValue() = 1
    },

    VIEW_TYPE_AD_NATIVE {
        override fun giveValue() = 2
    },

    VIEW_TYPE_AD_THIRD_SDK {
        // Listed with the ad types but numbered above VIEW_TYPE_DEBUG, outside the 0–2 range of
        // the other ad cells.
        override fun giveValue() = 402
    },

    VIEW_TYPE_ARTICLE {
        override fun giveValue() = 5
    },

    VIEW_TYPE_LIVE_ARTICLE {
        // Returns the same 5 as VIEW_TYPE_ARTICLE, so a lookup from the integer back to a constant
        // cannot tell these two apart.
        override fun giveValue() = 5
    },

    VIEW_TYPE_ARTICLE_LARGE_EVENT {
        override fun giveValue() = 6
    },

    VIEW_TYPE_ARTICLE_LARGE_NORMAL {
        override fun giveValue() = 7
    },

    VIEW_TYPE_ARTICLE_LARGE_SUPER_EVENT {
        override fun giveValue() = 8
    },

    VIEW_TYPE_LIVE {
        override fun giveValue() = 18
    },

    VIEW_TYPE_KIOSK {
        override fun giveValue() = 24
    },

    VIEW_TYPE_PANEL_HEADER {
        override fun giveValue() = 26
    },

    VIEW_TYPE_PARTNER {
        override fun giveValue() = 27
    },

    VIEW_TYPE_VIDEOS {
        override fun giveValue() = 37
    },

    VIEW_TYPE_IMAGE {
        override fun giveValue() = 39
    },

    VIEW_TYPE_ARTICLE_LARGE_HEADLINE {
        override fun giveValue() = 40
    },

    VIEW_TYPE_VIDEO_LIVE {
        override fun giveValue() = 45
    },

    VIEW_TYPE_VIDEO_ARTICLE {
        override fun giveValue() = 46
    },

    VIEW_TYPE_VIDEO_ARTICLE_LARGE {
        override fun giveValue() = 47
    },

    //TITLE

    VIEW_TYPE_SECTION_HEADER_TITLE {
        // Header and footer cells use the 101–113 block, separate from the content cells, whose
        // values stay below 50.
        override fun giveValue() = 101
    },

    VIEW_TYPE_LIVE_HEADER_TITLE {
        override fun giveValue() = 103
    },

    VIEW_TYPE_TOWN_HEADER {
        override fun giveValue() = 104
    },

    VIEW_TYPE_SECTION_TOWN_HEADER {
        override fun giveValue() = 105
    },

    VIEW_TYPE_SECTION_LOAD_MORE_ITEMS {
        override fun giveValue() = 110
    },

    VIEW_TYPE_TOWN_SEARCH_HEADER {
        override fun giveValue() = 111
    },

    VIEW_TYPE_TOWN_SEARCH_FOOTER {
        override fun giveValue() = 112
    },

    VIEW_TYPE_PANEL_FOOTER {
        override fun giveValue() = 113
    },

    // Specials

    VIEW_TYPE_MORE_THAN_SEARCH_RESULT {
        // Search-result cells take 140–141 and mockup cells 200–201, which leaves room for new
        // values inside each block.
        override fun giveValue() = 140
    },

    VIEW_TYPE_NO_SEARCH_RESULT {
        override fun giveValue() = 141
    },

    VIEW_TYPE_MOCKUP_ARTICLE {
        override fun giveValue() = 200
    },

    VIEW_TYPE_MOCKUP_ARTICLE_HEADLINE {
        override fun giveValue() = 201
    },

    VIEW_TYPE_DEBUG {
        override fun giveValue() = 400
    };

    /**
     * Each constant overrides this, and the values are neither unique nor consecutive, so callers
     * must not treat them as indexes.
     */
    abstract fun giveValue(): Int
}
