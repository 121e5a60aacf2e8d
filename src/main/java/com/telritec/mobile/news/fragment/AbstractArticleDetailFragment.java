/*
 * Shows one article in reading mode and leaves layout, ads and wall views to subclasses through
 * abstract hooks. onCreate reads the article, section and widget arguments. onCreateView puts the
 * subclass content layout inside a shared template, runs the init hooks and then fills the date,
 * title, foretitle, chapo, meta, rating and body, with the body loaded into a WebView. A script in
 * the body calls back through a JavaScript bridge, which posts an EventBus event; the fragment
 * receives it because it registers in onAttach. It then caps the WebView height so only a teaser
 * shows above the paywall or register wall. A scroll listener marks the article as read, and
 * visibility callbacks drive access checks, tracking and one-time ad loading.
 */
package com.telritec.mobile.news.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import tv.teads.webviewhelper.baseView.ObservableWebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telritec.mobile.common.helper.SharingIntentHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.common.manager.LogsManager;
import com.telritec.mobile.common.widget.InsideViewPager;
import com.telritec.mobile.common.widget.MailToWebViewClient;
import com.telritec.mobile.common.widget.StateScrollView;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.BookmarkEventSource;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIVideo;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.entity.enums.WallType;
import com.telritec.mobile.news.eventbus.PaywallAdvertisingMessageEvent;
import com.telritec.mobile.news.eventbus.ReadArticleMessageEvent;
import com.telritec.mobile.news.eventbus.ReadMoreDetectedMessageEvent;
import com.telritec.mobile.news.eventbus.UserInfoUpdatedMessageEvent;
import com.telritec.mobile.news.factory.builder.AccessManagerFactory;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.factory.builder.PaywallAdFactory;
import com.telritec.mobile.news.factory.interfaces.IPaywallAdFactory;
import com.telritec.mobile.news.helper.communication.UriHelper;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.interfaces.fragment.IArticleDetailFragment;
import com.telritec.mobile.news.manager.CrashsReportManager;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;
import com.telritec.mobile.news.manager.dpi.FavoritesManager;
import com.roughike.bottombar.BottomBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

/**
 * Fragment to display a news article (reading mode).
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class AbstractArticleDetailFragment extends AbstractVisibleFragment implements IArticleDetailFragment {

    public static String TAG = "AbstractArticleDetailFragment";

    // UI
    protected StateScrollView mStateScrollView;
    /**
     * Root view of the detail fragment.
     */
    protected ViewGroup mContainerRoot;
    /**
     * Root of the shared article template. The subclass content view is added into its detail
     * container, and view lookups for the paywall frames and rating bar go through it.
     */
    @SuppressWarnings("WeakerAccess")
    protected View mMainView;
    /**
     * Layout inflated from getContentViewResId and added into the template's
     * container_include_detail frame.
     */
    protected View mContentView;
    /**
     * Only assigned by subclass hooks. displayBody, adjustBodyHeightForPaywall and the scroll
     * listener check it for null before use.
     */
    protected ObservableWebView mWebViewBody;
    protected TextView mTextViewDate;
    protected TextView mTextViewTitle;
    protected TextView mTextViewForetitle;
    protected TextView mTextViewChapo;
    /**
     * Auteur de l'article
     */
    protected TextView mTextViewMeta;

    /**
     * Set visible by configureBottomBar and hidden while the soft keyboard is open, through the
     * listener set in onCreateView.
     */
    protected BottomBar mBottomBar;

    // ARGS
    protected static final String ARG__ARTICLE = "arg.article";
    /**
     * Section and widget are optional arguments; onCreate reads them only when their keys are
     * present.
     */
    protected static final String ARG__SECTION = "arg.section";
    protected static final String ARG__WIDGET = "arg.widget";

    // STATE
    private static final String STATE__SELECTED_PICTURE_ID = "state.is_selected_picture";
    /**
     * The wall type is saved as its enum ordinal, so restoring it depends on WallType keeping the
     * same constant order.
     */
    private static final String STATE__WALL_TYPE = "state.wall_type";

    // SAVE / RESTORE STATE
    @SuppressWarnings("WeakerAccess")
    public static final String EXTRA__SELECTED_PICTURE = "extra.selected_picture";

    // FRAGMENTS
    private static final String FRAGMENT__REGISTER_WALL = "fragment.register_wall";
    private static final String FRAGMENT__PAYWALL = "fragment.paywall";


    // DATA
    /**
     * WebView body height, used to hide paywall fading.
     */
    private float mWebviewBodyHeight = 250.0F;
    /**
     * Sum of the two offsets the page script reports through offsetTopLoaded. It is copied into
     * mWebviewBodyHeight when the matching read-more event arrives and is treated as dp, because
     * adjustBodyHeightForPaywall converts it from dp to pixels.
     */
    private float mReadMoreBodyJs = 0;

    protected DPIArticle mArticle; // The article to display in this fragment.
    @SuppressWarnings("WeakerAccess")
    protected DPISection mSection; // The section the article cames from
    @SuppressWarnings("WeakerAccess")
    protected DPIWidget mWidget; // The widget that contains the article

    /**
     * Saved in onSaveInstanceState and restored in onCreateView under STATE__SELECTED_PICTURE_ID.
     */
    protected int mSelectedPicturePosition;

    /**
     * To know if mWebviewBodyHeight is set or not.
     */
    private boolean isReadMoreAlreadySet = false;

    /**
     * Restored from its saved ordinal in onCreateView; onSaveInstanceState writes it only when it
     * is not null.
     */
    protected WallType mWallType;

    /**
     * Makes the ad-loading block in onFragmentVisibleToUser run at most once per fragment
     * instance, even when the page becomes visible again.
     */
    private boolean mIsAdLoaded = false;

    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    /**
     * onPrepare runs only when arguments exist, and only after mArticle, mSection and mWidget are
     * read, so the subclass sees them filled in.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mArticle = getArguments().getParcelable(ARG__ARTICLE);
            if (getArguments() != null && getArguments().containsKey(ARG__SECTION)) {
                mSection = getArguments().getParcelable(ARG__SECTION);
            }
            if (getArguments() != null && getArguments().containsKey(ARG__WIDGET)) {
                mWidget = getArguments().getParcelable(ARG__WIDGET);
            }
            onPrepare();
        }
    }

    /**
     * When true, onCreateView skips the bottom bar and the root padding, loadBody turns off
     * scrolling, and adjustBodyHeightForPaywall never caps the body height.
     */
    protected boolean mIsSecondaryArticle = false;

    private boolean mForceToDisplayWallWhenOnCreateView = false;

    /**
     * Starts false. The scroll listener uses it to decide whether reaching the end counts as a
     * read, and adjustBodyHeightForPaywall uses it to decide whether to cap the body height.
     */
    protected boolean mCanReadArticle = false;

    /**
     * Order matters here: the template and content are inflated first, then the init hooks create
     * the views that the display methods and the scroll listener use, then saved state is
     * restored, and the display methods run last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The template and the subclass content are inflated separately; the content view is
        // attached by hand into the template's detail container just below.
        mMainView = APIUpgradeHelper.inflate(inflater, R.layout.fragment_article_detail_template, container);
        mContentView = APIUpgradeHelper.inflate(inflater, getContentViewResId(), container);
        mContainerRoot = mMainView.findViewById(R.id.container_root);

        FrameLayout containerDetail = mMainView.findViewById(R.id.container_include_detail);
        containerDetail.addView(mContentView);

        mBottomBar = mMainView.findViewById(R.id.bottomBar);



        // The required views come before the template views. mStateScrollView must be assigned by
        // one of these hooks before the scroll listener is attached further down.
        initRequiredViews();
        initTemplateViews(inflater, container, savedInstanceState);

        // Bound to the view lifecycle owner, so the listener is dropped when this fragment's view
        // is destroyed rather than when the activity is.
        KeyboardVisibilityEvent.setEventListener(getActivity(), getViewLifecycleOwner(),new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    mBottomBar.setVisibility(View.GONE);
                } else {
                    mBottomBar.setVisibility(View.VISIBLE);
                }
            }
        });


        if (savedInstanceState != null && savedInstanceState.containsKey(STATE__SELECTED_PICTURE_ID)) {
            mSelectedPicturePosition = savedInstanceState.getInt(STATE__SELECTED_PICTURE_ID);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE__WALL_TYPE)) {
            int ordinal = savedInstanceState.getInt(STATE__WALL_TYPE);
            // Turns the saved ordinal back into the enum; an ordinal outside the current values()
            // range would throw ArrayIndexOutOfBoundsException.
            mWallType = WallType.values()[ordinal];
        }
        setHasOptionsMenu(true);

        configureTemplateView();

        // The bottom bar is only wired for a primary article that is not a replica and whose
        // template asks for a bar.
        if (useBottomBar() && !isReplica() && !mIsSecondaryArticle) {
            configureBottomBar();
        }

        // Define background color
        mContainerRoot.setBackgroundColor(getResources().getColor(getBackgroundColorResId()));

        // Init margins / paddings ...
        if (!mIsSecondaryArticle) {
            // Pads top and bottom by the toolbar height; secondary articles are left unpadded.
            mContainerRoot.setPadding(0, getMargin(com.telritec.mobile.utils.R.dimen.toolbar_height), 0, getMargin(com.telritec.mobile.utils.R.dimen.toolbar_height));
        }
        // The cast assumes the detail frame's parent in the template is a LinearLayout; any other
        // parent type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) containerDetail.getLayoutParams();
        layoutParams.setMargins(0, getMargin(R.dimen.article_detail__dimen__paddingTop), 0, 0);
        containerDetail.setLayoutParams(layoutParams);


        // Listens on the scroll view's tree observer, so every scroll change runs ScrollListener's
        // end-of-article check.
        mStateScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener());

        if (mForceToDisplayWallWhenOnCreateView) {
            mForceToDisplayWallWhenOnCreateView = false;
        }

        // displayTemplateView runs last, after the shared fields and the body, so the subclass can
        // add to an already filled layout.
        displayDate();
        displayTitle();
        displayForetitle();
        displayChapo();
        displayMeta();
        displayRating();
        displayBody();
        displayTemplateView();

        return mMainView;
    }

    /**
     * Ad hooks for resume, pause and destroy run only while an activity is attached and
     * advertising is enabled for it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && AppConfigurator.isAdvertisingEnabled(getActivity())) {
            onResumeTemplateAds();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && AppConfigurator.isAdvertisingEnabled(getActivity())) {
            onPauseTemplateAds();
        }
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null && AppConfigurator.isAdvertisingEnabled(getActivity())) {
            onDestroyTemplateAds();
        }
        super.onDestroy();
    }

    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The wall type is written only when set, which is why onCreateView checks containsKey before
     * reading it back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mWallType != null) {
            outState.putInt(STATE__WALL_TYPE, mWallType.ordinal());
        }
        outState.putInt(STATE__SELECTED_PICTURE_ID, mSelectedPicturePosition);
    }

    /**
     * When User Info are updated.
     *
     * @param event the event.
     */
    @Subscribe
    public void onMessageEvent(UserInfoUpdatedMessageEvent event) {
        // Runs the access check again with this fragment as the callback whenever user info
        // changes; replica articles are skipped.
        if (mArticle != null && !isReplica()) {
            AccessManagerFactory.getInstance().canReadArticle(getActivity(), mArticle, this);
        }
    }

    /**
     * When paywall advertising is playing and complete, then hides the paywall overlay.
     *
     * @param event the event.
     */
    @Subscribe
    public void onMessageEvent(PaywallAdvertisingMessageEvent event) {
        // Reacts only to a completed ad, and only when the ad's article id matches
        // PaywallAdFactory's current id. onFragmentVisibleToUser sets that id, so only the
        // fragment made visible last hides its paywall.
        if (event != null) {
            if (IPaywallAdFactory.PaywallAdResult.AD_COMPLETE_AD == event.getResult()) {
                if (mArticle.getArticleId() != null && mArticle.getArticleId().equals(PaywallAdFactory.getInstance().getCurrentArticleId())) {
                    hidePaywall();
                }
            }
        }
    }

    @Subscribe
    public void onMessageEvent(ReadMoreDetectedMessageEvent event) {
        // The event reaches every registered article fragment, so it is filtered by the DPI id
        // that this fragment's own bridge posted.
        if (event.mArticleId.equals(mArticle.getIdDPI())) {
            // Starts again from the script-reported height, so each read-more event recomputes the
            // cap instead of adding to an earlier adjustment.
            mWebviewBodyHeight = mReadMoreBodyJs;

            // We must resize the webview for the paywall overlay (fading management).
            final FrameLayout framePaywall = mMainView.findViewById(R.id.container_fragment_paywall);
            // Waits for the first layout pass in which the paywall frame has a height, adjusts the
            // cap once and then removes itself.
            framePaywall.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (framePaywall.getHeight() > 0) {
                        // Example with mReadMoreBodyJs 600 dp, fading 40 dp, padding 16 dp and a
                        // 300 px frame at density 2 (150 dp): 600 − 40 − 16 + 150 = 694 dp, which
                        // adjustBodyHeightForPaywall turns back into pixels.
                        mWebviewBodyHeight -= WindowHelper.convertPixelsToDp(getActivity(), getResources().getDimension(R.dimen.article_detail_paywall__fading_height));
                        mWebviewBodyHeight -= WindowHelper.convertPixelsToDp(getActivity(), getResources().getDimension(R.dimen.article_detail_paywall__padding_top));
                        mWebviewBodyHeight += WindowHelper.convertPixelsToDp(getActivity(), framePaywall.getHeight());
                        framePaywall.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        adjustBodyHeightForPaywall();
                    }
                }
            });

            // We must resize the webview for the register wall overlay (fading management).
            final FrameLayout frameRegisterWall = mMainView.findViewById(R.id.container_fragment_registerWall);
            // Same cap adjustment for the register wall frame, but without the top padding term.
            // Both listeners change the same field, so if both frames get a height, both deltas
            // are applied.
            frameRegisterWall.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (frameRegisterWall.getHeight() > 0) {
                        mWebviewBodyHeight -= WindowHelper.convertPixelsToDp(getActivity(), getResources().getDimension(R.dimen.article_detail_paywall__fading_height));
                        mWebviewBodyHeight += WindowHelper.convertPixelsToDp(getActivity(), frameRegisterWall.getHeight());
                        frameRegisterWall.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        adjustBodyHeightForPaywall();
                    }
                }
            });
        }
    }

    /**
     * Objects.requireNonNull throws if this runs while no activity is attached.
     */
    @Override
    public void onFragmentVisibleToUser() {
        CrashsReportManager.updateLastArticleURL(Objects.requireNonNull(getActivity()).getApplicationContext(), mArticle.getUrl());
        CrashsReportManager.updateLastArticleID(Objects.requireNonNull(getActivity()).getApplicationContext(), mArticle.getArticleId());

        if (!isReplica()) {
            AccessManagerFactory.getInstance().canReadArticle(getActivity(), mArticle, this);
        }

        String formattedFullUrl = mArticle.getFormattedFullUrl(getActivity());
        if (!TextUtils.isEmpty(formattedFullUrl)) {
            // Makes sure the tracked path starts with a slash; for example, "news/a.html" becomes
            // "/news/a.html" and "/news/a.html" is kept as it is.
            String url = formattedFullUrl.startsWith("/") ? mArticle.getFormattedFullUrl(getActivity()) : String.format(AppConfigurator.getLocale(), "/%s", formattedFullUrl);
            trackGAView(url, mArticle.getArticleContext());
        } else {
            trackGAView(getString(R.string.analytics__article__view), mArticle.getArticleContext());
        }

        trackFirebaseEvent(R.string.analytics__events__misafen_screen_view, mArticle.getAnalyticsProperties(getActivity()));
        trackCustom(formattedFullUrl);

        // For replica articles with advertising enabled, the first visibility only logs and
        // returns early. That return also skips setCurrentArticleId at the end of this method for
        // that call.
        if (!mIsAdLoaded) {
            mIsAdLoaded = true;
            if (AppConfigurator.isAdvertisingEnabled(getActivity()) && isReplica()) {
                String sectionTitle = (mSection != null && mSection.getTitle() != null) ? mSection.getTitle() : "Unknown";
                LogsManager.log(LogsManager.LogEvent.ADVERTISING, String.format(AppConfigurator.getLocale(), "Load advertising on AbstractArticleDetailFragment for %s.", sectionTitle));
                return;
            }
            startLoadingTemplateAds();
        }

        PaywallAdFactory.getInstance().setCurrentArticleId(mArticle.getArticleId());
    }

    public DPIArticle getArticle() {
        return mArticle;
    }

    // DISPLAY ----------------------------------------------------------------------------------

    private void setScrollDisabled() {
        if (mStateScrollView != null) {
            mStateScrollView.setScrollingEnabled(false);
        }
    }

    /**
     * When comments and the other sharing flag are both on, setItems is called twice and the
     * second resource is the one applied last.
     */
    private void configureBottomBar() {
        // sharing configuration.
        if (getActivity() != null && (!mIsSecondaryArticle && (AppConfigurator.isNewsArticleNativeCommentsEnabled(getActivity()) || AppConfigurator.isNewsArticleFacebookCommentsEnabled(getActivity())))) {
            mBottomBar.setItems(R.xml.bottombar_article_detail_with_comments);
        }
        if (getActivity() != null && AppConfigurator.isNewsArticleWhatsAppEnabled(getActivity())) {
            mBottomBar.setItems(R.xml.bottombar_article_detail_with_whatsapp);
        }

        mBottomBar.setVisibility(View.VISIBLE);
        mBottomBar.setAnimation(null); // remove default bottom bar animations
        mBottomBar.setInActiveTabColor(ContextCompat.getColor(getActivity(), R.color.bottombar__bgColor__icon));
        mBottomBar.setActiveTabColor(ContextCompat.getColor(getActivity(), R.color.bottombar__bgColor__icon));
        // The same callback handles reselection, so tapping the tab that is already selected still
        // runs its action.
        mBottomBar.setOnTabSelectListener(this::tabsCallback, false);
        mBottomBar.setOnTabReselectListener(this::tabsCallback);

    }

    /**
     * Sends each tab id to its action; the comments tab and any unknown id do nothing.
     */
    private void tabsCallback(int menuItemId) {
        // The comments tab triggers no action here.
        if (R.id.tabComments != menuItemId) {
            if (R.id.tabFacebook == menuItemId) {
                tabFacebook();
            } else if (R.id.tabTwitter == menuItemId) {
                tabTwitter();
            } else if (R.id.tabWhatsApp == menuItemId) {
                tabWhatsApp();
            } else if (R.id.tabEmail == menuItemId) {
                tabEmail();
            } else if (R.id.tabFavorite == menuItemId) {
                tabFavorite();
            }
        }
    }

    private void tabFacebook() {
        SharingIntentHelper.shareFacebook(getActivity(), mArticle.getFormattedFullUrl(getActivity()));
        if (getActivity() != null) {
            trackFirebaseEvent(R.string.analytics__article__event__shareFacebook, mArticle.getAnalyticsProperties(getActivity()));
        }
    }

    /**
     * The shared text is the title and the article URL, separated by a newline.
     */
    private void tabTwitter() {
        // On prend le titre + le hyperlien de l'article
        String articleTitle = String.format("%s\n%s", mArticle.getTitle(), mArticle.getFormattedFullUrl(getActivity()));
        SharingIntentHelper.shareTwitter(getActivity(), articleTitle);

        if (getActivity() != null) {
            trackFirebaseEvent(R.string.analytics__article__event__shareTwitter, mArticle.getAnalyticsProperties(getActivity()));
        }
    }

    private void tabWhatsApp() {
        if (getActivity() != null) {
            // On prend le titre + le hyperlien de l'article
            String articleTitle = String.format("%s\n%s", mArticle.getTitle(), mArticle.getFormattedFullUrl(getActivity()));
            SharingIntentHelper.shareWhatsApp(getActivity(), articleTitle);
        }
    }

    /**
     * Builds the subject and body from string resources, which include the app name and a
     * package-based app link, and passes null as the recipient.
     */
    private void tabEmail() {
        if (getActivity() != null) {
            String shareTitle = getString(R.string.articlesNewsActivity_share_title, getString(R.string.app_name));
            String shareAppUrl = getString(R.string.articlesNewsActivity_share_appUrl, getActivity().getPackageName());
            String shareContent = getString(R.string.articlesNewsActivity_share_content, getString(R.string.app_name), mArticle.getTitle(), mArticle.getFormattedFullUrl(getActivity()), getString(R.string.app_name), shareAppUrl);
            SharingIntentHelper.shareEmail(getActivity(), null, shareTitle, shareContent);
            trackFirebaseEvent(R.string.analytics__article__event__shareEmail, mArticle.getAnalyticsProperties(getActivity()));
        }
    }

    /**
     * The tracked event is chosen before toggling, so it describes the action being taken: an
     * article already in favorites is tracked as a removal. The toggle itself runs even when no
     * activity is attached.
     */
    private void tabFavorite() {
        if (getActivity() != null) {
            @StringRes int analyticsEvent = R.string.analytics__article__event__addFavorites;
            if (FavoritesManager.contains(mArticle.getArticleId())) {
                analyticsEvent = R.string.analytics__article__event__removeFavorites;
            }

            trackFirebaseEvent(analyticsEvent, mArticle.getAnalyticsProperties(getActivity()));
        }

        FavoritesManager.toggle(mArticle, BookmarkEventSource.ARTICLE_DETAIL);
    }

    private void showBody() {
        mWebViewBody.setVisibility(View.VISIBLE);
    }

    private void hideBody() {
        mWebViewBody.setVisibility(View.GONE);
    }

    /**
     * Called after the page finishes loading and from both wall layout listeners. It caps the
     * height only while the article cannot be read, the template uses a wall and the article is
     * primary; otherwise it restores WRAP_CONTENT.
     */
    private void adjustBodyHeightForPaywall() {
        if (mWebViewBody != null) {
            ViewGroup.LayoutParams layoutParams = mWebViewBody.getLayoutParams();
            if (!mCanReadArticle && useWall() && !mIsSecondaryArticle) {
                if (getActivity() != null) {
                    layoutParams.height = WindowHelper.convertDpToPixel(getActivity(), mWebviewBodyHeight);
                }
            } else { // switch WebView back to wrap content
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            mWebViewBody.setLayoutParams(layoutParams);
        }
    }

    // Article Fragments ------------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Shows a child fragment.
     *
     * @param fragment the fragment to be shown.
     */
    private void showFragment(final Fragment fragment, @IdRes int containerId, String tag) {
        // Replaces whatever is in the container and adds the change to the back stack.
        // commitAllowingStateLoss avoids an exception when the commit comes after state is saved,
        // at the cost of that change not being kept in saved state.
        if (fragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(containerId, fragment, tag)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    // Template view ------------------------------------------------------------------------------------------------------------------------------------------------


    /**
     * JavaScript bridge exposed to the article body.
     */
    public class WebViewInterface {

        /**
         * The name under which a WebViewInterface instance is exposed to the page's JavaScript in
         * loadBody.
         */
        static final String ANDROID_JAVASCRIPT_INTERFACE = "AndroidInterface";

        /**
         * Only the first report counts, because isReadMoreAlreadySet is set after posting. For
         * example, offsets [420.5, 80] give mReadMoreBodyJs 500.5. An array with fewer than two
         * entries would throw.
         */
        @JavascriptInterface
        public void offsetTopLoaded(final float[] offsets) {
            if (!isReadMoreAlreadySet) {
                // Get body height of javascript part (read more links etc...)
                mReadMoreBodyJs = offsets[0] + offsets[1];
                // Needed to get webview resized AFTER retrieving mReadMoreBodyJs
                EventBus.getDefault().post(new ReadMoreDetectedMessageEvent(mArticle.getIdDPI()));
                isReadMoreAlreadySet = true;
            }
        }


        @JavascriptInterface
        public void pictureOverlay(final String url) {
        }

        /**
         * Wraps a single URL as a one-picture list, using that same URL for every PicturePreset.
         */
        ArrayList<DPIPicture> getPicture(final String url) {
            final ArrayList<DPIPicture> pictures = new ArrayList<>();
            final DPIPicture picture = new DPIPicture();
            for (DPIPicture.PicturePreset preset : DPIPicture.PicturePreset.values()) {
                picture.addPreset(preset, url);
            }
            pictures.add(picture);
            return pictures;
        }
    }

    /**
     * Takes a copy of the given list, so later changes to the caller's list do not change the
     * adapter's pages.
     */
    protected class PicturesAdapter extends AbstractMediaPagerAdapter {

        PicturesAdapter(FragmentManager fm, List<DPIPicture> pics, InsideViewPager viewPager) {
            super(fm, new ArrayList<>(pics), viewPager);
        }

        @Override
        public Fragment getItem(int position) {
            return ArticleDetailSlideshowPictureFragment.newInstance((DPIPicture) mItems.get(position), isReplica());
        }
    }


    protected static class VideosAdapter extends AbstractMediaPagerAdapter {

        VideosAdapter(FragmentManager fm, List<DPIVideo> videos, InsideViewPager viewPager) {
            super(fm, new ArrayList<>(videos), viewPager);
        }

        @Override
        public Fragment getItem(int position) {
            return ArticleDetailSlideshowVideoFragment.newInstance((DPIVideo) mItems.get(position));
        }
    }


    /**
     * Shared pager base that tells the InsideViewPager to measure the page that has become
     * primary.
     */
    private abstract static class AbstractMediaPagerAdapter extends FragmentStatePagerAdapter {

        List<Object> mItems;
        /**
         * Starts at -1 so the first primary page is always measured.
         */
        int mCurrentPosition = -1;
        InsideViewPager mViewPager;

        AbstractMediaPagerAdapter(FragmentManager fm, List<Object> items, InsideViewPager viewPager) {
            super(fm);
            mItems = items;
            mViewPager = viewPager;
        }

        @Override
        public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
            super.setPrimaryItem(container, position, object);
            // The position is recorded only once the page's view exists, so a page whose view is
            // not ready yet is measured on a later call.
            if (position != mCurrentPosition) {
                final Fragment fragment = (Fragment) object;
                if (fragment.getView() != null) {
                    mCurrentPosition = position;
                    mViewPager.measureCurrentView(fragment.getView());
                }
            }
        }

        @Override
        public int getCount() {
            return mItems != null ? mItems.size() : 0;
        }
    }

    /**
     * Shows fullscreen web video by adding the custom view over the activity's decor view, and
     * restores the saved UI flags and orientation when it is hidden.
     */
    public class VideoChromeClient extends WebChromeClient {

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private int mOriginalSystemUiVisibility;
        private int mOriginalOrientation;

        /**
         * A second show request while a custom view is already present hides the current one
         * instead of showing another.
         */
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            if (mCustomView != null) {
                onHideCustomView();
                return;
            }

            if (getActivity() != null) {
                mCustomView = paramView;
                mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
                mOriginalOrientation = getActivity().getRequestedOrientation();
                mCustomViewCallback = paramCustomViewCallback;
                mCustomView.setBackgroundColor(Color.BLACK);
                ((FrameLayout) getActivity().getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(-1, -1));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
            }
        }

        /**
         * Removes the fullscreen view, restores the UI visibility and orientation saved in
         * onShowCustomView, and notifies the WebView through its callback.
         */
        public void onHideCustomView() {
            if (getActivity() != null) {
                ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(mCustomView);
                mCustomView = null;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                getActivity().setRequestedOrientation(mOriginalOrientation);
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Sends page console output to logcat; returning true marks the message as handled.
            Log.d("WebViewJs", consoleMessage.message() + " at line "
                    + consoleMessage.lineNumber());
            return true;
        }
    }

    /**
     * Displays the title of the article.
     */
    protected void displayTitle() {
        LayoutHelper.displayTitle(getActivity(), mArticle, mTextViewTitle, isReplica(), 0);
    }

    /**
     * Displays the foretitle of the article.
     */
    protected void displayForetitle() {
        LayoutHelper.displayForetitle(mArticle, mTextViewForetitle);
    }

    /**
     * Displays the chapo of the article.
     */
    protected void displayChapo() {
        LayoutHelper.displayChapo(mArticle, mTextViewChapo, true, isReplica());
    }

    private void displayDate() {
        LayoutHelper.displayPublicationDate(mArticle, mTextViewDate, isReplica(),null);
    }

    /**
     * Replica articles with authors show them as plain text: Jsoup.clean with Whitelist.none
     * removes all tags and fromHtml then decodes entities. Other articles go through
     * LookAndFeelFactory. When authors are turned off, the whole parent container is hidden.
     */
    private void displayMeta() {

        if (mTextViewMeta != null) {
            if (getActivity() != null && AppConfigurator.isNewsArticleAuthorsDisplayed(getActivity())) {
                if (isReplica() && !TextUtils.isEmpty(mArticle.getAuthors())) {
                    mTextViewMeta.setText(APIUpgradeHelper.fromHtml(Jsoup.clean(mArticle.getAuthors(), Whitelist.none())));
                } else {
                    LookAndFeelFactory.getInstance().setArticleDetailMeta(getActivity(), mTextViewMeta, mArticle, isReplica());
                }

                setMargins((ViewGroup) mTextViewMeta.getParent(), R.dimen.article_detail__dimen__paddingSides, 0, R.dimen.article_detail__dimen__paddingSides,
                        R.dimen.article_detail__dimen__marginBottom_meta);
            } else {
                // Hide the meta container.
                ((ViewGroup) mTextViewMeta.getParent()).setVisibility(View.GONE);
            }
        }
    }

    /**
     * display the rating of the article
     */
    private void displayRating() {
        final RatingBar bar = mMainView.findViewById(R.id.ratingBar);
        LayoutHelper.displayRating(mArticle, bar);
    }

    /**
     * Displays the body of the article.
     */
    protected void displayBody() {
        // The body is only loaded when both the WebView and the article body are present.
        final String body = mArticle.getBody();
        if (mWebViewBody != null && body != null) {
            loadBody(mWebViewBody, body);
        }
    }

    /**
     * Configures the WebView, installs the JavaScript bridge and the chrome and web clients, then
     * loads the wrapped HTML. Secondary articles also lose both WebView scrolling and the outer
     * scroll view's scrolling.
     */
    protected void loadBody(WebView webView, String body) {

        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setNeedInitialFocus(false);

        if (mIsSecondaryArticle) {
            webView.setVerticalScrollBarEnabled(false);
            webView.setScrollContainer(false);
            setScrollDisabled();
        } else {
            webView.setVerticalScrollBarEnabled(true);
            webView.setScrollContainer(true);
        }

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebViewInterface(), WebViewInterface.ANDROID_JAVASCRIPT_INTERFACE);
        webView.setWebChromeClient(new VideoChromeClient());
        webView.setWebViewClient(getWebViewClient());
        webView.setHapticFeedbackEnabled(false);
        // Consumes long clicks, so no long-press action reaches the WebView.
        webView.setOnLongClickListener(v -> true);
        // On a two-finger move, the parent is told not to intercept, so pinch gestures stay in the
        // WebView. Every event is passed to the view and reported as consumed.
        webView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            int pointerCount = event.getPointerCount();
            if (pointerCount == 2 && MotionEvent.ACTION_MOVE == action) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            v.onTouchEvent(event);
            return true;
        });

        // The body is wrapped by LayoutHelper before being loaded as UTF-8 HTML; requireNonNull
        // throws if no activity is attached.
        webView.loadData(LayoutHelper.getWebViewBody(Objects.requireNonNull(getActivity()).getApplicationContext(), body), "text/html; charset=UTF-8", "UTF-8");
    }


    /**
     * Sets all external margin of a view.
     *
     * @param view        the differents view.
     * @param left        left margin.
     * @param top         top margin.
     * @param right       right margin.
     * @param bottom      bottom margin.
     */
    protected void setMargins(View view, int left, int top, int right, int bottom) {
        setMargins(view, left, top, right, bottom, false);
    }

    /**
     * Sets all external margin of a view.
     *
     * @param view          the differents view.
     * @param left          left margin.
     * @param top           top margin.
     * @param right         right margin.
     * @param bottom        bottom margin.
     * @param useFrameLayout true if we want to use a frameLayout.
     */
    protected void setMargins(View view, int left, int top, int right, int bottom, boolean useFrameLayout) {
        // A zero argument means no margin on that side; any other value is taken as a dimension
        // resource id. The cast must match the view's actual parent layout type, or it throws
        // ClassCastException.
        if (view != null) {
            int margin_left = 0;
            if (left != 0) {
                margin_left = getMargin(left);
            }

            int margin_top = 0;
            if (top != 0) {
                margin_top = getMargin(top);
            }

            int margin_right = 0;
            if (right != 0) {
                margin_right = getMargin(right);
            }

            int margin_bottom = 0;
            if (bottom != 0) {
                margin_bottom = getMargin(bottom);
            }

            if (useFrameLayout) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(margin_left, margin_top, margin_right, margin_bottom);
                view.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(margin_left, margin_top, margin_right, margin_bottom);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Gets margin (applying density).
     *
     * @param dimenResId the id of margin value.
     */
    protected int getMargin(int dimenResId) {
        // getDimension returns pixels with density applied, and the cast truncates; for example,
        // 10.5 px becomes 10.
        return (int) getResources().getDimension(dimenResId);
    }

    /**
     * @return the good WebViewClient depending on the type of article (paywall / native).
     */
    protected WebViewClient getWebViewClient() {
        // Subclasses can override this to supply a different client for the body WebView.
        return new RedirectWebViewClient(getActivity());
    }

    protected class RedirectWebViewClient extends MailToWebViewClient {

        public RedirectWebViewClient(Activity activity) {
            super(activity);
        }

        /**
         * Every navigation from the body is handed to UriHelper, and returning true keeps the
         * WebView itself from loading it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            if (getActivity() != null) {
                UriHelper.redirect(getActivity(), url);
            }
            return true;
        }

        /**
         * Applies the height cap once the page is loaded, in case the read-more event came earlier
         * or the wall state has changed.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            adjustBodyHeightForPaywall();
        }
    }


    /**
     * Marks the article as read once the scroll position gets near the end of the body.
     */
    private class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

        /**
         * Keeps the last known body height, so the check can still run while mWebViewBody is null.
         */
        int height = 0;

        @Override
        public void onScrollChanged() {
            if (mWebViewBody != null) {
                height = mWebViewBody.getHeight();
            }

            // Counts as the end of the article when the scroll position is within 400 px of the
            // body height; for example, height 3000 and scrollY 2650 give 3050, which is at least
            // 3000.
            if (mCanReadArticle && height != 0 && height <= mStateScrollView.getScrollY() + 400) {
                // ArticlesManager's read flag makes the read tracking below run at most once per
                // article.
                if (!ArticlesManager.getInstance().isArticleRead(mArticle)) {
                    ArticlesManager.getInstance().addReadArticle(getActivity(), mArticle);
                    EventBus.getDefault().post(new ReadArticleMessageEvent());

                    if (getActivity() != null) {
                        String formattedFullUrl = mArticle.getFormattedFullUrl(getActivity());
                        if (!TextUtils.isEmpty(formattedFullUrl)) {
                            String url = formattedFullUrl.startsWith("/") ? mArticle.getFormattedFullUrl(getActivity()) : String.format(AppConfigurator.getLocale(), "/%s", formattedFullUrl);
                            trackGAView(url, mArticle.getArticleContext());
                        } else {
                            trackGAView(getString(R.string.analytics__article__event__endArticle), mArticle.getArticleContext());
                        }

                        trackFirebaseEvent(R.string.analytics__article__event__endArticle, mArticle.getAnalyticsProperties(getActivity()));
                        trackCustom(formattedFullUrl);
                    }
                }
            }
        }

    }

    /**
     * Color resource for the root background, applied in onCreateView.
     */
    abstract int getBackgroundColorResId();

    abstract void configureTemplateView();

    /**
     * Templates can have elements required by the class to correctly run : paywall, advertising, etc...)
     */
    abstract void initRequiredViews();

    /**
     * Init all specific views.
     *
     * @param inflater           Inflater
     * @param container          Container
     * @param savedInstanceState State
     */
    abstract void initTemplateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * @return the specific template content view resource id.
     */
    abstract int getContentViewResId();

    /**
     * Method that should load already existing elements to template article elements
     */
    abstract void loadTemplateElements();

    /**
     * Called last in onCreateView, after every shared display method.
     */
    abstract void displayTemplateView();

    /**
     * Useful to know what to do in on article detail (ads, paywall, body, etc...) when article detail is a part of replica or not.
     *
     * @return true if the article is part of Replica, false otherwise.
     */
    abstract boolean isReplica();


    /**
     * Does nothing by default; subclasses override it to show their paywall.
     */
    public void displayPaywall() {
    }

    /**
     * Does nothing by default; it is called when a paywall ad completes for this article, so
     * subclasses override it to remove the overlay.
     */
    public void hidePaywall() {
    }

    abstract void displayWallArticleContent(boolean animateWhenWallRemoved);

    /**
     * Called from onCreate after the arguments are read, and only when arguments exist.
     */
    abstract void onPrepare();


    /**
     * Tracks a register wall view with the article URL as a parameter, but only for an article
     * that has a title.
     */
    private void trackRegisterWallScreen() {
        if (mArticle != null && !TextUtils.isEmpty(mArticle.getTitle())) {
            Bundle parameters = new Bundle();
            parameters.putString(getString(R.string.analytics__registerWall__param__url), mArticle.getUrl());
            trackFirebaseEvent(R.string.analytics__registerWall__view, parameters);
            trackGAView(R.string.analytics__ga__registerWall__view);
        }
    }

    /**
     * Method that used to start loading all template element relative to advertising : interstited, etc.
     */
    abstract void startLoadingTemplateAds();

    /**
     * Method to pause all template element relative to advertising : video in bottom bar, etc.
     */
    abstract void onPauseTemplateAds();

    /**
     * Method to resume all template element relative to advertising : video in bottom bar, etc.
     */
    abstract void onResumeTemplateAds();

    /**
     * Listener when destroying view. Needed to manage ads (video etc).
     */
    abstract void onDestroyTemplateAds();

    /**
     * Together with the replica and secondary-article checks, decides whether onCreateView
     * configures the bottom bar.
     */
    abstract boolean useBottomBar();

    /**
     * When false, adjustBodyHeightForPaywall never caps the body height.
     */
    abstract boolean useWall();

}
