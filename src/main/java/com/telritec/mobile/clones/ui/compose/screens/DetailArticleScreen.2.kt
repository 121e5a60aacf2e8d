package com.telritec.mobile.clones.ui.compose.screens

import android.content.Context
import android.view.Window
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Image
import be.misafen.library.editorial.entity.Video
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.domain.interfaces.viewitem.Picture
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.telritec.mobile.clones.ui.article.detail.SlideshowActivity
import com.telritec.mobile.clones.ui.compose.theme.detailChapoStyle
import com.telritec.mobile.clones.ui.compose.theme.detailTitleStyle
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.webview.giveMeDigitekaVideoWebViewComposable

/**
 * Displays the article title using a predefined text style and padding.
 */
@Composable
private fun DisplayTitleComposable(
    title: String,
) {
    // Only the color is overridden; the rest of the shared title style is kept.
    val titleStyle = detailTitleStyle.merge(
        color = colorResource(id = R.color.colorOnBackground)
    )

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
            // Every occurrence is removed, not just the outer pair, e.g. "<p>Lead</p>" becomes
            // "Lead"; other tags are left untouched.
            val chapoWithoutStartP = chapo.replace("<p>", "")
            if (chapoWithoutStartP.contains("</p>")) {
                chapoWithoutStartP.replace("</p>", "")
            } else {
                chapoWithoutStartP
            }
        } else {
            chapo
        }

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
    // Any non-empty video list counts as video, whatever the package type.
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
    // Collected as state so this composable recomposes when access changes; while locked, no media
    // is rendered at all.
    val isUnlocked by model.userAccessLiveData.collectAsState()

    // Only show media if the user has access
    if (isUnlocked) {
        if (isVideo(article.videos, article.packageType)) {
            // first() cannot throw here because isVideo only returns true for a non-empty list.
            // Only the first video is shown, and a null iframe renders nothing, with no fallback
            // to the image carousel.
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
            MainMediaPicturesViewPagerComposable(
                context = context,
                model = model,
                images = article.images,
                title = article.title,
            )
        }
    }
}

internal fun Context.navigateToPictures(pictures: List<Image>, position: Int) {
    // The mapping keeps list order, so position still points at the same item in the slideshow;
    // each Picture carries only displayTitle and largeUrl.
    startActivity(SlideshowActivity.newIntent(this, pictures.map { Picture(it.displayTitle, it.largeUrl) }, position))
}
