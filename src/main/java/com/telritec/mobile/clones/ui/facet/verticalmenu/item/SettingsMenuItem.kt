/*
 * Draws one settings entry of the vertical menu with Compose inside a view holder. Each subclass
 * fixes an icon drawable and a label string, read from the binding's context when the holder is
 * built, and passes through its own click callback. On bind, the holder's ComposeView content is
 * replaced with a column holding the settings entry and, when the wrapper asks for it, a divider
 * below.
 */
package com.telritec.mobile.clones.ui.facet.verticalmenu.item

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.VerticalMenuSettingsItemBinding
import com.telritec.mobile.clones.ui.compose.navigation.verticalMenu.SettingsMenuItem
import com.telritec.mobile.clones.ui.facet.verticalmenu.VerticalMenuAdapter.VerticalMenuItem
import com.telritec.mobile.clones.ui.facet.verticalmenu.VerticalMenuAdapter.Wrapper

/**
 * Sealed, so Account, Parameters and Notifications are the only kinds; the label is a resolved
 * String, so it keeps the text the context gave at construction time.
 */
sealed class SettingsMenuItem(
    private val binding: VerticalMenuSettingsItemBinding,
    @param:DrawableRes private val icon: Int,
    private val label: String,
    private val onItemClicked: () -> Unit
) : VerticalMenuItem(binding.root) {

    override fun bind(wrapper: Wrapper) {
        with(binding) {
            // setContent replaces whatever composition an earlier bind left, so a reused holder
            // shows only the current wrapper's entry.
            composeView.setContent {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This call takes text, icon and onClick, not the binding this class's
                    // constructor needs.
                    SettingsMenuItem(
                        text = label,
                        icon = icon,
                        onClick = { onItemClicked() }
                    )
                    // The divider appears only for a Settings wrapper whose hasDivider is true;
                    // any other wrapper type gets none.
                    if ((wrapper as? Wrapper.Content.Settings)?.hasDivider == true) {
                        HorizontalDivider(color = colorResource(R.color.grey_E5))
                    }
                }
            }
        }
    }

    class Account(
        binding: VerticalMenuSettingsItemBinding,
        onAccountClicked: () -> Unit
    ) : SettingsMenuItem(
        binding,
        icon = R.drawable.ic_settings_account,
        label = binding.root.context.getString(R.string.verticalMenu_account_label),
        onAccountClicked
    )

    class Parameters(
        binding: VerticalMenuSettingsItemBinding,
        onParametersClicked: () -> Unit
    ) : SettingsMenuItem(
        binding,
        icon = R.drawable.ic_settings_parameters,
        label = binding.root.context.getString(R.string.verticalMenu_parameters_label),
        onParametersClicked
    )

    class Notifications(
        binding: VerticalMenuSettingsItemBinding,
        onNotificationsClicked: () -> Unit
    ) : SettingsMenuItem(
        binding,
        icon = R.drawable.ic_settings_notifications,
        label = binding.root.context.getString(R.string.verticalMenu_notifications_label),
        onNotificationsClicked
    )
}
