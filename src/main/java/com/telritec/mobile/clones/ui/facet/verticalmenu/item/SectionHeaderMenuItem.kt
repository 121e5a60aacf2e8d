/*
 * Shows a section header with a title and an optional icon, both fixed when the holder is
 * constructed rather than taken from the bound wrapper.
 */
package com.telritec.mobile.clones.ui.facet.verticalmenu.item

import android.graphics.PorterDuff
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.VerticalMenuSectionHeaderItemBinding
import com.telritec.mobile.clones.ui.facet.verticalmenu.VerticalMenuAdapter

/**
 * Vertical Menu Item for header
 */
class SectionHeaderMenuItem(
    private val binding: VerticalMenuSectionHeaderItemBinding,
    @StringRes private val title: Int,
    @DrawableRes private val icon: Int?
) : VerticalMenuAdapter.VerticalMenuItem(binding.root) {

    override fun bind(wrapper: VerticalMenuAdapter.Wrapper) {
        with(binding.root.context) {
            binding.verticalMenuSectionHeaderItemLabel.text = getString(title)
            binding.verticalMenuSectionHeaderItemIcon.also { imageView ->
                imageView.visibility = if (icon != null) View.VISIBLE else View.GONE
                // With a null icon the previous image is not cleared, but the view is already
                // gone.
                icon?.let { drawableRes -> imageView.setImageResource(drawableRes) }
                // SRC_IN replaces the drawable's own colors with colorOnBackground while keeping
                // its alpha shape, and is applied even when the icon is hidden.
                imageView.setColorFilter(ContextCompat.getColor(this, R.color.colorOnBackground), PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
