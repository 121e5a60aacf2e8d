/*
 * Renders one editorial article cell in either its live or its regular form. ArticleItemCompose
 * forwards every argument unchanged to LiveArticleCompose or NormalArticleCompose, so both must
 * accept the same parameter set.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum

/**
 * The defaults describe a non-live, free-access article on a light background with no divider, an
 * empty timestamp and live date, and a null packageLayout. Callers must supply only cellType,
 * context, title and articleImageUrl.
 */
@Composable
fun ArticleItemCompose(
    modifier: Modifier = Modifier,
    cellType: CellTypesEnum,
    context: Context,
    isLive: Boolean = false,
    freeAccess: Boolean = true,
    packageLayout: String? = null,
    title: String,
    articleImageUrl: String,
    isOnDarkColor: Boolean = false,
    timestamp: String = "",
    liveDate: String = "",
    isDividerVisible: Boolean = false,
    isVideoArticle: Boolean = false
) {
    // isLive is the only flag read here. Other flags such as isVideoArticle are left to the chosen
    // composable.
    if (isLive) {
        LiveArticleCompose(
            modifier = modifier,
            cellType = cellType,
            liveDate = liveDate,
            context = context,
            title = title,
            freeAccess = freeAccess,
            packageLayout = packageLayout,
            isOnDarkColor = isOnDarkColor,
            timestamp = timestamp,
            articleImageUrl = articleImageUrl,
            isVideoArticle = isVideoArticle,
            isDividerVisible = isDividerVisible
        )
    } else {
        NormalArticleCompose(
            modifier = modifier,
            cellType = cellType,
            liveDate = liveDate,
            context = context,
            title = title,
            freeAccess = freeAccess,
            packageLayout = packageLayout,
            isOnDarkColor = isOnDarkColor,
            timestamp = timestamp,
            articleImageUrl = articleImageUrl,
            isVideoArticle = isVideoArticle,
            isDividerVisible = isDividerVisible
        )
    }
}
