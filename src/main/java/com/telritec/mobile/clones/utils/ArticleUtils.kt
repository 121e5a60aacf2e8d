/*
 * Builds an article title as styled text. Optional tags are drawn as small rounded badges, each
 * followed by a space, and the plain title comes last.
 */
package com.telritec.mobile.clones.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.components.article.RoundedBackgroundSpan

object ArticleUtils {

    fun buildTitle(context: Context, article: Article, isOnDarkColor: Boolean): Spannable {
        var title = SpannableStringBuilder()
        // Articles without free access get the subscriber-only badge first, so it always comes
        // before the package layout badge.
        if(!article.freeAccess) {
            title = title.append(buildSubscriptionTag(context)).append(" ")
        }
        // A null packageLayout adds no badge. Otherwise its text becomes a badge with a stroke,
        // and isOnDarkColor is passed on only for this badge.
        article.packageLayout?.let {
            title = title.append(buildTag(context, it, R.color.colorOnPrimary, R.color.colorPrimary, true, isOnDarkColor)).append(" ")
        }
        title = title.append(article.title)
        return title
    }

    private fun buildSubscriptionTag(context: Context) =
        buildTag(context,
            context.getString(R.string.facetArticleItem_subscribedOnlyTag_label), R.color.colorOnAccent, R.color.colorAccent, false, false)

    private fun buildTag(context: Context, label: String, textColor: Int, tagColor: Int, hasStroke: Boolean, isOnDarkColor: Boolean): Spannable {
        val spannable = SpannableString(label)
        // The label is drawn at 70% of the surrounding text size. The span covers only the label,
        // not the space that buildTitle appends after it.
        spannable.setSpan(RelativeSizeSpan(0.7f), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Resource ids are turned into color ints here. RoundedBackgroundSpan receives the text
        // color first and the fill color second.
        val colorStrikeOut = ContextCompat.getColor(context, textColor)
        val colorBackground = ContextCompat.getColor(context, tagColor)
        spannable.setSpan(
            RoundedBackgroundSpan(
                colorStrikeOut,
                colorBackground,
                hasStroke,
                isOnDarkColor
            ), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
