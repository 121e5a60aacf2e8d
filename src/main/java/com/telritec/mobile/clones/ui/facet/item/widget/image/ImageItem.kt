/*
 * Binds a widget's image options into a Compose ImageItem inside the holder's ComposeView,
 * building a Link from those options; non-widget wrappers return early.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.image

import androidx.compose.ui.platform.ViewCompositionStrategy
import be.misafen.library.editorial.entity.Link
import com.telritec.mobile.clones.databinding.ImageItemBinding
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter

class ImageItem(private val binding: ImageItemBinding) : FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: FacetItemAdapter.Wrapper) {
        val item = (wrapper as? FacetItemAdapter.Wrapper.Content.AbstractWidget)?.data ?: return
        val widgetOptions = item.options
        val image = widgetOptions.image
        // A missing title or reference becomes an empty string; the last argument is the negation
        // of restricted.
        val link = Link(widgetOptions.imageTitle.orEmpty(), widgetOptions.extRef.orEmpty(), !widgetOptions.restricted)
        binding.imageWidgetCompose.apply {
            // Disposes the composition on detach or pool release, so a recycled holder does not
            // keep an old one.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent { ImageItem(image = image, url = link) }
        }
    }
}
