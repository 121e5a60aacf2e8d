package com.telritec.mobile.clones.ui.compose.screens

import android.content.Context
import android.view.Window
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import be.misafen.library.editorial.ads.wallytag.WallyTag
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.logic.ad.taboola.TaboolaManager
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 * Draws one more article below the current one: a divider, then title, chapo, media, meta, another
 * divider and the body. Both WallyTag slots default to null.
 */
@Composable
private fun DisplaySecondaryArticleComposable(
    article: Article,
    articles: List<Article>,
    position: Int,
    viewModel: ArticleDetailFragmentViewModel,
    fnUserHasAccess: () -> Boolean,
    fnIsSecondary: () -> Boolean,
    context: Context,
    window: Window,
    lifecycleOwner: LifecycleOwner,
    taboolaManager: TaboolaManager,
    wallyTag1: WallyTag? = null,
    wallyTag2: WallyTag? = null,
) {
    // Another article block
    DividerComposable(dimensions.dimen_22, Modifier.padding(bottom = dimensions.dimen_30))

    // This top padding adds to the divider's bottom padding, so the gap above the title is
    // dimen_30 plus dimen_30.
    Box(modifier = Modifier.padding(top = dimensions.dimen_30)) {
        DisplayTitleComposable(article.title)
        DisplayChapoComposable(article.chapo)
        DisplayMediaComposable(context, viewModel, window, article, fnUserHasAccess)
        DisplayMetaComposable(
            context,
            article.authors,
            article.byline,
            article.readingTime,
            article.pubDate,
            article.updateDate
        )
        DividerComposable(modifier = Modifier.padding(start = dim.dimen_20, top = dim.dimen_20, end = dim.dimen_20))

        // Access is passed as a lambda, not a fixed flag, so each call reads the current value.
        DisplayBodyComposable(context, lifecycleOwner, viewModel, wallyTag1, wallyTag2, article.url, article.body, article.bodyRestricted, article.isEmbed, fnUserHasAccess)
    }
}

/**
 * The linked article is tracked before its detail screen is opened.
 */
private fun handleClickEventOnLinkedArticle(context: Context, viewModel: ArticleDetailFragmentViewModel, article: Article) {
    viewModel.trackLinkedArticle(article)
    DeeplinkUtils.displayArticleDetail(context, article)
}
