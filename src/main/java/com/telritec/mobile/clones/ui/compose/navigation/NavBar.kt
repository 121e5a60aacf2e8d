/*
 * Draws the app's top bar with a logo in the title slot, an icon in the navigation slot and
 * user-dependent actions. TopNavBar observes the view model's profile LiveData and picks a height
 * cap for the logo. It then passes the caller's callbacks down to three slot composables, so every
 * click is forwarded and no navigation happens here. The logo goes through Coil, taking an
 * SVG-decoding path or a plain AsyncImage path depending on the URL suffix.
 */
package com.telritec.mobile.clones.ui.compose.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import be.misafen.library.user.entity.Profile
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.logic.ui.navigation.UserState
import com.telritec.mobile.clones.ui.compose.SubscribeButton
import com.telritec.mobile.clones.ui.compose.VerticalSeparator
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.defaultFont
import com.telritec.mobile.clones.ui.compose.utils.isLargeScreen
import com.telritec.mobile.clones.ui.navigation.NavigationBarFragment.Option
import com.telritec.mobile.clones.ui.navigation.NavigationBarViewModel

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TopNavBar(
    viewModel: NavigationBarViewModel,
    backgroundColor: Color,
    logoUrl: String? = null,
    logoDefault: Int,
    option: Option,
    onLogoClicked: () -> Unit,
    onOptionClicked: () -> Unit,
    onNewspaperClicked: () -> Unit,
    onNavigateToSubscription: (Boolean) -> Unit,
    onNavigateToAccount: (Profile) -> Unit,
) {
    // observeAsState is null until the LiveData emits. NavigationActions treats null as "not
    // subscribed": the subscribe button shows, but the account and subscribe clicks do nothing.
    val userState by viewModel.profile.observeAsState()
    // On large screens the logo cap equals the burger icon's intrinsic height, converted from
    // pixels to dp with the current density. Other screens use a fixed dimension.
    val maxheight: Dp = if (isLargeScreen()) {
        with(LocalDensity.current) { painterResource(R.drawable.ic_menu_burger).intrinsicSize.height.toDp() }
    } else {
        dim.dimen_55
    }
    // All three content colors use the same resource, so the title, navigation icon and actions
    // share one tint over the caller's background.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = backgroundColor,
        navigationIconContentColor = colorResource(id = R.color.colorOnPrimary),
        titleContentColor = colorResource(id = R.color.colorOnPrimary),
        actionIconContentColor = colorResource(id = R.color.colorOnPrimary),
    )
    TopAppBar(
        title = {
            manageLoadingImageComposable(
                imageUrl = logoUrl,
                defaultResourceId = logoDefault,
                onImageClicked = onLogoClicked,
                maxHeight = maxheight
            )
        },
        navigationIcon = {
            NavigationIcon(
                option = option,
                onOptionClicked = onOptionClicked
            )
        },
        actions = {
            NavigationActions(
                state = userState,
                onNewspaperClicked = onNewspaperClicked,
                onNavigateToAccount = onNavigateToAccount,
                onNavigateToSubscription = onNavigateToSubscription
            )
        },
        colors = colors
    )
}


/**
 * Returns true only for a non-null URL ending in "svg". The check is case-sensitive and looks at
 * the raw string, so "logo.SVG" or "logo.svg?v=2" return false. A null URL also returns false.
 */
private fun manageImageUrl(
    imageUrl: String? = null,
): Boolean {
    return if (imageUrl != null) imageUrl.endsWith("svg") else false
}

@Composable
private fun manageLoadingImageComposable(
    imageUrl: String? = null,
    defaultResourceId: Int,
    onImageClicked: () -> Unit,
    maxHeight: Dp
    ) {
    // A null URL fails the check and takes the PNG/JPG path, where Coil's error drawable supplies
    // the default logo.
    if ( manageImageUrl(imageUrl) ) {
        LoadImageFromSVGComposable(
            imageUrl = imageUrl,
            defaultResourceId = defaultResourceId,
            onImageClicked = onImageClicked,
            maxHeight = maxHeight
        )
    } else {
        LoadImageFromPNGJPGComposable(
            imageUrl = imageUrl,
            defaultResourceId = defaultResourceId,
            onImageClicked = onImageClicked,
            maxHeight = maxHeight
        )
    }

}

@Composable
private fun LoadImageFromPNGJPGComposable(
    imageUrl: String? = null,
    defaultResourceId: Int,
    onImageClicked: () -> Unit,
    maxHeight: Dp
) {
    // This path sets only an error drawable, unlike the SVG path, so no placeholder is set while
    // the image loads.
    AsyncImage(
        model = ImageRequest
            .Builder(LocalContext.current)
            .data(imageUrl)
            .error(defaultResourceId)
            .build(),
        contentDescription = "section logo in the header",
        modifier = Modifier
            .clickable(onClick = onImageClicked)
            .heightIn(0.dp, maxHeight),
        alignment = Alignment.CenterStart,
        contentScale = ContentScale.Fit
    )
}

@Composable
private fun LoadImageFromSVGComposable(
    imageUrl: String? = null,
    defaultResourceId: Int,
    onImageClicked: () -> Unit,
    maxHeight: Dp
) {
    val context = LocalContext.current
    // SvgDecoder.Factory lets Coil decode the vector data. Size.ORIGINAL requests the image at its
    // intrinsic size instead of the layout size. The default resource serves as both placeholder
    // and error, so it shows during loading and after a failure.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .decoderFactory(SvgDecoder.Factory())
            .error(defaultResourceId)
            .placeholder(defaultResourceId)
            .size(coil.size.Size.ORIGINAL)
            .build()
    )

    // heightIn caps the height at maxHeight without forcing it. ContentScale.Fit keeps the aspect
    // ratio, and CenterStart keeps the logo flush left in the title slot.
    Image(
        painter = painter,
        contentDescription = "section logo in the header",
        modifier = Modifier
            .clickable(onClick = onImageClicked)
            .heightIn(0.dp, maxHeight),
        alignment = Alignment.CenterStart,
        contentScale = ContentScale.Fit
    )
}

@Composable
fun NavigationIcon(option: Option, onOptionClicked: () -> Unit) {
    val painter: Painter
    val contentDescription: String
    val label: String

    // The vals are assigned exactly once in each branch, which compiles only because this when
    // covers every Option value. Adding a new Option needs a new branch here.
    when (option) {
        Option.BACK_ARROW -> {
            painter = painterResource(R.drawable.ic_navigation_back_arrow)
            label = stringResource(R.string.navigationBarFragment_back)
            contentDescription = stringResource(R.string.navigationBarFragment_back)
        }
        Option.VERTICAL_MENU -> {
            painter = painterResource(R.drawable.ic_menu_burger)
            label = stringResource(R.string.navigationBarFragment_optionMenu_label)
            contentDescription = stringResource(R.string.navigationBarFragment_optionMenu_alt)
        }
    }

    // The whole column, icon plus label, is one click target. The asymmetric padding leaves more
    // space between the icon and the logo than before the screen edge.
    Column(
        modifier = Modifier
            .clickable(onClick = onOptionClicked)
            .padding(start = dim.dimen_16, end = dim.dimen_22),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon height is fixed and FillHeight scales the width to match, so each drawable
        // keeps its aspect ratio.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .height(dim.dimen_24),
            contentScale = ContentScale.FillHeight
        )
        // Kotlin's uppercase() is locale-invariant, so the label's casing does not depend on the
        // device language.
        Text(
            text = label.uppercase(),
            color = colorResource(id = R.color.colorOnPrimary),
            fontSize = dim.fs_10,
            fontFamily = defaultFont
        )
    }
}

/**
 * The RowScope receiver matches TopAppBar's actions slot, so these items lay out horizontally at
 * the end of the bar.
 */
@Composable
fun RowScope.NavigationActions(
    state: UserState?,
    onNewspaperClicked: () -> Unit,
    onNavigateToAccount: (Profile) -> Unit,
    onNavigateToSubscription: (Boolean) -> Unit,
) {
    // KIOSK
    if (state != null) {
        // The kiosk icon and its separator appear only when the state is known and the user is
        // subscribed to the kiosk.
        if (state.isSubscribedToKiosk) {
            Image(
                painter = painterResource(id = R.drawable.ic_newspaper),
                contentDescription = stringResource(R.string.facetActivity_toolbar_kioskButton_label),
                modifier = Modifier
                    .clickable(onClick = onNewspaperClicked),
                contentScale = ContentScale.FillHeight
            )
            VerticalSeparator(height = dim.dimen_20)
        }
    }

    // Account
    Image(
        painter = painterResource(id = R.drawable.ic_menu_account),
        contentDescription = stringResource(R.string.facetActivity_toolbar_account_alt),
        modifier = Modifier
            .clickable(onClick = {
                state?.let {
                    // The click is ignored when the state is null or it has no profile, so the
                    // account screen is opened only with a real Profile.
                    it.profile?.let { profile ->
                        onNavigateToAccount(profile)
                    }
                }
            })
            .padding(horizontal = dim.dimen_16),
        contentScale = ContentScale.FillHeight
    )

    // SUBSCRIBE
    if (state == null || !state.isSubscribedToKiosk) {
        VerticalSeparator(height = dim.dimen_20)
        SubscribeButton(onNavigateToSubscription = {
            state?.let {
                // While the state is still null the button shows but its click does nothing.
                // Otherwise it passes isConnected, so the caller can tell connected users from
                // anonymous ones.
                onNavigateToSubscription.invoke(it.isConnected)
            }
        })
    }
}
