package com.telritec.mobile.clones.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.dim

/**
 * Content of the subscription button: bold label.
 */
internal val subscriptionButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.facetActivity_toolbar_subscriptionButton_label),
        fontWeight = FontWeight.Bold,
        letterSpacing = dim.letter_spacing,
    )
}
