/*
 * Shows a list of pictures full screen on black as a swipeable 16:9 pager, with a title and
 * description below it and page dots over each image. An effect watches the pager's current page
 * and writes the visible picture's title and description into a remembered view model. The text
 * composables read those values back through the view model's state flows, so the text follows
 * each swipe. Placement comes from ConstraintLayout sets that match children only by layoutId
 * strings, so the ids in each set and in the modifiers must stay identical.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.domain.interfaces.viewitem.Picture
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.defaultFont

@Composable
fun PicturesScreen(pictures: List<Picture>, initialPage: Int = 0) {
    // remember keeps a single view model for as long as this composable stays in the composition,
    // so the pager effect and both text composables share the same instance across recompositions.
    val viewModel = remember { PictureViewModel() }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        constraintSet = giveScreenMeConstraintSet(pictures.size)
    ) {
        HorizontalPagerComposable(pictures, viewModel, initialPage)
        HorizontalViewPagerDescriptionComposable(viewModel)
        HorizontalViewPagerTitleComposable(viewModel, pictures.size)
    }
}

/**
 * Stacks the pager at the top, then the title 16.dp below it, then the description 4.dp below the
 * title. Both text blocks are inset 16.dp on each side and sized to fill that width.
 */
private fun giveScreenMeConstraintSet(pictureCount: Int) = ConstraintSet {
    val collectionReference = createRefFor("collectionReference")
    val titleReference = createRefFor("titleReference")
    val descriptionReference = createRefFor("descriptionReference")
    val dotsReference = createRefFor("dotsReference")

    constrain(collectionReference) {
        top.linkTo(parent.top, margin = 8.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }

    constrain(titleReference) {
        top.linkTo(collectionReference.bottom, margin = 16.dp)
        start.linkTo(parent.start, margin = 16.dp)
        end.linkTo(parent.end, margin = 16.dp)
        width = Dimension.fillToConstraints
    }
    constrain(descriptionReference) {
        top.linkTo(
            anchor = titleReference.bottom,
            margin = 4.dp
        )
        start.linkTo(parent.start, margin = 16.dp)
        end.linkTo(parent.end, margin = 16.dp)
        width = Dimension.fillToConstraints
    }

    constrain(dotsReference) {
        bottom.linkTo(parent.bottom, margin = 8.dp)
        end.linkTo(parent.end, margin = 4.dp)
    }
}

/**
 * Draws nothing for a single page. Otherwise it draws one circle per page and colours only the
 * current one with the primary colour. For example, with 3 pages and currentPage 1, the middle dot
 * is primary and the other two are grey.
 */
@Composable
private fun DisplayDotsComposable(pagerState: PagerState) {
    if (pagerState.pageCount > 1) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.layoutId("dotsReference")
        ) {
            repeat(pagerState.pageCount) { iteration ->
                val color =
                    if (pagerState.currentPage == iteration) colorResource(R.color.primary_color) else colorResource(
                        R.color.grey_C4
                    )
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
 * Owns the pager state, so the dots drawn inside each page all read the same currentPage.
 */
@Composable
private fun HorizontalPagerComposable(pictures: List<Picture>, viewModel: PictureViewModel, initialPage: Int) {
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { pictures.size }
    )

    // Keeps the view model's title and description in sync with the visible page
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect {
                // getOrNull skips an index that is outside the list instead of throwing.
                val currentPicture = pictures.getOrNull(pagerState.currentPage) ?: return@collect
                viewModel.description = currentPicture.description
                viewModel.title = currentPicture.title
            }
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .layoutId("collectionReference")
    ) {
        // The pager only passes indices from 0 until pageCount, and pageCount is the list size, so
        // this indexing stays in range.
        val pictureItem = pictures[it]
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth(),
            constraintSet = giveHorizontalViewPagerMeConstraintSet()
        ) {
            HorizontalViewPagerImageComposable(pictureItem.url, pictureItem.description)
            DisplayDotsComposable(pagerState)
        }
    }
}

/**
 * The dots' top and bottom are both linked to the image's bottom edge, which centres the dot row
 * vertically on that edge so it overlaps the lower part of the picture. Linking start and end to
 * the parent centres it horizontally, with an 8.dp end margin.
 */
private fun giveHorizontalViewPagerMeConstraintSet() = ConstraintSet {
    val imageReference = createRefFor("imageReference")
    val dotsReference = createRefFor("dotsReference")

    constrain(imageReference) {
        top.linkTo(parent.top)
        width = Dimension.fillToConstraints
    }
    constrain(dotsReference) {
        top.linkTo(imageReference.bottom)
        bottom.linkTo(imageReference.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end, margin = 8.dp)
    }
}

/**
 * Crop fills the whole 16:9 box and trims any overflow. The default content description applies
 * only to callers that leave it out, since the pager always passes the picture's description.
 */
@Composable
internal fun HorizontalViewPagerImageComposable(url: String, contentDescription: String = "picture of article") {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .layoutId("imageReference"),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun HorizontalViewPagerDescriptionComposable(viewModel: PictureViewModel) {
    // collectAsState recomposes this Text whenever the view model emits a new description.
    val description = viewModel.descriptionStateFlow.collectAsState().value.toString()
    Text(
        text = description,
        style = TextStyle(
            color = Color.White,
            fontSize = dim.fs_13,
            fontWeight = FontWeight.Medium,
            fontFamily = defaultFont,
            textAlign = TextAlign.Center
        ),
        modifier = Modifier.layoutId("descriptionReference")
    )
}

@Composable
private fun HorizontalViewPagerTitleComposable(viewModel: PictureViewModel, pictureCount: Int) {
    // The title is left out entirely when there is only one picture, matching the dots, which are
    // also hidden for a single page.
    if (pictureCount > 1) {
        val title = viewModel.titleStateFlow.collectAsState().value.toString()
        Text(
            text = title,
            style = TextStyle(
                color = Color.White,
                fontSize = dim.fs_16,
                fontWeight = FontWeight.Medium,
                fontFamily = defaultFont,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier.layoutId("titleReference")
        )
    }
}
