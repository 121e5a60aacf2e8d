package com.telritec.mobile.clones.ui.compose.screens

import android.content.Context

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import be.misafen.library.editorial.entity.Image

import coil.compose.AsyncImage
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.telritec.mobile.clones.ui.compose.theme.dim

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

        // The page count is read through a lambda, so it follows the size of pictures; an empty
        // list gives zero pages and no picture lookups.
        val pagerState = rememberPagerState { pictures.size }
        HorizontalPager(
            modifier = Modifier.layoutId("viewPagerReference"),
            state = pagerState
        ) { index ->
            DisplayPictureComposable(
                url = UrlFactory.headline(
                    pictures[index].resourceURI ?: "",
                    imageWidth = context.getSizeInPixel(Constants.Icons.HEADLINE_SIZE_WIDTH),
                    imageHeight = context.getSizeInPixel(Constants.Icons.HEADLINE_SIZE_HEIGHT),
                    compression = context.getString(com.telritec.mobile.clones.R.string.preferencesParametersFragment_textSize_smallest)
                ),
                contentDescription = contentDescription
            )
        }

        // The dots share pagerState with the pager, so they track the page currently shown.
        DisplayDotsComposable(pagerState)
    }
}

private fun giveMePagerConstraintSet(): ConstraintSet =
    ConstraintSet {
    }

@Composable
private fun DisplayPictureComposable(
    url: String,
    contentDescription: String = "article picture"
) {
    // Crop fills a fixed 16:9 box and trims edges that do not fit; a 360dp width gives a 202.5dp
    // height.
    AsyncImage(
        model = url,
        contentScale = ContentScale.Crop,
        contentDescription = contentDescription,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
    )
}
