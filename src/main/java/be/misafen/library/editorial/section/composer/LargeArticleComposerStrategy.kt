/*
 * Sets every Article in the list to the large layout and returns the same list with other items in
 * place. A strategy that SectionComposer runs later can still overwrite these layouts.
 */
package be.misafen.library.editorial.section.composer

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Article.Layout
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem

/** Sets every article to [Layout.LARGE]. */
class LargeArticleComposerStrategy : ComposerStrategy {
    override suspend fun compose(
        section: Section,
        sectionDetails: SectionDetails,
        result: MutableList<SectionItem>
    ): MutableList<SectionItem> {
        result.filterIsInstance<Article>().forEach { it.layout = Layout.LARGE }
        return result
    }
}
