/*
 * Lists the editorial Airship events. eventName is a var so that setCustom_2 can rename
 * FACET_CUSTOM at runtime. Enum entries are single shared instances, so a rename holds for every
 * later use of FACET_CUSTOM until the next call.
 */
package be.misafen.library.editorial.analytics

import be.misafen.library.core.analytics.AirshipEventInterface

/**
 * The editorial Airship events. An event with a [group] is sent as the tag [eventName] of that tag
 * group; the others as custom events or attributes.
 */
enum class AirshipEvent(
    override var eventName: String,
    var group: String? = null,
    override val screenClass: String? = null,
) : AirshipEventInterface {
    ARTICLE("article"),
    VIDEO("video"),
    ARTICLE_SAVE("article_save"),
    CONTENT_READ("content_read"),
    ATTRIBUTE_COUNT_READ_ARTICLE("count_read_articles"),
    /**
     * The only entry with a group; its eventName is facet until setCustom_2 replaces it.
     */
    FACET_CUSTOM("facet", "custom_2");

    /** Names the tag of the custom_2 group (the facet that FACET_CUSTOM reports). */
    fun setCustom_2(value: String) = apply { eventName = value }
}
