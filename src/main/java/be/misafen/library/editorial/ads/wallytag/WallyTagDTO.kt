package be.misafen.library.editorial.ads.wallytag

import kotlinx.serialization.Serializable

/**
 * Representation of a WallyTag coming from JSON
 *
 * here's an example of the JSON data model :
 * ```
 * {
 *   "adUnitId": "somasadunit",
 *   "smartAd": {
 *     "smartNetworkid": 00000,
 *     "smartSiteId": 111111,
 *     "smartPageId": 222222,
 *     "smartFormatId": 333333
 *   },
 *   "pageId": "11111",
 *   "placementId": "11111",
 *   "targets": {
 *     "tag": "value"
 *   }
 * }
 * ```
 *
 * @property adUnitId for Google
 * @property smartAd for 'Smart Adserver' provider
 * @property pageId for Teads provider
 * @property placementId for Teads provider
 * @property targets for Google provider
 */
@Serializable
data class WallyTagDTO(
    val adUnitId: String? = null,
    val smartAd: SmartAdInfo? = null,
    val pageId: String? = null,
    val placementId: String? = null,
    val targets: Map<String, String> = emptyMap()
) {
    /**
     * Each id defaults to 0, so a smartAd object missing some keys still decodes, matching the 0
     * fallback in toEntity.
     */
    @Serializable
    data class SmartAdInfo(
        val smartNetworkid: Int = 0,
        val smartSiteId: Int = 0,
        val smartPageId: Int = 0,
        val smartFormatId: Int = 0
    )

    /**
     * Helps to map a [WallyTagDTO] to an entity object [WallyTag]
     */
    fun toEntity(): WallyTag {
        /**
         * A null pageId or placementId becomes 0, but a non-numeric or empty string makes toInt()
         * throw NumberFormatException. A missing smartAd gives 0 for every Smart id. The same
         * values fill both the nested Google/Smart/Teads objects and the flat fields.
         */
        return WallyTag(
            google = WallyTag.Google(
                unitId = adUnitId,
                targets = targets
            ),
            smart = WallyTag.Smart(
                networkId = smartAd?.smartNetworkid ?: 0,
                siteId = smartAd?.smartSiteId ?: 0,
                pageId = smartAd?.smartPageId ?: 0,
                formatId = smartAd?.smartFormatId ?: 0
            ),
            teads = WallyTag.Teads(
                pageId = pageId?.toInt() ?: 0,
                placementId = placementId?.toInt() ?: 0
            ),
            unitId = adUnitId,
            targets = targets,
            networkId = smartAd?.smartNetworkid ?: 0,
            siteId = smartAd?.smartSiteId ?: 0,
            pageId = smartAd?.smartPageId ?: 0,
            formatId = smartAd?.smartFormatId ?: 0
        )
    }
}
