/*
 * Draws a primary-coloured town header panel in one of two layouts, chosen by whether a town has
 * been picked. FacetTownSearchHeaderItem makes that choice and gives the chosen layout its
 * background and outer padding. Each layout places an icon, text and an outlined button in a
 * ConstraintLayout whose positions come from getConstraintSet(cellType), matched to each child
 * through its layoutId string. Both buttons call DeeplinkUtils.displayTownPicker with the Context
 * passed down from the caller. Nothing here keeps state, so the caller supplies townPicked and
 * sectionName on every composition.
 */
package com.telritec.mobile.clones.ui.compose.composables.facetItems

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.compose.editorial.getConstraintSet
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ
import java.util.Locale

@Suppress("MagicNumber","LongMethod")
@Composable
fun FacetTownSearchHeaderItem(
    cellType: CellTypesEnum,
    context: Context,
    townPicked: Boolean = false,
    sectionName: String = ""
) {
    // townPicked defaults to false, so a call that passes only cellType and context shows the
    // no-town layout. sectionName is read only in the picked layout, so its empty default shows up
    // only when townPicked is true and no name is given.
    if (townPicked) {
        // This container fills the width and is padded on all four sides. The no-town container
        // below has no bottom padding; its bottom gap comes from the button's own padding instead.
        FacetTownPanelItemHasPreferredTown(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.colorPrimary))
                .padding(dim.dimen_16),
            cellType = cellType,
            context = context,
            sectionName = sectionName
        )
    } else {
        FacetTownPanelItemNoTown(
            modifier = Modifier
                .background(colorResource(id = R.color.colorPrimary))
                .padding(start = dim.dimen_16, top = dim.dimen_24, end = dim.dimen_16),
            cellType = cellType,
            context = context
        )
    }
}


@Suppress("LongMethod")
@Composable
fun FacetTownPanelItemHasPreferredTown(
    modifier: Modifier = Modifier,
    cellType: CellTypesEnum,
    context: Context,
    sectionName: String
) {
    // Both layouts take their constraint set from getConstraintSet with the same cellType. Each
    // layoutId string below has to match a reference in that set, so renaming one side without the
    // other breaks where the child is placed.
    ConstraintLayout(
        constraintSet = getConstraintSet(cellType),
        modifier = modifier
    ) {
        // This layout gives the icon no explicit size, while the no-town layout fixes its icon at
        // dimen_21 by dimen_32.
        Icon(
            painter = painterResource(R.drawable.ic_menu_town),
            contentDescription = null,
            modifier = Modifier.layoutId("townStartIconReference"),
            tint = colorResource(id = R.color.colorOnPrimary)
        )
        Text(
            text = stringResource(R.string.facetTownInfoItem_title),
            modifier = Modifier
                .padding(start = dim.dimen_16)
                .layoutId("townTitleReference"),
            color = colorResource(id = R.color.colorOnPrimary),
            style = typ.facetTownPanelItemTitle
        )
        // The town name is padded on both sides, not only at the start like the title, which keeps
        // it clear of the neighbouring references the constraint set places around it.
        Text(
            text = sectionName,
            modifier = Modifier
                .padding(horizontal = dim.dimen_16)
                .layoutId("townTownNameReference"),
            color = colorResource(id = R.color.colorOnPrimary),
            style = typ.facetTownPanelItemTownName
        )
        // Unlike the full-width button in the no-town layout, this one is a fixed dimen_40 tall,
        // padded only horizontally, and has strongly rounded dimen_47 corners.
        OutlinedButton(
            onClick = { FacetTownPanelItemHasPreferredTownClick(context) },
            modifier = Modifier
                .height(dim.dimen_40)
                .layoutId("townButtonReference"),
            contentPadding = PaddingValues(horizontal = dim.dimen_24),
            shape = RoundedCornerShape(dim.dimen_47),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.Transparent,
                contentColor = colorResource(R.color.colorOnPrimary)
            ),
            border = BorderStroke(
                dim.dimen_2,
                colorResource(id = R.color.colorOnPrimary)
            ),
        ) {
            Text(
                text = stringResource(R.string.facetTownPanelItem),
                style = typ.facetTownPanelItemButton,
            )
        }
    }
}

@Suppress("LongMethod")
@Composable
fun FacetTownPanelItemNoTown(
    modifier: Modifier = Modifier,
    cellType: CellTypesEnum,
    context: Context
) {
    ConstraintLayout(
        constraintSet = getConstraintSet(cellType),
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_menu_town),
            contentDescription = null,
            modifier = Modifier
                .size(dim.dimen_21, dim.dimen_32)
                .layoutId("noTownStartIconReference"),
            tint = colorResource(id = R.color.colorOnPrimary)
        )
        // Locale.ROOT makes the uppercasing independent of the device locale. For example, a
        // Turkish locale would otherwise turn "i" into a dotted capital İ.
        Text(
            text = stringResource(R.string.facetTownPanelItemHeaderNoTown_title)
                .uppercase(Locale.ROOT),
            modifier = Modifier
                .padding(start = dim.dimen_16)
                .layoutId("noTownTitleReference"),
            color = colorResource(id = R.color.colorOnPrimary),
            style = typ.facetNoTownTownPanelItemTitle,
            textAlign = TextAlign.Left
        )
        // Top padding of dimen_16 separates the button from the title, and bottom padding of
        // dimen_24 ends the panel, because the container's padding has no bottom value.
        OutlinedButton(
            onClick = { FacetTownPanelItemNoTownClick(context) },
            modifier = Modifier
                .padding(top = dim.dimen_16, bottom = dim.dimen_24)
                .fillMaxWidth()
                .layoutId("noTownButtonReference"),
            shape = RoundedCornerShape(dim.dimen_8),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.Transparent,
                contentColor = colorResource(R.color.colorOnPrimary)
            ),
            border = BorderStroke(
                dim.dimen_1,
                colorResource(id = R.color.colorOnPrimary)
            )
        ) {
            Text(
                text = stringResource(R.string.facetTownPanelItemHeaderNoTown_pickTownButton_label)
                    .uppercase(Locale.ROOT),
                style = typ.facetNoTownTownButtonItemTitle
            )
        }
    }
}

/** "Change town" of the town panel: opens the town picker; the town picked there becomes the one shown. */
fun FacetTownPanelItemHasPreferredTownClick(context: Context) {
    // Both click helpers make this same call with updateNavState = true, so a change to one does
    // not reach the other.
    DeeplinkUtils.displayTownPicker(context, updateNavState = true)
}

/** "Pick a town" of the panel shown while no town is chosen: opens the town picker. */
fun FacetTownPanelItemNoTownClick(context: Context) {
    DeeplinkUtils.displayTownPicker(context, updateNavState = true)
}
