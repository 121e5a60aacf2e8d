/*
 * Defines one step of section composition. A step receives the running item list, may change it in
 * place or build a new one, and returns the list that the next step receives.
 */
package be.misafen.library.editorial.section.composer

import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem

/** One step of a [SectionComposer]: it changes the items of a section and gives them back. */
interface ComposerStrategy {
    suspend fun compose(
        section: Section,
        sectionDetails: SectionDetails,
        result: MutableList<SectionItem>
    ): MutableList<SectionItem>
}
