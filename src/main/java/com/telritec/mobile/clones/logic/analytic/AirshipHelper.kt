/*
 * Turns domain objects into String-to-String maps keyed by Airship attribute names, and writes
 * such maps to the Airship channel only once Airship has taken off.
 */
package com.telritec.mobile.clones.logic.analytic

import be.misafen.library.editorial.analytics.AirshipEvent
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.PushList
import be.misafen.library.editorial.entity.Video
import be.misafen.library.facets.entity.Facet
import com.urbanairship.UAirship
import com.urbanairship.channel.AttributeEditor

const val AIRSHIP_TAG = "AIRSHIP"

fun getFacetEvent(facet: Facet): AirshipEvent {
    return AirshipEvent.FACET_CUSTOM.setCustom_2(facet.id)
}

/**
 * For example, true gives {gdpr=true}.
 */
fun Boolean.toAirshipConsentAttribute(): Map<String, String> {
    return mapOf(CONSENT_KEY to this.toString())
}

fun List<PushList>.toAirshipNotificationAttributes(): Map<String, String> {
    // Keys are push list ids; if two lists share an id, the last list's subscribed flag wins.
    return associate { it.id to it.subscribed.toString() }
}

fun Article.toAirshipArticleAttributes(): Map<String, String> {
    return mapOf(
        ARTICLE_TITLE_KEY to this.title,
        ARTICLE_URL_KEY to this.url
    )
}

fun Video.toAirshipVideoAttributes(): Map<String, String> {
    return mapOf(
        VIDEO_TITLE_KEY to this.title,
        VIDEO_URL_KEY to this.url
    )
}

fun trackAttributes(attributes: Map<String, String>) {
    try {
        // If Airship is not flying, the attributes are dropped rather than queued; any exception
        // is printed and swallowed.
        if (UAirship.isFlying()) {
            val contact: AttributeEditor = UAirship.shared().channel.editAttributes()
            // An empty map still reaches apply, with nothing set.
            if (!attributes.isNullOrEmpty()) {
                for ((key, value) in attributes) {
                    contact.setAttribute(key, value)
                }
            }
            contact.apply()
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

private const val CONSENT_KEY = "gdpr"
private const val ARTICLE_TITLE_KEY = "article_title"
private const val ARTICLE_URL_KEY = "article_url"
private const val VIDEO_TITLE_KEY = "video_title"
private const val VIDEO_URL_KEY = "video_url"
