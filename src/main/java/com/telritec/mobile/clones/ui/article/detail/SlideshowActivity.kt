/*
 * Shows a full-screen, swipeable set of pictures, starting at a given position. Callers build the
 * intent with one of two newIntent overloads: one passes parallel URL and title lists, the other
 * passes a compressed string that encodes whole Picture objects. handleIntent runs in onCreate
 * before the compose content is set, and it fills pictures, preferring the compressed form and
 * falling back to the lists only when that form yields nothing. The back button and the system
 * back action both close the activity.
 */
package com.telritec.mobile.clones.ui.article.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.SlideshowActivityBinding
import com.telritec.mobile.clones.domain.interfaces.viewitem.Picture
import com.telritec.mobile.clones.extensions.compress
import com.telritec.mobile.clones.extensions.decompress
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.compose.screens.PicturesScreen

class SlideshowActivity : BaseActivity() {

    companion object {
        private const val EXTRA_MEDIUM_IMAGES_URLS = "EXTRA_MEDIUM_IMAGES_URLS"
        private const val EXTRA_LARGE_IMAGES_URLS = "EXTRA_LARGE_IMAGES_URLS"
        private const val EXTRA_IMAGES_TITLES = "EXTRA_IMAGES_TITLES"
        private const val EXTRA_IMAGE_POSITION = "EXTRA_IMAGE_POSITION"

        private const val EXTRA_PICTURES = "EXTRA_PICTURES"
        /**
         * Titles and URLs must not contain these markers, because an entry that splits into more
         * than two parts is dropped on reading.
         */
        private const val OBJECT_SEPARATOR = "OBJJ"
        private const val PROPERTY_SEPARATOR = "PROPSS"

        /**
         * The three lists are matched by index, and imagePosition is an index into them.
         */
        fun newIntent(
            context: Context,
            imagesMediumUrls: ArrayList<String>,
            imagesLargeUrls: ArrayList<String>,
            imagesTitles: ArrayList<String>,
            imagePosition: Int
        ): Intent {
            return Intent(context, SlideshowActivity::class.java).apply {
                putExtra(EXTRA_MEDIUM_IMAGES_URLS, imagesMediumUrls)
                putExtra(EXTRA_LARGE_IMAGES_URLS, imagesLargeUrls)
                putExtra(EXTRA_IMAGES_TITLES, imagesTitles)
                putExtra(EXTRA_IMAGE_POSITION, imagePosition)
            }
        }

        fun newIntent(
            context: Context,
            pictures: List<Picture>,
            imagePosition: Int
        ): Intent {
            return Intent(context, SlideshowActivity::class.java).apply {
                // Pictures (A, u1) and (B, u2) become "APROPSSu1OBJJBPROPSSu2" before compression.
                val joined = pictures.joinToString(separator = OBJECT_SEPARATOR) {
                    "${it.title}${PROPERTY_SEPARATOR}${it.url}"
                }
                putExtra(EXTRA_PICTURES, joined.compress())
                putExtra(EXTRA_IMAGE_POSITION, imagePosition)
            }
        }
    }

    private lateinit var binding: SlideshowActivityBinding

    private var imagesMediumUrls: ArrayList<String>? = null
    private var imagesLargeUrls: ArrayList<String>? = null
    private var imagesTitles: ArrayList<String>? = null
    private var imagePosition: Int = 0

    /**
     * This is a plain list, not Compose state, so it must be complete before setContent composes.
     */
    private val pictures = mutableListOf<Picture>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        binding = SlideshowActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleIntent(intent)
        binding.buttonBack.setOnClickListener { finish() }
        binding.composeView.setContent {
            // With no pictures, only the black background and the back button remain.
            if (pictures.isNotEmpty()) {
                PicturesScreen(pictures, imagePosition)
            }
        }
    }

    private fun handleIntent(intent: Intent?) {
        intent?.extras?.getStringArrayList(EXTRA_MEDIUM_IMAGES_URLS)?.let {
            imagesMediumUrls = it
        }

        intent?.extras?.getStringArrayList(EXTRA_LARGE_IMAGES_URLS)?.let {
            imagesLargeUrls = it
        }

        intent?.extras?.getStringArrayList(EXTRA_IMAGES_TITLES)?.let {
            imagesTitles = it
        }

        // Bundle.getInt returns 0 when the key is missing, never null, so whenever extras exist
        // the position is overwritten, with 0 if absent.
        intent?.extras?.getInt(EXTRA_IMAGE_POSITION)?.let {
            imagePosition = it
        }

        // If decompression returns null, this step is skipped and the list extras are used
        // instead.
        intent?.extras?.getByteArray(EXTRA_PICTURES)?.let {
            it.decompress()?.let {
                // map is used only for its side effect. An empty string gives one entry with a
                // single part, so it adds no picture.
                it.split(OBJECT_SEPARATOR)
                    .map { property ->
                        val parts = property.split(PROPERTY_SEPARATOR)
                        if (parts.size == 2) {
                            pictures += Picture(title = parts[0], url = parts[1])
                        }
                    }
            }
        }

        // Large URLs are preferred over medium ones, and titles are matched by index. With 3 URLs
        // and 2 titles, the third picture gets an empty title.
        if (pictures.isEmpty()) {
            (imagesLargeUrls ?: imagesMediumUrls)?.forEachIndexed { index, url ->
                pictures += Picture(title = imagesTitles?.getOrNull(index) ?: "", url = url)
            }
        }
    }
}
