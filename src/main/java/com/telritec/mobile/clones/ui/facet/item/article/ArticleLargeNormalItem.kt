/*
 * Binds an ArticleLargeNormal wrapper to a large article cell drawn by ArticleNormalItemCompose,
 * which takes no link list or colors. A tap on the root opens the article detail. After
 * composition, the root background is set from whether the wrapper carries a
 * customBackgroundColor.
 */
package com.telritec.mobile.clones.ui.facet.item.article

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetArticleLargeItemBinding
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.compose.editorial.ArticleNormalItemCompose
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter

class ArticleLargeNormalItem(private val binding: FacetArticleLargeItemBinding) : FacetItemAdapter.FacetItem(binding.root) {
    override fun bind(wrapper: FacetItemAdapter.Wrapper) {
        // Other wrapper types return early and leave the cell as it was.
        val withWrapper = wrapper as? FacetItemAdapter.Wrapper.Content.ArticleLargeNormal ?: return

        val context = binding.root.context
        val item = withWrapper.data
        val section = withWrapper.section

        // An empty string is used when no first image or largeUrl169 exists.
        val imageUrl = withWrapper.data.images.firstOrNull()?.largeUrl169 ?: ""
        val customBackgroundColor = withWrapper.customBackgroundColor



        itemView.rootView.let {
            (it as? ComposeView)?.setContent {
                // The large-normal cell type selects this layout inside the shared normal
                // composable.
                ArticleNormalItemCompose(Modifier, context, CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_NORMAL, item.freeAccess, item.packageLayout, item.title, imageUrl, withWrapper.isOnDarkColor)
            }
        }

        binding.root.setOnClickListener { DeeplinkUtils.displayArticleDetail(it.context, item, section, 0) }

        // Only whether customBackgroundColor is non-null matters here: non-null paints
        // colorPrimary, and null paints transparent. Either way, every bind sets a background.
        customBackgroundColor?.let {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } ?: run {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }
    }
}
