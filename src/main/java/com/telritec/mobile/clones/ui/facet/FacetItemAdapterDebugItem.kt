/*
 * Callable that holds a section item with its child items and a dark-colour flag; calling it gives
 * null, so no adapter wrapper comes from it.
 */
package com.telritec.mobile.clones.ui.facet

import be.misafen.library.editorial.entity.SectionItem
import kotlin.Pair

private class FacetItemAdapterDebugItem(private val pair: Pair<SectionItem, List<SectionItem>>, private val isOnDarkColor: Boolean) : () -> Any? {
    override fun invoke(): FacetItemAdapter.Wrapper? {
        // Debug item is never built
        return null
    }
}
