package com.telritec.mobile.clones.ui.facet.item.widget.playlist

import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.entity.Widget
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
        // Unlike the widget cast, a second value that is not a List throws ClassCastException.
        // Element types are not checked here.
        val sectionItems = partner.data.second as List<SectionItem>

        // setContent runs on every bind and replaces the previous composition for this view.
        binding.composeView.setContent {
            // For video facets the list excludes the first item. videoMainItem is the first Video
            // found in the unfiltered items.
            PlayListCompose(
                context = binding.root.context,
                isOnDarkColor = wrapper.isOnDarkColor,
                secondaryColor = partner.facet.secondaryColor.toColorIntOrElse(
                    binding.root.context,
                    R.color.colorBackground
                ),
                section = widget.asSection(),
                facet = partner.facet,
                isVDS = FacetUtils.isVDS(partner.facet),
                isMag = FacetUtils.isMag(partner.facet),
                isPager = widget.options.type == Options.Type.PARTNER_PAGER || widget.options.type == Options.Type.PARTNER,
                listItem = if (sectionItems.isEmpty()) {
                    sectionItems
                } else if (FacetUtils.isVideo(partner.facet) && sectionItems.size > 1) {
                    // The end index is exclusive, so the last item is left out as well: 5 items
                    // give indices 1 to 3.
                    sectionItems.subList(
                        1,
                        sectionItems.lastIndex
                    )
                } else if (FacetUtils.isVideo(partner.facet)) {
                    // A video facet with a single item gets an empty list. That item can still
                    // appear as videoMainItem.
                    emptyList()
                } else {
                    sectionItems
                },
                videoMainItem = sectionItems.filterIsInstance<Video>().firstOrNull(),
                onItemClickListener = { section, context ->
                    giveMeCorrectSectionFromVertical(section, context)
                }
            )
        }
    }
}
