/*
 * Gives the article screen's meta block named ConstrainScope extensions. Each one applies one of
 * this package's constraint classes to the receiving scope, with the references that class needs.
 * The file also holds the headline picture's size, a dp-to-pixel conversion and a builder of sized
 * picture urls.
 */
package com.telritec.mobile.clones.ui.compose.screens

import android.content.Context
import androidx.core.net.toUri
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.math.roundToInt

// Helpers of DetailArticleScreen. The meta block (author picture and name, reading time, dates)
// is laid out by the constraint classes of this package.

internal fun ConstrainScope.authorPictureConstraint() = MetaRootConstraints(this)

internal fun ConstrainScope.authorNameConstraint(isPictureEmpty: Boolean, pictureRef: ConstrainedLayoutReference) =
    AuthorPictureConstraints(isPictureEmpty, pictureRef)(this)

internal fun ConstrainScope.readingTimeTextConstraint(authorNameRef: ConstrainedLayoutReference) =
    AuthorNameConstraints(authorNameRef)(this)

internal fun ConstrainScope.readingTimeLogoConstraint(authorNameRef: ConstrainedLayoutReference, readTimeTextRef: ConstrainedLayoutReference) =
    ReadingTimeLeadConstraints(authorNameRef, readTimeTextRef)(this)

internal fun ConstrainScope.publishedTimeConstraint(authorNameRef: ConstrainedLayoutReference, isPictureEmpty: Boolean, pictureRef: ConstrainedLayoutReference) =
    MetaAuthorNameConstraint(authorNameRef, isPictureEmpty, pictureRef)(this)

internal fun ConstrainScope.modifiedTimeConstraint(publishedTimeRef: ConstrainedLayoutReference, isPictureEmpty: Boolean, pictureRef: ConstrainedLayoutReference) =
    MetaPublishedTimeConstraint(publishedTimeRef, isPictureEmpty, pictureRef)(this)

/** Sizes of the article's headline picture, in dp. */
internal object Constants {
    object Icons {
        const val HEADLINE_SIZE_WIDTH = 360
        /**
         * Together these give 360 by 203 dp, a width-to-height ratio of about 1.77 (360 / 203).
         */
        const val HEADLINE_SIZE_HEIGHT = 203
    }
}

/** [dp] in this screen's pixels. */
internal fun Context.getSizeInPixel(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

/** The urls of the article's pictures, asked at the size they are shown. */
internal object UrlFactory {
    // A blank uri is returned unchanged. Otherwise width, height and size are appended as query
    // parameters after any the uri already has. For example, getSizeInPixel(360) and
    // getSizeInPixel(203) at density 2 give 720 and 406, and "img/p.jpg" with those and "m"
    // becomes "img/p.jpg?width=720&height=406&size=m".
    fun headline(uri: String, imageWidth: Int, imageHeight: Int, compression: String): String =
        if (uri.isBlank()) uri
        else uri.toUri().buildUpon()
            .appendQueryParameter("width", imageWidth.toString())
            .appendQueryParameter("height", imageHeight.toString())
            .appendQueryParameter("size", compression)
            .build().toString()
}
