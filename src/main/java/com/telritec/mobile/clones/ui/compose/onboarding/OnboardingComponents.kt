/*
 * Supplies three stateless onboarding building blocks: a feature row pairing a tinted icon with a
 * label, a bordered image box whose lower quarter fades out, and a themed divider. Each sizes
 * itself through the shared `dim` values and reads colors from app resources, so callers pass only
 * resource ids or a modifier.
 */
package com.telritec.mobile.clones.ui.compose.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.dim

/**
 * The caller's modifier comes first in the chain, so any width or padding it sets is applied
 * before the row's own full width and 12-unit vertical padding.
 */
@Composable
fun FeatureItem(
    modifier: Modifier = Modifier,
    @StringRes stringId: Int,
    @DrawableRes iconId: Int
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = dim.dimen_12),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn at 20 units and tinted with colorPrimary, so the drawable's own colors
        // are replaced by that one color.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = "icon",
            modifier = Modifier.size(dim.dimen_20),
            tint = colorResource(id = R.color.colorPrimary)
        )
        Text(
            text = stringResource(id = stringId),
            modifier = Modifier.padding(start = dim.dimen_12),
            color = colorResource(id = R.color.colorOnBackground),
            fontSize = dim.fs_16
        )
    }
}

@Composable
fun OnboardingImage() {
    // Width is 60% of the parent's maximum. Because padding precedes border, the 24-unit top gap
    // lies outside the rounded 3-unit border. The layout id lets a parent that matches children by
    // id, such as a ConstraintLayout, find this box.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.6f)
            .padding(top = dim.dimen_24)
            .border(BorderStroke(dim.dimen_3, colorResource(id = R.color.mockUpColor)), RoundedCornerShape(dim.dimen_16))
            .wrapContentHeight()
            .layoutId("imageReference"),
        contentAlignment = Alignment.TopStart
    ) {
        // The 40-unit top padding leaves an empty band inside the border above the picture.
        Image(
            painter = painterResource(id = R.drawable.onboarding_image),
            contentDescription = stringResource(R.string.onboardingImgDesc),
            modifier = Modifier
                .padding(top = dim.dimen_40)
                .fillMaxSize()
        )
        // Fades the bottom of the image into the background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.25f)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(Color.Transparent, Color.White, Color.White)
                    )
                )
        )
    }
}

@Composable
fun ListDivider(
    modifier: Modifier = Modifier
) {
    // Only the color is set, so thickness and other styling keep Material3 defaults.
    HorizontalDivider(
        modifier = modifier,
        color = colorResource(id = R.color.verticalMenuDivider)
    )
}
