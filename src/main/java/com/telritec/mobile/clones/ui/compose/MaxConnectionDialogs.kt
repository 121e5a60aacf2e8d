/*
 * Compose dialogs for a connection-limit situation, a remote disconnection and a "no article"
 * notice, each drawn as a rounded card. Visibility is owned differently: MaxConnectionDialog
 * always shows when called and leaves hiding to the caller; RemotelyDisconnectedDialog keeps its
 * own remembered flag; ManageNoArticleDialogCompose reads a caller-owned State and reports closing
 * through update(false) followed by funcOnDismiss. The private Header, GreyButton and
 * CloseTextButton give the connection dialogs a shared look: a white card with a primary-colored
 * header and a bold action button.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import com.telritec.mobile.clones.ui.compose.theme.noArticleDialogButtonStyle
import com.telritec.mobile.clones.ui.compose.theme.noArticleDialogTextStyle
import com.telritec.mobile.clones.ui.compose.theme.noArticleDialogTitleStyle

/**
 * Always opens a Dialog when composed, so the caller removes this composable to hide it. With
 * dismissOnClickOutside off, a back press (which reaches onDismiss) and the buttons inside are the
 * only ways to react.
 */
@Composable
fun MaxConnectionDialog(
    showMailDialog: Boolean,
    onDismiss: () -> Unit,
    handleClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(2f),
        contentAlignment = Alignment.Center
    ) {
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(dismissOnClickOutside = false)
        ) {
            // When true, the mail variant shows, and only its grey button calls onDismiss. When
            // false, the header close text calls onDismiss and the disconnect button calls
            // handleClick.
            if (showMailDialog) {
                MaxConnectionMail(onDismiss = onDismiss)
            } else {
                MaxConnectionContent(handleClick = handleClick, onDismiss = onDismiss)
            }
        }
    }
}

/**
 * The disconnect button calls only handleClick, never onDismiss, so the caller must hide the
 * dialog or switch showMailDialog in response.
 */
@Composable
fun MaxConnectionContent(
    handleClick: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.background(color = Color.White, shape = RoundedCornerShape(dim.dimen_7)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onDismiss is passed positionally as Header's handleClose, so the header "close" text
        // dismisses without disconnecting.
        Header(showClose = true, text = stringResource(id = R.string.maxConnection_header), onDismiss)

        Text(
            text = stringResource(id = R.string.maxConnection_message),
            modifier = Modifier.padding(horizontal = dim.dimen_30, vertical = dim.dimen_25),
            fontSize = dim.fs_16,
            textAlign = TextAlign.Center
        )

        Button(
            onClick = { handleClick() },
            modifier = Modifier.padding(bottom = dim.dimen_30),
            shape = RoundedCornerShape(dim.dimen_5),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.colorPrimary),
                contentColor = colorResource(R.color.colorOnPrimary)
            ),
        ) {
            // uppercase() with no argument converts using the device's default locale, so the
            // label's letters depend on the user's language settings.
            Text(
                text = stringResource(id = R.string.maxConnection_disconnect).uppercase(),
                fontWeight = FontWeight.Bold,
                letterSpacing = dim.fs_05
            )
        }
    }
}

/**
 * Header gets onDismiss but is told not to show its close text, so the grey button at the bottom
 * is the only control here that closes the dialog.
 */
@Composable
fun MaxConnectionMail(
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier.background(color = Color.White, shape = RoundedCornerShape(dim.dimen_7)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Header(showClose = false, text = stringResource(id = R.string.maxConnection_mailHeader), onDismiss)

        Text(
            text = stringResource(id = R.string.maxConnection_mailMessage),
            modifier = Modifier.padding(horizontal = dim.dimen_30, vertical = dim.dimen_25),
            fontSize = dim.fs_16,
            textAlign = TextAlign.Center
        )

        GreyButton(text = stringResource(id = R.string.maxConnection_close).uppercase(), onDismiss)
    }
}

/**
 * Unlike MaxConnectionDialog, this hides itself. showDialog starts true and is remembered, so once
 * the header close or the connect button sets it false, the dialog stays hidden for as long as
 * this composable remains in composition. A back press only calls onDismiss and leaves showDialog
 * unchanged.
 */
@Composable
fun RemotelyDisconnectedDialog(
    onDismiss: () -> Unit,
    handleClick: () -> Unit,
    connectFn: (() -> Unit)? = null
) {
    var showDialog by remember { mutableStateOf(true) }
    if (showDialog) {
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnClickOutside = false)) {
            Column(
                modifier = Modifier.background(
                    color = Color.White,
                    shape = RoundedCornerShape(dim.dimen_7)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Closing from the header hides the dialog and then calls handleClick, not
                // onDismiss, so both exits here run handleClick.
                Header(
                    showClose = true,
                    text = stringResource(id = R.string.maxConnection_mailHeader),
                    handleClose = {
                        showDialog = false
                        handleClick()
                    }
                )

                // The remotely-disconnected text is a format string, and the app name resource is
                // inserted as its argument.
                Text(
                    text = stringResource(
                        id = R.string.maxConnection_remotelyDisconnected,
                        stringResource(id = R.string.app_name)
                    ),
                    modifier = Modifier.padding(horizontal = dim.dimen_30, vertical = dim.dimen_25),
                    fontSize = dim.fs_16,
                    textAlign = TextAlign.Center
                )

                // Order matters: the dialog hides first, then handleClick runs, then connectFn if
                // present. With connectFn left null, this button behaves exactly like the header
                // close.
                GreyButton(
                    text = stringResource(id = R.string.maxConnection_connect).uppercase(),
                    handleClick = {
                        showDialog = false
                        handleClick()
                        connectFn?.invoke()
                    }
                )
            }
        }
    }
}

/**
 * Only the top corners are rounded, using the same dim_7 radius as the cards, so the colored
 * header fits the card's rounded top edge.
 */
@Composable
private fun Header(showClose: Boolean, text: String, handleClose: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.colorPrimary),
                shape = RoundedCornerShape(topStart = dim.dimen_7, topEnd = dim.dimen_7)
            )
            .padding(dim.dimen_10),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When showClose is false, handleClose is never wired to any control.
        if (showClose)
            CloseTextButton(handleClose = handleClose)

        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dim.dimen_15),
            color = colorResource(id = R.color.colorOnPrimary),
            fontSize = dim.fs_16,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Uses the same padding, shape and text spacing as the disconnect button in MaxConnectionContent,
 * but swaps in a grey container with white text.
 */
@Composable
private fun GreyButton(text: String, handleClick: () -> Unit) {
    Button(
        onClick = handleClick,
        modifier = Modifier.padding(bottom = dim.dimen_30),
        shape = RoundedCornerShape(dim.dimen_5),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.grey_84),
            contentColor = Color.White
        ),
    ) {
        Text(
            text = text,
            fontWeight = FontWeight.Bold,
            letterSpacing = dim.fs_05
        )
    }
}

/**
 * The same maxConnection_close string is also used by the mail dialog's button, which uppercases
 * it, whereas here it appears as typed.
 */
@Composable
private fun CloseTextButton(handleClose: () -> Unit) {
    Text(
        text = stringResource(id = R.string.maxConnection_close),
        modifier = Modifier.clickable(onClick = handleClose),
        color = colorResource(id = R.color.colorOnPrimary),
        textAlign = TextAlign.Start
    )
}

/**
 * Reading showState.value during composition makes this recompose when the caller's state changes.
 * Both exits, tapping outside or pressing back (default DialogProperties) and the bottom text, run
 * update(false) then funcOnDismiss, in that order.
 */
@Composable
fun ManageNoArticleDialogCompose(
    showState: State<Boolean>,
    funcOnDismiss: () -> Unit,
    update: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    if (showState.value) {
        Dialog(onDismissRequest = {
            update(false)
            funcOnDismiss()
        }) {
            // The caller's modifier is applied first, so its constraints come before fillMaxWidth.
            // The top padding comes before border and background, so that 20-unit gap stays
            // outside the colored card. The border and background share one 10-unit rounded shape,
            // so their edges coincide.
            val dialogModifier = Modifier
                .then(modifier)
                .fillMaxWidth()
                .padding(top = dimensions.dimen_20)
                .border(
                    dimensions.dimen_2,
                    colorResource(id = R.color.colorPrimary),
                    RoundedCornerShape(dimensions.dimen_10)
                )
                .background(
                    colorResource(id = R.color.colorPrimary),
                    RoundedCornerShape(dimensions.dimen_10)
                )

            Column(
                modifier = dialogModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.no_article_dialog_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensions.dimen_15,
                            top = dimensions.dimen_40,
                            end = dimensions.dimen_15
                        ),
                    textAlign = TextAlign.Center,
                    style = noArticleDialogTitleStyle
                )
                Text(
                    text = stringResource(id = R.string.no_article_dialog_explanations),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensions.dimen_15,
                            top = dimensions.dimen_15,
                            end = dimensions.dimen_15
                        ),
                    textAlign = TextAlign.Center,
                    style = noArticleDialogTextStyle
                )

                // The white divider separates the explanation from the action text below it on the
                // primary-colored background.
                HorizontalDivider(
                    modifier = Modifier.padding(
                        start = dimensions.dimen_20,
                        top = dimensions.dimen_10,
                        end = dimensions.dimen_20
                    ),
                    color = Color.White
                )

                // The action is a clickable Text rather than a Button. Since fillMaxWidth comes
                // before padding and clickable, the whole padded row across the card responds to
                // taps.
                Text(
                    text = stringResource(id = R.string.no_article_dialog_btn),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensions.dimen_20, bottom = dimensions.dimen_15)
                        .clickable(onClick = {
                            update(false)
                            funcOnDismiss()
                        }),
                    textAlign = TextAlign.Center,
                    style = noArticleDialogButtonStyle
                )
            }
        }
    }
}
