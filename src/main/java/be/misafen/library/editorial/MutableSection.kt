package be.misafen.library.editorial

import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Widget

/** A section whose widgets may be reassigned: every [Section] (its widgets are a var). */
typealias MutableSection = Section

/** A widget whose subwidgets may be reassigned: every [Widget]. */
typealias MutableWidget = Widget

/**
 * A mutable copy of [section], so that reassigning its widgets leaves the section it came from
 * (e.g. a cached menu's) as it was.
 */
fun DefaultMutableSection(section: Section): MutableSection = section.copy()
