package com.telritec.mobile.clones.ui.compose.editorial

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import be.misafen.library.editorial.entity.Link
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.ui.compose.AnnotatedTextString
import com.telritec.mobile.clones.ui.compose.EditorialImage
import com.telritec.mobile.clones.ui.compose.FacetArticleLargeEventLinks
import com.telritec.mobile.clones.ui.compose.theme.dim as Dim
import com.telritec.mobile.clones.ui.compose.theme.typ as Typ

/**
 * Composable method used to draw an LargeHeadline Article element.
 * The large headline article is built with two major parts:
 *  - A title text zone, including a Tag
 *  - Article Image
 *
 * A large headline article can also have an optional links layout.
 *
 * The Tag text is the [packageLayout] of the article.
 *
 * A large headline article is drawn following a triple layout item, provided by a ConstraintSet object:
 * 1) Tag + Title (up to 5 lines)
 * 2) Article Image (16:9)
 * 3) Article links or NONE
 *
 * Each of these layout object have named Ids:
 * - Layout ID for text zone is titleReference
 * - Layout ID for image is imageReference
 * - Layout ID for links is linksReference
 *
 * Those Ids are used by the Constraint set, see [getConstraintSet]
 * to link each object to each other in a perfect layout.
 *
 * @param modifier The modifier to be applied to the Composable
 * @param context the android application [Context], for envs needs
 * @param cellType Type of the [CellTypesEnum] that is drawn
 * @param freeAccess whether the cell is FreeAccess
 * @param packageLayout Text that is the package of the article
 * @param title Text as [String] which is the title of the article
 * @param articleImageUrl Article image object url, as [String]
 * @param isOnDarkColor Truthy if used in a dark theme
 * @param linksBackgroundColor background [Color] of the [Link] objects
 * @param linksTextColor text [Color] of the [Link] objects
 * @param linksList what are the links list to draw. If null, not drawn
 * @param onLinkClick is the on clickable action to launch if one [Link] of the list is clicked
 */
@Composable
internal fun ArticleLargeHeadlineItemCompose(
    modifier: Modifier = Modifier,
    context: Context,
    cellType: CellTypesEnum,
    freeAccess: Boolean = false,
    packageLayout: String? = null,
    title: String,
    articleImageUrl: String,
    isOnDarkColor: Boolean = false,
    linksBackgroundColor: Color,
    linksTextColor: Color,
    linksList: List<Link>? = null,
    onLinkClick: (Link) -> Unit
) {
    // An empty list counts as no links when choosing the constraint set, because only a non-empty
    // list selects the links variant. The links zone below is still composed for any non-null
    // list.
    val constraintSet = getConstraintSet(cellType, !linksList.isNullOrEmpty())

    // Padding comes before fillMaxWidth, so children get the parent width minus 32dp. There is no
    // top padding here because the title adds its own 24dp top gap.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
            .padding(
                start = Dim.dimen_16,
                end = Dim.dimen_16,
                bottom = Dim.dimen_24
            )
            .fillMaxWidth()
    ) {
        //TITLE zone element displayed
        val titleModifier = Modifier.padding(top = Dim.dimen_24)
            .layoutId("titleReference")

        // The title and its tag share one text block limited to 5 lines. It is placed through the
        // "titleReference" id set on titleModifier.
        AnnotatedTextString(
            modifier = titleModifier,
            context = context,
            restOfText = title,
            tagStyle = Typ.articleLargeEventTitleTagTextStyle,
            titleStyle = Typ.articleLargeHeadlineTitleTextStyle,
            maxLines = 5,
            freeAccess = freeAccess,
            packageLayout = packageLayout,
            isOnDarkColor = isOnDarkColor,
        )

        //IMAGE zone displayed
        EditorialImage(
            articleImageUrl,
            stringResource(id = R.string.article_image_desc, title),
            modifier = Modifier
                .padding(top = Dim.dimen_20)
                .clip(RoundedCornerShape(Dim.dimen_6))
                .layoutId("imageReference").aspectRatio(16f / 9f),
            contentScale = ContentScale.Crop
        )

        //LINKS zone displayed
        if(linksList != null) {
            // The layout ids must match the references used by getConstraintSet. An id that is not
            // in the chosen set leaves that child without constraints.
            val modifierLinks = Modifier.padding(
                top = Dim.dimen_48, end = Dim.dimen_24
            ).layoutId("linksReference")

            // Taps are forwarded to onLinkClick with the clicked Link. No click handling happens
            // in this composable.
            FacetArticleLargeEventLinks(
                modifier = modifierLinks,
                linksList = linksList,
                linksBackgroundColor = linksBackgroundColor,
                linksTextColor = linksTextColor,
                onLinkClick = onLinkClick
            )
        }
    }
}
