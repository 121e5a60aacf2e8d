/*
 * Shows one page of an article's picture slideshow: the medium-size image at a given position,
 * plus its title when that title is non-empty. The companion's instance factory packs the medium
 * URLs, large URLs, titles and position into the arguments bundle. Lazy properties read them back
 * on first use, which happens in onViewCreated. Tapping the image opens SlideshowActivity with the
 * full lists, starting at the same position.
 */
package com.telritec.mobile.clones.ui.article.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telritec.mobile.clones.databinding.ArticleDetailSlideShowPictureFragmentBinding
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.utils.loadAndSetImageFromUrl

class ArticleDetailSlideShowPictureFragment :
    BaseFragment<ArticleDetailSlideShowPictureFragmentBinding>() {

    companion object {
        /**
         * These keys are shared by instance() and the lazy getters below, so a key changed on one
         * side only makes the getter throw or read a default.
         */
        private const val EXTRA_MEDIUM_IMAGES_URLS = "EXTRA_MEDIUM_IMAGES_URLS"
        private const val EXTRA_LARGE_IMAGES_URLS = "EXTRA_LARGE_IMAGES_URLS"
        private const val EXTRA_IMAGES_TITLES = "EXTRA_IMAGES_TITLES"
        private const val EXTRA_IMAGE_POSITION = "EXTRA_IMAGE_POSITION"

        fun instance(
            imagesMediumUrls: ArrayList<String>,
            imagesLargeUrls: ArrayList<String>,
            imagesTitles: ArrayList<String>,
            imagePosition: Int
        ): ArticleDetailSlideShowPictureFragment =
            ArticleDetailSlideShowPictureFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(
                        EXTRA_MEDIUM_IMAGES_URLS,
                        imagesMediumUrls
                    )
                    putStringArrayList(
                        EXTRA_LARGE_IMAGES_URLS,
                        imagesLargeUrls
                    )
                    putStringArrayList(EXTRA_IMAGES_TITLES, imagesTitles)
                    putInt(EXTRA_IMAGE_POSITION, imagePosition)
                }
            }
    }

    /**
     * requireArguments() throws if no bundle was set, and the elvis throw covers a bundle that
     * lacks this key; the same pattern applies to the large URLs and the titles.
     */
    private val imagesMediumUrls by lazy {
        requireArguments().getStringArrayList(
            EXTRA_MEDIUM_IMAGES_URLS
        ) ?: throw IllegalStateException("An article url should be provided")
    }

    private val imagesLargeUrls by lazy {
        requireArguments().getStringArrayList(
            EXTRA_LARGE_IMAGES_URLS
        ) ?: throw IllegalStateException("An article url should be provided")
    }

    private val imagesTitles by lazy {
        requireArguments().getStringArrayList(
            EXTRA_IMAGES_TITLES
        ) ?: throw IllegalStateException("An article title should be provided")
    }

    /**
     * getInt yields 0 when the key is absent, so a missing position silently shows the first
     * picture.
     */
    private val imagePosition by lazy {
        requireArguments().getInt(EXTRA_IMAGE_POSITION)
    }

    override fun buildViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ArticleDetailSlideShowPictureFragmentBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The position must be a valid index in both the URL list and the title list; for example,
        // position 3 with three URLs throws IndexOutOfBoundsException.
        binding.imageView.loadAndSetImageFromUrl(imagesMediumUrls[imagePosition])
        // An empty title sets the caption to GONE, so it takes no layout space instead of leaving
        // a blank gap.
        imagesTitles[imagePosition].isNotEmpty().let { hasTitles ->
            if (hasTitles) {
                binding.textViewPicturesInfo.visibility = View.VISIBLE
                binding.textViewPicturesInfo.text = imagesTitles[imagePosition]
            } else {
                binding.textViewPicturesInfo.visibility = View.GONE
            }
        }

        // All three whole lists are passed, not just the current item, so the activity can page
        // through every picture starting from this one.
        binding.imageView.setOnClickListener {
            startActivity(
                SlideshowActivity.newIntent(
                    requireContext(),
                    imagesMediumUrls,
                    imagesLargeUrls,
                    imagesTitles,
                    imagePosition
                )
            )
        }
    }
}
