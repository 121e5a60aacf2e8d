/*
 * Holds ad-tag settings for three ad networks, each in its own nested serializable object. The
 * flat deprecated fields mirror the Google and Smart values but are separate copies, so nothing
 * keeps them in sync.
 */
package be.misafen.library.editorial.ads.wallytag

import kotlinx.serialization.Serializable

/**
 * Only google, smart and teads lack defaults, so decoding fails when any of them is missing, while
 * the flat fields may be omitted.
 */
@Serializable
public data class WallyTag(
    val google: Google,
    val smart: Smart,
    val teads: Teads,
    @Deprecated("Not used anymore", replaceWith = ReplaceWith("google.unitId"))
    val unitId: String? = null,
    @Deprecated("Not used anymore", replaceWith = ReplaceWith("google.targets"))
    val targets: Map<String, String> = emptyMap(),
    @Deprecated("Not used anymore", replaceWith = ReplaceWith("smart.networkId"))
    val networkId: Int = 0,
    @Deprecated("Not used anymore", replaceWith = ReplaceWith("smart.siteId"))
    val siteId: Int = 0,
    @Deprecated("Not used anymore", replaceWith = ReplaceWith("smart.pageId"))
    val pageId: Int = 0,
    @Deprecated("Not used anymore", replaceWith = ReplaceWith("smart.formatId"))
    val formatId: Int = 0
) {

    /**
     * Every nested field has a default, so an empty object decodes to null or zero values.
     */
    @Serializable
    public data class Google(val unitId: String? = null, val targets: Map<String, String> = emptyMap())

    @Serializable
    public data class Smart(val networkId: Int = 0, val siteId: Int = 0, val pageId: Int = 0, val formatId: Int = 0)

    @Serializable
    public data class Teads(val pageId: Int = 0, val placementId: Int = 0)
}
