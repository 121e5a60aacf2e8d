/*
 * Binds the header row of a facet's town section. It reads the Section from the wrapper and
 * chooses the title, start icon, picker label and click target by whether the wrapper is also a
 * RegionTownHeader, meaning an edition reached through a deeplink. When a region supplies a header
 * image name, the image is shown and the picker button is re-anchored below it through a
 * ConstraintSet. Otherwise a title string and the town or region name are shown. Last, the title,
 * the icon and the button are tinted with the facet's primary color.
 */
package com.telritec.mobile.clones.ui.facet.town

import android.content.res.ColorStateList
import android.view.View
import be.misafen.library.editorial.entity.Section
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.telritec.mobile.clones.databinding.FacetSectionTownHeaderItemBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.FacetItem
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.getDrawableResIdByIdentifier
import com.telritec.mobile.clones.utils.toColorIntOrElse

class SectionTownHeaderItem(
    private val binding: FacetSectionTownHeaderItemBinding,
) : FacetItem(binding.root) {
    override fun bind(wrapper: Wrapper) {
        // Any other wrapper kind, or a header whose data pair does not hold a Section first,
        // leaves the row unbound.
        val header = wrapper as? Wrapper.Content.SectionTownHeader ?: return
        val section = header.data?.first as? Section ?: return

        // This flag decides every later choice of text, icon and picker, so region headers and
        // plain town headers share one layout.
        val isDisplayedFromDeeplink = wrapper is Wrapper.Content.RegionTownHeader
        val isSports = FacetUtils.isSports(header.facet)
        val isMag = FacetUtils.isMag(header.facet)
        val sectionName = section.name
        // The region name wins when present. For example, a region header shows region.name, while
        // a plain town header falls back to section.name.
        val currentSectionName = (wrapper as? Wrapper.Content.RegionTownHeader)?.region?.name ?: sectionName

        val context = binding.root.context
        // colorPrimary is the fallback resource handed to toColorIntOrElse for the facet's
        // primaryColor.
        val color = header.facet.primaryColor.toColorIntOrElse(
            context,
            com.telritec.mobile.clones.R.color.colorPrimary,
        )
        // Only region headers can supply an image name. For plain town headers it stays null and
        // the text branch runs.
        var imageName: String? = null
        if (isDisplayedFromDeeplink) {
            val region = (wrapper as? Wrapper.Content.RegionTownHeader)?.region
            imageName = region?.imageHeaderName
        }
        if (imageName.isNullOrEmpty()) {
            binding.facetFacetTownHeaderItemTitle.text =
                context.getString(
                    if (isDisplayedFromDeeplink) {
                        if (isSports) {
                            com.telritec.mobile.clones.R.string.facetSectionTownHeaderItem_sports_edition_title
                        } else if (isMag) {
                            com.telritec.mobile.clones.R.string.facetSectionTownHeaderItem_mag_edition_title
                        } else {
                            com.telritec.mobile.clones.R.string.facetSectionTownHeaderItem_edition_title
                        }
                    } else {
                        com.telritec.mobile.clones.R.string.facetSectionTownHeaderItem_town_title
                    },
                )
            binding.facetFacetTownHeaderItemTownName.text = currentSectionName
            binding.facetFacetTownHeaderItemTownName.visibility = View.VISIBLE
        } else {
            // The image name is looked up as a drawable identifier inside this app's own package.
            val imageResourceId = context.resources.getDrawableResIdByIdentifier(
                imageName,
                context.packageName,
            )
            binding.facetFacetTownHeaderItemTownIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    imageResourceId,
                ),
            )
            binding.facetFacetTownHeaderItemTownIcon.visibility = View.VISIBLE
            // This copies the root's current constraints, then ties the picker button's top to the
            // icon's bottom with a margin of 60 pixels, since ConstraintSet margins are in pixels.
            // The button then sits under the image instead of the text title.
            val updatedLayout = ConstraintSet()
            updatedLayout.clone(binding.root)
            updatedLayout.connect(
                com.telritec.mobile.clones.R.id.facetSectionTownHeaderItemTownPick,
                ConstraintSet.TOP,
                com.telritec.mobile.clones.R.id.facetFacetTownHeaderItemTownIcon,
                ConstraintSet.BOTTOM,
                60,
            )
            updatedLayout.applyTo(binding.root)
        }
        // The start icon, the button label and the click action below all follow the same deeplink
        // flag, so they always describe the same picker.
        binding.facetFacetTownHeaderItemStartIcon.setImageResource(
            if (isDisplayedFromDeeplink) {
                com.telritec.mobile.clones.R.drawable.ic_menu_edition
            } else {
                com.telritec.mobile.clones.R.drawable.ic_menu_town
            },
        )
        binding.facetSectionTownHeaderItemTownPick.text =
            binding.root.context.getString(
                if (isDisplayedFromDeeplink) {
                    com.telritec.mobile.clones.R.string.facetTownFilterItem_editButton_label
                } else {
                    com.telritec.mobile.clones.R.string.facet_section_town_header_item_town_pick
                },
            )
        // Both pickers are opened with updateNavState set to true. The edition picker also
        // receives a third argument of false.
        binding.facetSectionTownHeaderItemTownPick.setOnClickListener {
            if (isDisplayedFromDeeplink) {
                DeeplinkUtils.displayEditionPicker(it.context, updateNavState = true, false)
            } else {
                DeeplinkUtils.displayTownPicker(it.context, updateNavState = true)
            }
        }
        // One color tints the title, the start icon and the button's background, icon and text.
        binding.facetFacetTownHeaderItemTitle.setTextColor(color)
        binding.facetFacetTownHeaderItemStartIcon.setColorFilter(color)
        binding.facetSectionTownHeaderItemTownPick.backgroundTintList = ColorStateList.valueOf(color)
        binding.facetSectionTownHeaderItemTownPick.iconTint = ColorStateList.valueOf(color)
        binding.facetSectionTownHeaderItemTownPick.setTextColor(color)
    }
}
