/*
 * Shows a screen where the user picks a favourite edition from a list held by
 * FavoriteEditionViewModel, then moves on. The screen reads the view model's editions LiveData and
 * keeps the chosen Region only in local Compose state. EditionsListItem draws each row and reports
 * taps back through a callback. The choice is handed to the view model only when the Next button
 * is pressed; the Later button moves on without saving anything.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import be.misafen.library.editorial.entity.Region
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.extensions.appendWithSpace
import com.telritec.mobile.clones.extensions.paddingH
import com.telritec.mobile.clones.ui.compose.LaterButton
import com.telritec.mobile.clones.ui.compose.PrimaryThemedButton
import com.telritec.mobile.clones.ui.compose.onboarding.ListDivider
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ
import com.telritec.mobile.clones.ui.parameter.favoriteedition.FavoriteEditionViewModel

@Composable
fun FavoriteEditionPickScreen(editionsViewModel: FavoriteEditionViewModel = viewModel(), navigateNext: () -> Unit) {
    // Holds null until the LiveData first emits, so the list stays empty until editions arrive.
    val availableEditions by editionsViewModel.editions.observeAsState()
    // The pick lives only in remembered composition state, so nothing is stored until the Next
    // button passes it to selectEdition.
    var selectedEdition by remember {
        mutableStateOf<Region?>(null)
    }

    editionsViewModel.loadEditions()

    // Builds the heading from three string resources, with only the middle part drawn in the
    // primary colour so it stands out from the text around it.
    val titleText = buildAnnotatedString {
        withStyle(style = SpanStyle(color = colorResource(id = R.color.colorOnBackground))) {
            append(stringResource(id = R.string.favoriteEditionPickActivity_info_part1))
        }
        withStyle(style = SpanStyle(color = colorResource(id = R.color.colorPrimary))) {
            appendWithSpace(stringResource(id = R.string.favoriteEditionPickActivity_info_part2))
        }
        withStyle(style = SpanStyle(color = colorResource(id = R.color.colorOnBackground))) {
            appendWithSpace(stringResource(id = R.string.favoriteEditionPickActivity_info_part3))
        }
    }

    // ConstraintLayout places each child by its layoutId string, so every id used below must match
    // a reference in the set returned by getFavoriteEditionPickConstraintSet.
    ConstraintLayout(
        constraintSet = getFavoriteEditionPickConstraintSet(),
        modifier = Modifier
            .fillMaxSize()
            .paddingH(dim.dimen_24, dim.dimen_8)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_menu_edition),
            contentDescription = stringResource(id = R.string.editionLogoDesc),
            modifier = Modifier.layoutId("iconReference"),
            tint = colorResource(id = R.color.colorPrimary)
        )

        // Skipping calls the same navigateNext as the Next button, but it never calls
        // selectEdition.
        LaterButton(modifier = Modifier.layoutId("iconButtonReference"), navigateNext)

        Text(
            text = titleText,
            style = typ.favoriteEditionPickTitle,
            modifier = Modifier
                .padding(vertical = dim.dimen_32)
                .layoutId("textReference")
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(vertical = dim.dimen_32)
                .verticalScroll(rememberScrollState())
                .layoutId("listReference")
        ) {
            // The highlighted row is the one whose Region equals selectedEdition under ==. Tapping
            // another row replaces the pick, so at most one row is marked at a time.
            availableEditions?.forEach { edition ->
                EditionsListItem(
                    edition = edition,
                    isSelected = edition == selectedEdition,
                    onSelected = {
                        selectedEdition = edition
                    }
                )

                // A divider follows every item, including the last one.
                ListDivider(modifier = Modifier.padding(horizontal = dim.dimen_4))
            }
        }

        PrimaryThemedButton(
            text = stringResource(id = R.string.favoriteEditionPickActivity_nextButton_label),
            modifier = Modifier
                .padding(bottom = dim.dimen_40)
                .fillMaxWidth()
                .shadow(
                    elevation = dim.dimen_2,
                    shape = RoundedCornerShape(size = dim.dimen_8)
                )
                .layoutId("buttonReference"),
            height = dim.dimen_40,
            onClick = {
                navigateNext()
                selectedEdition?.let {
                    editionsViewModel.selectEdition(it)
                }
            }
        )
    }
}

/**
 * Draws one edition as a full-width tappable row. When selected, the name switches to the primary
 * colour and a checkmark appears at the far end.
 */
@Composable
fun EditionsListItem(edition: Region, isSelected: Boolean, onSelected: () -> Unit) {
    // Remembered so the same interaction source survives recomposition of this row.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = dim.dimen_20)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onSelected
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {

        Text(
            text = edition.name,
            color = if (isSelected) colorResource(id = R.color.colorPrimary) else colorResource(id = R.color.colorOnBackground),
            fontSize = dim.fs_16,
            modifier = Modifier.padding(horizontal = dim.dimen_4))

        if (isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_auth_success_check),
                contentDescription = stringResource(R.string.checkmarkDesc),
                modifier = Modifier
                    .padding(horizontal = dim.dimen_4)
                    .height(dim.dimen_14),
                tint = colorResource(id = R.color.colorPrimary)
            )
        }
    }
}

private fun getConstraintSet(): ConstraintSet {
    return ConstraintSet {

    }
}
