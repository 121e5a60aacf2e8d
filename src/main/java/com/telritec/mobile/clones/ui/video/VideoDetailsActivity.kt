/*
 * Shows a swipeable pager of video detail pages beneath a navigation bar. Callers build the launch
 * Intent with intent(), which packs a section as compressed JSON along with an id, a position and
 * two optional strings. onCreate reads these back and passes them to VideoDetailsViewModel only
 * while its video list is null or empty. After that, the view model drives the screen: the videos
 * LiveData sets the page count, selected moves the pager, and every page change is reported back
 * so it can decide whether to load more.
 */
package com.telritec.mobile.clones.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Video
import be.misafen.library.user.entity.Profile
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.VideoDetailsActivityBinding
import com.telritec.mobile.clones.extensions.compress
import com.telritec.mobile.clones.extensions.decompress
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.navigation.NavigationBarFragment
import com.telritec.mobile.clones.ui.navigation.NavigationBarFragment.Option
import com.google.gson.Gson

class VideoDetailsActivity : BaseActivity(), NavigationBarFragment.NavigationListener {

    companion object {
        private const val EXTRA_SECTION = "EXTRA_SECTION"
        private const val EXTRA_POSITION = "EXTRA_POSITION"
        private const val EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID"
        /**
         * Both writing and reading go through this constant, so its string value only has to stay
         * distinct from the other extra keys.
         */
        private const val EXTRA_VIDEO_MDTK = "EXTRA_VIDEO_MDK"
        private const val EXTRA_VIDEO_ZONE = "EXTRA_VIDEO_ZONE"

        /**
         * A null section is serialized by Gson as the JSON text null, and getIntentSection parses
         * that back to null, so a missing section survives the round trip.
         */
        fun intent(
            context: Context,
            videoId: String,
            section: Section?,
            position: Int,
            mdtk: String?,
            zone: String?
        ): Intent {
            return Intent(
                context,
                VideoDetailsActivity::class.java
            )
                .putExtra(EXTRA_SECTION, Gson().toJson(section).compress())
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_VIDEO_ID, videoId)
                .putExtra(EXTRA_VIDEO_MDTK, mdtk)
                .putExtra(EXTRA_VIDEO_ZONE, zone)
        }
    }

    private lateinit var binding: VideoDetailsActivityBinding

    private val viewModel: VideoDetailsViewModel by viewModels()
    private val adapter: VideoFragmentAdapter by lazy { VideoFragmentAdapter(this) }

    private val navBarFragment: NavigationBarFragment by lazy {
        // Created lazily, on first use in onCreate, because it reads viewModel.videoFacet.
        NavigationBarFragment.build(viewModel.videoFacet, Option.BACK_ARROW, true, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VideoDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // set color for status bar
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        // set data
        if (viewModel.videos.value.isNullOrEmpty()) {
            // The view model outlives configuration changes, so this guard applies the intent only
            // while nothing has been loaded yet.
            viewModel.setSourceVideo(
                section = getIntentSection(),
                videoId = getIntentVideoId(),
                position = getIntentPosition(),
                mdtk = getIntentVideoMdtk(),
                zone = getIntentVideoZone()
            )
        }

        // adapter
        binding.videoDetailsActivityViewPager2.adapter = adapter
        binding.videoDetailsActivityViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every selected page index goes to the view model, which decides whether another
                // page of videos must be fetched.
                viewModel.loadNextPageIfNecessary(position)
            }
        })

        // observe
        viewModel.videos.observe(this, this::onVideoListUpdate)
        // selected emits a pager index; it moves the pager, and the resulting page change is also
        // reported through the callback above.
        viewModel.selected.observe(this, this::onVideoSelectedUpdate)

        // navigation bar
        supportFragmentManager.beginTransaction().apply {
            // Using replace means a fragment restored into this container is swapped out, so only
            // one navigation bar stays there.
            replace(R.id.videoDetailsActivityNavBar, navBarFragment)
        }.commit()
    }

    override fun onNavigateToAccount(profile: Profile?) {
        // A null profile is handled as signed out, so the authentication screen opens instead of
        // the profile.
        if (profile == null) {
            DeeplinkUtils.displayAuthentication(this)
        } else {
            DeeplinkUtils.displayProfile(this)
        }
    }

    override fun onNavigateToSubscription(isAlreadyConnected: Boolean) {
        if (isAlreadyConnected.not()) {
            DeeplinkUtils.displayAuthentication(this)
        } else {
            DeeplinkUtils.displaySubscriptions(this)
        }
    }

    override fun onOptionClicked(option: Option) {
        // The option value is ignored; any option leads back.
        onBackPressed()
    }

    fun getIntentSection(): Section? {
        val intentSection = intent.getByteArrayExtra(EXTRA_SECTION)
        return if (intentSection != null) {
            Gson().fromJson(intentSection.decompress(), Section::class.java)
        } else null
    }

    /**
     * Returns -1 when the intent has no position extra.
     */
    private fun getIntentPosition() : Int = intent.getIntExtra(EXTRA_POSITION, -1)
    private fun getIntentVideoId() : String? = intent.getStringExtra(EXTRA_VIDEO_ID)
    private fun getIntentVideoMdtk() : String? = intent.getStringExtra(EXTRA_VIDEO_MDTK)
    private fun getIntentVideoZone() : String? = intent.getStringExtra(EXTRA_VIDEO_ZONE)

    private fun onVideoListUpdate(videos: List<Video>) {
        // Only the list size reaches the adapter.
        adapter.replaceAllFragments(videos.size)
    }

    private fun onVideoSelectedUpdate(position: Int) {
        binding.videoDetailsActivityViewPager2.setCurrentItem(position)
    }

    private class VideoFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        private val fragments: MutableList<VideoDetailsFragment> = mutableListOf()

        fun replaceAllFragments(videoCount: Int) {
            fragments.clear()
            // Runs videoCount times: three videos give fragments built for indices 0, 1 and 2.
            repeat((0 until videoCount).count()) { index -> fragments.add(VideoDetailsFragment.build(index)) }
            // Makes ViewPager2 query getItemCount again and rebind its pages.
            notifyDataSetChanged()
        }

        /**
         * The count comes from the list built in replaceAllFragments, while createFragment builds
         * a fresh fragment for the requested position.
         */
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = VideoDetailsFragment.build(position)
    }
}
