/*
 * Shows the detail screen for one article, taken from a Hilt-provided view model. When the article
 * is an Article2, the screen first copies its body, restricted body, Taboola reference, formatted
 * times and keywords into local variables. It then draws a scrolling column of metadata,
 * slideshow, web view with paywall, author, keywords, recommendations and Taboola block. The local
 * variables must be filled before the inner column reads them, so the type check runs first.
 */
package com.telritec.mobile.clones.ui.compose.screens

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintSet
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import be.misafen.library.editorial.ads.wallytag.WallyTag
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.logic.ad.taboola.TaboolaManager
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.telritec.mobile.clones.ui.compose.DisplayPaywallComposable
import com.telritec.mobile.clones.ui.compose.theme.getDim
import com.telritec.mobile.clones.ui.compose.webview.WebviewArticleComposable

@Composable
fun DetailArticleScreen() {

    val context: Context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val articleDetailFragmentViewModel: ArticleDetailFragmentViewModel = hiltViewModel()
    val article: Article? = articleDetailFragmentViewModel.article
    // These locals are rebuilt on every recomposition. For any article that is not an Article2,
    // they keep these defaults: null, empty strings and null ids.
    var article2: Article2? = null
    var body = ""
    var bodyRestricted = ""
    var taboolaAdReferenceId: String? = null
    var articleMetaTime : ArticleMetaTime? = null
    var keywords = ""

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {

        // Only Article2 is handled here; a null article or any other subtype matches no branch and
        // leaves the defaults untouched. The assignment below compiles without a cast because
        // article is a local val and is smart-cast inside this branch.
        when (article) {

            is Article2 -> {
                article2 = article
                body = article2.giveBody()
                bodyRestricted = article2.giveBodyRestricted()
                taboolaAdReferenceId = article2.taboolaAdReferenceId

                // One ArticleMetaTime holds both formatted timestamps, and it is shared by the
                // metadata block and the author block further down.
                articleMetaTime = ArticleMetaTime(
                    article2.getPublishedAtFormatted(context),
                    article2.getModifiedAtFormatted(context)
                )

                // If the keyword list is null, keywords stays an empty string.
                article2.getKeywordList()?.let { keywordList ->
                        keywords = keywordList.getKeywordsComaSeparated()
                    }
            }
        }

        // All content below is drawn only for a non-null article.
        article?.let { articleToUse ->

            val scrollState = rememberScrollState()

            // The scroll state is remembered, so the scroll position survives recompositions of
            // this screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)

            ) {

                // Metadata needs Article2 fields, so it is skipped for other article types. Here
                // the access check runs immediately on each composition, whereas the web view
                // below receives it as a lambda and can run it when it chooses.
                article2?.run {
                    DisplayMetaData(
                        context,
                        article2,
                        articleMetaTime,
                        articleDetailFragmentViewModel.totalReadTime,
                        articleDetailFragmentViewModel.makeSureUserHasAccess(context),
                        articleDetailFragmentViewModel.articleAccessType
                    )
                }

                // The slideshow is drawn for every non-null article, before the parent check.
                DisplayDiaporama(articleDetailFragmentViewModel, articleToUse, context)

                // There is an embedded article redirect... Closing this page if true
                if( ! articleDetailFragmentViewModel.isAParentAvailable(context)){

                    // For a non-Article2 article, body and bodyRestricted reach this call as empty
                    // strings.
                    WebViewAndPaywallComposable(
                        context,
                        lifecycleOwner,
                        articleDetailFragmentViewModel,
                        articleToUse,
                        { articleDetailFragmentViewModel.makeSureUserHasAccess(context) },
                        articleDetailFragmentViewModel.getWallyTagAboveArticleBody(context),
                        articleDetailFragmentViewModel.getWallyTagBelowArticleBody(context),
                        body,
                        bodyRestricted,
                        articleDetailFragmentViewModel.isEmbedArticle(context),
                        articleDetailFragmentViewModel.articleFreeAccess(),
                    )

                    // article2 may still be null here and is passed on unchanged.
                    DisplayAuthorNameAndAvatar(article2, articleMetaTime, context)
                    DisplayKeywordComposable(articleDetailFragmentViewModel, keywords, context)

                    DisplayRecommendation(articleDetailFragmentViewModel, article2, context)
                    // taboolaAdReferenceId is null unless the article was an Article2.
                    DisplayTaboolaComposable(taboolaAdReferenceId,
                                             articleDetailFragmentViewModel.taboolaManager,
                                            context)
                }
            }
        } ?:kotlin.run {
            // TODO Need to manage an error for a null article
        }
    }
}
