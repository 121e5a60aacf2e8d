package com.telritec.mobile.clones.ui.compose.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.dimensions

// Divider drawn between linked articles.
@Composable
private fun LinkedArticleDividerComposable() {
    // The "lineReference" layout id lets a parent that matches children by id find this divider;
    // start padding insets the line.
    Divider(
        modifier = Modifier
            .padding(start = dimensions.dimen_10)
            .layoutId("lineReference"),
        color = colorResource(id = R.color.blue_EE)
    )
}
