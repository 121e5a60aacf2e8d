/*
 * Applies a per-position layout list from the section options to the section's articles and leaves
 * every other item untouched.
 */
package be.misafen.library.editorial.section.composer

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Article.Layout
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem

/**
 * Gives the articles, in order, the layouts that the section's options.articlesSequence lists
 * (comma separated, e.g. "large,small,small"); the articles past the list, and the unknown names,
 * keep theirs.
 */
class ArticlesSequenceComposerStrategy : ComposerStrategy {
    override suspend fun compose(
        section: Section,
        sectionDetails: SectionDetails,
        result: MutableList<SectionItem>
    ): MutableList<SectionItem> {
        // A section without articlesSequence gets its items back unchanged. Each name is trimmed,
        // and Layout.from may give null for a name it does not know.
        val sequence = section.options.articlesSequence?.split(",")?.map { Layout.from(it.trim()) } ?: return result
        // zip stops at the shorter list. With "large,small" and three articles, the first becomes
        // large, the second small, and the third keeps its layout. Non-article items are neither
        // changed nor counted.
        result.filterIsInstance<Article>().zip(sequence).forEach { (article, layout) ->
            layout?.let { article.layout = it }
        }
        return result
    }
}
