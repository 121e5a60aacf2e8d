/*
 * Renders a partner or playlist widget by placing a Compose PlayListCompose inside the row. bind
 * acts only on Partner wrappers. It reads the widget from the first value of the data pair and
 * casts the second value to a list of section items. For video facets, the list passed on drops
 * the item at index 0. The large video is then the first Video found anywhere in the full list.
 * Fore titles are shown only for PARTNER and PARTNER_PAGER widget types.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.playlist

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetPlaylistItemBinding
import com.telritec.mobile.clones.ui.compose.editorial.PlayListCompose
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.toColorIntOrElse

class PlaylistItem(
    private val binding: FacetPlaylistItemBinding
) : FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: Wrapper) {
        val partner = wrapper as? Wrapper.Content.Partner ?: return

        val widget = partner.data.first as? Widget ?: return
        // This is an unchecked cast: a value that is not a List throws, and element types are not
        // checked at runtime.
        val sectionItems = partner.data.second as List<SectionItem>

        // Each bind replaces the whole composition, so nothing from the previous item carries
        // over.
        binding.composeView.setContent {
            PlayListCompose(
                context = binding.root.context,
                isOnDarkColor = wrapper.isOnDarkColor,
                backgroundColor = partner.facet.secondaryColor.toColorIntOrElse(
                    binding.root.context,
                    R.color.colorBackground
                ),
                section = widget.asSection(),
                facet = partner.facet,
                isVds = FacetUtils.isVDS(partner.facet),
                isMag = FacetUtils.isMag(partner.facet),
                showForeTitle = widget.options.type == Options.Type.PARTNER_PAGER || widget.options.type == Options.Type.PARTNER,
                sectionItems = if (sectionItems.isEmpty()) {
                    // An empty list is passed on unchanged for video and non-video facets alike.
                    sectionItems
                } else if (FacetUtils.isVideo(partner.facet) && sectionItems.size > 1) {
                    // The end index is exclusive, so the last item is kept: 5 items
                    // give indices 1 to 4.
                    sectionItems.subList(
                        1,
                        sectionItems.size
                    )
                } else if (FacetUtils.isVideo(partner.facet)) {
                    // A video facet with exactly one item shows no list entries. That item can
                    // still appear as the large video if it is a Video.
                    emptyList()
                } else {
                    // Non-video facets get every item, including the first.
                    sectionItems
                },
                largeVideo = sectionItems.filterIsInstance<Video>().firstOrNull(),
                fnSection = { section, context ->
                    giveMeCorrectSectionFromVertical(section, context)
                }
            )
        }
    }

    /** A row of a playlist: one of its items, at its position in the playlist's section. */
    abstract class PlaylistViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The playlist's section comes with each item so a row can use section-level data.
         * Implementations must accept a null facet.
         */
        abstract fun bind(playlistSection: Section, sectionItem: SectionItem, showForeTitle: Boolean, facet: Facet?, position: Int)
    }
}
