/*
 * Holds the video list and the selected index for a video details screen, both exposed as
 * read-only LiveData. setSourceVideo must run first. With a section, it builds a paging controller
 * and loads pages until the requested position is covered. Without a section, it loads one video
 * by id. selectVideo and loadNextPageIfNecessary then move the selection and fetch further pages
 * through that same controller, and each fetched page replaces the whole list. Any load failure is
 * caught by runCatching, so nothing is posted and the previous values stay.
 */
package com.telritec.mobile.clones.ui.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.section.SectionVideoController
import be.misafen.library.editorial.section.composer.FirstLargeArticleComposerStrategy
import be.misafen.library.editorial.section.composer.SectionComposer
import be.misafen.library.editorial.section.composer.WidgetsComposerStrategy
import be.misafen.library.facets.FacetsManager
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.ui.navigation.NavigationManager
import com.telritec.mobile.clones.ui.BaseViewModel
import com.telritec.mobile.clones.utils.FacetUtils
import kotlinx.coroutines.launch
import org.kodein.di.instance

class VideoDetailsViewModel: BaseViewModel() {

    private val navigationManager: NavigationManager by instance()
    val analyticsTracker: Tracker by instance()
    private val editorialManager: EditorialManager by instance()
    private val facetsManager: FacetsManager by instance()

    /**
     * Searched again on every access, and throws when no configured facet passes
     * FacetUtils.isVideo.
     */
    val videoFacet: Facet get() = facetsManager.facets.find { FacetUtils.isVideo(it) } ?: throw Throwable("Video facet not found! Check id set in facets configuration and Facet.isVideo() matches")

    /**
     * Set only when setSourceVideo receives a section, and used by every later page request.
     */
    internal lateinit var controller: SectionVideoController
    private lateinit var currentSection: Section
    private val composer = SectionComposer()
        .add(FirstLargeArticleComposerStrategy())
        .add(WidgetsComposerStrategy())

    private val _videos = MutableLiveData<List<Video>>(emptyList())
    val videos: LiveData<List<Video>> = _videos

    private val _selected = MutableLiveData(0)
    val selected: LiveData<Int> = _selected

    /**
     * Can be a videoList or a single video
     */
    fun setSourceVideo(section : Section?, videoId: String?, position: Int = -1, mdtk: String?, zone: String?) {
        // If we didn't provide a section, don't try to check in the video list
        // assume the only video available is the one provided
        section?.let {
            currentSection = it
            controller = SectionVideoController(editorialManager, currentSection, composer)
        }
        viewModelScope.launch {
            runCatching {
                // Without a section, videoId, mdtk and zone must all be non-null; a null throws
                // inside runCatching, so no list is posted.
                var list: List<Video> = if (section == null) {
                    listOf(editorialManager.loadVideo(videoId!!, mdtk!!, zone!!))
                } else {
                    controller.refresh(CachePolicy.AUTO).filterIsInstance<Video>()
                }
                // Each nextPage result replaces the list rather than adding to it, so this loop
                // ends once a returned list reaches past the requested position or stops growing.
                while (position >= list.size) {
                    val next = controller.nextPage().filterIsInstance<Video>()
                    // For example, with position 12 and 10 loaded videos, a 20-video page becomes
                    // the list and the loop ends; a page of 10 or fewer stops paging.
                    if (next.size <= list.size) break
                    list = next
                }
                list
            }.onSuccess { list ->
                _videos.postValue(list)
                val selectedVideoId = list.indexOfFirst { it.id == videoId }
                // Prefers the index of videoId in the loaded list and falls back to the given
                // position, which defaults to -1, when that id is absent.
                _selected.postValue(if (selectedVideoId != -1) selectedVideoId else position)
                return@launch
            }
        }
    }

    fun getCurrentVideo(then: (Video) -> Unit) {
        // Uses index 0 while no selection exists; an out-of-range index skips the callback.
        videos.value?.getOrNull(selected.value ?: 0)?.let(then)
    }

    fun selectVideo(video: Video) {
        val currentList = _videos.value ?: return
        val videoPosition = currentList.indexOfFirst { it.id == video.id }
        // Ignores videos that are not in the current list.
        if (videoPosition == -1) return
        _selected.postValue(videoPosition)
        loadNextPageIfNecessary(videoPosition)
    }

    fun loadNextPageIfNecessary(position: Int) {
        // if we know the original source is only ourselves, don't bother with it
        if ((_videos.value?.size ?: 1) > 1 && (position + 1) > (_videos.value?.lastIndex ?: 0)) {
            viewModelScope.launch {
                runCatching { controller.nextPage().filterIsInstance<Video>() }
                    .onSuccess { list -> _videos.postValue(list) }
            }
        }
    }
}
