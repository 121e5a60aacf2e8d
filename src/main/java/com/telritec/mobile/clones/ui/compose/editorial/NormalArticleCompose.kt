/*
 * Draws one editorial article card: a Column holding a ConstraintLayout, then an optional divider.
 * The layout's child positions come from the ConstraintSet that getConstraintSet returns for the
 * cell type. A local composable emits the date, title, timestamp, image and optional video
 * pictogram, and tags each one with a layoutId. The ConstraintSet uses those ids to place each
 * child, so the ids and the set must stay in step.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.ui.compose.AnnotatedTextString
import com.telritec.mobile.clones.ui.compose.EditorialImage
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ

@Composable
fun NormalArticleCompose(
    modifier: Modifier = Modifier,
    cellType: CellTypesEnum,
    liveDate:String = "",
    context: Context,
    title: String = "",
    freeAccess: Boolean = true,
    packageLayout: String? = null,
    isOnDarkColor: Boolean = false,
    timestamp : String = "",
    articleImageUrl : String,
    isVideoArticle : Boolean = false,
    isDividerVisible: Boolean = false

) {
    // Obtener el ConstraintSet según el tipo de celda
    val constraint: ConstraintSet = getConstraintSet(cellType)

    // Contenedor de las tarjetas editoriales
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This local shadows the modifier parameter, so the caller's modifier reaches only the
        // outer Column and every inner use of modifier here gets full width with wrapped height.
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()

        // There is padding of 16 on the start and end sides and 12 on the top, but none at the
        // bottom, so the space below the card comes from the children's own bottom padding or from
        // the divider.
        val contentModifier = modifier
            .padding(
                start = dim.dimen_16,
                top = dim.dimen_12,
                end = dim.dimen_16
            )



        // Definir el contenido principal de la tarjeta editorial
        @Composable
        fun ComposeContent() {
            // Mostrar la fecha de la tarjeta si está disponible
            // Si no está disponible, mostrar un espacio vacío
            Box(modifier = Modifier.layoutId("dateReference"), contentAlignment = Alignment.TopStart) {
                // isNotBlank treats a date made only of spaces as absent. The Box is still emitted
                // either way, so the dateReference id always exists for the constraints to attach
                // to.
                if(liveDate.isNotBlank()){
                    Text(
                        text = liveDate,
                        modifier = Modifier.padding(bottom = dim.dimen_12),
                        color = colorResource(id = R.color.colorPrimary),
                        style = typ.articleItemTextStyle
                    )
                }
            }

            // The end padding of 16 is applied before layoutId and adds to the container's own end
            // padding. The bottom padding of 12 then makes the gap below the title part of its
            // measured size.
            AnnotatedTextString(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        end = dim.dimen_16,
                    )
                    .layoutId("titleReference")
                    .padding(bottom = dim.dimen_12),
                context = context,
                restOfText = title,
                tagStyle = typ.articleTitleTagTextStyle,
                titleStyle = typ.articleTitleTextStyle,
                freeAccess =  freeAccess,
                packageLayout = packageLayout,
                isOnDarkColor =  isOnDarkColor
            )
            // Mostrar la marca de tiempo de la tarjeta si está disponible
            // Si no está disponible, mostrar un espacio vacío



            Box(
                modifier = Modifier
                    .padding(
                        end = dim.dimen_16
                    )
                    .layoutId("timeStampReference"), contentAlignment = Alignment.TopStart
            ) {
                // Locale.ROOT makes the uppercasing independent of the device language. Text
                // longer than four lines ends in an ellipsis.
                if(timestamp.isNotBlank()){
                    Text(
                        text = timestamp.uppercase(java.util.Locale.ROOT),
                        color = colorResource(id = R.color.colorPrimary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        style = typ.articleTimeStampTextStyle
                    )
                }
            }

            // The aspect ratio is close to 16:9, so a 320dp wide image is laid out about 180dp
            // tall. Crop fills that box, and the clip rounds its corners by dim_6. The title is
            // inserted into the accessibility description.
            EditorialImage(
                imageUrl =  articleImageUrl,
                contentDescription = stringResource(
                    R.string.article_image_desc,
                    title
                ),
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(dim.dimen_6))
                    .layoutId("imageReference")
                    .aspectRatio(1.7777777777f),
                contentScale = ContentScale.Crop,

                )

            // Mostrar el pictograma de vídeo si es un artículo de vídeo

            if(isVideoArticle){
                // This is emitted only for video articles, so pictogramReference exists only then.
                // Because it comes after the image, ConstraintLayout draws it on top of the image.
                // An empty description leaves it unlabelled for accessibility.
                Image(
                    painter = painterResource(id = R.drawable.ic_pastille_video),
                    contentDescription = "",
                    modifier = Modifier
                        .layoutId("pictogramReference")
                        .size(dim.dimen_32)
                )
            }

        }

        // Children are placed by matching each layoutId against the chosen ConstraintSet, not by
        // the order in which they are emitted.
        ConstraintLayout(
            constraintSet = constraint,
            modifier = contentModifier
        ) {
            ComposeContent()
        }

        // The divider sits outside the ConstraintLayout, below the whole card, with its own side
        // insets and a top gap of 8.
        if(isDividerVisible)
            HorizontalDivider(modifier = Modifier.padding(start = dim.dimen_16, top = dim.dimen_8, end = dim.dimen_16), color = colorResource(id = R.color.liveDivider))
    }
}
