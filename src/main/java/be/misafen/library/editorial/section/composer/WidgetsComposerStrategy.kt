/*
 * Merges a section's widgets into its item list by each widget's position index.
 */
package be.misafen.library.editorial.section.composer

import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem

/**
 * Adds the section's widgets among its items, each at its options' positionIndex (counted in the
 * items before any widget is added); a widget without a position, or past the end, goes last.
 */
class WidgetsComposerStrategy : ComposerStrategy {
    override suspend fun compose(
        section: Section,
        sectionDetails: SectionDetails,
        result: MutableList<SectionItem>
    ): MutableList<SectionItem> {
        // The size before any insertion decides which widgets are placed. With 3 items, indices up
        // to 2, negative ones included, are inserted, while 3 or more are appended.
        val size = result.size
        val (placed, appended) = section.widgets.partition { it.options.positionIndex < size }
        // Inserted from the highest position down so earlier indices stay valid
        placed.sortedByDescending { it.options.positionIndex }.forEach {
            // Example: with items A B C and widgets at 2 and 0, inserting at 2 first gives A B W2
            // C, and then inserting at 0 gives W0 A B W2 C. A negative index is treated as 0.
            result.add(it.options.positionIndex.coerceAtLeast(0), it)
        }
        // Appended widgets keep their order from section.widgets.
        result.addAll(appended)
        return result
    }
}
