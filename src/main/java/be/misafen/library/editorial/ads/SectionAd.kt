/*
 * Represents an ad slot as a serializable section item of type AD. It can be built from any
 * AdPlacement by copying its fields, or from a Widget's ad options.
 */
package be.misafen.library.editorial.ads

import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Widget
import kotlinx.serialization.Serializable

@Serializable
public data class SectionAd(
    override val page: String,
    override val position: String,
    override var positionIndex: Int = 0,
    override var context: String = "/",
    override var contentUrl: String? = null
): SectionItem(SectionItem.Type.AD), AdPlacement {

    /**
     * Copies all five placement fields, so the result equals any data-class SectionAd holding the
     * same values.
     */
    constructor(ad: AdPlacement) : this(
        page = ad.page,
        position = ad.position,
        positionIndex = ad.positionIndex,
        context = ad.context,
        contentUrl = ad.contentUrl
    )

    /**
     * A null adPage or adPosition becomes an empty string. The index stays 0, the context stays
     * "/" and contentUrl stays null.
     */
    constructor(widget: Widget) : this(
        page = widget.options.adPage ?: "",
        position = widget.options.adPosition ?: ""
    )
}
