package com.telritec.mobile.clones.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.dim

/**
 * Content of the disconnect button: bold label.
 */
internal val disconnectButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.maxConnection_disconnect),
        fontSize = dim.fs_16,
        fontWeight = FontWeight.Bold,
    )
}
