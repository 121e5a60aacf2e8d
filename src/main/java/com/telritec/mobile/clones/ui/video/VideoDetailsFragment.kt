/*
 * Shows one video picked by position from a list shared through the activity's view model, and
 * lists the other videos in a panel below it. Each time the observed list changes, onVideosUpdate
 * takes the chosen item out of a copy, fills the title, description and web player with it, sends
 * analytics for it, then builds the panel from the rest. Tapping a panel entry passes that video
 * back to the view model. The position comes from the arguments that build sets.
 */
package com.telritec.mobile.clones.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import be.misafen.library.editorial.analytics.AirshipEvent
import be.misafen.library.editorial.entity.Video
import com.telritec.mobile.clones.databinding.VideoDetailsFragmentBinding
import com.telritec.mobile.clones.logic.analytic.toAirshipVideoAttributes
import com.telritec.mobile.clones.logic.analytic.trackAttributes
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.ui.video.item.VideoDetailsPanel
import com.telritec.mobile.clones.utils.RequiredArgumentException
import java.util.regex.Pattern

class VideoDetailsFragment : BaseFragment<VideoDetailsFragmentBinding>() {

    companion object {
        private const val ARG_POSITION = "ARG_POSITION"

        // Captures the src attribute value of the iframe markup
        private val VIDEO_IFRAME_PATTERN = Pattern.compile("(?:src=\\\")([^\"]*)(?:\\\")")

        fun build(position: Int): VideoDetailsFragment =
            VideoDetailsFragment().apply {
                arguments = bundleOf(
                    ARG_POSITION to position
                )
            }
    }

    /**
     * Scoped to the host activity, so sibling fragments observe the same list and the same
     * selection.
     */
    private val viewModel by activityViewModels<VideoDetailsViewModel>()

    override fun buildViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        VideoDetailsFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.videos.observe(viewLifecycleOwner, ::onVideosUpdate)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun onVideosUpdate(videos: List<Video>) {
        if (videos.isEmpty()) return

        val position = position
        // A position past the end leaves the views untouched; for example, position 3 with three
        // videos (lastIndex 2) returns here.
        if (position > videos.lastIndex) return

        // Works on a copy so the observed list is not changed; for [A, B, C] at position 1, B is
        // shown and the panel gets [A, C].
        val mutableVideos = videos.toMutableList()
        val video = mutableVideos.removeAt(position)

        prepareMainVideo(video)
        trackVideo(video)
        prepareVideoPanel(mutableVideos)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun onVideoClicked(video: Video) {
        viewModel.selectVideo(video)
    }

    private fun prepareMainVideo(video: Video) {
        binding.videoDetailsFragmentTitle.text = video.title
        binding.videoDetailsFragmentChapo.text = video.description

        binding.videoDetailsFragmentWebView.settings.javaScriptEnabled = true
        binding.videoDetailsFragmentWebView.settings.useWideViewPort = true
        binding.videoDetailsFragmentWebView.settings.loadWithOverviewMode = true
        binding.videoDetailsFragmentWebView.settings.mediaPlaybackRequiresUserGesture = false

        // Group 1 is the text between the quotes of src. If iframe is null or has no src, nothing
        // is loaded.
        video.iframe?.let { iframe ->
            VIDEO_IFRAME_PATTERN.matcher(iframe)
                .takeIf { it.find() }
                ?.group(1)
                ?.let { source -> binding.videoDetailsFragmentWebView.loadUrl(source) }
        }
    }

    private fun prepareVideoPanel(videos: MutableList<Video>) {
        VideoDetailsPanel(
            binding.videoDetailsFragmentPanel,
            videos = videos,
            onVideoClicked = this::onVideoClicked
        )
    }

    private fun trackVideo(video: Video) {
        // Falls back to an empty section when the host is not VideoDetailsActivity or gives no
        // section.
        val section = (requireActivity() as? VideoDetailsActivity)?.getIntentSection()?.name.orEmpty()
        viewModel.analyticsTracker.track(
            event = AirshipEvent.VIDEO,
            video,
        )
        viewModel.analyticsTracker.track(
            event = AirshipEvent.CONTENT_READ,
            video,
            section,
        )
        trackAttributes(video.toAirshipVideoAttributes())
    }

    private val position: Int
        get() = arguments?.getInt(ARG_POSITION) ?: throw RequiredArgumentException(ARG_POSITION)
}
