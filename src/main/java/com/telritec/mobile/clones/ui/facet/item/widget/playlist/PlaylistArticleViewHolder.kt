/*
 * Binds one playlist entry into a row with an image, a fore-title, a title and a pastille, and
 * sets a click that opens a detail screen. bind first takes the texts and image URL from the
 * item's runtime type: Article or Video. It then picks one text colour from the facet, loads the
 * image or resets it, and writes every view property. Last, it installs a click listener that
 * captures this call's item, section and position. Rows are recycled, so each of these views is
 * rewritten on every bind and keeps nothing from a previously shown item.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.playlist

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.facets.entity.Facet
import coil.dispose
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetPlaylistItemArticleBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.utils.ArticleUtils
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.loadAndSetImageFromUrl
import com.telritec.mobile.clones.utils.toColorIntOrElse

class PlaylistArticleViewHolder(private val binding: FacetPlaylistItemArticleBinding) : PlaylistItem.PlaylistViewHolder(binding) {

    override fun bind(
        playlistSection: Section,
        sectionItem: SectionItem,
        showForeTitle: Boolean,
        facet: Facet?,
        position: Int
    ) {
        val context = binding.root.context
        // These defaults stay in place when the item is neither an Article nor a Video.
        var title: CharSequence = ""
        var foreTitle = ""
        var imageUrl: String? = ""

        if (sectionItem is Article) {
            val article = sectionItem as? Article
            if (article != null) {
                title = ArticleUtils.buildTitle(context, article, false)
                foreTitle = article.foretitle
                // This is null when the article has no images, which sends the row to the
                // placeholder reset below.
                imageUrl = article.images.firstOrNull()?.mediumUrl
            }
        } else if (sectionItem is Video) {
            title = sectionItem.title
            imageUrl = sectionItem.imageLarge
        }

        // Video facets colour the texts with the facet's secondary colour, converted by
        // toColorIntOrElse with colorBackground as its fallback resource. Any other facet, or a
        // null facet, uses colorOnBackground. The title and the fore-title share this one colour.
        val foreTitleColor = facet?.let {
            if (FacetUtils.isVideo(it)) it.secondaryColor.toColorIntOrElse(context, R.color.colorBackground)
            else ContextCompat.getColor(context, R.color.colorOnBackground)
        } ?: ContextCompat.getColor(context, R.color.colorOnBackground)

        // When there is no URL, the image view is reset to the placeholder.
        imageUrl?.let {
            val radius = context.resources.getDimension(R.dimen.radius_smaller).toInt()
            binding.facetPlaylistItemArticleImage.loadAndSetImageFromUrl(it, R.drawable.mock_up_image_placeholder, radius = radius)
        }
        // dispose cancels any Coil request still running on the view, so a late load for an
        // earlier item cannot overwrite the placeholder.
        if (imageUrl == null) binding.facetPlaylistItemArticleImage.run { dispose(); setImageResource(R.drawable.mock_up_image_placeholder) }

        binding.facetPlaylistItemArticleForeTitle.setTextColor(foreTitleColor)
        binding.facetPlaylistItemArticleForeTitle.text = foreTitle
        // Videos never set foreTitle, so their fore-title stays hidden even when showForeTitle is
        // true.
        binding.facetPlaylistItemArticleForeTitle.isVisible =  showForeTitle && foreTitle.isNotBlank()
        binding.facetPlaylistItemArticleTitle.setTextColor(foreTitleColor)
        binding.facetPlaylistItemArticleTitle.text = title
        binding.facetPlaylistItemArticlePastille.isVisible = sectionItem is Video


        // Set on every bind so the click uses this item and position. Only Article, Video and
        // Widget items navigate; other items ignore the click.
        binding.root.setOnClickListener {
            if (sectionItem is Article) {
                DeeplinkUtils.displayArticleDetail(
                    context = context,
                    article = sectionItem,
                    section = playlistSection,
                    position = position
                )
            }
            else if (sectionItem is Video) {
                DeeplinkUtils.displayVideoDetail(context, sectionItem.id, position, playlistSection)
            }
            else if (sectionItem is Widget){
                DeeplinkUtils.displayVideoDetail(
                    context = context,
                    videoId = sectionItem.id,
                    position = position,
                    section =  sectionItem.asSection()
                )
            }
        }
    }

}
