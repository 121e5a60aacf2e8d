/*
 * Fills a panel's list with video rows and hides the panel title when there are none. The
 * constructor binds at once: it installs a new adapter over the given list, and that adapter
 * passes the click callback to each row holder, which reports the tapped video. The adapter keeps
 * the list it was built with, so showing other videos takes a new panel.
 */
package com.telritec.mobile.clones.ui.video.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import be.misafen.library.editorial.entity.Video
import com.telritec.mobile.clones.databinding.VideoDetailsPanelItemArticleBinding
import com.telritec.mobile.clones.databinding.VideoDetailsPanelItemBinding

class VideoDetailsPanel(
    private val binding: VideoDetailsPanelItemBinding,
    videos: List<Video>,
    private val onVideoClicked: (Video) -> Unit,
) {
    init {
        bind(videos)
    }

    private fun bind(videos: List<Video>) {
        this.binding.videoDetailsPanelList.adapter = VideoArticleAdapter(
            videos = videos,
            onVideoClicked = onVideoClicked
        )

        // INVISIBLE rather than GONE keeps the title's space in the layout, so the panel does not
        // shift when the list is empty.
        this.binding.videoDetailsPanelTitle.visibility = if (videos.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    private class VideoArticleAdapter(
        private val videos: List<Video>,
        private val onVideoClicked: (Video) -> Unit,
    ) : RecyclerView.Adapter<VideoDetailsVideoArticleItem>() {

        init {
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoDetailsVideoArticleItem {
            val binding = VideoDetailsPanelItemArticleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return VideoDetailsVideoArticleItem(binding, onVideoClicked)
        }

        override fun onBindViewHolder(holder: VideoDetailsVideoArticleItem, position: Int) {
            // Position stays below getItemCount, which is videos.size, so the index is always in
            // range.
            holder.bind(videos[position])
        }

        override fun getItemCount(): Int = videos.size
    }
}
