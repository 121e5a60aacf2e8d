/*
 * Pages an article's images in a ViewPager2, one fragment per image; each page gets the full
 * medium URL, large URL and title lists plus its own position.
 */
package com.telritec.mobile.clones.ui.article.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import be.misafen.library.editorial.entity.Image

class PicturesAdapter(
    activity: FragmentActivity,
    private val articleImages: ArrayList<Image>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return articleImages.size
    }

    /**
     * All three lists are built from articleImages in the same order, so one index matches across
     * them: position 1 selects the second image's medium URL, large URL and title.
     */
    override fun createFragment(position: Int): Fragment =
        ArticleDetailSlideShowPictureFragment.instance(
            preparedMediumImagesUrls(),
            preparedLargeImagesUrls(),
            preparedImagesTitles(),
            position
        )

    private fun preparedMediumImagesUrls(): ArrayList<String> =
        ArrayList(articleImages.map { it.mediumUrl })

    private fun preparedLargeImagesUrls(): ArrayList<String> =
        ArrayList(articleImages.map { it.largeUrl })

    private fun preparedImagesTitles(): ArrayList<String> =
        ArrayList(articleImages.map { it.displayTitle })

}
