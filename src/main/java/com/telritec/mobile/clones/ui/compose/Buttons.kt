/*
 * Shared Compose controls for the app's screens: filled and outlined buttons, a subscribe button,
 * a "later" text link, Google and Facebook icon buttons, a round radio button with its labelled
 * row, and two switch wrappers. Sizes come from dim, button text style from typ, and colors from
 * app resources, so all controls follow the theme. The composables share no state, and each one
 * passes its click or change straight to the caller's lambda. The only remembered state is the
 * interaction source in LaterButton and the checked flag in CustomSwitch.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ

/**
 * Filled button whose container color the caller can override; the default is read with
 * colorResource at composition. Content is white, and disabled content is grey_84 while the
 * disabled container stays at the ButtonDefaults value. Height is appended after the caller's
 * modifier, so a fixed height already in that modifier constrains first and wins over this
 * parameter. Vertical contentPadding is zero, so the height parameter alone sets the button's
 * height.
 */
@Composable
fun PrimaryThemedButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = colorResource(R.color.colorPrimary),
    isEnabled: Boolean = true,
    height: Dp = dim.dimen_48,
    onClick: () -> Unit
) {
    Button(
        onClick = { onClick() },
        modifier = modifier.height(height),
        enabled = isEnabled,
        shape = RoundedCornerShape(dim.dimen_8),
        colors = ButtonDefaults.buttonColors(
            containerColor = color,
            contentColor = Color.White,
            disabledContentColor = colorResource(R.color.grey_84)
        ),
        contentPadding = PaddingValues(horizontal = dim.dimen_24),
    ) {
        Text(
            text = text,
            style = typ.appButton
        )
    }
}

/**
 * Same shape, padding and height as PrimaryThemedButton with the colors inverted: a white
 * container and primary-colored text. There is no color parameter, so the container is always
 * white.
 */
@Composable
fun WhiteThemedButton(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean = true,
    height: Dp = dim.dimen_48,
    onClick: () -> Unit
) {
    Button(
        onClick = { onClick() },
        modifier = modifier.height(height),
        enabled = isEnabled,
        shape = RoundedCornerShape(dim.dimen_8),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = colorResource(id=R.color.colorPrimary),
            disabledContentColor = colorResource(R.color.grey_84)
        ),
        contentPadding = PaddingValues(horizontal = dim.dimen_24),

        ) {
        Text(
            text = text,
            style = typ.appButton
        )
    }
}

/**
 * Accent-colored variant of the themed buttons, with colorOnAccent text and the same grey_84
 * disabled content.
 */
@Composable
fun AccentThemedButton(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean = true,
    height: Dp = dim.dimen_48,
    onClick: () -> Unit
) {
    Button(
        onClick = { onClick() },
        modifier = modifier.height(height),
        enabled = isEnabled,
        shape = RoundedCornerShape(dim.dimen_8),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.colorAccent),
            contentColor = colorResource(id = R.color.colorOnAccent),
            disabledContentColor = colorResource(R.color.grey_84)
        ),
        contentPadding = PaddingValues(horizontal = dim.dimen_24)
    ) {
        Text(
            text = text,
            style = typ.appButton
        )
    }
}


/**
 * Outlined button with a primary border and primary text. It takes no enabled flag, so it is
 * always enabled. The text uses dim.fs_14 and letter_spacing_S directly rather than typ.appButton,
 * so it does not follow changes to the shared button style.
 */
@Composable
fun OutlinedButtonPrimary(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        colors = ButtonDefaults.elevatedButtonColors(
            contentColor = colorResource(id = R.color.colorPrimary),
        ),
        border = BorderStroke(
            dim.dimen_2,
            colorResource(id = R.color.colorPrimary)
        ),
        contentPadding = PaddingValues(horizontal = dim.dimen_24)
    ) {
        Text(text = text, fontSize = dim.fs_14, letterSpacing = dim.letter_spacing_S)
    }
}


/**
 * Accent button that calls onNavigateToSubscription; the shared subscriptionButtonContent lambda
 * fills its content slot. Padding comes before height in the chain, so the horizontal dim_16 sits
 * outside the button's drawn background and acts as a margin.
 */
@Composable
fun SubscribeButton(
    modifier: Modifier = Modifier,
    onNavigateToSubscription: () -> Unit
) {
    Button(
        modifier = modifier
            .padding(horizontal = dim.dimen_16)
            .height(dim.subscribe_btn_height),
        onClick = { onNavigateToSubscription() },
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.colorAccent),
            contentColor = colorResource(R.color.button_text_color_on_accent),
        ),
        content = subscriptionButtonContent,
    )
}

@Composable
fun LaterButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The interaction source is remembered so the same instance survives recomposition; clickable
    // then reuses it instead of getting a new one each pass.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole row is the click target. With indication set to null, a tap shows no ripple or
    // other press feedback.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text = stringResource(R.string.favoriteEditionPickActivity_later_label),
            color = colorResource(R.color.grey_70),
            fontSize = dim.fs_16
        )

        // The icon's padding only adds space around the arrow; the tap area is still the enclosing
        // row.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_next),
            contentDescription = stringResource(id = R.string.nextButtonDesc),
            modifier = Modifier.padding(dim.dimen_12),
            tint = colorResource(R.color.grey_70) // Grey
        )
    }
}

/**
 * Fixed-size square image button with a rounded divider-colored border. The order is border, size,
 * padding, then clickable, so the border traces the full dim_50 square. Because clickable is
 * applied after the dim_10 padding, the click region is the inset area around the image.
 */
@Composable
fun GoogleButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    // The drawable comes from the Play services base resources, so it depends on that library being on
    // the classpath.
    Image(
        painter = painterResource(id = com.google.android.gms.base.R.drawable.googleg_standard_color_18),
        contentDescription = stringResource(id = R.string.googleButtonDesc),
        modifier = modifier
            .border(BorderStroke(dim.dimen_1, colorResource(id = R.color.divider)), RoundedCornerShape(dim.dimen_8))
            .size(dim.dimen_50)
            .padding(dim.dimen_10)
            .clickable(onClick = { onClick() })
    )
}

/**
 * Uses the same modifier chain as GoogleButton, so the two render at matching size and border when
 * placed side by side. The Facebook drawable and its blue tint both come from the Facebook SDK's
 * resources, and Icon applies that tint to the whole drawable.
 */
@Composable
fun FacebookButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Icon(
        painter = painterResource(id = com.facebook.common.R.drawable.com_facebook_button_icon),
        contentDescription = stringResource(id = R.string.facebookButtonDesc),
        modifier = modifier
            .border(BorderStroke(dim.dimen_1, colorResource(id = R.color.divider)), RoundedCornerShape(dim.dimen_8))
            .size(dim.dimen_50)
            .padding(dim.dimen_10)
            .clickable(onClick = { onClick() }),
        tint = colorResource(id = com.facebook.common.R.color.com_facebook_blue)
    )
}

/**
 * Stateless circle whose look follows isSelected. When selected, fill and border are both primary.
 * When unselected, the fill is transparent and the border is colorOnBackground. Role.RadioButton
 * tells accessibility services what the control is, but selection itself is owned and changed by
 * the caller.
 */
@Composable
fun CustomRadioButton(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    val backgroundColor =
        if (isSelected) colorResource(id = R.color.colorPrimary) else Color.Transparent
    val borderColor = if (isSelected) colorResource(id = R.color.colorPrimary) else colorResource(
        id = R.color.colorOnBackground
    )

    Box(
        modifier = modifier
            .size(dim.radio_button_height)
            .clickable(
                role = Role.RadioButton,
                onClick = { onClick() }
            )
            .border(
                BorderStroke(
                    dim.dimen_1,
                    borderColor
                ), CircleShape
            )
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
    )
}

@Composable
fun RadioButtonRow(
    option: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Both the row and the inner CustomRadioButton call onClick. A tap on the circle is handled by
    // the inner clickable, so a single tap fires onClick only once.
    Row(
        modifier = modifier
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        CustomRadioButton(
            isSelected = isSelected,
            modifier = Modifier.padding(end = dim.dimen_10),
            onClick = { onClick() }
        )

        // The label color tracks the same isSelected flag as the circle, so text and circle switch
        // between primary and colorOnBackground together.
        Text(
            text = option,
            color = if (isSelected) colorResource(id = R.color.colorPrimary) else colorResource(
                id = R.color.colorOnBackground
            )
        )

    }
}

/**
 * Switch that keeps its own checked state. The local value is updated before the caller is
 * notified, so the callback receives the new value.
 */
@Composable
fun CustomSwitch(
    initialState: Boolean = false,
    onCheckedChange: (Boolean) -> Unit
) {
    // remember has no key, so initialState is read only on first composition; later changes to it
    // from the caller are ignored.
    var isChecked by remember { mutableStateOf(initialState) }

    Switch(
        checked = isChecked,
        onCheckedChange = {
            isChecked = it
            onCheckedChange(isChecked)
        },
        colors = SwitchDefaults.colors(
            checkedThumbColor = colorResource(id = R.color.colorPrimary),
            checkedTrackColor = colorResource(id = R.color.grey_C4),
            uncheckedThumbColor = colorResource(id = R.color.grey_C4),
            uncheckedTrackColor = colorResource(id = R.color.grey_C4)
        )
    )
}

/**
 * Controlled switch: it shows isChecked as given and drops the new value Switch passes. The
 * callback receives no argument, so the switch only moves when the caller flips isChecked and
 * recomposes.
 */
@Composable
fun SimpleCustomSwitch(
    isChecked: Boolean = false,
    onCheckedChange: () -> Unit
) {

    Switch(
        checked = isChecked,
        onCheckedChange = { onCheckedChange() },
        colors = SwitchDefaults.colors(
            checkedThumbColor = colorResource(id = R.color.colorPrimary),
            checkedTrackColor = colorResource(id = R.color.grey_C4),
            uncheckedThumbColor = colorResource(id = R.color.grey_C4),
            uncheckedTrackColor = colorResource(id = R.color.grey_C4)
        )
    )
}
