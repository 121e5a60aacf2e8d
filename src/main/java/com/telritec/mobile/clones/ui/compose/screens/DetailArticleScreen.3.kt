package com.telritec.mobile.clones.ui.compose.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import be.misafen.library.editorial.entity.Author
import coil.compose.AsyncImage
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.extensions.capitalizeFirstCharacter
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import com.telritec.mobile.clones.ui.compose.theme.authorNameStyle
import com.telritec.mobile.clones.ui.compose.theme.pictureTitleStyle
import com.telritec.mobile.clones.ui.compose.theme.readingTimeStyle
import com.telritec.mobile.clones.ui.compose.utils.SimpleAnnotatedTextStringComposable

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
    // A single page gets no dots, so a one-page pager shows no indicator at all.
    if (state.pageCount > 1) {
        Row(
            modifier = Modifier.layoutId("dotsReference"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // One dot per page. Only the dot whose index equals the current page takes the primary
            // colour.
            repeat(state.pageCount){ iteration ->
                val color = if (state.currentPage == iteration) {
                    colorResource(R.color.primary_color)
                } else {
                    colorResource(R.color.grey_C4)
                }
                // Padding comes before the clip, so it stays outside the circle. Each dot takes 8
                // + 2×2 = 12 dp, leaving 4 dp between neighbours.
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
    if (authors.isNotEmpty()) {
        // Only the first author is pictured. An empty list or a null thumbnail URL draws nothing
        // here.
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

    // The byline is used only when the author list is empty. Otherwise the first author's name is
    // used and the byline is ignored.
    val authorName = when {
        authors.isNotEmpty() -> {
            authors[0].name
        }
        else -> {
            byLine
        }
    }

    // With no author and a null byline, nothing is emitted.
    authorName?.let {
        // The trailing space keeps the capitalised "by" prefix apart from the name.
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
    // The minutes are passed as text into the string resource's placeholder, so 5 fills it as "5".
    Text(
        text = stringResource(R.string.ArticleDetailsFragment_reading_time, "$readingTime"),
        modifier = Modifier
            .layoutId("readingTimeTextReference"),
        style = readingTimeStyle.merge(colorResource(R.color.grey_70))
    )
    // The text and icon are emitted as separate children. Each is placed only through its layout
    // id.
    Icon(
        modifier = Modifier
            .layoutId("readingTimeLogoReference")
            .height(height = dim.dimen_11),
        painter = painterResource(R.drawable.ic_clock),
        contentDescription = "icon clock"
    )
}
