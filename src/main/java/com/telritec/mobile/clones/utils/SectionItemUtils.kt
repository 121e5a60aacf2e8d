package com.telritec.mobile.clones.utils

import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Widget

/**
 * Builds footer [Widget]s pointing to a [Section]
 */
object SectionItemUtils {
    /**
     * The widget copies the section's id, name and url and always has type SECTION. Only
     * customType changes, and it falls back to PANEL when the caller passes null.
     */
    fun buildPanelFooterWidget(section: Section, customType: Options.Type? = null): Widget {
        return Widget(
            id = section.id,
            name = section.name,
            url = section.url,
            options = Options(
                type = Options.Type.SECTION,
                secondaryType = customType ?: Options.Type.PANEL
            )
        )
    }

    /**
     * Return a widget to be added in a panel that will redirect to the [Options.Type.TOWN_SEARCH] screen
     * when clicked
     */
    fun buildTownSearchFooterWidget(section: Section): Widget {
        // This is the same as buildPanelFooterWidget(section, Options.Type.TOWN_SEARCH).
        return Widget(
            id = section.id,
            name = section.name,
            url = section.url,
            options = Options(
                type = Options.Type.SECTION,
                secondaryType = Options.Type.TOWN_SEARCH
            )
        )
    }
}
