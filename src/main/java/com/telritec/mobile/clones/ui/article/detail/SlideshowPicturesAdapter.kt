/*
 * Serves one SlideshowPictureFragment per slideshow page, built from the large URL and title lists
 * together with the page position.
 */
package com.telritec.mobile.clones.ui.article.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SlideshowPicturesAdapter(
    val activity: FragmentActivity,
    private val imagesMediumUrls: ArrayList<String>,
    private val imagesLargeUrls: ArrayList<String>,
    private val imagesTitles: ArrayList<String>
) : FragmentStateAdapter(activity) {

    /**
     * The page count is the size of the medium URL list, and the other lists are read at the same
     * positions.
     */
    override fun getItemCount(): Int = imagesMediumUrls.size

    override fun createFragment(position: Int): Fragment =
        SlideshowPictureFragment.instance(imagesLargeUrls, imagesTitles, position)

}
