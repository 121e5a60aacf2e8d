/*
 * Composables that draw the rows of a vertical navigation menu: section headers, indented
 * sub-items, leaf children, settings rows, a subscribe/disconnect footer and facet rows. Each row
 * shows text and forwards taps to caller-supplied lambdas, so the caller owns navigation and
 * actions. The two expandable row types keep their own expanded flag with remember, flip it when
 * the row is tapped and report the new value through onExpand, so the caller must show or hide
 * child rows from that callback. Start insets grow from header to sub-item to child so the nesting
 * levels read as steps.
 */
package com.telritec.mobile.clones.ui.compose.navigation.verticalMenu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.extensions.paddingH
import com.telritec.mobile.clones.extensions.paddingV
import com.telritec.mobile.clones.ui.compose.SubscribeButton
import com.telritec.mobile.clones.ui.compose.theme.dim

/**
 * Section header menu item, optionally expandable.
 *
 * @param text The label for the menu item.
 * @param onNavigate A lambda to be invoked when the main item label is clicked.
 * @param onExpand A lambda to be invoked when the main item is expanded or collapsed. It passes the new expanded state.
 */
@Composable
fun SectionMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    isDropdown: Boolean,
    onNavigate: () -> Unit,
    onExpand: (Boolean) -> Unit,
) {
    // The expanded flag lives only in this composition and starts collapsed; the caller cannot set
    // it, only learn of changes through onExpand, and it resets if the item leaves composition.
    val isExpanded = remember { mutableStateOf(false) }
    // A dropdown row toggles and then reports the new value, for example false becomes true and
    // onExpand(true) is called; a plain row navigates instead.
    val onDropdown = {
        if (isDropdown) {
            isExpanded.value = !isExpanded.value
            onExpand(isExpanded.value)
        } else {
            onNavigate()
        }
    }

    // clickable comes after padding, so only the area inside the 16 by 12 inset reacts to taps.
    Row(
        modifier.fillMaxWidth().padding(horizontal = dim.dimen_16, vertical = dim.dimen_12).clickable { onDropdown() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VerticalDivider(
            modifier = Modifier.height(dim.dimen_22),
            thickness = dim.dimen_3,
            color = colorResource(R.color.colorOnBackground)
        )

        // The label has its own clickable, which takes taps on the text first, so tapping the
        // label always navigates even on a dropdown row, and only taps elsewhere in the row toggle
        // it.
        Text(
            text = text,
            modifier = Modifier.padding(start = dim.dimen_12).clickable { onNavigate() },
            color = colorResource(if (isExpanded.value) R.color.colorPrimary else R.color.colorOnBackground),
            fontSize = dim.fs_18,
            fontWeight = if (isExpanded.value) FontWeight.Bold else FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )

        // The weighted spacer takes the remaining width so the arrow sits at the trailing edge,
        // and its minimum width keeps a gap when the ellipsized label fills the row.
        Spacer(Modifier.fillMaxHeight().weight(1f).widthIn(min = dim.dimen_2))

        // Plain rows show no arrow; the arrow points up while expanded and down while collapsed.
        if (isDropdown) {
            Icon(
                painter = painterResource(id = if (isExpanded.value) R.drawable.ic_menu_arrow_up else R.drawable.ic_menu_arrow_down),
                "",
                Modifier.size(dim.dimen_12),
                tint = colorResource(if (isExpanded.value) R.color.colorPrimary else R.color.colorOnBackground)
            )
        }
    }
}

/**
 * Works like SectionMenuItem one level deeper: there is no divider, the label is indented further,
 * and expansion changes only the font weight, not the colors.
 */
@Composable
fun SectionMenuSubItem(
    modifier: Modifier = Modifier,
    text: String,
    isDropdown: Boolean,
    onNavigate: () -> Unit,
    onExpand: (Boolean) -> Unit,
) {
    // This is a separate flag from the parent header's, so collapsing a header does not reset a
    // sub-item's expanded state.
    val isExpanded = remember { mutableStateOf(false) }

    val onDropdown = {
        if (isDropdown) {
            isExpanded.value = !isExpanded.value
            onExpand(isExpanded.value)
        } else {
            onNavigate()
        }
    }

    Row(
        modifier.fillMaxWidth().padding(horizontal = dim.dimen_16, vertical = dim.dimen_8).clickable { onDropdown() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label's own clickable sends label taps to onNavigate, so only the rest of the row
        // toggles expansion.
        Text(
            text = text,
            modifier = Modifier.padding(start = dim.dimen_52).clickable { onNavigate() },
            color = colorResource(R.color.colorOnBackground),
            fontSize = dim.fs_18,
            fontWeight = if (isExpanded.value) FontWeight.Bold else FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )

        // Unlike the header there is no minimum width here, so a long label can sit directly
        // against the arrow.
        Spacer(Modifier.fillMaxHeight().weight(1f))

        if (isDropdown) {
            Icon(
                painter = painterResource(id = if (isExpanded.value) R.drawable.ic_menu_arrow_up else R.drawable.ic_menu_arrow_down),
                "",
                Modifier.size(dim.dimen_12),
                tint = colorResource(R.color.colorOnBackground)
            )
        }
    }
}

/**
 * Is a child menu item.
 *
 * This is a standard menu item which can be clicked directly and cannot contain nested items.
 *
 * @param text The display text of the menu item.
 * @param onClick A lambda to be invoked when the menu item is clicked.
 */
@Composable
fun SectionMenuChildItem(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The horizontal inset is applied before clickable, so only the text area is tappable, and the
    // grey color sets leaf items apart from the section rows.
    Text(
        text = text,
        modifier = modifier.padding(horizontal = dim.dimen_68, vertical = dim.dimen_8).clickable { onClick() },
        color = colorResource(R.color.grey_84),
        fontSize = dim.fs_18,
    )
}

/**
 * Is a settings menu item.
 *
 * @param text The display text of the settings menu item.
 * @param icon The drawable resource ID of the icon to be displayed for this settings item.
 * @param onClick A lambda to be invoked when the menu item is clicked.
 */
@Composable
fun SettingsMenuItem(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    // The background is applied before the padding, so the grey fill also covers the padded area,
    // while the tap target is only the area inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.grey_F8))
            .paddingV(dim.dimen_16, dim.dimen_32, dim.dimen_16)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            tint = colorResource(R.color.colorPrimary)
        )

        // The weight lets the label take the free space, which pushes the arrow to the trailing
        // edge.
        Text(
            text = text,
            modifier = Modifier.padding(start = dim.dimen_16).weight(1f),
            color = colorResource(R.color.colorPrimary),
            fontSize = dim.fs_16,
            fontWeight = FontWeight.Medium
        )

        // The back-arrow drawable is rotated 180 degrees so it points forward, as a cue that the
        // row opens another screen.
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "",
            modifier = Modifier.rotate(180f),
            tint = colorResource(R.color.colorPrimary)
        )
    }
}

/** The subscribe button and disconnect link */
@Composable
fun FooterMenuItem(
    isSubscribed: Boolean,
    isConnected: Boolean,
    onSubscribe: () -> Unit,
    onDisconnect: () -> Unit,
) {
    // If the user is already subscribed and not connected, nothing is drawn, but the padded column
    // still takes up space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .paddingH(dim.dimen_24, dim.dimen_32, dim.dimen_48),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The subscribe button appears only for users who are not subscribed.
        if (!isSubscribed) {
            SubscribeButton(Modifier.fillMaxWidth(), onSubscribe)
        }

        // The disconnect link appears only while connected; its top padding spaces it from the
        // button, or from the column top when the button is hidden.
        if (isConnected) {
            Text(
                text = stringResource(R.string.verticalMenu_disconnect_label),
                modifier = Modifier.padding(top = dim.dimen_24).clickable { onDisconnect() },
                color = colorResource(R.color.colorOnBackground),
                fontSize = dim.fs_18,
            )
        }
    }
}

/**
 * A facet row draws an icon on a rounded colored tile followed by the facet name, and the whole
 * row calls onClick.
 */
@Composable
fun FacetMenuItem(
    modifier: Modifier = Modifier,
    facet: String,
    @DrawableRes icon: Int,
    iconColor: Int?,
    iconBackgroundColor: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.padding(top = dim.dimen_12).clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier order matters here: after the start offset the tile is 28 by 28 with its
        // rounded background, and the inner padding of 6 on each side leaves a 16 by 16 area for
        // the icon.
        Image(
            modifier = Modifier
                .padding(start = dim.dimen_16)
                .size(dim.dimen_28)
                .background(colorResource(iconBackgroundColor), RoundedCornerShape(dim.dimen_4))
                .padding(dim.dimen_6),
            painter = painterResource(icon),
            contentDescription = "",
            colorFilter = iconColor?.let { ColorFilter.tint(colorResource(iconColor)) }
        )
        // The name is not ellipsized or kept to one line, so a long facet name can wrap.
        Text(
            text = facet,
            modifier = Modifier.padding(start = dim.dimen_12),
            color = colorResource(R.color.colorOnBackground),
            fontSize = dim.fs_18,
        )
    }
}
