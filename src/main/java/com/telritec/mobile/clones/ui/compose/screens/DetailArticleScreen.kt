/*
 * Builds the scrolling article detail page in Compose, from top to bottom: a top ad banner, title,
 * chapo, main media, an author and date row, the web body with its paywall overlay, embedded or
 * secondary articles, linked articles and a Taboola block. Content comes from the passed Article
 * and from view model state that is collected as Compose state, such as user access, web view
 * alpha and linked articles, so these sections recompose when that state changes. Reaching the
 * bottom of the scroll asks the view model to load the next article in the section. The meta row,
 * linked-article block, pager and embedded articles are laid out with ConstraintLayout, so each
 * child's layoutId string must match a reference in its constraint set.
 */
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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import be.misafen.library.editorial.entity.Image
import be.misafen.library.editorial.entity.Video
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.domain.interfaces.viewitem.Picture
import com.telritec.mobile.clones.ui.article.detail.SlideshowActivity
import com.telritec.mobile.clones.ui.article.detail.WEB_VIEW_ALPHA
import com.telritec.mobile.clones.ui.compose.theme.detailChapoStyle
import com.telritec.mobile.clones.ui.compose.theme.detailTitleStyle
import com.telritec.mobile.clones.ui.compose.webview.giveMeDigitekaVideoWebViewComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import be.misafen.library.editorial.entity.Author
import coil.compose.AsyncImage
import com.telritec.mobile.clones.extensions.capitalizeFirstCharacter
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import com.telritec.mobile.clones.ui.compose.theme.authorNameStyle
import com.telritec.mobile.clones.ui.compose.theme.pictureTitleStyle
import com.telritec.mobile.clones.ui.compose.theme.readingTimeStyle
import com.telritec.mobile.clones.ui.compose.utils.SimpleAnnotatedTextStringComposable
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ConstraintLayout
import com.telritec.mobile.clones.extensions.formatMetaDateFromCalendar
import com.telritec.mobile.clones.ui.compose.theme.publishedModifiedStyle
import android.widget.FrameLayout
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import com.telritec.mobile.clones.ui.compose.DisplayPaywallComposable
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.webview.WebviewArticleComposable
import androidx.compose.material3.VerticalDivider
import androidx.compose.ui.graphics.Color
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.compose.editorial.LinkedArticleListComposable
import com.telritec.mobile.clones.ui.compose.theme.detailLinkedArticleTitleStyle
import java.util.Locale
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.layout.ContentScale

/**
 * Screen root for one article. Everything sits in one vertically scrolling Column so that a single
 * scroll state can tell when the reader reaches the end. When fnIsSecondary returns true, the
 * embedded, secondary and linked article sections are left out. The two wally tags are passed on
 * only to the main body.
 */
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

        // derivedStateOf recomposes only when the boolean flips, not on every scrolled pixel. When
        // the content is shorter than the viewport, maxValue is 0, so the value is already true on
        // the first frame.
        val isEndReached by remember  {
            derivedStateOf {
                scrollState.value == scrollState.maxValue
            }
        }

        // Load the next article once the bottom of the page has been reached
        if(isEndReached) {
            // The effect is keyed on Unit, so it runs once each time the if branch enters
            // composition. Scrolling up and back down to the end makes it run again. indexOfFirst
            // returns -1 for an article that is not in the list, which passes index 0; for an
            // article at position 2 it passes 3.
            LaunchedEffect(Unit) {
                // The next article is the one after this article's place in sectionDetailsArticles.
                articleDetailFragmentViewModel.loadNextArticle(sectionDetailsArticles.indexOfFirst { it.id == article.id } + 1, article, true, null)
            }
        }

        // The order of children here is the order on screen. The verticalScroll must use the same
        // scrollState that isEndReached reads.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // DETAIL_TOP is passed both as the ad name and, inside the banner, as the key for the
            // ad config lookup.
            DisplayBannerTopComposable(articleDetailFragmentViewModel, DETAIL_TOP, article)
            DisplayTitleComposable(article.title)
            DisplayChapoComposable(article.chapo)
            // Shows nothing unless the view model's access state is true.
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

            // The main article is not embedded, so isEmbedArticle is false. Its freeAccess flag is
            // passed by name.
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

            // fnIsSecondary is called again on each recomposition of this Column.
            if (fnIsSecondary() == false) {
                // Each child in article.articles is shown either as an embedded block or as a full
                // secondary article.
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

                // The list shown comes from the view model's linked-articles state, not from
                // sectionDetailsArticles.
                DisplayLinkedArticlesComposable(context, articleDetailFragmentViewModel, sectionDetailsArticles)
            }

            // The article URL serves as the Taboola reference id.
            DisplayTaboolaComposable(article.url, taboolaManager, context)
        }
    }
}

/**
 * Hosts a classic view ad banner inside Compose. The AndroidView factory runs once for this
 * composition, so the ad is built and bound only once and does not rebind on recomposition.
 */
@Composable
private fun DisplayBannerTopComposable(
    model: ArticleDetailFragmentViewModel,
    adName: String,
    article: Article
) {
    // When the ad config has no DETAIL_TOP entry, the empty RelativeLayout is returned, and with
    // WRAP_CONTENT height it takes no vertical space.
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
                // The widget carries the page and position from the ad config, and its Options
                // mark it as an ad in widget layout.
                val widget = Widget(
                    BANNER_TOP,
                    adName,
                    "",
                    Options(ad.page, ad.position, layout = Options.Layout.WIDGET, type = Options.Type.AD)
                )

                // Inflated without a parent; the item view is attached to the RelativeLayout
                // below.
                val binding = AdBannerItemBinding.inflate(LayoutInflater.from(view.context))

                val adBannerItem = AdBannerItem(
                    binding,
                    article
                )
                // The banner is bound through the same Advertising wrapper and ad-banner cell type
                // that FacetItemAdapter uses for list cells.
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

/**
 * Passed as the first Widget argument of the top banner.
 */
private const val BANNER_TOP = "banner_top"
/**
 * Key into the ad config's ads map, and also the ad name given to the banner.
 */
private const val DETAIL_TOP = "detail_top"


/**
 * Displays the article title using a predefined text style and padding.
 */
@Composable
private fun DisplayTitleComposable(
    title: String,
) {
    // The color is merged in so that the theme color overrides any color set in detailTitleStyle.
    val titleStyle = detailTitleStyle.merge(
        color = colorResource(id = R.color.colorOnBackground)
    )

    // Padding comes before fillMaxWidth, so the padding is kept and the text fills the remaining
    // width.
    Text(
        modifier = Modifier
            .padding(
                start = dim.dimen_20,
                top = dim.dimen_20,
                end = dim.dimen_20
            )
            .fillMaxWidth(),
        text = title,
        style = titleStyle,
    )
}

/**
 * Displays the article chapo (lead paragraph) if it exists.
 * It also cleans up any <p> tags that might be present in the text.
 * @param chapo The raw HTML text for the chapo.
 */
@Composable
private fun DisplayChapoComposable(
    chapo: String,
) {
    // We only display the composable if there is text to show.
    if (chapo.isNotEmpty()) {
        // Strip the <p> and </p> tags from the text.
        val cleanChapo = if (chapo.contains("<p>")) {
            // Only literal lowercase tags are removed. For example, "<p>Intro</p>" becomes
            // "Intro", but "<P>Intro" and "<p class=x>" are left as they are.
            val chapoWithoutStartP = chapo.replace("<p>", "")
            // The closing tag is stripped only on this branch, so a chapo that has "</p>" but no
            // "<p>" keeps its closing tag.
            if (chapoWithoutStartP.contains("</p>")) {
                chapoWithoutStartP.replace("</p>", "")
            } else {
                chapoWithoutStartP
            }
        } else {
            chapo
        }

        // Lighter grey than the title, so the lead text reads as secondary.
        val chapoStyle = detailChapoStyle.merge(
            color = colorResource(id = R.color.grey_70)
        )

        Text(
            modifier = Modifier
                .padding(
                    start = dim.dimen_20,
                    top = dim.dimen_20,
                    end = dim.dimen_20
                )
                .fillMaxWidth(),
            text = cleanChapo,
            style = chapoStyle,
        )
    }
}

/**
 * Checks if the article contains video data.
 */
private fun isVideo(videos: List<Video>, packageType: String): Boolean {
    return videos.isNotEmpty()
}

/**
 * Decides whether to display a video player or an image carousel.
 */
@Composable
private fun DisplayMediaComposable(
    context: Context,
    model: ArticleDetailFragmentViewModel,
    window: Window,
    article: Article,
    fnUserHasAccess: () -> Boolean,
) {
    // Collected as state, so the media appears or disappears as soon as access changes.
    val isUnlocked by model.userAccessLiveData.collectAsState()

    // Only show media if the user has access
    if (isUnlocked) {
        if (isVideo(article.videos, article.packageType)) {
            // Only the first video is played. When its iframe is null, nothing is shown at all and
            // the image pager is not used as a fallback.
            article.videos.first().iframe?.let { videoIframe ->
                giveMeDigitekaVideoWebViewComposable(
                    url = videoIframe,
                    context = context,
                    window = window,
                    modifier = Modifier
                        .padding(top = dim.dimen_20)
                        .aspectRatio(16f / 9f)
                        .alpha(0.99f)
                )
            }
        } else {
            // Runs for every article without videos, even one with an empty image list, which
            // gives a pager with no pages.
            MainMediaPicturesViewPagerComposable(
                context = context,
                model = model,
                pictures = article.images,
                contentDescription = article.title,
            )
        }
    }
}

/**
 * Maps each Image to a Picture of its display title and large URL, then starts SlideshowActivity
 * opened at the tapped index.
 */
internal fun Context.navigateToPictures(pictures: List<Image>, position: Int) {
    startActivity(SlideshowActivity.newIntent(this, pictures.map { Picture(it.displayTitle, it.largeUrl) }, position))
}


/**
 * Picture caption, padded 20 on the sides and 5 on top, with grey_84 merged into
 * pictureTitleStyle.
 */
@Composable
fun DisplayPictureTitleComposable(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .padding(
                start = dim.dimen_20,
                end = dim.dimen_20,
                top = dimensions.dimen_5
            )
            .fillMaxWidth(),
        style = pictureTitleStyle.merge(colorResource(R.color.grey_84))
    )
}

@Composable
private fun DisplayDotsComposable(state: PagerState) {
    // With a single picture no dots are drawn. With 3 pictures and currentPage 1, the second dot
    // is primary colored and the other two are grey.
    if (state.pageCount > 1) {
        // The "dotsReference" layoutId is how the pager's ConstraintLayout places this row.
        Row(
            modifier = Modifier.layoutId("dotsReference"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            repeat(state.pageCount){ iteration ->
                val color = if (state.currentPage == iteration) {
                    colorResource(R.color.primary_color)
                } else {
                    colorResource(R.color.grey_C4)
                }
                // Padding comes before clip, background and size, so each colored circle is
                // dimen_8 wide with a dimen_2 gap on every side.
                Box(
                    modifier = Modifier
                        .padding(dim.dimen_2)
                        .clip(CircleShape)
                        .background(color)
                        .size(dim.dimen_8)
                )
            }
        }
    }
}

/**
 * The background is drawn behind the Divider's own line. The "dividerReference" layoutId only
 * matters inside a ConstraintLayout and is ignored elsewhere.
 */
@Composable
private fun DividerComposable(
    thicknessDp: Dp = dim.dimen_1,
    modifier: Modifier = Modifier
) {
    Divider(
        modifier.background(colorResource(R.color.blue_EE)).layoutId("dividerReference"),
        thickness = thicknessDp)
}

@Composable
private fun DisplayAuthorPictureComposable(authors: List<Author>) {
    // Only the first author is shown. Without a thumbnail nothing is emitted, and
    // DisplayMetaComposable passes a flag to the constraint set so the name does not hang off a
    // missing picture.
    if (authors.isNotEmpty()) {
        authors[0].thumbnailUrl?.let {
            AsyncImage(
                model = it,
                contentDescription = "author ${authors[0].name} picture",
                modifier = Modifier
                    .layoutId("authorPictureReference")
                    .height(dim.dimen_50)
                    .clip(CircleShape)
            )
        }
    }
}

@Composable
private fun DisplayAuthorNameComposable(
    context: Context,
    authors: List<Author>,
    byLine: String?
) {

    // The first author's name wins even when a byline exists. The byline is used only when there
    // are no authors.
    val authorName = when {
        authors.isNotEmpty() -> {
            authors[0].name
        }
        else -> {
            byLine
        }
    }

    // When there is no author and the byline is null, the name line is omitted entirely.
    authorName?.let {
        // Receives a grey 14 sized span style, the localized "by" prefix capitalized and followed
        // by a space, authorNameStyle, and the name.
        SimpleAnnotatedTextStringComposable(
            SpanStyle(
                color = colorResource(R.color.grey_70),
                fontSize = dimensions.fs_14
            ),
            context.getString(R.string.ArticleDetailsFragment_author_name_by).capitalizeFirstCharacter() + " ",
            authorNameStyle,
            it,
            modifier = Modifier.layoutId("authorNameReference")
        )
    }
}

@Composable
private fun DisplayDetailReadingTimeComposable(readingTime: Int) {
    // readingTime is converted to a string and used as the format argument of the reading-time
    // resource.
    Text(
        text = stringResource(R.string.ArticleDetailsFragment_reading_time, "$readingTime"),
        modifier = Modifier
            .layoutId("readingTimeTextReference"),
        style = readingTimeStyle.merge(colorResource(R.color.grey_70))
    )
    // The clock icon is a separate child with its own layoutId, placed beside the text by the meta
    // constraint set.
    Icon(
        modifier = Modifier
            .layoutId("readingTimeLogoReference")
            .height(height = dim.dimen_11),
        painter = painterResource(R.drawable.ic_clock),
        contentDescription = "icon clock"
    )
}


@Composable
private fun DisplayAPublishedTimeComposable(
    context: Context,
    pubDate: Double
) {
    // The display pattern is read from a string resource, so each locale can format the date its
    // own way.
    val format = context.getString(R.string.ArticleDetailsFragment_date_published_v2)
    val formattedPubDate = pubDate.formatMetaDateFromCalendar(format)
    // lineHeight of 1.em keeps the line exactly one font size tall.
    Text(
        text = formattedPubDate,
        modifier = Modifier.layoutId("publishedTimeReference"),
        lineHeight = 1.em,
        style = publishedModifiedStyle.merge(
            color = colorResource(id = R.color.grey_70)
        )
    )
}

@Composable
private fun DisplayModifiedDateComposable(
    context: Context,
    updateDate: Double,
    pubDate: Double
) {
    // Compared as exact Double values. A pubDate and updateDate that are both 1000.0 hide this
    // line, while 1000.0 and 1000.5 show it.
    if (updateDate != pubDate) {
        val format = context.getString(R.string.ArticleDetailsFragment_date_updated_v2)
        val formattedUpdateDate = updateDate.formatMetaDateFromCalendar(format)
        Text(
            modifier = Modifier.layoutId("modifiedTimeReference"),
            text = formattedUpdateDate,
            lineHeight = 1.em,
            style = publishedModifiedStyle.merge(
                color = colorResource(id = R.color.grey_70)
            )
        )
    }
}

@Composable
private fun DisplayMetaComposable(
    context: Context,
    authors: List<Author>,
    byLine: String?,
    readingTime: Int?,
    pubDate: Double,
    updateDate: Double
) {
    // Local alias so the padding values below read from a single theme object.
    val dimensions = dim

    // Shared by the main article and each secondary article, so both meta rows get the same
    // insets.
    val metaModifier = Modifier
        .padding(
            start = dimensions.dimen_20,
            end = dimensions.dimen_20,
            top = dimensions.dimen_15
        )
        .fillMaxWidth()

    // No author picture is shown when there are no authors or the first author has no thumbnail
    val isAuthorsNullOrThumbnailNull = authors.isEmpty() or (authors.isNotEmpty() && authors[0].thumbnailUrl == null)

    // The constraint set is rebuilt on every recomposition from the picture flag. Children that
    // are not emitted, such as a missing picture, reading time or modified date, leave their
    // references without content.
    ConstraintLayout(
        constraintSet = giveMeMetaConstraintSet(isAuthorsNullOrThumbnailNull),
        modifier = metaModifier
    ) {
        DisplayAuthorPictureComposable(authors)
        DisplayAuthorNameComposable(context, authors, byLine)
        // When readingTime is null, both the reading-time text and the clock icon are left out.
        readingTime?.let {
            DisplayDetailReadingTimeComposable(it)
        }
        DisplayAPublishedTimeComposable(context, pubDate)
        DisplayModifiedDateComposable(context, updateDate, pubDate)
    }
}


/**
 * Stacks the body and the paywall in one Box at top start. The paywall is declared second, so it
 * is drawn over the body.
 */
@Composable
private fun WebViewAndPaywallComposable(context: Context, lifecycleOwner: LifecycleOwner, articleDetailFragmentViewModel: ArticleDetailFragmentViewModel, articleToUse: Article, fnUserHasAccess: () -> Boolean, wtBelowAuthor: WallyTag? = null, wtAboveKeyword: WallyTag? = null, body: String, bodyRestricted: String, isEmbedArticle: Boolean, freeAccess: Boolean){

    Box(modifier = Modifier
        .fillMaxWidth(),
       contentAlignment = Alignment.TopStart) {

        DisplayBodyComposable(
            context,
            lifecycleOwner,
            articleDetailFragmentViewModel,
            wtBelowAuthor,
            wtAboveKeyword,
            articleToUse.url,
            body,
            bodyRestricted,
            isEmbedArticle,
            fnUserHasAccess
        )

        // fnUserHasAccess is evaluated during composition and passed as a plain Boolean.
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

    // Access state decides below whether the body is cut to a fixed height.
    val hasAccess = articleDetailFragmentViewModel.userAccessLiveData.collectAsState().value
    // WEB_VIEW_ALPHA is used until webViewAlpha first emits.
    val paywallAlpha = articleDetailFragmentViewModel.webViewAlpha.collectAsState(WEB_VIEW_ALPHA).value

    // Without access the body is cut to a fixed height under the paywall
    val modifierIntern = if ( !hasAccess) {

        // The top padding lies outside the fixed height and the side padding inside it, so the
        // visible box stays dimen_500 tall whatever the insets.
        modifier
            .padding(top = dim.dimen_35)
            .fillMaxWidth()
            .height(dim.dimen_500)
            .padding(
                start = dim.dimen_20,
                end = dim.dimen_20
            )
            .alpha(paywallAlpha)
    } else {

        // With access, no height is set, so the web view takes its own content height. Alpha is
        // applied here as well.
        modifier
            .padding(top = dim.dimen_35)
            .fillMaxWidth()
            .alpha(paywallAlpha)
            .padding(
                start = dim.dimen_20,
                end = dim.dimen_20
            )


    }

    // The negated result of fnUserHasAccess is passed alongside the modifier built above from the
    // state flow.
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
/**
 * Adds a Taboola recommendation widget under the article. The factory runs once per composition,
 * so the view is created and fetchContent is called only once.
 */
@Composable
private fun DisplayTaboolaComposable(taboolaAdReferenceId: String, taboolaManager: TaboolaManager, context: Context) {

    // The widget is added to the FrameLayout before fetchContent is called on it.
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
        }, modifier = Modifier.padding(top = dim.dimen_40)
    )
}

class ArticleMetaTime(val publishedAt: String, val modifiedAt: String )
/**
 * Layout values for the meta row with 10 dimension defaults. As a data class, instances with equal
 * fields compare equal, and copy() can change single values.
 */
data class MetaConstraint(val isPictureEmpty: Boolean = false,
                          val imageWidth: Dp = 0.dp,
                          val imageHeight: Dp = 0.dp,
                          val dimenHorizontalStart: Dp = dimensions.dimen_10,
                          val dimenHorizontalEnd: Dp = dimensions.dimen_10,
                          val dimenVerticalTop: Dp = dimensions.dimen_10,
                          val dimenVerticalBottom: Dp = dimensions.dimen_10,)

/**
 * Builds the meta row layout. The reference strings must equal the layoutId values used by the
 * author picture, name, reading time and date composables. The picture flag goes to the name,
 * published time and modified time constraints so they can shift when no picture is shown.
 */
private fun giveMeMetaConstraintSet(isPictureEmpty: Boolean = false): ConstraintSet { return ConstraintSet {

    val pictureRef = createRefFor("authorPictureReference")
    val authorNameRef = createRefFor("authorNameReference")
    val readTimeLogoRef = createRefFor("readingTimeLogoReference")
    val readTimeTextRef = createRefFor("readingTimeTextReference")
    val publishedTimeRef = createRefFor("publishedTimeReference")
    val modifiedTimeRef = createRefFor("modifiedTimeReference")

    // All references are created first, because later constraints point at earlier ones, for
    // example reading time at the author name.
    constrain(pictureRef) { authorPictureConstraint() }
    constrain(authorNameRef){ authorNameConstraint(isPictureEmpty, pictureRef) }
    constrain(readTimeTextRef){ readingTimeTextConstraint(authorNameRef) }
    constrain(readTimeLogoRef){ readingTimeLogoConstraint(authorNameRef, readTimeTextRef) }
    constrain(publishedTimeRef) { publishedTimeConstraint(authorNameRef, isPictureEmpty, pictureRef) }
    constrain(modifiedTimeRef) { modifiedTimeConstraint(publishedTimeRef, isPictureEmpty, pictureRef) }
}}


// Shows each article either as an embedded article or as a secondary article.
@Composable
private fun DisplayEmbeddedAndSecondaryArticlesComposable(
    articles: List<Article>,
    context: Context,
    owner: LifecycleOwner,
    model: ArticleDetailFragmentViewModel,
    sectionDetailsArticles: List<Article>,
    fnUserHasAccess: () -> Boolean,
    taboolaManager: TaboolaManager,
    window: Window,
    fnIsSecondary: () -> Boolean
) {
    // Collected once outside the loop, so every embedded article reads the same state.
    val userAccessState = model.userAccessLiveData.collectAsState()

    // The index in article.articles is passed as the secondary article's position.
    articles.forEachIndexed { index, article ->
        if (article.isEmbed == true) {
            // Keyed on the State object, which stays the same across recompositions, so the lambda
            // is kept. It reads the current value each time it is called rather than a snapshot.
            val userHasAccess = remember(userAccessState) { { userAccessState.value } }
            DisplayEmbeddedArticleComposable(article, context, owner, model, userHasAccess)
        } else {
            DisplaySecondaryArticleComposable(article, sectionDetailsArticles, index, model, fnUserHasAccess, fnIsSecondary, context, window, owner, taboolaManager)
        }
    }
}

/**
 * Wraps EmbeddedArticleConstraintSet in a new ConstraintSet on each call.
 */
private fun getEmbeddedArticleConstraintSet(): ConstraintSet {
    return ConstraintSet(EmbeddedArticleConstraintSet())
}


// Displays an embedded article (title, divider, chapo and body) inside a
// constraint layout, shown only when the user has access.
@Composable
private fun DisplayEmbeddedArticleComposable(
    article: Article,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModel: ArticleDetailFragmentViewModel,
    userHasAccess: () -> Boolean
) {
    // The lambda reads State.value here during composition, so the whole block appears or
    // disappears when access changes.
    if (userHasAccess()) {

        val embeddedArticleConstraintSet = getEmbeddedArticleConstraintSet()

        // Children are matched to the constraint set by these layoutId strings. Renaming one here
        // without renaming it in the constraint set leaves that child unplaced.
        val title = "titleReference"
        val divider = "dividerReference"
        val chapo = "chapoReference"
        val body = "bodyReference"

        ConstraintLayout(
            modifier = Modifier
                .padding(top = dim.dimen_30)
                .fillMaxWidth(),
            constraintSet = embeddedArticleConstraintSet
        ) {

            Text(
                modifier = Modifier
                    .layoutId(title)
                    .padding(dimensions.dimen_10),
                text = article.title,
                fontSize = dim.fs_16,
                color = Color.Black
            )

            // A colored bar of dimen_5 thickness beside the embedded content.
            VerticalDivider(
                modifier = Modifier
                    .padding(dimensions.dimen_7)
                    .layoutId(divider),
                thickness = dimensions.dimen_5,
                color = colorResource(id = R.color.colorPrimary)
            )

            Text(
                modifier = Modifier
                    .layoutId(chapo)
                    .padding(dimensions.dimen_10),
                text = article.chapo,
                fontSize = dimensions.fs_14,
                color = colorResource(id = R.color.colorPrimary)
            )

            // An embedded body receives no wally tags and is flagged as embedded.
            DisplayBodyComposable(
                context = context,
                lifecycleOwner = lifecycleOwner,
                articleDetailFragmentViewModel = viewModel,
                articleUrl = article.url,
                body = article.body,
                bodyRestricted = article.bodyRestricted,
                isEmbedArticle = true,
                fnUserHasAccess = userHasAccess,
                modifier = Modifier
                    .layoutId(body)
                    .padding(dimensions.dimen_10)
            )
        }
    }
}


/**
 * Renders a following article with the same sections as the main one, but without the top banner
 * and paywall. The caller passes no wally tags, so its body gets null for both.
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

    Column(modifier = Modifier.padding(top = dimensions.dimen_30)) {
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

        // Only reached when isEmbed is not true, so isEmbedArticle is false here.
        DisplayBodyComposable(context, lifecycleOwner, viewModel, wallyTag1, wallyTag2, article.url, article.body, article.bodyRestricted, article.isEmbed, fnUserHasAccess)
    }
}

/**
 * Tracks the click before navigating. It is passed by function reference to
 * LinkedArticleListComposable.
 */
private fun handleClickEventOnLinkedArticle(context: Context, viewModel: ArticleDetailFragmentViewModel, article: Article) {
    viewModel.trackLinkedArticle(article)
    DeeplinkUtils.displayArticleDetail(context, article)
}


@Composable
private fun DisplayLinkedArticlesComposable(
        context: Context,
        model: ArticleDetailFragmentViewModel,
        list: List<Article>) {

    // When the list is empty, nothing is drawn, including the title and icon.
    val articles by model.linkedArticlesLiveData.collectAsState()

    if (articles.isNotEmpty()) {
        val marginStart = dimensions.dimen_20
        val marginTop = dimensions.dimen_20
        val marginEnd = dimensions.dimen_20
        val modifier = Modifier
            .padding(
                start = marginStart,
                top = marginTop,
                end = marginEnd
            )
            .fillMaxWidth()

        // The children use the "titleReference", "iconReference" and "lineReference" ids.
        ConstraintLayout(
                constraintSet = ConstraintSet(DisplayLinkedArticleConstraintSet()),
                modifier = modifier
        ) {
            LinkedArticleTitleComposable()
            LinkedArticleIconComposable()
            LinkedArticleDividerComposable()
            LinkedArticleListComposable(context, model, articles, ::handleClickEventOnLinkedArticle)
        }
    }
}

// Places the linked-articles title and the arrow icon next to it
private fun giveMeDisplayLinkedArticleConstraintSet(): ConstraintSet {
    // Pins the title to the top start corner of the parent.
    return ConstraintSet {
        val title = createRefFor("titleReference")
        val icon = createRefFor("iconReference")
        constrain(title) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        // Linking both top and bottom to the title centers the icon vertically on it, directly
        // after the title's end.
        constrain(icon) {
            top.linkTo(title.top)
            bottom.linkTo(title.bottom)
            start.linkTo(title.end)
        }
    }
}

@Composable
private fun LinkedArticleTitleComposable() {
    // Locale.ROOT keeps the uppercasing the same on every device locale, for example for the
    // Turkish dotted i.
    val title = stringResource(R.string.ArticleDetailsFragment_linked_articles).uppercase(Locale.ROOT)
    val style = detailLinkedArticleTitleStyle
    Text(
            text = title,
            modifier = Modifier.layoutId("titleReference"),
            style = style
    )
}

@Composable
private fun LinkedArticleIconComposable() {
    val modifier = Modifier
            .size(dimensions.dimen_15)
            .layoutId("iconReference")
    // The positional arguments are the painter, the content description and the modifier.
    Icon(painterResource(R.drawable.ic_arrow_right), "icon arrow right", modifier)
}

//endregion Linked Article


// Divider drawn between linked articles.
@Composable
private fun LinkedArticleDividerComposable() {
    // The start inset of dimen_10 leaves a gap before the line begins.
    Divider(
        modifier = Modifier
            .padding(start = dimensions.dimen_10)
            .layoutId("lineReference"),
        color = colorResource(id = R.color.blue_EE)
    )
}


/**
 * Pictures pager with page dots. The experimental foundation opt-in covers the pager API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MainMediaPicturesViewPagerComposable(
    context: Context,
    model: ArticleDetailFragmentViewModel,
    pictures: List<Image>,
    contentDescription: String
) {
    ConstraintLayout(
        modifier = Modifier
            .padding(top = dim.dimen_20)
            .fillMaxWidth(),
        constraintSet = giveMePagerConstraintSet()
    ) {

        // The page count lambda reads pictures.size, so an empty list gives zero pages and no
        // dots.
        val pagerState = rememberPagerState { pictures.size }
        HorizontalPager(
            modifier = Modifier.layoutId("viewPagerReference"),
            state = pagerState
        ) { index ->
            // A tap opens the article's pictures in the slideshow, at this one.
            Box(Modifier.clickable { context.navigateToPictures(pictures, index) }) {
            // Each page's image URL comes from UrlFactory.headline, given the picture's
            // largeUrl169, the headline width and height in pixels, and a string resource value.
            DisplayPictureComposable(
                url = UrlFactory.headline(
                    pictures[index].largeUrl169,
                    imageWidth = context.getSizeInPixel(Constants.Icons.HEADLINE_SIZE_WIDTH),
                    imageHeight = context.getSizeInPixel(Constants.Icons.HEADLINE_SIZE_HEIGHT),
                    compression = context.getString(R.string.preferencesParametersFragment_textSize_smallest)
                ),
                contentDescription = contentDescription
            )
            }
        }

        // Declared after the pager inside the same ConstraintLayout and placed by its
        // "dotsReference" id.
        DisplayDotsComposable(pagerState)
    }
}

/**
 * A new ConstraintSet is built from PagerConstraintSet on each call.
 */
private fun giveMePagerConstraintSet(): ConstraintSet =
    ConstraintSet(PagerConstraintSet)

@Composable
private fun DisplayPictureComposable(
    url: String,
    contentDescription: String = "article picture"
) {
    // Fills the width at 16:9 and crops the image to that box, so every page has the same height
    // whatever the source ratio.
    AsyncImage(
        model = url,
        contentScale = ContentScale.Crop,
        contentDescription = contentDescription,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
    )
}
