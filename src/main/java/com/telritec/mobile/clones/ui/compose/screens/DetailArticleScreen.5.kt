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

        // Only an Article2 fills the locals below. Any other article type keeps empty body,
        // restricted body and keywords, a null Taboola id and no metadata. These are plain locals,
        // so they are rebuilt on every recomposition.
        when (article) {

            is Article2 -> {
                article2 = article
                body = article2.giveBody()
                bodyRestricted = article2.giveBodyRestricted()
                taboolaAdReferenceId = article2.taboolaAdReferenceId

                articleMetaTime = ArticleMetaTime(
                    article2.getPublishedAtFormatted(context),
                    article2.getModifiedAtFormatted(context)
                )

                article2.getKeywordList()?.let { keywordList ->
                        keywords = keywordList.getKeywordsComaSeparated()
                    }
            }
        }

        article?.let { articleToUse ->

            val scrollState = rememberScrollState()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)

            ) {

                // The metadata header is shown only for an Article2. Other article types start
                // straight at the diaporama.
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

                // The diaporama is drawn even when a parent is available. Only the body and
                // everything below it are skipped.
                DisplayDiaporama(articleDetailFragmentViewModel, articleToUse, context)

                // There is an embedded article redirect... Closing this page if true
                if( ! articleDetailFragmentViewModel.isAParentAvailable(context)){

                    // Access is passed as a lambda so that each child can re-query the view model
                    // at the point it needs it.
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

                    DisplayAuthorNameAndAvatar(article2, articleMetaTime, context)
                    DisplayKeywordComposable(articleDetailFragmentViewModel, keywords, context)

                    DisplayRecommendation(articleDetailFragmentViewModel, article2, context)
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

@Composable
private fun WebViewAndPaywallComposable(context: Context, lifecycleOwner: LifecycleOwner, articleDetailFragmentViewModel: ArticleDetailFragmentViewModel, articleToUse: Article, fnUserHasAccess: () -> Boolean, wtBelowAuthor: WallyTag? = null, wtAboveKeyword: WallyTag? = null, body: String, bodyRestricted: String, isEmbedArticle: Boolean, freeAccess: Boolean){

    // Children of a Box with the same alignment stack. The paywall is added after the body, so it
    // is drawn over the top of it.
    Box(modifier = Modifier
        .fillMaxWidth(),
       contentAlignment = Alignment.TopStart) {

        DisplayBodyComposable(
            context,
            lifecycleOwner,
            articleDetailFragmentViewModel,
            wtBelowAuthor,
            wtAboveKeyword,
            articleToUse.getUrl(),
            body,
            bodyRestricted,
            isEmbedArticle,
            fnUserHasAccess
        )

        // This receives the access value as it stood at this composition. The body gets the lambda
        // instead, and that calls it again itself.
        DisplayPaywallComposable(
            articleDetailFragmentViewModel,
            articleToUse,
            fnUserHasAccess(),
            context
        )
    }
}


@Composable
private fun DisplayBodyComposable(context: Context,
                                  lifecycleOwner: LifecycleOwner,
                                  articleDetailFragmentViewModel: ArticleDetailFragmentViewModel,
                                   wtBelowAuthor: WallyTag? = null,
                                   wtAboveKeyword: WallyTag? = null,
                                   articleUrl: String,
                                   body: String,
                                   bodyRestricted: String,
                                   isEmbedArticle: Boolean,
                                   fnUserHasAccess: () -> Boolean,
                                   modifier: Modifier = Modifier) {

    // The clamp depends on this collected state. The restricted flag passed to the web view
    // further down comes from a separate fnUserHasAccess() call.
    val hasAccess = articleDetailFragmentViewModel.userAccessLiveData.collectAsState().value
    // The alpha is 0.99 until webViewAlpha emits its first value.
    val paywallAlpha = articleDetailFragmentViewModel.webViewAlpha.collectAsState(0.99f).value

    // Without access the body is cut to a fixed height under the paywall
    val modifierIntern = if ( !hasAccess) {

        // Without access the body has a fixed height of dimen_500, so anything taller is clipped
        // under the paywall.
        modifier
            .padding(top = getDim().dimen_35)
            .fillMaxWidth()
            .height(getDim().dimen_500)
            .padding(
                start = getDim().dimen_20,
                end = getDim().dimen_20
            )
            .alpha(paywallAlpha)
    } else {

        modifier
            .padding(top = getDim().dimen_35)
            .fillMaxWidth()
            .alpha(paywallAlpha)
            .padding(
                start = getDim().dimen_20,
                end = getDim().dimen_20
            )


    }

    // The flag is negated, so true here means the user lacks access and the restricted body
    // applies.
    WebviewArticleComposable(
        context,
        lifecycleOwner,
        articleDetailFragmentViewModel,
        articleUrl,
        body,
        bodyRestricted,
        isEmbedArticle,
        !fnUserHasAccess(),
        modifierIntern,
        wtBelowAuthor,
        wtAboveKeyword
    )
}
@Composable
private fun DisplayTaboolaComposable(taboolaAdReferenceId: String?, taboolaManager: TaboolaManager, context: Context) {

    // The factory runs only once per view and there is no update block. A taboolaAdReferenceId
    // that changes later never reaches the view that was already built, and fetchContent is called
    // only at creation.
    AndroidView(
        factory = {

            val fl = FrameLayout(it)

            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, )
            fl.layoutParams = lp

            val taboolaView = taboolaManager.giveMeTaboola(
                context,
                taboolaAdReferenceId,
                "article",
                "Below Article Thumbnails",
                "alternating-thumbnails-a",
                1
            )

            fl.addView(taboolaView)
            taboolaView.fetchContent()

            fl
        }, modifier = Modifier.padding(top = getDim().dimen_40)
    )
}

class ArticleMetaTime(val publishedAt: String, val modifiedAt: String )
/**
 * The image sizes default to 0.dp. Each margin falls back to dimen_10.
 */
data class MetaConstraint(val isPictureEmpty: Boolean = false,
                          val imageWidth: Dp = 0.dp,
                          val imageHeight: Dp = 0.dp,
                          val dimenHorizontalStart: Dp = getDim().dimen_10,
                          val dimenHorizontalEnd: Dp = getDim().dimen_10,
                          val dimenVerticalTop: Dp = getDim().dimen_10,
                          val dimenVerticalBottom: Dp = getDim().dimen_10,)

/**
 * Each id string must equal the layoutId of the child it positions, or that child stays
 * unconstrained. The chains depend on one another: the logo sits against the text, the published
 * time against the author name, and the modified time against the published time.
 */
private fun giveMeMetaConstraintSet(isPictureEmpty: Boolean = false): ConstraintSet { return ConstraintSet {

    val pictureRef = createRefFor("authorPictureReference")
    val authorNameRef = createRefFor("authorNameReference")
    val readTimeLogoRef = createRefFor("readingTimeLogoReference")
    val readTimeTextRef = createRefFor("readingTimeTextReference")
    val publishedTimeRef = createRefFor("publishedTimeReference")
    val modifiedTimeRef = createRefFor("modifiedTimeReference")

    constrain(pictureRef) { authorPictureConstraint() }
    constrain(authorNameRef){ authorNameConstraint(isPictureEmpty, pictureRef) }
    constrain(readTimeTextRef){ readingTimeTextConstraint(authorNameRef) }
    constrain(readTimeLogoRef){ readingTimeLogoConstraint(authorNameRef, readTimeTextRef) }
    constrain(publishedTimeRef) { publishedTimeConstraint(authorNameRef, isPictureEmpty, pictureRef) }
    constrain(modifiedTimeRef) { modifiedTimeConstraint(publishedTimeRef, isPictureEmpty, pictureRef) }
}}
