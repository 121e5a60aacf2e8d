/*
 * Binds a section header row: its title, an end icon tinted like the title and an end line with
 * its own tint, all chosen from the SectionHeader wrapper. Non-main headers make the title
 * clickable, passing the section given at construction and the wrapper's video, sport and magazine
 * flags to callToActionMoreArticles.
 */
package com.telritec.mobile.clones.ui.facet.item.decoration

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import be.misafen.library.editorial.entity.Section
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetItemHeaderItemBinding
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper

class SectionHeaderItem(
    private val binding: FacetItemHeaderItemBinding,
    private val section: Section? = null
) : FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: Wrapper) {
        if (wrapper !is Wrapper.Content.SectionHeader) return

        val darkTextColor = wrapper.darkTextColor

        // On dark backgrounds darkTextColor wins when set, else the background color resource is
        // used; off dark backgrounds darkTextColor is ignored and the on-background color is used.
        val headerColor = if (wrapper.isOnDarkColor && darkTextColor == null)
            ContextCompat.getColor(binding.root.context, R.color.colorBackground)
        else if (wrapper.isOnDarkColor && darkTextColor != null)
            darkTextColor
        else ContextCompat.getColor(binding.root.context, R.color.colorOnBackground)

        // Same choice as the header color except the default, which is the divider color.
        val lineColor = if (wrapper.isOnDarkColor && darkTextColor == null)
            ContextCompat.getColor(binding.root.context, R.color.colorBackground)
        else if (wrapper.isOnDarkColor && darkTextColor != null)
            darkTextColor
        else ContextCompat.getColor(binding.root.context, R.color.divider)

        binding.facetItemHeaderItemTitle.text = wrapper.data.name
        binding.facetItemHeaderItemTitle.setTextColor(headerColor)
        binding.facetItemHeaderItemEndIcon.imageTintList = ColorStateList.valueOf(headerColor)
        binding.facetItemHeaderItemEndLine.backgroundTintList = ColorStateList.valueOf(lineColor)

        if (!wrapper.isMainHeader) {
            binding.facetItemHeaderItemTitle.setOnClickListener {
                // With no section given at construction, the click does nothing.
                section?.let { s ->
                    callToActionMoreArticles(
                        s, it.context, true,
                        wrapper.isVideoSection, wrapper.isCustomSportSection,
                        wrapper.isMagSection
                    )
                }
            }
        }
    }

}
