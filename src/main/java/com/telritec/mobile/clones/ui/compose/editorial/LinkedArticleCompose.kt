/*
 * Draws a vertical list of linked articles, one row per article with its title and, when the
 * article has images, a thumbnail of the first one. A tap anywhere on a row passes the given
 * context, view model and that article to the caller's callback, so this code only renders and
 * never acts on the tap itself.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import be.misafen.library.editorial.entity.Article
import coil.compose.AsyncImage
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.telritec.mobile.clones.ui.compose.AnnotatedTextString
import com.telritec.mobile.clones.ui.compose.theme.detailLinkedItemTitleStyle
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ

@Composable
fun LinkedArticleListComposable(
    context: Context,
    viewModel: ArticleDetailFragmentViewModel,
    articles: List<Article>,
    fnOnClickEventLinkedArticle: (Context, ArticleDetailFragmentViewModel, Article) -> Unit,
) {
    // The layout id lets an enclosing layout that matches children by id find this column. An
    // empty list gives an empty column with no rows or dividers.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .layoutId("collectionReference"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (article in articles) {
            // The whole row is the click target, including the padding and any image.
            Row(
                modifier = Modifier
                    .padding(top = dim.dimen_10)
                    .fillMaxWidth().clickable { fnOnClickEventLinkedArticle(context, viewModel, article) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Title and image split the row's width by weight. With an image that is 0.6 to
                // 0.4, so a 300-pixel row gives about 180 and 120. Without an image the title is
                // the only weighted child and takes the full width.
                AnnotatedTextString(
                    Modifier
                        .padding(end = dim.dimen_16)
                        .weight(0.6f),
                    context,
                    article.title,
                    typ.articleTitleTagTextStyle,
                    detailLinkedItemTitleStyle,
                    0,
                    article.freeAccess,
                    article.packageLayout,
                    false
                )
                // Only the first image is shown, and only through its small URL.
                if(article.images.isNotEmpty()){
                    AsyncImage(
                        model = article.images[0].smallUrl169,
                        modifier = Modifier
                            .weight(0.4f)
                            .clip(RoundedCornerShape(dim.dimen_7)),
                        contentDescription = article.title + " " + "picture"
                    )
                }
            }
            // A divider follows every row, the last one included.
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = dim.dimen_20),
                color = colorResource(id = R.color.blue_EE)
            )
        }
    }
}
