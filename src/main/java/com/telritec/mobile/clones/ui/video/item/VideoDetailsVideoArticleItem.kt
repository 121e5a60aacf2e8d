/*
 * Shows one video row: its title, its image when there is one, and a tap handler that hands that
 * video to the callback.
 */
package com.telritec.mobile.clones.ui.video.item

import androidx.recyclerview.widget.RecyclerView
import be.misafen.library.editorial.entity.Video
import coil.dispose
import com.telritec.mobile.clones.databinding.VideoDetailsPanelItemArticleBinding
import com.telritec.mobile.clones.utils.loadAndSetImageFromUrl

class VideoDetailsVideoArticleItem(
    private val binding: VideoDetailsPanelItemArticleBinding,
    private val onVideoClicked: (Video) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(video: Video) {
        // The listener is set again on every bind, so a recycled row reports the video it now
        // shows.
        binding.root.setOnClickListener { onVideoClicked(video) }
        binding.videoDetailsPanelArticleTitle.text = video.title
        val image = video.image
        if (image != null) {
            binding.videoDetailsPanelArticleImage.loadAndSetImageFromUrl(image, null)
        } else {
            // dispose() first, or Coil restarts the previous request when the view is reattached.
            binding.videoDetailsPanelArticleImage.dispose()
            // Clearing the drawable keeps a recycled row from showing the previous video's image.
            binding.videoDetailsPanelArticleImage.setImageDrawable(null)
        }
    }

}
