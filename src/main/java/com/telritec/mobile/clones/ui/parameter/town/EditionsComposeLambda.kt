/*
 * Draws the edition picker's screen content: an icon, a title, a description, a wrapping row of
 * region chips and a submit button. Each top-level element gets a layoutId, so a parent layout can
 * place them by id. The chips read the region/selected pairs from a State, so they are redrawn
 * when that list changes. Chip taps and the submit tap go to the activity. EditionsComposeContent
 * wraps a plain list in rememberUpdatedState and invokes the class at once.
 */
package com.telritec.mobile.clones.ui.parameter.town

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import be.misafen.library.editorial.entity.Region
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import com.telritec.mobile.clones.ui.compose.theme.editionPickerButtonStyle
import com.telritec.mobile.clones.ui.compose.theme.editionPickerDescriptionStyle
import com.telritec.mobile.clones.ui.compose.theme.editionPickerTitleStyle

/**
 * Holds the list state and the activity that receives taps. Calling invoke() emits the screen's
 * composables.
 */
internal class EditionsComposeLambda(
    private val editionsState: State<List<Pair<Region, Boolean>>>,
    private val activity: EditionPickerActivity
) {
    /**
     * The opt-in is needed because FlowRow is part of the experimental layout API.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // These elements are emitted as siblings without a container of their own, so their
        // placement comes from the caller's layout through their layoutId strings.
        Icon(
            painter = painterResource(id = R.drawable.ic_menu_edition),
            contentDescription = "icon location",
            modifier = Modifier.layoutId("iconReference"),
            tint = Color.White
        )
        //Title
        Text(
            text = stringResource(id = R.string.editionPickerActivity_title),
            modifier = Modifier.layoutId("titleReference"),
            style = editionPickerTitleStyle.merge(color = colorResource(id = R.color.colorOnPrimary))
        )

        //Description
        Text(
            text = stringResource(id = R.string.editionPickerActivity_description),
            modifier = Modifier.layoutId("descriptionReference"),
            style = editionPickerDescriptionStyle.merge(color = colorResource(id = R.color.colorOnPrimary))
        )

        //Chips collection
        FlowRow(
            modifier = Modifier
                .padding(horizontal = dimensions.dimen_23)
                .layoutId("collectionReference"),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            // Reading editionsState.value here makes the chips recompose when the list changes; an
            // empty list gives an empty row. For each pair, first supplies the label and second
            // marks it selected. A selected chip shows colorPrimary text on a colorOnPrimary
            // background, and an unselected chip swaps the two colors. The first padding comes
            // before the background, so it is spacing between chips. The last padding comes after
            // clickable, so it pads the label inside the tappable chip. The whole pair, with its
            // current flag, is passed to onEditionClicked.
            editionsState.value.forEach { status ->
                Text(
                    text = status.first.name,
                    fontSize = dimensions.fs_16,
                    color = if (status.second) colorResource(id = R.color.colorPrimary)
                    else colorResource(id = R.color.colorOnPrimary),
                    modifier = Modifier
                        .padding(
                            end = dimensions.dimen_10,
                            bottom = dimensions.dimen_15
                        )
                        .background(
                            color = if (status.second) colorResource(id = R.color.colorOnPrimary)
                            else colorResource(id = R.color.colorPrimary),
                            shape = RoundedCornerShape(dimensions.dimen_6)
                        )
                        .border(
                            dimensions.dimen_1,
                            colorResource(id = R.color.colorOnPrimary),
                            RoundedCornerShape(dimensions.dimen_6)
                        )
                        .clickable { activity.onEditionClicked(status) }
                        .padding(
                            start = dimensions.dimen_10,
                            top = dimensions.dimen_7,
                            end = dimensions.dimen_10,
                            bottom = dimensions.dimen_7
                        ),
                    )
            }
        }

        //Submit
        Text(
            text = stringResource(id = R.string.editionPickerActivity_submit_label),
            modifier = Modifier
                .padding(horizontal = dimensions.dimen_24)
                .height(dimensions.dimen_40)
                .background(
                    color = colorResource(id = R.color.colorOnPrimary),
                    shape = RoundedCornerShape(dimensions.dimen_8)
                )
                .layoutId("buttonReference")
                .clickable { activity.onSubmitClicked() }
                .padding(vertical = dimensions.dimen_12),
            style = editionPickerButtonStyle.merge(color = colorResource(id = R.color.colorPrimary))
        )
    }
}

/** The picker's content for [editions]; taps are handed to [lifecycleOwner], the picker activity. */
@Composable
internal fun EditionsComposeContent(
    editions: List<Pair<Region, Boolean>>,
    lifecycleOwner: EditionPickerActivity,
) {
    // rememberUpdatedState keeps one State and sets it to the latest editions on each
    // recomposition. A new wrapper is built each time, and the trailing () calls its invoke. For
    // example, if editions changes from [(A,false)] to [(A,true)], the state's value changes and
    // chip A is redrawn with the selected colors.
    EditionsComposeLambda(rememberUpdatedState(editions), lifecycleOwner)()
}
