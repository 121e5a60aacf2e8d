package com.telritec.mobile.clones.ui.compose.screens

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.dimensions

// Displays an embedded article (title, divider, chapo and body) inside a
// constraint layout, shown only when the user has access.
@Composable
private fun DisplayEmbeddedArticleComposable(
    article: Article,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModel: ArticleDetailFragmentViewModel,
    userHasAccess: () -> Boolean
) {
    // Access is checked once per composition; when it is false nothing is emitted at all, not even
    // the top padding.
    if (userHasAccess()) {

        val embeddedArticleConstraintSet = getEmbeddedArticleConstraintSet()

        // These strings are the layout ids that place each child, so they must match the ids named
        // in the constraint set; a child whose id is not in the set gets no constraints from it.
        val title = "titleReference"
        val divider = "dividerReference"
        val chapo = "chapoReference"
        val body = "bodyReference"

        ConstraintLayout(
            modifier = Modifier
                .padding(top = dim.dimen_30)
                .fillMaxWidth(),
            constraintSet = embeddedArticleConstraintSet
        ) {

            Text(
                modifier = Modifier
                    .layoutId(title)
                    .padding(dimensions.dimen_10),
                text = article.title,
                fontSize = dim.fs_16,
                color = Color.Black
            )

            VerticalDivider(
                modifier = Modifier
                    .padding(dimensions.dimen_7)
                    .layoutId(divider),
                thickness = dimensions.dimen_5,
                color = colorResource(id = R.color.colorPrimary)
            )

            Text(
                modifier = Modifier
                    .layoutId(chapo)
                    .padding(dimensions.dimen_10),
                text = article.title,
                fontSize = dimensions.fs_14,
                color = colorResource(id = R.color.colorPrimary)
            )

            // The access lambda is handed on rather than its result, so the body can check access
            // itself, with both the full and the restricted body available to choose from.
            DisplayBodyComposable(
                context = context,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel,
                url = article.url,
                body = article.body,
                bodyRestricted = article.bodyRestricted,
                fromEmbeddedArticle = true,
                userHasAccess = userHasAccess,
                modifier = Modifier
                    .layoutId(body)
                    .padding(dimensions.dimen_10)
            )
        }
    }
}
