/*
 * Shows a floating web player for the widget's URL and lets StickyViewHelper's callbacks decide
 * when it appears. Three flags track whether the item has been reached, whether the page was
 * loaded and whether the user closed it, so the page is not reloaded needlessly. A manual close
 * blocks every later show(), and taps open the video detail screen.
 */
package com.telritec.mobile.clones.ui.facet.live

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import be.misafen.library.editorial.entity.Widget
import com.telritec.mobile.clones.components.customview.StickyViewHelper
import com.telritec.mobile.clones.databinding.FacetVideoLivePipItemBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils

class StickyVideoLiveItem(
    private val binding: FacetVideoLivePipItemBinding,
    private val widget: Widget
) : StickyViewHelper() {

    /**
     * Set to true on the first onBoundViewVisible call. Until then onViewHidden does nothing, and
     * after that onBoundViewVisible hides the item instead of loading it.
     */
    private var hasScrolledToItem: Boolean = false
    private var hasLoaded: Boolean = false
    /**
     * Set only by the close button and never reset, so from then on show() returns at once.
     */
    private var userClosedItManually: Boolean = false

    init {
        // The embedded page gets JavaScript, pop-up windows and DOM storage; wide viewport with
        // overview mode fits the page to the view's width.
        with(binding.facetVideoLivePipItemWebview) {
            settings.apply {
                javaScriptCanOpenWindowsAutomatically = true
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
            }
        }
        // The web view and the root open the same detail screen for this widget, passing an empty
        // string and 0 as the other arguments.
        binding.facetVideoLivePipItemWebview.setOnClickListener {
            DeeplinkUtils.displayVideoDetail(
                it.context,
                "",
                0,
                widget.asSection()
            )
        }
        binding.root.setOnClickListener {
            DeeplinkUtils.displayVideoDetail(
                it.context,
                "",
                0,
                widget.asSection()
            )
        }
        binding.facetVideoLivePipItemClose.setOnClickListener {
            userClosedItManually = true
            hide()
        }
    }

    override fun hide() {
        binding.root.visibility = View.GONE
    }

    override fun show() {
        if (userClosedItManually) return
        // The URL is loaded only if no earlier call loaded it, so hiding and showing again keeps
        // the current page.
        if (!hasLoaded) {
            binding.facetVideoLivePipItemWebview.loadUrl(widget.url)
        }
        hasLoaded = true
        binding.root.visibility = View.VISIBLE
    }

    override fun onBoundViewVisible(targetedView: RecyclerView.ViewHolder) {
        // On the first call the page is loaded here; on every later call the floating item is
        // hidden.
        if (!hasScrolledToItem) {
            binding.facetVideoLivePipItemWebview.loadUrl(widget.url)
            hasLoaded = true
        } else {
            hide()
        }
        hasScrolledToItem = true
    }

    override fun onViewHidden() {
        if (!hasScrolledToItem) return
        show()
    }
}
