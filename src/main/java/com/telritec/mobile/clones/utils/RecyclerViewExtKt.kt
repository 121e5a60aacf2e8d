/*
 * RecyclerView helpers: picking the visible edge position for a scroll direction, and letting a
 * horizontal list inside a scrolling parent keep horizontal drags. The touch listener never
 * consumes events itself. It only tells the parent whether to intercept, based on the drag's
 * dominant axis and the directions the list can still scroll.
 */
@file:JvmName("RecyclerViewExtKt")

package com.telritec.mobile.clones.utils

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A positive dy gives the last visible position and zero or negative gives the first. The result
 * is -1 when the layout manager is not a LinearLayoutManager.
 */
fun RecyclerView.getCurrentPositionFromDirection(dy: Int) = if (dy > 0) {
    (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
} else {
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
} ?: -1

fun RecyclerView.enableHorizontalNestedScrolling() {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
            var listInterceptTouchEvent = true
            val canLeft = recyclerView.canScrollHorizontally(-1)
            val canRight = recyclerView.canScrollHorizontally(1)

            if (canRight || canLeft) {
                // Action value 2 equals MotionEvent.ACTION_MOVE.
                if (motionEvent.action == 2) {
                    if (motionEvent.historySize > 0) {
                        val deltaX = abs(motionEvent.x - motionEvent.getHistoricalX(0))
                        val deltaY = abs(motionEvent.y - motionEvent.getHistoricalY(0))
                        // Historical index 0 is the oldest sample batched into this move. For
                        // example, x going from 100 to 130 with deltaY 5 and canLeft true yields
                        // true, so the parent is told not to intercept.
                        listInterceptTouchEvent = deltaX > deltaY &&
                                (canLeft && (motionEvent.x - motionEvent.getHistoricalX(0) > 0) ||
                                        canRight && (motionEvent.x - motionEvent.getHistoricalX(0) < 0))
                    }
                    recyclerView.parent?.requestDisallowInterceptTouchEvent(listInterceptTouchEvent)
                }
                // Always returns false, so the RecyclerView still handles the touch normally.
                listInterceptTouchEvent = false
            } else {
                if (motionEvent.action == 2) {
                    recyclerView.parent?.requestDisallowInterceptTouchEvent(false)
                }
                // When the list can scroll neither way, the listener removes itself. Later touches
                // are not checked unless this function is called again.
                recyclerView.removeOnItemTouchListener(this)
                listInterceptTouchEvent = false
            }

            return listInterceptTouchEvent
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }

        override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {

        }
    })
}
