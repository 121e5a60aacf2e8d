/*
 * Replaces qualifying ad widgets in the list with SectionAd objects, keeping their positions.
 * Widgets of other types, ad widgets lacking an ad page or position, and all non-widget items stay
 * as they are.
 */
package be.misafen.library.editorial.section.composer

import be.misafen.library.editorial.ads.SectionAd
import be.misafen.library.editorial.entity.Options.Type
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Widget

/**
 * Replaces each ad widget (type AD, AD_NATIVE or AD_IMU, with an ad page and position) by the ad it
 * places, in the section details' context.
 */
class WidgetAdsComposerStrategy : ComposerStrategy {
    override suspend fun compose(
        section: Section,
        sectionDetails: SectionDetails,
        result: MutableList<SectionItem>
    ): MutableList<SectionItem> {
        // replaceAll keeps the list's size and order, so each ad takes exactly the slot its widget
        // held. Only widgets already in the list are seen, so section widgets must be added by an
        // earlier step such as WidgetsComposerStrategy.
        result.replaceAll { item ->
            if (item is Widget && item.options.type in AD_TYPES && item.options.adPage != null && item.options.adPosition != null) {
                // Each ad takes the context of the section details it is composed for.
                SectionAd(item).apply { context = sectionDetails.context }
            } else {
                item
            }
        }
        return result
    }

    private companion object {
        val AD_TYPES = listOf(Type.AD, Type.AD_NATIVE, Type.AD_IMU)
    }
}
