/*
 * Only scroll callbacks drive it: each onScrolled recomputes whether the target row has a laid-out
 * holder, and targetVisible, null after binding, holds the last state, so callbacks fire only on
 * change and the first scroll always reports. bindTo detaches any earlier list first, so one
 * helper follows one list at a time, and detach clears the remembered state.
 */
package com.telritec.mobile.clones.components.customview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A view kept on screen (sticky) while a given row of a list is scrolled out of sight. Bound to a
 * list, it asks its [StickyViewObserver] on each scroll which row of the visible range is the
 * target, then calls [onBoundViewVisible] when that row comes into sight and [onViewHidden] when it
 * leaves. Subclasses decide what showing and hiding mean.
 */
open class StickyViewHelper {

    /** Finds the target row among the visible rows. */
    interface StickyViewObserver {
        /**
         * [topPosition] is the first visible adapter position, [bottomPosition] the one after the
         * last; answers the target's adapter position or [RecyclerView.NO_POSITION].
         */
        fun onScrollUpdate(topPosition: Int, bottomPosition: Int): Int
    }

    private var recyclerView: RecyclerView? = null
    private var observer: StickyViewObserver? = null
    private var targetVisible: Boolean? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            update(recyclerView)
        }
    }

    open fun show() = Unit

    open fun hide() = Unit

    /** The target row came into sight; [targetedView] is its holder. */
    open fun onBoundViewVisible(targetedView: RecyclerView.ViewHolder) = Unit

    /** The target row went out of sight, or the list holds none. */
    open fun onViewHidden() = Unit

    fun bindTo(recyclerView: RecyclerView, observer: StickyViewObserver) {
        detach()
        this.recyclerView = recyclerView
        this.observer = observer
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        observer = null
        targetVisible = null
    }

    private fun update(recyclerView: RecyclerView) {
        // Positions come only from a LinearLayoutManager or a subclass such as GridLayoutManager;
        // with any other layout manager scrolling reports nothing.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val top = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Makes the range end-exclusive: rows 3 to 7 visible give 3 and 8; an empty list leaves
        // both as NO_POSITION.
        val bottom = if (last == RecyclerView.NO_POSITION) RecyclerView.NO_POSITION else last + 1
        val position = observer?.onScrollUpdate(top, bottom) ?: RecyclerView.NO_POSITION
        // findViewHolderForAdapterPosition answers null for a row with no current holder, which
        // counts as hidden.
        val holder = if (position == RecyclerView.NO_POSITION) null else recyclerView.findViewHolderForAdapterPosition(position)
        val visible = holder != null
        // A target that moves to another row while staying visible is not reported again.
        if (visible == targetVisible) return
        targetVisible = visible
        if (holder != null) onBoundViewVisible(holder) else onViewHidden()
    }
}
