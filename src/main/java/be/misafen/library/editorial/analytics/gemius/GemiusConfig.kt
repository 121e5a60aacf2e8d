/*
 * Serializable Gemius settings with a default section id and per-path overrides.
 */
package be.misafen.library.editorial.analytics.gemius

import kotlinx.serialization.Serializable

@Serializable
data class GemiusConfig(
    val host: String,
    val identifier: String,
    val lan: String,
    val key: String,
    val sectionId: String,
    val secondarySectionIds: Map<String, String> = mapOf()
) {
    /**
     * Looks up the text before the first slash. For example, "sport/foot/123" looks up "sport",
     * and an absent key falls back to sectionId.
     */
    fun sectionId(subs: String): String =
        secondarySectionIds[subs.split("/").firstOrNull()] ?: sectionId
}
