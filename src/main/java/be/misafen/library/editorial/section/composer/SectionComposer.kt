/*
 * Runs an ordered chain of ComposerStrategy steps over a section's items. add builds the chain,
 * and composeSectionItems folds a mutable copy of the items through it, so each step gets the list
 * the previous step returned. With no strategies, the result is a plain copy of the input.
 */
package be.misafen.library.editorial.section.composer

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem

/**
 * Composes the items that a section shows (articles, videos, widgets, ads) by running its
 * strategies on them, in the order they were added.
 */
class SectionComposer {
    /**
     * Order matters: each strategy sees the output of the strategies added before it.
     */
    private val strategies = mutableListOf<ComposerStrategy>()

    /** Returns this so strategies can be chained. */
    fun add(strategy: ComposerStrategy): SectionComposer {
        strategies.add(strategy)
        return this
    }

    /**
     * Articles are SectionItems, so this call just forwards them to composeSectionItems.
     */
    suspend fun composeArticles(
        section: Section,
        sectionDetails: SectionDetails,
        articles: List<Article>
    ): List<SectionItem> = composeSectionItems(section, sectionDetails, articles)

    /** The given list is left as it is; the strategies work on a copy. */
    suspend fun composeSectionItems(
        section: Section,
        sectionDetails: SectionDetails,
        items: List<SectionItem>
    ): List<SectionItem> = strategies.fold(items.toMutableList()) { result, strategy ->
        strategy.compose(section, sectionDetails, result)
    }
}
