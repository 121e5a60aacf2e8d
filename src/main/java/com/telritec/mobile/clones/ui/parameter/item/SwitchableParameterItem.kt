/*
 * Row holders that share one switchable layout binding but use it two ways. Notification rows show
 * the switch, reflect the push list's subscribed flag, write user toggles back into that same
 * object and then report it. Edition rows hide the switch, make the whole row clickable to report
 * its region, and mark the selected region with the primary title colour and the end icon.
 */
package com.telritec.mobile.clones.ui.parameter.item

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import be.misafen.library.editorial.entity.PushList
import be.misafen.library.editorial.entity.Region
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.SwitchableParameterItemBinding

abstract class SwitchableParameterItem<T>(protected val binding: SwitchableParameterItemBinding) : ParameterItem<T>(binding.root) {

    class Notification(binding: SwitchableParameterItemBinding, private val onNotificationClicked: (PushList) -> Unit) : SwitchableParameterItem<PushList>(binding) {

        override fun bind(data: PushList) {

            binding.parameterSwitchableItemTitle.text = data.name

            binding.parameterSwitchableItemSwitch.visibility = VISIBLE
            // The old listener is removed first, so setting isChecked on a recycled row cannot
            // report a change the user never made.
            binding.parameterSwitchableItemSwitch.setOnCheckedChangeListener(null)
            binding.parameterSwitchableItemSwitch.isChecked = data.subscribed

            binding.parameterSwitchableItemSwitch.setOnCheckedChangeListener { _, isChecked ->
                data.subscribed = isChecked
                onNotificationClicked(data)
            }
        }

    }


    class Edition(binding: SwitchableParameterItemBinding, private val onEditionClicked: (Region) -> Unit) : SwitchableParameterItem<Pair<Region, Boolean>>(binding) {

        override fun bind(data: Pair<Region, Boolean>) {

            binding.parameterSwitchableItemSwitch.visibility = GONE
            binding.parameterSwitchableItemTitle.text = data.first.name

            // Only the region is passed on; the selected flag stays with the row.
            binding.root.setOnClickListener {
                onEditionClicked(data.first)
            }

            // Both cases set colour and icon visibility, so a recycled row never keeps a previous
            // row's highlight.
            binding.parameterSwitchableItemTitle.setTextColor(ContextCompat.getColor(binding.root.context, if(data.second) R.color.colorPrimary else R.color.colorOnBackground))
            binding.parametersSwitchableItemEndIcon.visibility = if(data.second) VISIBLE else GONE
        }

    }

}
