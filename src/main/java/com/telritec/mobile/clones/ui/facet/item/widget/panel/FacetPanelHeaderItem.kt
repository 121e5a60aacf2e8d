/*
 * Binds the header row of a panel. It shows one of two included header layouts and delegates the
 * binding to that layout's own item class. bind reads the widget from the first value of the
 * panel's data pair and a section list from the second. An EditionPanel whose list starts with a
 * Section gets the town header. Every other panel gets the simple section header, built from the
 * widget converted to a section. The widget's background colour is applied only when the panel is
 * not on a dark colour.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.panel

import android.view.View
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Widget
import com.telritec.mobile.clones.databinding.FacetPanelHeaderItemBinding
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper
import com.telritec.mobile.clones.ui.facet.item.decoration.EditionPanelHeaderItem
import com.telritec.mobile.clones.ui.facet.item.decoration.SectionHeaderItem
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.safeToColorInt

class FacetPanelHeaderItem(private val binding: FacetPanelHeaderItemBinding) :
    FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: Wrapper) {
        val panel = wrapper as? Wrapper.Content.Panel ?: return

        // If the first value is not a Widget, bind stops before any visibility or background is
        // changed.
        val widget = panel.data.first as? Widget ?: return
        val isVideoFacet = FacetUtils.isVideo(panel.facet)
        val isMag = FacetUtils.isMag(panel.facet)

        // This is non-null only for an EditionPanel whose second value is a list headed by a
        // Section. For example, an EditionPanel with an empty list gives null and falls back to
        // the simple header.
        val section = if (wrapper is Wrapper.Content.EditionPanel) {
            val data = panel.data.second as? List<*>
            data?.firstOrNull() as? Section
        } else {
            null
        }

        // This is computed for every panel but is only used by the simple-header branch. It is the
        // section given to SectionHeaderItem, separate from the widget-derived section in its
        // wrapper.
        val panelSection = (panel.data.second as? List<*>)?.firstOrNull() as? Section
        bindHeader(widget, section, panelSection, wrapper.isOnDarkColor, isVideoFacet, isMag)

        // On a dark colour the background is not touched at all, so any colour set by an earlier
        // bind stays.
        if (!wrapper.isOnDarkColor) {
            handleBackground(widget)
        }
    }

    private fun handleBackground(widget: Widget) {
        // When the colour is absent or the conversion yields null, the background is left
        // unchanged.
        widget.options.color?.safeToColorInt()?.let {
            binding.root.setBackgroundColor(it)
        }
    }

    private fun bindHeader(
        widget: Widget,
        section: Section?,
        panelSection: Section?,
        isOnDarkColor: Boolean,
        isVideoFacet: Boolean,
        isMag: Boolean
    ) {
        // Both visibilities are set on every bind, so a recycled row shows exactly one of the two
        // headers.
        if (section == null) {
            binding.facetSimpleSectionPanelItemHeader.root.visibility = View.VISIBLE
            binding.facetSimpleSectionPanelItemTownHeader.root.visibility = View.GONE

            // A new helper item wraps the included binding on each bind. It is used as a
            // subordinate header: not the main header and with no dark text colour override.
            SectionHeaderItem(
                binding = binding.facetSimpleSectionPanelItemHeader,
                section = panelSection
            ).bind(
                wrapper = Wrapper.Content.SectionHeader(
                    section = widget.asSection(),
                    isOnDarkColor = isOnDarkColor,
                    isMainHeader = false,
                    darkTextColor = null,
                    isVideoSection = isVideoFacet,
                    isMagSection = isMag
                )
            )
        } else {
            binding.facetSimpleSectionPanelItemHeader.root.visibility = View.GONE
            binding.facetSimpleSectionPanelItemTownHeader.root.visibility = View.VISIBLE

            EditionPanelHeaderItem(
                binding = binding.facetSimpleSectionPanelItemTownHeader
            ).bind(
                wrapper = Wrapper.Content.PanelTownHeader(
                    widget = widget,
                    section = section,
                    isOnDarkColor = isOnDarkColor
                )
            )
        }
    }
}
