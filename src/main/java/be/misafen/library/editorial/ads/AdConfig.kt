/*
 * Serializable ad settings; only the two wallyTag strings are required, and other fields default
 * to empty or zero.
 */
package be.misafen.library.editorial.ads

import kotlinx.serialization.Serializable

@Serializable
data class AdConfig(
    val wallyTagSite: String,
    val wallyTagUrl: String,
    val ads: Map<String, Ad> = mapOf(),
    val fixedAds: List<Ad> = listOf(),
    val repeatedAds: List<Ad> = listOf(),
    val repeatCycle: Int = 0,
)
