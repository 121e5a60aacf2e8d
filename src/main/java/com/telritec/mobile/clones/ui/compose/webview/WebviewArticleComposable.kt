/*
 * Wraps an article's HTML fragment in a complete page with viewport and style rules and shows it
 * in a Compose web view. The page string is rebuilt on every recomposition from the current inputs
 * and passed to the web view state with the article url as its base, so relative links and images
 * resolve against that url. The web client is kept across recompositions until the view model or
 * one of the ad tags changes.
 */
package com.telritec.mobile.clones.ui.compose.webview

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import be.misafen.library.editorial.ads.wallytag.WallyTag
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import com.telritec.mobile.clones.logic.parameters.ParametersManager
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.telritec.mobile.clones.utils.ArticleWebClient

/**
 * The body of an article, an HTML fragment, in a web view: [bodyRestricted], the part open to all,
 * when [isRestricted], else [body]. Links are handled by [ArticleWebClient]. An embedded article's
 * body sits inside its parent's page, without margins of its own. Its text has the size picked in
 * the preferences.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebviewArticleComposable(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModel: ArticleDetailFragmentViewModel,
    url: String,
    body: String,
    bodyRestricted: String,
    isEmbedArticle: Boolean,
    isRestricted: Boolean,
    modifier: Modifier = Modifier,
    wallyTagBelowAuthor: WallyTag? = null,
    wallyTagAboveKeyword: WallyTag? = null,
) {
    // CSS shorthand with three values: "0 0 16px" is top 0, left and right 0, bottom 16px, so a
    // standalone body keeps a gap below it only.
    val margin = if (isEmbedArticle) "0" else "0 0 16px"
    // The font size is read from the preferences each time the page is built, so a stored 18 gives
    // font-size:18px; the max-width rule keeps images, frames and videos inside the screen width,
    // with height scaling to match.
    val html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
        "<style>body{margin:$margin;font-family:sans-serif;font-size:${ParametersManager.getPreferredTypographySize(context)}px;line-height:1.5}" +
        "img,iframe,video{max-width:100%;height:auto}</style></head>" +
        "<body>${if (isRestricted) bodyRestricted else body}</body></html>"
    // A different html string, such as a new preferred size or a switch between restricted and
    // full body, loads the new page.
    val state = rememberWebViewStateWithHTMLData(data = html, baseUrl = url)
    // Context and lifecycleOwner are not keys, so the client keeps the ones from its creation for
    // as long as the three keys stay the same.
    val client = remember(viewModel, wallyTagBelowAuthor, wallyTagAboveKeyword) {
        ArticleWebClient(context, lifecycleOwner, viewModel, wallyTagBelowAuthor, wallyTagAboveKeyword)
    }
    // captureBackPresses is false, so the back button goes to the screen rather than back through
    // the web view's history.
    WebView(
        state = state,
        modifier = modifier,
        captureBackPresses = false,
        client = client,
        onCreated = {
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
        },
    )
}
