/*
 * Draws a full-screen box with a single light gray banner in its centre, showing the no-connection
 * string in upper case.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.news.R

/**
 * Screen displayed when there is no network.
 */
@Composable
fun NoNetworkMessage() {
    // fillMaxSize together with Center alignment puts the banner in the middle of the screen
    // vertically, while the banner's own fillMaxWidth makes it span the whole width.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // background comes before padding in the modifier chain, so the gray band also covers the
        // vertical padding above and below the text.
        Text(
            text = stringResource(id = R.string.abstractSection__no_connection).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.LightGray)
                .padding(vertical = dim.dimen_10),
            color = Color.Black,
            fontSize = dim.fs_16,
            textAlign = TextAlign.Center,
        )
    }
}
