package com.telritec.mobile.clones.ui.compose.screens

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import be.misafen.library.editorial.ads.wallytag.WallyTag
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Widget
import com.telritec.mobile.clones.databinding.AdBannerItemBinding
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.logic.ad.taboola.TaboolaManager
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.telritec.mobile.clones.ui.compose.theme.AppTheme
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.item.ads.AdBannerItem

@Composable
fun DetailArticleScreen(
    articleDetailFragmentViewModel: ArticleDetailFragmentViewModel,
    article: Article,
    sectionDetailsArticles: List<Article>,
    fnUserHasAccess: () -> Boolean,
    fnIsSecondary: () -> Boolean,
    context: Context,
    window: Window,
    lifecycleOwner: LifecycleOwner,
    taboolaManager: TaboolaManager,
    wallyTag1: WallyTag? = null,
    wallyTag2: WallyTag? = null,
) {
    AppTheme {

        val scrollState = rememberScrollState()

        // derivedStateOf makes this state change only when the at-bottom flag flips, not on every
        // scrolled pixel. When the content is shorter than the viewport, maxValue and value are
        // both 0, so this is true on the first frame.
        val isEndReached by remember  {
            derivedStateOf {
                scrollState.value == scrollState.maxValue
            }
        }

        // Load the next article once the bottom of the page has been reached
        if(isEndReached) {
            // Keyed on Unit, the effect runs once each time this branch enters composition.
            // Scrolling away cancels it, and reaching the bottom again calls loadNextArticle
            // again.
            LaunchedEffect(Unit) {
                // The next article is the one at this article's indexAfterRefresh plus one.
                articleDetailFragmentViewModel.loadNextArticle(article.indexAfterRefresh + 1, article, true, null)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DisplayBannerTopComposable(articleDetailFragmentViewModel, DETAIL_TOP, article)
            DisplayTitleComposable(article.title)
            DisplayChapoComposable(article.chapo)
            DisplayMediaComposable(context, articleDetailFragmentViewModel, window, article, fnUserHasAccess)

            DisplayMetaComposable(
                context,
                article.authors,
                article.byline,
                article.readingTime,
                article.pubDate,
                article.updateDate
            )

            DividerComposable(
                modifier = Modifier.padding(
                    top = dim.dimen_20,
                    start = dim.dimen_20,
                    end = dim.dimen_20
                )
            )

            WebViewAndPaywallComposable(
                context,
                lifecycleOwner,
                articleDetailFragmentViewModel,
                article,
                fnUserHasAccess,
                wallyTag1,
                wallyTag2,
                article.body,
                article.bodyRestricted,
                false,
                freeAccess = article.freeAccess
            )

            // Embedded, secondary and linked article lists are shown only on a non-secondary
            // screen. The Taboola block below is always shown.
            if (fnIsSecondary() == false) {
                DisplayEmbeddedAndSecondaryArticlesComposable(
                    article.articles,
                    context,
                    lifecycleOwner,
                    articleDetailFragmentViewModel,
                    sectionDetailsArticles,
                    fnUserHasAccess,
                    taboolaManager,
                    window,
                    fnIsSecondary
                )

                DisplayLinkedArticlesComposable(context, articleDetailFragmentViewModel, sectionDetailsArticles)
            }

            DisplayTaboolaComposable(article.url, taboolaManager, context)
        }
    }
}

@Composable
private fun DisplayBannerTopComposable(
    model: ArticleDetailFragmentViewModel,
    adName: String,
    article: Article
) {
    // AndroidView runs its factory only once, so the banner is built and bound once. Recomposition
    // with a different article does not rebind it.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth(),
        factory = { context ->
            val view = RelativeLayout(context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            view.gravity = Gravity.CENTER

            val ad = model.giveMeAdConfig().ads[DETAIL_TOP]

            if (ad != null) {
                val widget = Widget(
                    BANNER_TOP,
                    adName,
                    "",
                    Options(ad.page, ad.position, layout = Options.Layout.WIDGET, type = Options.Type.AD)
                )

                val binding = AdBannerItemBinding.inflate(LayoutInflater.from(view.context))

                val adBannerItem = AdBannerItem(
                    binding,
                    article
                )
                // The banner reuses the list adapter's AdBannerItem with an advertising content
                // wrapper marked as the ad-banner cell type.
                adBannerItem.bind(
                    FacetItemAdapter.Wrapper.Content.Advertising(
                        widget,
                        CellTypesEnum.VIEW_TYPE_AD_BANNER.giveValue(),
                        false
                    )
                )

                view.removeAllViews()

                view.addView(adBannerItem.itemView)
            }
            view
        },
    )
}

private const val BANNER_TOP = "banner_top"
private const val DETAIL_TOP = "detail_top"
