package com.telritec.mobile.clones.ui.compose.screens

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.logic.ad.taboola.TaboolaManager
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel

// Shows each article either as an embedded article or as a secondary article.
@Composable
private fun DisplayEmbeddedAndSecondaryArticlesComposable(
    articles: List<Article>,
    context: Context,
    owner: LifecycleOwner,
    model: ArticleDetailFragmentViewModel,
    sectionDetailsArticles: List<Article>?,
    fnUserHasAccess: () -> Boolean,
    taboolaManager: TaboolaManager?,
    window: Window,
    fnIsSecondary: () -> Boolean
) {
    val userAccessState = model.userAccessLiveData.collectAsState()

    articles.forEachIndexed { index, article ->
        if (article.isEmbed() == true) {
            // Keyed on the state object, so the lambda survives recomposition and reads the
            // current access value each time it is called.
            val userHasAccess = remember(userAccessState) { { userAccessState.value } }
            DisplayEmbeddedArticleComposable(article, context, owner, model, userHasAccess)
        } else {
            // The list position is passed along, so the same article at another index counts as a
            // different item.
            DisplaySecondaryArticleComposable(article, sectionDetailsArticles, index, model, fnUserHasAccess, fnIsSecondary, context, window, owner, taboolaManager)
        }
    }
}

private fun getEmbeddedArticleConstraintSet(): ConstraintSet {
    return ConstraintSet {

    }
}
