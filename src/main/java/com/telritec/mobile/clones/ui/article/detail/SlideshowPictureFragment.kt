/*
 * Displays one large image in a single slideshow page and closes the host activity when the image
 * is tapped. instance() stores the URL list, the title list and the position in the arguments
 * Bundle. The lazy properties read them back when onViewCreated first uses them, and they throw if
 * the arguments are missing.
 */
package com.telritec.mobile.clones.ui.article.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telritec.mobile.clones.databinding.SlideshowPictureFragmentBinding
import com.telritec.mobile.clones.utils.loadAndSetImageFromUrl

class SlideshowPictureFragment : androidx.fragment.app.Fragment() {

    private lateinit var binding: SlideshowPictureFragmentBinding

    companion object {
        private const val ARG_IMAGES_LARGE_URLS = "ARG_IMAGES_LARGE_URLS"
        private const val ARG_IMAGES_TITLES = "ARG_IMAGES_TITLES"
        private const val ARG_IMAGE_POSITION = "ARG_IMAGE_POSITION"

        /**
         * imagePosition must be a valid index into imagesLargeUrls.
         */
        fun instance(
            imagesLargeUrls: ArrayList<String>,
            imagesTitles: ArrayList<String>,
            imagePosition: Int
        ): SlideshowPictureFragment {
            return SlideshowPictureFragment().apply {
                arguments = Bundle().also {
                    it.putInt(ARG_IMAGE_POSITION, imagePosition)
                    it.putStringArrayList(ARG_IMAGES_LARGE_URLS, imagesLargeUrls)
                    it.putStringArrayList(ARG_IMAGES_TITLES, imagesTitles)
                }
            }
        }
    }

    /**
     * Fails with IllegalStateException on first access if the arguments or the list are absent.
     */
    private val imagesLargeUrls: ArrayList<String> by lazy { arguments?.getStringArrayList(ARG_IMAGES_LARGE_URLS) ?: throw IllegalStateException("An image url should be provided") }
    private val imagesTitles: ArrayList<String> by lazy { arguments?.getStringArrayList(ARG_IMAGES_TITLES) ?: throw IllegalStateException("An image title should be provided") }
    /**
     * getInt returns 0 for a missing key, so this throws only when arguments itself is null.
     */
    private val imagePosition: Int by lazy {
        arguments?.getInt(ARG_IMAGE_POSITION)
            ?: throw Exception("${this.javaClass.simpleName} requires imagePosition, non were found")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is discarded, and the inflated binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SlideshowPictureFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A position outside the URL list throws IndexOutOfBoundsException here.
        binding.imageView.loadAndSetImageFromUrl(
            imagesLargeUrls[imagePosition]
        )
        // Tapping the image finishes the whole activity, not just this page.
        binding.imageView.setOnClickListener {
            requireActivity().finish()
        }
    }
}
