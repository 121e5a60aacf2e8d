/*
 * Adds ads to a section's item list in place and returns that same list. Fixed ads keep the
 * positions they already carry, and repeated ads are placed every repeatCycle items, cycling
 * through the repeated list. Each ad gets the section's context and is wrapped in a SectionAd;
 * positions at or past the list's size are appended.
 */
package be.misafen.library.editorial.section.composer

import be.misafen.library.editorial.ads.AdConfig
import be.misafen.library.editorial.ads.SectionAd
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem

/**
 * Adds the configured ads ([AdConfig]) at the correct position in a section.
 */
open class AdsComposerStrategy(
    private val adConfig: AdConfig
) : ComposerStrategy {
    override suspend fun compose(
        section: Section,
        sectionDetails: SectionDetails,
        result: MutableList<SectionItem>
    ): MutableList<SectionItem> {
        val ads = adConfig.fixedAds.toMutableList()

        // With repeatCycle 3, seven items and repeated ads A and B, A gets position 3 and B
        // position 6, and a third slot would take A again. Positions are counted before any ad is
        // inserted.
        if (adConfig.repeatCycle > 0 && adConfig.repeatedAds.isNotEmpty()) {
            var adIndex = 0
            result.forEachIndexed { index, _ ->
                if (index != 0 && index % adConfig.repeatCycle == 0) {
                    ads.add(
                        adConfig.repeatedAds[adIndex].copy().apply {
                            positionIndex = index
                        }
                    )
                    adIndex++
                    if (adIndex == adConfig.repeatedAds.size) {
                        adIndex = 0
                    }
                }
            }
        }

        // Inserted from the highest position down so earlier indices stay valid
        ads.sortedByDescending { it.positionIndex }.forEach {
            it.context = sectionDetails.context
            if (it.positionIndex < result.size) {
                result.add(it.positionIndex, SectionAd(it))
            } else {
                result.add(SectionAd(it))
            }
        }

        return result
    }
}
