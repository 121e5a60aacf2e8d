/*
 * Binds a live video row: when the wrapper carries a pair whose first element is a Widget, the
 * title shows its name and the WebView loads its url; otherwise the row is left as it was.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.video

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import be.misafen.library.editorial.entity.Widget
import com.telritec.mobile.clones.databinding.FacetVideoLiveItemBinding
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper

class VideoLiveItem(private val binding: FacetVideoLiveItemBinding) : FacetItemAdapter.FacetItem(binding.root) {
    override fun bind(wrapper: Wrapper) {
        (wrapper as? Wrapper.Content.VideoLive)?.let { live ->
            live.data?.let { pair ->
                (pair.first as? Widget)?.let {
                    binding.facetVideoLiveItemTitle.setText(it.name)

                    // A plain WebViewClient keeps page navigation inside this WebView instead of
                    // handing it to another app.
                    binding.facetVideoLiveItemWebview.webViewClient = WebViewClient()
                    binding.facetVideoLiveItemWebview.webChromeClient = WebChromeClient()
                    binding.facetVideoLiveItemWebview.settings.javaScriptCanOpenWindowsAutomatically = true
                    binding.facetVideoLiveItemWebview.settings.javaScriptEnabled = true
                    // Wide viewport plus overview mode lays the page out at its declared width and
                    // zooms out to fit the view.
                    binding.facetVideoLiveItemWebview.settings.useWideViewPort = true
                    binding.facetVideoLiveItemWebview.settings.loadWithOverviewMode = true
                    binding.facetVideoLiveItemWebview.settings.domStorageEnabled = true
                    binding.facetVideoLiveItemWebview.loadUrl(it.url)
                }
            }
        }
    }
}
