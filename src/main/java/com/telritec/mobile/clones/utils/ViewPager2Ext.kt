package com.telritec.mobile.clones.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Used to reduce the sensitivity of dragging from the screen.
 * We use reflection to access the internal RecyclerView and its mTouchSlop variable.
 */
fun ViewPager2.reduceDragSensitivity() {
    // These are private fields read by reflection. getDeclaredField throws NoSuchFieldException if
    // the library no longer has them.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // A drag must now travel five times the default distance before the pager treats it as a
    // swipe.
    touchSlopField.set(recyclerView, touchSlop * SWIPE_VISCOSITY_FACTOR)
}

private const val SWIPE_VISCOSITY_FACTOR = 5
