/*
 * Binds one town row of the picker list: it shows the section's name, shows the check icon only
 * when the row is selected, and reports a tap through the callback.
 */
package com.telritec.mobile.clones.ui.parameter.town

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import be.misafen.library.editorial.entity.Section

import com.telritec.mobile.clones.databinding.TownPickerActivityTownItemBinding

class TownPickItem(
    private val binding: TownPickerActivityTownItemBinding,
    private val onClick: (Section) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(town: Section, isSelected: Boolean) {
        binding.townItemTitle.setText(town.name)

        // GONE, not INVISIBLE, so an unselected row keeps no space for the icon.
        binding.townItemSelectedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        // Each bind replaces the listener, so a recycled row reports its current town.
        binding.root.setOnClickListener { onClick(town) }
    }
}
