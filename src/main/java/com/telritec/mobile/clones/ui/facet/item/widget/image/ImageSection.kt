/*
 * Shows a full-width, tappable image that opens its link through DeeplinkUtils, loaded with Coil,
 * and falls back to the app logo when no image source is given.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.image

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import be.misafen.library.editorial.entity.Link
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils

@Composable
fun ImageItem(
    image: String?,
    url: Link
) {
    // Read here during composition, because the click lambdas run later, outside composition,
    // where LocalContext.current cannot be read.
    val context = LocalContext.current
    // Only a null or empty source gets the primary-color background behind the logo; a URL that
    // fails to load shows the error logo without it.
    val modifier: Modifier = when (image == null || image.isEmpty()) {
        true -> Modifier
            .fillMaxWidth()
            .background(colorResource(id = com.telritec.mobile.clones.R.color.primary_color))
            .clickable {
                DeeplinkUtils.openLink(
                    context,
                    url
                )
            }
        false -> Modifier
            .fillMaxWidth()
            .clickable {
                DeeplinkUtils.openLink(
                    context,
                    url
                )
            }
    }

    // FillWidth scales the picture to the full width and keeps its aspect ratio for the height.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(image?.takeIf(String::isNotEmpty) ?: com.telritec.mobile.news.R.drawable.ic_app_logo)
            .error(com.telritec.mobile.news.R.drawable.ic_app_logo)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillWidth
    )
}
