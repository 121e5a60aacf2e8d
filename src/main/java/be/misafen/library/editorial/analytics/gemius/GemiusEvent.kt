/*
 * Lists the two page views that Gemius counts, articles and sections; neither sets a screen class.
 */
package be.misafen.library.editorial.analytics.gemius

import be.misafen.library.core.analytics.EventInterface

/** The page views that Gemius counts. */
enum class GemiusEvent(
    override val eventName: String,
    override val screenClass: String? = null,
) : EventInterface {
    ARTICLE("article"),
    SECTION("section"),
}
