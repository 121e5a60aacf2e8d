/*
 * Binds one facet square. Its background, label and icon are coloured from the facet's primary and
 * secondary colours, with app colour resources passed as the alternatives, and the scheme is
 * swapped depending on whether the square is selected. A tap passes the facet to the adapter's
 * callback. The icon is found by resource name: a multicolor variant is preferred, and the plain
 * drawable is used, with a tint, only when that variant is missing.
 */
package com.telritec.mobile.clones.ui.facet.selection

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetSelectionItemBinding
import com.telritec.mobile.clones.logic.ui.facetselection.FacetSquareEntity
import com.telritec.mobile.clones.utils.toColorIntOrElse

class FacetSelectionItem(
    private val binding: FacetSelectionItemBinding,
    private val onFacetClick: (Facet) -> Unit
) : FacetSelectionFragment.FacetSelectionAdapter.AbstractFacetSelectionItem(binding) {
    override fun bind(entity: FacetSquareEntity) {
        val context: Context = binding.root.context
        val facet: Facet = entity.facet

        val selectedColor = facet.primaryColor.toColorIntOrElse(context, R.color.colorPrimary)
        val unselectedColor = facet.secondaryColor.toColorIntOrElse(context, R.color.colorOnBackground)

        // A selected square is filled with the primary colour. An unselected one uses the app
        // background colour.
        val backgroundColor =
            if (entity.isSelected) selectedColor
            else ContextCompat.getColor(context, R.color.colorBackground)

        // Selected text uses the secondary colour so that it contrasts with the primary fill.
        val textColor =
            if (entity.isSelected) unselectedColor
            else ContextCompat.getColor(context, R.color.colorOnBackground)

        // The icon tint is the reverse of the fill: secondary when selected, primary when not.
        val primaryIconColor =
            if (entity.isSelected) unselectedColor
            else selectedColor

        binding.facetSelectionItemBackground.setBackgroundColor(backgroundColor)
        // The listener is set again on every bind, so it always captures the facet currently
        // shown.
        binding.root.setOnClickListener { onFacetClick(facet) }
        binding.facetSelectionItemLabel.run {
            text = facet.name
            setTextColor(textColor)
        }

        // getIdentifier returns 0 when no drawable has that name. For example, iconName "x" first
        // looks up "x_multicolor", then falls back to "x".
        val multicolorIconDrawableResId =
            context.resources.getIdentifier("${facet.iconName}_multicolor", "drawable", context.packageName)
        val iconDrawableResId =
            if (multicolorIconDrawableResId == 0) {
                // when a multicolor drawable is missing -> use the monochrome fallback
                context.resources.getIdentifier(facet.iconName, "drawable", context.packageName)
            } else multicolorIconDrawableResId

        binding.facetSelectionItemIcon.run {
            setImageResource(iconDrawableResId)
            // Multicolor assets keep their own colours and are left untinted.
            if (multicolorIconDrawableResId == 0) {
                // tint icons for which no multicolor asset is available
                imageTintList = ColorStateList.valueOf(primaryIconColor)
            }
        }
    }
}
