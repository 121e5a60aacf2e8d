/*
 * Composes the children of a playlist article card: an image, an optional video badge, an optional
 * fore-title and a title line. Each child is tagged with a layoutId so a surrounding constraint
 * layout can position it. Values held in Ref wrappers are read through element every time invoke
 * runs, so the card shows whatever the refs hold at that composition.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Video
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.AnnotatedTextString
import com.telritec.mobile.clones.ui.compose.EditorialImage
import com.telritec.mobile.clones.ui.compose.theme.defaultFont
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import com.telritec.mobile.clones.ui.compose.theme.playListArticleTitleStyle
import com.telritec.mobile.clones.ui.compose.theme.typ
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.toColorIntOrElse
import kotlin.jvm.internal.Ref

/**
 * Implements the composable function type so an instance can be passed wherever a content lambda
 * is expected. sectionItem decides the badge, and showForeTitle, foreTitle and facet decide the
 * fore-title and its colour.
 */
internal class PlaylistArticleContent(
    private val imageURL: Ref.ObjectRef<String?>,
    private val sectionItem: SectionItem,
    private val showForeTitle: Boolean,
    private val foreTitle: Ref.ObjectRef<String>,
    private val facet: Facet?,
    private val articleTitle: Ref.ObjectRef<String>,
    private val freeAccess: Ref.BooleanRef,
    private val packageLayout: Ref.ObjectRef<String>,
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The image has its top corners rounded by dimen_8 and is kept at a 1.7777778 ratio
        // (16:9), so a 320-wide slot gets a height of 180.
        EditorialImage(
            imageURL.element,
            "article",
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        dimensions.dimen_8,
                        dimensions.dimen_8
                    )
                )
                .aspectRatio(1.7777778f)
                .layoutId("imageReference")
        )
        // The badge is emitted only for Video items; for any other item nothing carries the
        // iconReference id.
        if (sectionItem is Video) {
            Icon(
                painter = painterResource(R.drawable.ic_pastille_video),
                contentDescription = "icon video",
                modifier = Modifier
                    .size(dimensions.dimen_25)
                    .layoutId("iconReference")
            )
        }
        // Emitted only when showForeTitle is true and the text has a non-whitespace character, so
        // an empty or blank fore-title leaves titleReference out.
        if (showForeTitle && foreTitle.element.isNotBlank()) {
            Text(
                text = foreTitle.element,
                modifier = Modifier
                    .padding(horizontal = dimensions.dimen_12)
                    .layoutId("titleReference"),
                color =
                if (facet == null) {
                    // Colour choice: with no facet, or with a facet that FacetUtils does not treat
                    // as video, the text uses colorOnBackground. A video facet uses its
                    // secondaryColor, with colorBackground passed as the fallback.
                    colorResource(R.color.colorOnBackground)
                } else if (FacetUtils.isVideo(facet)) {
                    Color(
                        facet.secondaryColor.toColorIntOrElse(context, R.color.colorBackground)
                    )
                } else {
                    ContextCompat.getColor(context, R.color.colorOnBackground)
                    colorResource(R.color.colorOnBackground)
                },
                fontSize = dimensions.fs_12,
                fontWeight = FontWeight.Normal,
                fontFamily = defaultFont
            )
        }


        // The article title is always emitted, capped at three lines. It receives the current
        // freeAccess and packageLayout values from their refs, and its tag and title styles from
        // the theme.
        AnnotatedTextString(
            modifier = Modifier
                .layoutId("secondTitleReference")
                .padding(horizontal = dimensions.dimen_12),
            context = context,
            restOfText = articleTitle.element,
            tagStyle = typ.articleTitleTagTextStyle,
            titleStyle = playListArticleTitleStyle,
            maxLines = 3,
            freeAccess = freeAccess.element,
            packageLayout = packageLayout.element,
        )
    }
}
