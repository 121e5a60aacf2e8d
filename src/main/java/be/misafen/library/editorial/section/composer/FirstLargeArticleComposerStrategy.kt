/*
 * Sets the layout of the first Article in the list whose layout is not ignored to LARGE. The
 * article is changed in place and the same list is returned; if there is no such article, nothing
 * changes.
 */
package be.misafen.library.editorial.section.composer

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Article.Layout
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem

/**
 * Sets the first article to [Layout.LARGE].
 */
class FirstLargeArticleComposerStrategy : ComposerStrategy {
    /**
     * Stays empty unless ignoreArticleLayouts is called, and while it is empty every Article
     * qualifies.
     */
    private var ignoredLayouts: List<Layout> = emptyList()

    @Deprecated("Not used anymore")
    fun ignoreArticleLayouts(ignoredLayouts: List<Layout>): FirstLargeArticleComposerStrategy {
        this.ignoredLayouts = ignoredLayouts
        return this
    }

    override suspend fun compose(
        section: Section,
        sectionDetails: SectionDetails,
        result: MutableList<SectionItem>
    ): MutableList<SectionItem> {
        val firstArticle = result.firstOrNull {
            it is Article && it.layout !in ignoredLayouts
        }

        (firstArticle as? Article)?.let {
            it.layout = Layout.LARGE
        }
        return result
    }
}
