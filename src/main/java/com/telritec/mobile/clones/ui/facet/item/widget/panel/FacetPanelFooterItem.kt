/*
 * Binds the "see more" button at the foot of a panel and turns a click on it into navigation. bind
 * acts only on PanelFooter wrappers. From such a wrapper it takes the section and the video flag,
 * then sets the button label and its click listener. The click listener reads the section's
 * secondary type at click time. It passes that type to manageClickEvent, which picks either the
 * regions screen or the section screen.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.panel

import android.content.Context
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Section
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetPanelFooterItemBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper

class FacetPanelFooterItem(private val binding: FacetPanelFooterItemBinding) :
    FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: Wrapper) {
        // For any other wrapper type, bind returns early. The label and listener then keep
        // whatever an earlier bind set on this recycled view.
        val (data, isVideoSection) = (wrapper as? Wrapper.Content.PanelFooter ?: return).let { it.data to it.isVideoSection }

        // The label depends only on the video flag, not on the section's contents.
        binding.facetArticleLargeItemSeeMoreButton.text = if (isVideoSection) {
            binding.root.context.getString(R.string.facetSimpleSectionPanelItem_seeMoreButton_label_video_variant)
        } else {
            binding.root.context.getString(R.string.facetSimpleSectionPanelItem_seeMoreButton_label)
        }
        // Setting a new listener replaces the earlier one, so a recycled row never opens the
        // section it showed before.
        binding.facetArticleLargeItemSeeMoreButton.setOnClickListener {
            manageClickEvent(binding.root.context, data, data.options.secondaryType, isVideoSection)
        }
    }

    private fun manageClickEvent(
        context: Context,
        data: Section,
        secondaryType: Options.Type?,
        isVideoSection: Boolean
    ) {
        // Only TOWN is singled out: every other secondary type, null included, opens the section.
        when {
            secondaryType == null -> {
                DeeplinkUtils.displaySection(
                    context,
                    data,
                    isSingleSection = true,
                    isVideoSection = isVideoSection,
                    isCustomSportSection = false,
                    isMagSection = false
                )
            }

            // The regions screen is opened with the context alone; the section data is not passed.
            secondaryType == Options.Type.TOWN -> {
                DeeplinkUtils.displayFacetRegions(context)
            }

            else -> {
                // Opened as a single section; the sport and mag flags are always false from this
                // footer.
                DeeplinkUtils.displaySection(
                    context,
                    data,
                    isSingleSection = true,
                    isVideoSection = isVideoSection,
                    isCustomSportSection = false,
                    isMagSection = false
                )
            }
        }
    }
}
