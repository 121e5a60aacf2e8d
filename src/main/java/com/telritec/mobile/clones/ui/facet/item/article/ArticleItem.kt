/*
 * Binds an article row of the facet list by passing the wrapper's fields to the ArticleItemCompose
 * composable inside the binding root. bind takes the image url from the first image, and the
 * private helpers use TimeUtils to build the timestamp and live date. bind then sets the click
 * handling and the row background. A click goes to the caller's callback when one was given and
 * otherwise opens the article detail through DeeplinkUtils.
 */
package com.telritec.mobile.clones.ui.facet.item.article

import android.content.Context
import androidx.core.content.ContextCompat
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetArticleItemBinding
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.compose.editorial.ArticleItemCompose
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.utils.TimeUtils
import be.misafen.library.editorial.entity.Article

class ArticleItem(
    private val binding: FacetArticleItemBinding,
    private val onArticleClick: (((Article) -> Unit)?) = null
) : FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: FacetItemAdapter.Wrapper) {
        // Wrappers of any other type return here and leave the row as it was.
        val wrappedContent =
            (wrapper as? FacetItemAdapter.Wrapper.Content.Article) ?: return

        val article = wrappedContent.data
        val context = binding.root.context
        val isLiveSection = wrappedContent.isLiveSection
        val position = wrappedContent.position
        val section = wrappedContent.section
        val customBackgroundColor = wrappedContent.customBackgroundColor

        // Only the first image is used, and an article with no images passes an empty url.
        val mediumUrl = article.images.firstOrNull()?.mediumUrl ?: ""
        binding.root.setContent {

            // A live section switches both the cell type and isLive. Any custom background colour
            // hides the since-period timestamp, even when timestampVisible is true.
            ArticleItemCompose(
                cellType = if (isLiveSection) CellTypesEnum.VIEW_TYPE_LIVE_ARTICLE else CellTypesEnum.VIEW_TYPE_ARTICLE,
                context = context,
                isLive = isLiveSection,
                freeAccess = article.freeAccess,
                packageLayout = article.packageLayout,
                title = article.title,
                articleImageUrl = mediumUrl,
                isOnDarkColor = wrappedContent.isOnDarkColor,
                timestamp = this@ArticleItem.prepareTimestamp(
                    article = article,
                    isTimeStampVisible = wrappedContent.timestampVisible && customBackgroundColor == null,
                    isLiveSection = isLiveSection,
                    context = context
                ),
                liveDate = prepareDateForLiveSection(article, wrappedContent.showLiveDate),
                isDividerVisible = wrappedContent.hasDivider
            )

            binding.root.setOnClickListener {
                // invoke returns Unit, which is never null, so the deeplink fallback runs only
                // when no callback was supplied.
                onArticleClick?.invoke(article)
                    ?: DeeplinkUtils.displayArticleDetail(context, article, section, position)
            }

            // We change the color if it is a "colorPrimary" style
            customBackgroundColor?.let {
                // The colour value itself is never read. Any non-null value selects colorPrimary,
                // and null resets the background to transparent so a row that is bound again does
                // not keep an earlier colour.
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
            } ?: binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }
    }

    /**
     * A live section takes precedence and always formats the update hour, even when the visibility
     * flag is false. Otherwise the flag picks either the since-period text or an empty string.
     */
    private fun prepareTimestamp(
        article: Article,
        isTimeStampVisible: Boolean,
        isLiveSection: Boolean,
        context: Context
    ): String =
        if (isLiveSection) {
            with(TimeUtils) { article.updateDate.formatHour() }
        }else if(isTimeStampVisible){
            with(TimeUtils) { article.updateDate.formatAsSincePeriod(context) }
        }else ""

    private fun prepareDateForLiveSection(article: Article, showLiveDate: Boolean): String =
        if (showLiveDate) with(TimeUtils) { article.updateDate.formatAsLiveDate() } else ""

}
