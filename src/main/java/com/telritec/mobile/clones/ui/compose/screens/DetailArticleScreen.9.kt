package com.telritec.mobile.clones.ui.compose.screens

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.telritec.mobile.clones.ui.compose.editorial.LinkedArticleListComposable
import com.telritec.mobile.clones.ui.compose.theme.detailLinkedArticleTitleStyle
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import java.util.Locale

@Composable
private fun DisplayLinkedArticlesComposable(
        context: Context,
        model: ArticleDetailFragmentViewModel,
        list: List<Article>) {

    val articles by model.linkedArticlesLiveData.collectAsState()

    // When the collected list is empty nothing is emitted, so no title, icon or padding takes up
    // space.
    if (articles.isNotEmpty()) {
        // The same margin is used on the start, top and end sides; the bottom has none.
        val marginStart = dimensions.dimen_20
        val marginTop = dimensions.dimen_20
        val marginEnd = dimensions.dimen_20
        val modifier = Modifier
            .padding(
                start = marginStart,
                top = marginTop,
                end = marginEnd
            )
            .fillMaxWidth()

        ConstraintLayout(
                constraintSet = giveMeDisplayLinkedArticleConstraintSet(),
                modifier = modifier
        ) {
            LinkedArticleTitleComposable()
            LinkedArticleIconComposable()
            LinkedArticleDividerComposable()
            LinkedArticleListComposable(context, model, articles) { _, _, _ -> }
        }
    }
}

// Places the linked-articles title and the arrow icon next to it
private fun giveMeDisplayLinkedArticleConstraintSet(): ConstraintSet {
    return ConstraintSet {
        // These ids must match the layoutId strings set in the title and icon composables, or the
        // constraints are not applied to them.
        val title = createRefFor("titleReference")
        val icon = createRefFor("iconReference")
        constrain(title) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        constrain(icon) {
            // Linking both top and bottom to the title centres the icon vertically on the title's
            // height.
            top.linkTo(title.top)
            bottom.linkTo(title.bottom)
            start.linkTo(title.end)
        }
    }
}

@Composable
private fun LinkedArticleTitleComposable() {
    // Locale.ROOT keeps the upper-casing the same on every device locale, so language-specific
    // case rules do not change the heading.
    val title = stringResource(R.string.ArticleDetailsFragment_linked_articles).uppercase(Locale.ROOT)
    val style = detailLinkedArticleTitleStyle
    Text(
            text = title,
            modifier = Modifier.layoutId("titleReference"),
            style = style
    )
}

@Composable
private fun LinkedArticleIconComposable() {
    val modifier = Modifier
            .size(dimensions.dimen_15)
            .layoutId("iconReference")
    Icon(painterResource(R.drawable.ic_arrow_right), "icon arrow right", modifier)
}

//endregion Linked Article
