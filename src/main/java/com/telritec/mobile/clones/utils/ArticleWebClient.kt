/*
 * Web view client for article pages. It injects the consent script once a page finishes loading
 * and takes over every link tap. The view model scans each tapped URL. Article and video links are
 * loaded through the view model and opened in native screens once the load result arrives. Any
 * other link opens in the in-app browser. Each LiveData keeps only one observer at a time, tied to
 * lifecycleOwner.
 */
package com.telritec.mobile.clones.utils

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import be.misafen.library.editorial.ads.wallytag.WallyTag
import be.misafen.library.editorial.entity.LinksList
import be.misafen.library.editorial.urls.ArticleScanResult
import be.misafen.library.editorial.urls.VideoScanResult
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.google.accompanist.web.AccompanistWebViewClient
import io.didomi.sdk.Didomi

class ArticleWebClient(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ArticleDetailFragmentViewModel,
    private val wallyTag1: WallyTag?,
    private val wallyTag2: WallyTag?,
) : AccompanistWebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // The script is injected only when the Didomi SDK is ready; a page that finishes earlier
        // gets no injection from here.
        if (Didomi.getInstance().isReady) {
            view.evaluateJavascript(Didomi.getInstance().getJavaScriptForWebView()) {}
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // A null request or URL becomes an empty string and still goes through the same scan.
        val url = request?.url?.toString().orEmpty()
        when (val result = viewModel.scanUrl(url)) {
            is ArticleScanResult -> {
                // The observer is registered before loadArticle, so the newly loaded article
                // reaches it. It then tracks the cross-link and opens the detail screen.
                viewModel.articleLiveData.observeNextLoad {
                    val link = LinksList(it.title)
                    viewModel.trackCrossLinkingArticlePiano(link, it)
                    DeeplinkUtils.displayArticleDetail(context, it)
                }
                viewModel.loadArticle(result.id, url)
            }
            is VideoScanResult -> {
                viewModel.videoLiveData.observeNextLoad { video ->
                    DeeplinkUtils.displayVideoDetail(context, video.id, 0, mdtk = result.mdtk, zone = result.zone)
                }
                viewModel.loadVideo(result.id, result.mdtk, result.zone)
            }
            else -> view?.let { IntentUtils.openWebUrlInApp(it.context, url) }
        }
        // Returning true in every branch stops the web view from loading the link itself.
        return true
    }

    /**
     * Observes the values loaded from now on, in place of the previous link's observer; the value
     * that LiveData replays from an earlier link is skipped.
     */
    private fun <T> LiveData<T>.observeNextLoad(onLoaded: (T) -> Unit) {
        // Removing the earlier observers for this owner means only the most recent tap opens a
        // screen.
        removeObservers(lifecycleOwner)
        val replayed = value
        // The comparison is by reference, so an equal but newly emitted object still passes; only
        // the very instance held before observing is skipped.
        observe(lifecycleOwner) { if (it !== replayed) onLoaded(it) }
    }
}
