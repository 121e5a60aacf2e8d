/*
 * Renders the menu footer in a Compose view, deriving the connected and subscribed flags from an
 * optional UserState and routing the disconnect and subscribe actions to the given callbacks.
 */
package com.telritec.mobile.clones.ui.facet.verticalmenu.item

import com.telritec.mobile.clones.databinding.VerticalMenuFooterItemBinding
import com.telritec.mobile.clones.logic.ui.navigation.UserState
import com.telritec.mobile.clones.ui.compose.navigation.verticalMenu.FooterMenuItem
import com.telritec.mobile.clones.ui.facet.verticalmenu.VerticalMenuAdapter

/**
 * Vertical Menu Item for footer
 */
class FooterMenuItem(
    private val binding: VerticalMenuFooterItemBinding,
    val onDisconnectClicked: () -> Unit,
    val onSubscribeClicked: (Boolean) -> Unit
) :
    VerticalMenuAdapter.VerticalMenuItem(binding.root) {

    override fun bind(wrapper: VerticalMenuAdapter.Wrapper) {
        // Any wrapper that is not a Footer gives null data, which the footer treats as not
        // connected.
        val data: UserState? = (wrapper as? VerticalMenuAdapter.Wrapper.Content.Footer)?.data
        binding.composeView.setContent {
            // Subscribed requires both isSubscribed and isSubscribedToKiosk; null data gives
            // false. The subscribe callback receives whether a user state was present.
            FooterMenuItem(
                isSubscribed = data?.run { isSubscribed && isSubscribedToKiosk } == true,
                isConnected = data != null,
                onSubscribe = { onSubscribeClicked(data != null) },
                onDisconnect = onDisconnectClicked
            )
        }
    }

}
