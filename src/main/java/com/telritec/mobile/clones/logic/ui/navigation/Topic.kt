package com.telritec.mobile.clones.logic.ui.navigation

import be.misafen.library.editorial.entity.Section

/**
 * A topic contains the data to be rendered in the list as well as the backing value that is a piece
 * of information that can be related to a topic and it's item.
 *
 * A classic case in the application is the value of a topic being a section. It is possible to use
 * contextually this topic value as a [Section].
 */
abstract class Topic<Value>(val value: Value, val label: String) {

    /**
     * The label is the section's name, read once at construction.
     */
    class SectionTopic(section: Section) : Topic<Section>(section, section.name)
}
