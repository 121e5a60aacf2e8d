/*
 * Supplies fixed composable content for the buttons of a town-search facet header, held as shared
 * lambda values so every use refers to the same instance. Both labels use colorOnPrimary and
 * dim.letter_spacing_S but different typ styles. Only the first adds an icon, with an end padding
 * of dim.dimen_8 as its only gap from the label. Their RowScope receiver means they can only run
 * as content inside a row scope.
 */
package com.telritec.mobile.clones.ui.compose.composables.facetItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ

/**
 * Holding the lambdas in an object creates them once and reuses them across recompositions instead
 * of rebuilding them on each call. Internal visibility keeps them within this module.
 */
object ComposableSingletonsFacetTownSearchHeaderItemComposeKt {
    // Content of the "change town" button: edit icon followed by the label
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_modify), null, modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = dim.dimen_8, bottom = 0.dp), tint = colorResource(R.color.colorOnPrimary))
        Text(stringResource(R.string.facetTownPanelItem), color = colorResource(R.color.colorOnPrimary), letterSpacing = dim.letter_spacing_S, style = typ.facetTownPanelItemChangeTown)
    }

    // Content of the "pick a town" button shown when no town is selected
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.facetTownPanelItemHeaderNoTown_pickTownButton_label), color = colorResource(R.color.colorOnPrimary), letterSpacing = dim.letter_spacing_S, style = typ.facetNoTownPanelItemChangeTown)
    }
}
