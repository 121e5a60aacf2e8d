package com.telritec.mobile.clones.ui.compose.screens

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ConstraintLayout
import be.misafen.library.editorial.entity.Author
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.extensions.formatMetaDateFromCalendar
import com.telritec.mobile.clones.ui.compose.theme.getDimensions
import com.telritec.mobile.clones.ui.compose.theme.getPublishedModifiedStyle

@Composable
private fun DisplayAPublishedTimeComposable(
    context: Context,
    pubDate: Double
) {
    val format = context.getString(R.string.ArticleDetailsFragment_date_published_v2)
    val formattedPubDate = pubDate.formatMetaDateFromCalendar(format)
    // "publishedTimeReference" is the id the constraint set uses to position this text; renaming
    // it on one side only detaches it.
    Text(
        text = formattedPubDate,
        modifier = Modifier.layoutId("publishedTimeReference"),
        lineHeight = 1.em,
        style = getPublishedModifiedStyle().merge(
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
    // The updated line appears only when the two timestamps differ. The comparison is exact on
    // Double, so any difference at all, even a fraction, shows it.
    if (updateDate != pubDate) {
        val format = context.getString(R.string.ArticleDetailsFragment_date_updated_v2)
        val formattedUpdateDate = updateDate.formatMetaDateFromCalendar(format)
        Text(
            modifier = Modifier.layoutId("modifiedTimeReference"),
            text = formattedUpdateDate,
            lineHeight = 1.em,
            style = getPublishedModifiedStyle().merge(
                color = colorResource(id = R.color.grey_70)
            )
        )
    }
}

@Composable
private fun DisplayMetaComposable(
    context: Context,
    authors: List<Author>,
    byLine: String,
    readingTime: Int?,
    pubDate: Double,
    updateDate: Double
) {
    val dimensions = getDimensions()

    val metaModifier = Modifier
        .padding(
            start = dimensions.dimen_20,
            end = dimensions.dimen_20,
            top = dimensions.dimen_15
        )
        .fillMaxWidth()

    // No author picture is shown when there are no authors or the first author has no thumbnail
    val isAuthorsNullOrThumbnailNull = authors.isEmpty() or (authors.isNotEmpty() && authors[0].thumbnailUrl == null)

    // The constraint set depends on whether the author picture is shown. Each child is placed only
    // through its layoutId, so the ids used below must match references in that set.
    ConstraintLayout(
        constraintSet = giveMeMetaConstraintSet(isAuthorsNullOrThumbnailNull),
        modifier = metaModifier
    ) {
        DisplayAuthorPictureComposable(authors)
        DisplayAuthorNameComposable(context, authors, byLine)
        // With no reading time, this element is left out of the layout entirely.
        readingTime?.let {
            DisplayDetailReadingTimeComposable(it)
        }
        DisplayAPublishedTimeComposable(context, pubDate)
        DisplayModifiedDateComposable(context, updateDate, pubDate)
    }
}
