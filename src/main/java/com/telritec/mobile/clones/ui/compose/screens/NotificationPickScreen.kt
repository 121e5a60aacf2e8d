/*
 * Builds a notification subscription picker in Compose. It shows a bell icon, a message, an "all"
 * switch and a scrollable list of PushList entries with one switch per row, and getConstraintSet
 * positions these children by their layoutId strings. NotificationPickScreen reads the view
 * model's notifications LiveData and asks it to load them. Each click goes to a view model method
 * before navigateNext is called. Each row keeps its selection in remembered state and also writes
 * it back into its PushList's subscribed field, so the list handed to onFinishClicked holds the
 * user's choices.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import be.misafen.library.editorial.entity.PushList
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.extensions.paddingH
import com.telritec.mobile.clones.ui.compose.CustomSwitch
import com.telritec.mobile.clones.ui.compose.LaterButton
import com.telritec.mobile.clones.ui.compose.PrimaryThemedButton
import com.telritec.mobile.clones.ui.compose.SimpleCustomSwitch
import com.telritec.mobile.clones.ui.compose.onboarding.ListDivider
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ
import com.telritec.mobile.clones.ui.parameter.notifications.NotificationPickActivity.AccessedFrom
import com.telritec.mobile.clones.ui.parameter.notifications.NotificationsViewModel

@Composable
fun NotificationPickScreen(
    accessedFrom: AccessedFrom,
    allSwitchInitialState: Boolean,
    notificationsViewModel: NotificationsViewModel = viewModel(),
    navigateNext: () -> Unit
) {

    val context = LocalContext.current
    // observeAsState is given no initial value, so this is null until the LiveData first emits;
    // that is why later uses go through "?.".
    val notifications by notificationsViewModel.notifications.observeAsState()

    // This call sits directly in the composable body, so it runs again on every recomposition of
    // this function.
    notificationsViewModel.loadNotifications(context)

    // The layoutId strings given to the children below must match the refs created in
    // getConstraintSet for each child to be placed.
    val constraintSet = getConstraintSet()

    val mainModifier = Modifier
        .fillMaxSize()
        .paddingH(dim.dimen_24, dim.dimen_8)


    ConstraintLayout(constraintSet, modifier = mainModifier) {
        Icon(
            painterResource(id = R.drawable.ic_notification_bell),
            contentDescription = stringResource(R.string.editionLogoDesc),
            tint = colorResource(id = R.color.colorPrimary),
            modifier = Modifier
                .layoutId("iconReference")
                .size(dim.dimen_50)
        )

        // The Later button appears for every AccessedFrom value except PARAMETERS. Tapping it
        // calls onLaterClicked first and navigates afterwards.
        if (accessedFrom != AccessedFrom.PARAMETERS) {
            LaterButton(
                modifier = Modifier.layoutId("iconButtonReference"),
                onClick = {
                    notificationsViewModel.onLaterClicked()
                    navigateNext()
                }
            )
        }


        Text(
            text = stringResource(R.string.onboardingNotificationFragment_message),
            style = typ.notificationPickTitle,
            modifier = Modifier
                .padding(vertical = dim.dimen_32)
                .layoutId("textReference")
        )

        // No layoutId is set here because NotificationSwitchAll adds "switchReference" itself.
        // Rows pick up a change made by onSwitchAll only when a recomposition sees a different
        // PushList or subscribed value, because row state is keyed on both.
        NotificationSwitchAll(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dim.dimen_4),
            initialState = allSwitchInitialState,
            onAllChecked = { isChecked ->
                notificationsViewModel.onSwitchAll(context, isChecked)
            }
        )

        ListDivider(
            modifier = Modifier
                .padding(horizontal = dim.dimen_4)
                .layoutId("dividerReference")
        )

        // The list's height comes from fillToConstraints in the constraint set, and verticalScroll
        // lets a long list scroll within that space.
        Column(
            modifier = Modifier
                .padding(vertical = dim.dimen_32)
                .verticalScroll(rememberScrollState())
                .layoutId("listReference")
        ) {
            // While notifications is null, no rows or row dividers are drawn.
            notifications?.forEach { pushList: PushList ->
                var selected by remember(pushList, pushList.subscribed) { mutableStateOf(pushList.subscribed) }
                NotificationsListItem(
                    pushList = pushList,
                    isSelected = selected,
                    onSelected = {
                        selected = !selected
                        notifications?.find { it == pushList }?.subscribed = selected
                    }
                )
                ListDivider(Modifier.padding(horizontal = dim.dimen_4))
            }
        }

        PrimaryThemedButton(
            modifier = Modifier
                .padding(bottom = dim.dimen_40)
                .fillMaxWidth()
                .shadow(
                    elevation = dim.dimen_2,
                    shape = RoundedCornerShape(dim.dimen_8)
                )
                .layoutId("buttonReference"),
            onClick = {
                notificationsViewModel.onFinishClicked(context, notifications)
                navigateNext()
            },
            height = dim.dimen_40,
            text = stringResource(
                if (accessedFrom == AccessedFrom.ONBOARDING) {
                    R.string.notificationPickActivity_finishButton_label_onboarding
                } else {
                    R.string.notificationPickActivity_finishButton_label
                }
            )
        )
    }
}

/**
 * Pairs a label with a CustomSwitch. Each switch change is passed unchanged to onAllChecked, and
 * initialState is simply handed on to the switch.
 */
@Composable
fun NotificationSwitchAll(
    modifier: Modifier,
    initialState: Boolean,
    onAllChecked: (isChecked: Boolean) -> Unit
) {

    Row(
        modifier = modifier
            .layoutId("switchReference"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            modifier = Modifier
                .padding(start = dim.dimen_4)
                .padding(top = dim.dimen_16, bottom = dim.dimen_20),
            text = stringResource(R.string.notificationPickActivity_switchAll_label),
            style = typ.notificationSwitchAll,
            color = colorResource(id = R.color.colorOnBackground),
        )
        CustomSwitch(
            initialState = initialState,
            onCheckedChange = { onAllChecked(it) }
        )
    }
}

/**
 * Holds no selection state of its own. The whole-row click and the switch both call onSelected, so
 * the caller decides what a toggle does.
 */
@Composable
fun NotificationsListItem(
    pushList: PushList,
    isSelected: Boolean,
    onSelected: () -> Unit
) {
    // This interaction source is remembered and paired with indication = null, so tapping the row
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dim.dimen_6, bottom = dim.dimen_6)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onSelected() }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            modifier = Modifier.padding(horizontal = dim.dimen_4),
            text = pushList.name,
            fontSize = dim.fs_16,
            color = colorResource(id = R.color.colorOnBackground)
        )
        // The switch calls the same onSelected, so tapping either the row or the switch toggles
        // the same caller-held state.
        SimpleCustomSwitch(isSelected, { onSelected() })
    }
}

// Stacks icon, message, "all" switch, divider and list vertically, with the button at the bottom.
private fun getConstraintSet(): ConstraintSet {
    return ConstraintSet {
        val iconReference = createRefFor("iconReference")
        val iconButtonReference = createRefFor("iconButtonReference")
        val textReference = createRefFor("textReference")
        val switchReference = createRefFor("switchReference")
        val dividerReference = createRefFor("dividerReference")
        val listReference = createRefFor("listReference")
        val buttonReference = createRefFor("buttonReference")

        constrain(iconReference) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // The Later button is pinned top-end at the same top as the centred icon. Because
        // textReference links only to the icon's bottom, the button never pushes the message down.
        constrain(iconButtonReference) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
        constrain(textReference) {
            top.linkTo(iconReference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(switchReference) {
            top.linkTo(textReference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(dividerReference) {
            top.linkTo(switchReference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // The list is bounded by the divider above and the button below. With fillToConstraints it
        // takes exactly the space left between them rather than its content height.
        constrain(listReference) {
            top.linkTo(dividerReference.bottom)
            bottom.linkTo(buttonReference.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            height = Dimension.fillToConstraints
        }
        // The button is anchored to the parent's bottom, and the list's bottom link depends on
        // this position.
        constrain(buttonReference) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
