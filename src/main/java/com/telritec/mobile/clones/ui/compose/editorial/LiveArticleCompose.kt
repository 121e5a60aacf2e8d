/*
 * Renders one entry of a live article timeline as a ConstraintLayout: a date label, a small ring
 * with a vertical line under it, the title, an uppercased timestamp, a 16:9 image, an optional
 * video badge and an optional bottom divider. Where each child sits comes from the constraint set
 * picked by cellType. Each child is tied to its constraints only by its layoutId string, so the
 * ids used here have to match the ones that set refers to.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.ui.compose.AnnotatedTextString
import com.telritec.mobile.clones.ui.compose.EditorialImage
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ
import java.util.Locale

@Composable
fun LiveArticleCompose(
  modifier: Modifier = Modifier,
  cellType: CellTypesEnum,
  liveDate: String = "",
  context: Context,
  title: String = "",
  freeAccess: Boolean = true,
  packageLayout: String? = null,
  isOnDarkColor: Boolean = false,
  timestamp: String = "",
  articleImageUrl: String,
  isVideoArticle: Boolean = false,
  isDividerVisible: Boolean = false,
) {

  // The cell type changes only the arrangement; the children composed below are the same for every
  // type apart from the two optional ones.
  val constraints = getConstraintSet(cellType = cellType)
  ConstraintLayout(
    constraintSet = constraints,
    modifier = modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(start = dim.dimen16, end = dim.dimen16, top = dim.dimen12)
  ) {

    // The Box is always composed, even for a blank date, so the "dateReference" anchor stays in
    // the layout and only its text disappears.
    Box(
      modifier = Modifier
        .layoutId("dateReference"),
      contentAlignment = Alignment.TopStart
    ) {
      if (liveDate.isNotBlank()) {
        Text(
          text = liveDate,
          modifier = Modifier.padding(bottom = dim.dimen12),
          color = colorResource(R.color.colorPrimary),
          style = typ.articleItemTextStyle,
        )
      }
    }

    // A 12-size ring outlined in the primary colour, forming the head of the timeline line below
    // it.
    Box(
      modifier = Modifier
        .border(
          width = dim.dimen1,
          color = colorResource(id = R.color.colorPrimary),
          shape = CircleShape
        )
        .size(dim.dimen12)
        .layoutId("needleHeadReference"),
    )


    // The bottom padding of 8 leaves a gap between the end of the line and whatever it is
    // constrained to.
    VerticalDivider(
      modifier = Modifier
        .padding(bottom = dim.dimen8)
        .width(dim.dimen1)
        .layoutId("needleReference"),
      color = colorResource(id = R.color.colorPrimary)
    )
    // layoutId takes no space, so both paddings apply: 16 on each side and 12 below the title.
    val titleModifier = Modifier
      .padding(start = dim.dimen16, end = dim.dimen16)
      .layoutId("titleReference")
      .padding(bottom = dim.dimen12)
    AnnotatedTextString(
      modifier = titleModifier,
      context = context,
      restOfText = title,
      tagStyle = typ.articleTitleTagTextStyle,
      titleStyle = typ.articleTitleTextStyle,
      isOnDarkColor = isOnDarkColor,
      packageLayout = packageLayout,
      freeAccess = freeAccess,
    )

    val timeStampModifier = Modifier
      .padding(start = dim.dimen16, end = dim.dimen16)
      .layoutId("timeStampReference")
    // As with the date, the anchor Box stays in place when the timestamp is blank.
    Box(modifier = timeStampModifier, contentAlignment = Alignment.TopStart) {
      if (timestamp.isNotBlank()) {
        // Locale.ROOT keeps the uppercasing the same whatever the device language; longer text is
        // cut with an ellipsis after four lines.
        Text(
          modifier = Modifier,
          text = timestamp.uppercase(Locale.ROOT),
          color = colorResource(R.color.colorPrimary),
          overflow = TextOverflow.Ellipsis,
          maxLines = 4,
          style = typ.articleTimeStampTextStyle,
        )
      }
    }

    // aspectRatio sets the height from the width, so a slot 320 wide gives an image 180 high,
    // cropped to fill it with rounded corners.
    EditorialImage(
      modifier = Modifier
        .clip(RoundedCornerShape(dim.dimen6))
        .layoutId("imageReference")
        .aspectRatio(16f / 9f),
      imageUrl = articleImageUrl,
      contentDescription = stringResource(R.string.article_image_desc, title),
      contentScale = ContentScale.Crop,
    )

    // The "pictogramReference" child exists only for video articles.
    if (isVideoArticle) {
      Image(
        modifier = Modifier
          .layoutId("pictogramReference")
          .size(dim.dimen32),
        painter = painterResource(id = R.drawable.ic_pastille_video),
        contentDescription = "",
      )
    }

    // The divider is indented 8 at the start and set 16 below the content above it.
    if (isDividerVisible) {
      HorizontalDivider(
        modifier = Modifier
          .padding(start = dim.dimen8)
          .padding(top = dim.dimen16)
          .layoutId("dividerReference"),
        color = colorResource(R.color.liveDivider)
      )
    }

  }
}
