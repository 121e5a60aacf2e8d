/*
 * Reorders section items into rows of column slots and returns a new list. Each item takes
 * min(weight, column) slots, and the next item placed is the first remaining one that fits the
 * space left in the row. Weights come from the widget type, the article layout or the ad position,
 * and the lists set through the three builder methods are checked before the built-in rules. Items
 * that never fit are appended in their original order.
 */
package be.misafen.library.editorial.section.composer

import be.misafen.library.editorial.ads.SectionAd
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Article.Layout
import be.misafen.library.editorial.entity.Options.Type
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Widget
import kotlin.math.min

/**
 * Reorders the items of a section so that they fill rows of [column] columns. An item that is
 * wider than the space left in the current row is moved further down; items that could not be
 * placed are appended at the end.
 */
open class MultiColumnComposerStrategy(
    private val column: Int
) : ComposerStrategy {
    private var articleLargeLayouts: List<Layout>? = null
    private var widgetLargeLayouts: List<Type>? = null
    private var widgetOneColumnLayouts: List<Type>? = null

    fun with(articleLargeLayouts: List<Layout>): MultiColumnComposerStrategy {
        this.articleLargeLayouts = articleLargeLayouts
        return this
    }

    fun withWidgetLarge(layouts: List<Type>): MultiColumnComposerStrategy {
        this.widgetLargeLayouts = layouts
        return this
    }

    fun withWidgetOneColumn(layouts: List<Type>): MultiColumnComposerStrategy {
        this.widgetOneColumnLayouts = layouts
        return this
    }

    override suspend fun compose(
        section: Section,
        sectionDetails: SectionDetails,
        result: MutableList<SectionItem>
    ): MutableList<SectionItem> {
        val orderedList = MutableList<SectionItem?>(result.size) { null }
        val remaining = mutableListOf<SectionItem>()
        remaining.addAll(result)
        var columnLeft = column

        // Each pass fills one output slot.
        for (currentIndex in orderedList.indices) {
            val element =
                remaining.find { min(weight(it), column) <= columnLeft }
            // This stops when the row has space left but only wider items remain, for example a
            // large item after one narrow item with two columns. Those items are appended
            // afterwards.
            if (element == null) break
            // With column 2 and items [a, L, b] where L is large: a leaves 1 slot, L needs 2, so b
            // fills the row, which resets to 2, and L comes next. The order becomes a, b, L.
            columnLeft -= min(weight(element), column)
            if (columnLeft <= 0) columnLeft = column

            orderedList[currentIndex] = element
            remaining.remove(element)
        }

        if (remaining.isNotEmpty()) {
            orderedList.addAll(remaining)
            remaining.clear()
        }

        return mutableListOf<SectionItem>().apply {
            addAll(orderedList.filterNotNull())
        }
    }

    private fun weight(item: SectionItem): Int = when (item) {
        is Widget -> weight(item)
        is Article -> weight(item)
        is SectionAd -> weight(item)
        else -> 1
    }

    private fun weight(item: Widget): Int {
        return when {
            // The one-column list is checked first, so a type in both lists takes a single slot.
            widgetOneColumnLayouts != null && item.options.type in widgetOneColumnLayouts!! -> 1
            widgetLargeLayouts != null && item.options.type in widgetLargeLayouts!! -> Int.MAX_VALUE
            item.options.type == Type.ARTICLE || item.options.type == Type.IMAGE -> 1
            else -> Int.MAX_VALUE
        }
    }

    private fun weight(item: Article): Int {
        return when {
            articleLargeLayouts != null && item.layout in articleLargeLayouts!! -> Int.MAX_VALUE
            item.layout == Layout.LARGE || item.layout == Layout.LARGE_FIRST || item.layout == Layout.BREAKING_NEWS -> Int.MAX_VALUE
            else -> 1
        }
    }

    private fun weight(item: SectionAd): Int {
        return when {
            // Ads whose position starts with "native", in any letter case, take one slot, and
            // every other ad fills a row.
            item.position.lowercase().startsWith("native") -> 1
            else -> Int.MAX_VALUE
        }
    }
}
