/*
 * Renders one playlist entry as a composable callback. It first derives an image URL, foretitle
 * and headline from the concrete SectionItem subtype, then places the image, an optional foretitle
 * and the headline in a ConstraintLayout built by giveMePlaylistItemConstraintSet. Clicking the
 * image opens the article or video detail screen through DeeplinkUtils. All values are recomputed
 * on each invocation, so nothing is cached between recompositions.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Video
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.compose.EditorialImage
import com.telritec.mobile.clones.ui.compose.theme.typ
import com.telritec.mobile.clones.utils.FacetUtils

/** Playlist entry: reads image, foretitle and title from the section item and lays them out with the item constraint set. */
@Suppress("KDocMissingDocumentation")
internal class PlaylistItemContent(
    private val sectionItem: SectionItem,
    private val showForeTitle: Boolean,
    private val facet: Facet,
    private val context: Context,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // These vals have no initializers, so every branch of the when below must assign each one,
        // including the else branch.
        val imageUrl: String
        val foretitle: String
        val headline: String
        val isFreemium: Boolean
        val showLabel: String

        // The smart cast on sectionItem works because it is a private val, letting each branch
        // read subtype-specific fields directly.
        when (sectionItem) {
            is Article -> {
                // Uses only the first image; an empty image list or a null mediumUrl both yield ""
                // through orEmpty.
                imageUrl = sectionItem.images.firstOrNull()?.mediumUrl.orEmpty()
                foretitle = sectionItem.foretitle
                headline = sectionItem.title
                isFreemium = sectionItem.freeAccess
                showLabel = sectionItem.packageLayout.orEmpty()
            }

            is Video -> {
                // Videos carry no foretitle, so with showForeTitle true an empty uppercase Text is
                // still composed for them.
                imageUrl = sectionItem.imageLarge.orEmpty()
                foretitle = ""
                headline = sectionItem.title
                isFreemium = true
                showLabel = ""
            }

            else -> {
                // Any other SectionItem subtype renders an empty image URL and a blank headline.
                imageUrl = ""
                foretitle = ""
                headline = ""
                isFreemium = false
                showLabel = ""
            }
        }

        // The layoutId strings "imageReference", "titleReference" and "secondTitleReference" must match the ids used by the
        // constraint set. The set also receives showForeTitle and foretitle, so its layout matches
        // whether the foretitle is shown.
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth(),
            constraintSet = giveMePlaylistItemConstraintSet(showForeTitle, foretitle),
        ) {
            EditorialImage(
                modifier = Modifier
                    .clickable {
                        // This when is a statement, so it need not be exhaustive: for subtypes
                        // other than Article and Video the click does nothing.
                        when (sectionItem) {
                            is Article -> DeeplinkUtils.displayArticleDetail(
                                context = context,
                                article = sectionItem,
                            )

                            is Video -> DeeplinkUtils.displayVideoDetail(
                                context = context,
                                videoId = sectionItem.id,
                                position = 0,
                            )
                        }
                    }
                    .layoutId("imageReference"),
                imageUrl = imageUrl,
                contentDescription = headline,
                contentScale = ContentScale.Crop,
            )
            // The foretitle Text exists only when showForeTitle is true; the constraint set
            // receives the same flag, so both agree on its presence.
            if (showForeTitle) {
                Text(
                    modifier = Modifier
                        .layoutId("titleReference"),
                    text = foretitle.uppercase(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = typ.articleTitleTagTextStyle,
                )
            }
            // Copies the playlistTitle style, overriding only its alignment to Start and its line
            // height to 17sp.
            Text(
                modifier = Modifier
                    .layoutId("secondTitleReference"),
                text = headline,
                style = typ.playlistTitle.copy(
                    textAlign = TextAlign.Start,
                    lineHeight = 17.sp,
                ),
            )
        }
    }
}
