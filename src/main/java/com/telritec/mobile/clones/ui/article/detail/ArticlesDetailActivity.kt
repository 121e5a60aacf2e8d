/*
 * Shows one or more articles as swipeable pages in a ViewPager2, with a top navigation bar
 * fragment and a bottom menu for settings, sharing and favourites. onCreate registers observers on
 * the view model's LiveData and then starts loading; the source is the intent's URI data or else
 * its extras. When the article list arrives, the pager adapter and bottom menu are built around
 * that list and the spinner is hidden. Each page change reports its position to the view model and
 * refreshes the favourite icon for that article. Fragments call back into the activity to check
 * whether they are the visible page and to record which positions were tracked.
 */
package com.telritec.mobile.clones.ui.article.detail

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.ArticlesStorageManager
import be.misafen.library.editorial.analytics.AirshipEvent
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Section
import be.misafen.library.user.entity.OfferContext
import be.misafen.library.user.entity.Profile
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.ArticleDetailActivityBinding
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.ui.auth.ProfileManager
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.compose.ManageNoArticleDialogCompose
import com.telritec.mobile.clones.ui.compose.RemotelyDisconnectedDialog
import com.telritec.mobile.clones.ui.marketing.SubscriptionsActivity
import com.telritec.mobile.clones.ui.navigation.NavigationBarFragment
import com.telritec.mobile.clones.ui.parameter.ParametersActivity
import com.telritec.mobile.clones.utils.IntentUtils
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ArticlesDetailActivity : BaseActivity(), DIAware, NavigationBarFragment.NavigationListener {
    override val di by closestDI()
    private val articlesStorageManager: ArticlesStorageManager by instance()
    private val profileManager: ProfileManager by instance()
    private val analyticsTracker: Tracker by instance()

    /**
     * Read from the intent once, on first access; null when the caller passed no section.
     */
    private val section by lazy { intent.getParcelableExtra<Section>(EXTRA_SECTION) }
    /**
     * A missing extra gives an empty id rather than null, so the loaders always receive a non-null
     * string.
     */
    private val articleId by lazy { intent.getStringExtra(EXTRA_ARTICLE_ID).orEmpty() }
    /**
     * A missing extra, or one that is not an ArticleContext, falls back to SINGLE_ARTICLE.
     */
    private val articlesContext by lazy {
        intent.getSerializableExtra(EXTRA_ARTICLE_CONTEXT) as? ArticleContext ?: ArticleContext.SINGLE_ARTICLE
    }

    /**
     * Built when the activity is constructed, so one instance is attached in onCreate; its
     * callbacks arrive through the NavigationListener overrides below.
     */
    private val navBarFragment = NavigationBarFragment.build(
        facet = null,
        option = NavigationBarFragment.Option.BACK_ARROW,
        forceHideTopics = true,
        false
    )

    private lateinit var binding: ArticleDetailActivityBinding

    companion object {
        private const val EXTRA_ARTICLE_ID = "EXTRA_ARTICLE_ID"
        private const val EXTRA_ARTICLE_CONTEXT = "EXTRA_ARTICLE_CONTEXT"
        private const val EXTRA_SECTION = "EXTRA_SECTION"
        /**
         * Sent with the preferences screen request and matched in onActivityResult to reload the
         * visible article.
         */
        private const val PREFERENCE_REQUEST_CODE = 999
        private const val TABBAR_FAVORITES = 1

        /**
         * The extras written here are the ones read back by the lazy properties above; the section
         * may be null.
         */
        fun intent(context: Context, case: ArticleContext, articleId: String, section: Section?) =
            Intent(context, ArticlesDetailActivity::class.java)
                .putExtra(EXTRA_ARTICLE_ID, articleId)
                .putExtra(EXTRA_ARTICLE_CONTEXT, case)
                .putExtra(EXTRA_SECTION, section)

        /**
         * Carries only the URI, so prepareArticleFromDeeplink takes its data branch and the extras
         * fall back to their defaults.
         */
        fun intentFromUri(context: Context, uri: Uri) =
            Intent(context, ArticlesDetailActivity::class.java)
                .setData(uri)
    }

    private val viewModel: ArticlesDetailViewModel by viewModels()

    /**
     * Set only when the intent carried URI data; it makes back navigation open the facet home
     * first.
     */
    private var comeFromDeeplink = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArticleDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager.beginTransaction()
            .replace(R.id.navigationBar, navBarFragment)
            .commit()

        // composeView is shared with handleForceBack, and each setContent call replaces whatever
        // the other put there; both dialog callbacks only hide the dialog.
        profileManager.showDisconnectedDialog.observe(this) { showDisconnectedDialog ->
            if (showDisconnectedDialog) binding.composeView.run {
                visibility = View.VISIBLE
                setContent {
                    RemotelyDisconnectedDialog(::hideDisconnectedDialog, ::hideDisconnectedDialog)
                }
            }
        }

        // false jumps to the page without a scroll animation.
        viewModel.position.observe(this) { binding.viewPager.setCurrentItem(it, false) }
        viewModel.articles.observe(this, ::onArticlesLoaded)
        viewModel.error.observe(this, ::handleError)
        viewModel.forceBackData.observe(this, ::handleForceBack)
        // Observers are registered before the load starts in the next call.
        profileManager.refreshToken()
        prepareArticleFromDeeplink()
    }

    /**
     * Lets a fragment know whether it is the page currently shown, e.g. position 2 while the pager
     * is on item 2.
     */
    fun isActualFragment(position: Int): Boolean {
        return binding.viewPager.currentItem == position
    }

    /**
     * Keyed by page position; the shown code only ever stores true and never removes entries.
     */
    private val mapTracking = HashMap<Int, Boolean>()

    fun saveTrackPosition(position: Int) {
        // Only the first call for a position writes an entry: saveTrackPosition(2) twice leaves
        // one entry, and then isTracked(2) is true while isTracked(3) is still false.
        if (mapTracking.isEmpty() || !mapTracking.containsKey(position)) {
            mapTracking[position] = true
        }
    }

    fun isTracked(position: Int): Boolean = mapTracking[position] ?: false

    /**
     * The first matching branch wins, so URI data outranks the extras; when the context is neither
     * SINGLE_ARTICLE nor LINKED_ARTICLES and there is no section, no load starts and the spinner
     * stays visible.
     */
    private fun prepareArticleFromDeeplink() {
        val data = intent.dataString
        when {
            data != null -> {
                comeFromDeeplink = true
                viewModel.loadArticleFromUrl(data)
            }

            articlesContext == ArticleContext.SINGLE_ARTICLE -> {
                // Tries the view model's in-memory buffer first and fetches by id only when that
                // returns false.
                if (viewModel.loadArticleFromBuffer(articleId).not()) {
                    viewModel.loadArticleById(articleId)
                }
            }

            // section is a delegated property and cannot be smart-cast, hence the safe call
            // despite the null check.
            section != null -> section?.let { viewModel.loadSectionDetailsV2(it, articleId) }
            articlesContext == ArticleContext.LINKED_ARTICLES -> viewModel.loadLinkedArticles(articleId)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Opens the facet home before the normal back handling closes this screen.
        if (comeFromDeeplink) {
            DeeplinkUtils.displayFacetHome(this)
        }
        super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PREFERENCE_REQUEST_CODE) {
            // Uses the tag FragmentStateAdapter gives its fragments, "f" plus the item id, with
            // the current position as the id; on page 3 the tag is f3.
            val fragment = supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
            if (fragment is ArticleDetailFragment) {
                fragment.reloadBody()
            }
        }

    }

    /**
     * Builds the pager and the menu from the same list, so menu actions index the articles that
     * the pages show.
     */
    private fun onArticlesLoaded(articles: List<Article>) {
        prepareAdapter(articles)
        prepareBottomNav(articles)

        handleCircularProgressIndicator(View.GONE)
    }

    private fun handleCircularProgressIndicator(newVisibility: Int) = with(binding) {
        articleDetailActivityCircularProgress.visibility = newVisibility
    }

    private fun handleError(throwable: Throwable) = Logger.e("Failed to load article, cause:", throwable)

    /**
     * Sets the compose content on every emission, whatever the flag; the dialog's visibility comes
     * from noArticleDialogLiveData, and dismissing it runs the back handling.
     */
    private fun handleForceBack(forceBack: Boolean) {
        binding.composeView.setContent {
            ManageNoArticleDialogCompose(
                showState = viewModel.noArticleDialogLiveData.collectAsState(),
                {
                    onBackPressed()
                },
                { isCancel ->
                    viewModel.manageStateNoArticleDialog(isCancel)
                }
            )
        }
        // Only a true flag hides the spinner and passes true to manageStateNoArticleDialog, the
        // call that the dialog's second callback also makes.
        if (forceBack) {
            binding.articleDetailActivityCircularProgress.visibility = View.INVISIBLE
            viewModel.manageStateNoArticleDialog(true)
        }
    }

    private fun prepareAdapter(articles: List<Article>) {
        binding.viewPager.run {
            requestDisallowInterceptTouchEvent(true)
            adapter = ArticleDetailFragmentAdapter(this@ArticlesDetailActivity, articles, section)
            // Keeps one page on each side of the visible one alive.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Per selection: stores the position in the view model, refreshes the favourite
                // icon and asks for tracking.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.updatePosition(position)
                    // getOrNull skips the icon update when the position is outside the list.
                    articles.getOrNull(position)?.let { updateFavouriteIcon(it) }
                    viewModel.askTracking(true)
                }
            })
        }
    }

    private fun updateFavouriteIcon(article: Article) {
        with(binding.articleDetailActivityBottomNav) {
            // The favourite item is taken to be the second menu entry, index 1.
            if (this.menu.size() < 2) return // Nothing to do here...
            menu.getItem(1).apply {
                if (articlesStorageManager.contains(article)) {
                    setIcon(R.drawable.ic_favorites_dark_on)
                } else {
                    setIcon(R.drawable.ic_favorites_dark_off)
                }
            }
        }
    }

    private fun prepareBottomNav(articles: List<Article>) {
        with(binding.articleDetailActivityBottomNav) {
            // Icons and labels get one colour, so a selected item looks the same as the others.
            itemIconTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this@ArticlesDetailActivity, R.color.tabDefaultColor)
            )
            itemTextColor = ColorStateList.valueOf(
                ContextCompat.getColor(this@ArticlesDetailActivity, R.color.tabDefaultColor)
            )

            setOnItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.article_detail_settings -> {
                        // The result comes back to onActivityResult under PREFERENCE_REQUEST_CODE.
                        startActivityForResult(ParametersActivity.intent(
                            this@ArticlesDetailActivity, ParametersActivity.StartAt.PREFERENCE),
                            PREFERENCE_REQUEST_CODE
                        )
                        true
                    }

                    R.id.article_detail_share -> {
                        if (articles.isEmpty()) {
                            Logger.e("Failed to share article as `articles` is empty.")
                            return@setOnItemSelectedListener false
                        }
                        // Looks up the article shown on the current page in the list captured when
                        // the menu was built; an out-of-range index returns false instead of
                        // sharing.
                        val article = articles.getOrNull(binding.viewPager.currentItem) ?: return@setOnItemSelectedListener false
                        IntentUtils.shareArticle(this@ArticlesDetailActivity, article)
                        trackShareArticle(article)
                        true
                    }

                    R.id.article_detail_favorite -> {
                        if (articles.isEmpty()) {
                            Logger.e("Failed to save article into favorites as `articles` is empty.")
                            return@setOnItemSelectedListener false
                        }
                        val article = articles.getOrNull(binding.viewPager.currentItem) ?: return@setOnItemSelectedListener false
                        // Toggles the stored state and swaps the icon; only a save is sent to
                        // analytics, not a removal.
                        if (articlesStorageManager.contains(article)) {
                            articlesStorageManager.remove(article)
                            item.setIcon(R.drawable.ic_favorites_dark_off)
                        } else {
                            articlesStorageManager.save(article)
                            trackSaveArticle(article)
                            item.setIcon(R.drawable.ic_favorites_dark_on)
                        }
                        true
                    }

                    else -> false
                }
            }
        }
    }

    private fun hideDisconnectedDialog() {
        profileManager.hideDisconnectedDialog()
    }

    private fun navigateToSubscriptions() {
        startActivity(SubscriptionsActivity.intent(this, OfferContext.ARTICLE))
    }

    /**
     * Every option is treated as back, whatever its value.
     */
    override fun onOptionClicked(option: NavigationBarFragment.Option) {
        onBackPressed()
    }

    /**
     * Signed-in users go to the subscription offers; everyone else goes to authentication first.
     */
    override fun onNavigateToSubscription(isAlreadyConnected: Boolean) {
        if (isAlreadyConnected) {
            navigateToSubscriptions()
        } else {
            DeeplinkUtils.displayAuthentication(this)
        }
    }

    /**
     * A null profile means no signed-in user, so authentication is shown instead of the profile.
     */
    override fun onNavigateToAccount(profile: Profile?) {
        if (profile == null) {
            DeeplinkUtils.displayAuthentication(this)
        } else {
            navigateToAccount()
        }
    }

    private fun navigateToAccount() {
        DeeplinkUtils.displayProfile(this)
    }

    /**
     * Lets the hosted fragments reach the activity's own view model instance.
     */
    fun provideViewModel(): ArticlesDetailViewModel = viewModel

    private fun trackShareArticle(article: Article) {
        analyticsTracker.track(PianoEvent.ARTICLE_SHARE_NATIVE, article)
    }

    private fun trackSaveArticle(article: Article) {
        analyticsTracker.track(AirshipEvent.ARTICLE_SAVE, article)
    }
}
