/*
 * Shows one article of a detail pager with Compose, hosted in a ComposeView. In onCreate the
 * fragment takes the activity's shared view model, picks the article at its pager position, stores
 * it in its own view model and starts access, tag and section loading there. The composable then
 * renders that stored article, and reloadBody forces a fresh composition of the screen. Page-view
 * tracking is driven by the activity's trackLiveData and gated by the activity's record of which
 * page is current and already tracked.
 */
package com.telritec.mobile.clones.ui.article.detail.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import be.misafen.library.editorial.entity.Section
import com.telritec.mobile.clones.extensions.compress
import com.telritec.mobile.clones.extensions.decompress
import com.telritec.mobile.clones.logic.ad.taboola.TaboolaManager
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragment
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.telritec.mobile.clones.ui.article.detail.ArticlesDetailActivity
import com.telritec.mobile.clones.ui.article.detail.ArticlesDetailViewModel
import com.telritec.mobile.clones.ui.compose.screens.DetailArticleScreen
import com.google.gson.Gson
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class ArticleDetailComposeFragment : ArticleDetailFragment(), DIAware {

    override val di: DI by closestDI()

    private val taboolaManager by instance<TaboolaManager>()
    private val fragmentViewModel: ArticleDetailFragmentViewModel by viewModels()

    private lateinit var viewModel: ArticlesDetailViewModel
    private val section: Section? by lazy {
        // The section is passed as compressed JSON
        val arrayBytes = requireArguments().getByteArray(ARG_SECTION)
        val array = Gson().fromJson<Section>(arrayBytes?.decompress(), Section::class.java)
        array
    }

    /**
     * Bundle.getInt yields 0 when the argument is absent, so a fragment built without prepare
     * shows the first article.
     */
    private val position: Int by lazy {
        requireArguments().getInt(ARG_POSITION)
    }

    private val isSecondaryArticle: Boolean by lazy {
        requireArguments().getBoolean(ARG_SECONDARY_ARTICLE)
    }

    /** Bumped by reloadBody: the screen is composed anew under each value. */
    private var bodyVersion by mutableIntStateOf(0)

    override fun reloadBody() {
        // The counter is snapshot state, so the change recomposes the composable below, and
        // key(bodyVersion) discards the old screen's remembered state; going from 0 to 1 rebuilds
        // DetailArticleScreen from scratch.
        bodyVersion++
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hard cast means this fragment can only be hosted by ArticlesDetailActivity; any
        // other host fails here.
        viewModel = (requireActivity() as ArticlesDetailActivity).provideViewModel()
        // The article must be saved before the access check and loads below, since they read the
        // current article from the same view model.
        fragmentViewModel.saveArticle(viewModel.articleFromPosition(position))
        fragmentViewModel.giveMeCurrentArticle()?.let { article ->
            fragmentViewModel.handleUserAccessByDisplay(article)
        }
        fragmentViewModel.tryLoadWallyTag()
        fragmentViewModel.tryLoadingSectionDetails()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the fragment's view lifecycle, so the composition survives detach and
        // reattach but ends with the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            DetailArticleComposable()
        }
    }

    @Composable
    private fun DetailArticleComposable() {
        // With no current article, nothing is rendered and no tracking observer is registered.
        // Read by the screen's parts as they compose, so each follows the user's access.
        val userHasAccess by fragmentViewModel.userAccessLiveData.collectAsState()
        fragmentViewModel.giveMeCurrentArticle()?.let { currentArticle ->
            key(bodyVersion) {
            DetailArticleScreen(
                fragmentViewModel,
                currentArticle,
                emptyList(),
                { userHasAccess },
                { isSecondaryArticle },
                requireContext(),
                requireActivity().window,
                viewLifecycleOwner,
                taboolaManager
            )
            }
            // Observing with viewLifecycleOwner stops delivery once this fragment's view is
            // destroyed.
            viewModel.trackLiveData.observe(viewLifecycleOwner) {
                trackDetailView()
            }
        }
    }

    companion object {
        private const val ARG_SECTION = "ARG_SECTION"
        private const val ARG_SECONDARY_ARTICLE = "ARG_SECONDARY_ARTICLE"
        private const val ARG_POSITION = "ARG_POSITION"

        fun prepare(
            position: Int,
            isSecondaryArticle: Boolean,
            section: Section?
        ) = ArticleDetailComposeFragment().apply {
            // The section is stored as Gson JSON, then compressed into a byte array; a null
            // section becomes the JSON text null.
            arguments = bundleOf(
                ARG_SECTION to Gson().toJson(section).compress(),
                ARG_SECONDARY_ARTICLE to isSecondaryArticle,
                ARG_POSITION to position
            )
        }
    }

    private fun trackDetailView() {
        // Track only the currently displayed page, and only once
        val currentState = (requireActivity() is ArticlesDetailActivity)
        && (requireActivity() as ArticlesDetailActivity).isActualFragment(position)
        && !(requireActivity() as ArticlesDetailActivity).isTracked(position)
        // Hands the gate and a callback that marks this position as tracked in the activity;
        // whether and when the callback runs depends on trackView.
        fragmentViewModel.trackView(currentState) {
            (requireActivity() as ArticlesDetailActivity).saveTrackPosition(position)
        }
    }
}
