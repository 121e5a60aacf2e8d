/*
 * Displays an article detail in the news template by overriding the hooks of
 * AbstractArticleDetailFragment. initRequiredViews and initTemplateViews bind views from mMainView
 * and mContentView. configureTemplateView sets up scrolling and the secondary-article header,
 * displayTemplateView shows the picture gallery, and displayWallArticleContent fills linked
 * articles and, when forced, tags, videos and link lists. The inherited mArticle, mCanReadArticle
 * and mIsSecondaryArticle drive what is shown; mIsSecondaryArticle is read from the arguments in
 * onPrepare. Two EventBus subscribers resize the picture pager and scroll after a wall
 * registration, and the three ad views are paused, resumed and destroyed through DFPManager.
 */
package com.telritec.mobile.news.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.animation.AlphaPageTransformer;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.helper.ui.DrawableHelper;
import com.telritec.mobile.common.widget.InsideViewPager;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.OLDAbstractBaseActivity;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPILink;
import com.telritec.mobile.news.entity.dpi.DPILinksList;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPITag;
import com.telritec.mobile.news.eventbus.ImageLoadedMessageEvent;
import com.telritec.mobile.news.eventbus.RegisterWallSuccessMessageEvent;
import com.telritec.mobile.news.helper.communication.UriHelper;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.manager.DFPManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;

import viewpagerindicator.CirclePageIndicator;

/**
 * Base fragment used to display the detail of an article with the news template.
 */
public abstract class AbstractArticleDetailTemplateNewsFragment extends AbstractArticleDetailFragment implements InsideViewPager.InterfaceItemClick {

    public static String TAG = "AbstractArticleDetailTemplateNewsFragment";

    private static final double PADDING_SIDES_MULTIPLIER = 4d;

    /**
     * Argument key under which a caller passes the secondary-article flag; onPrepare reads it with
     * getBoolean, so a missing key yields false.
     */
    protected static final String ARG__IS_SECONDARY_ARTICLE = "arg.is_secondary_article";

    // ADVERTISINGS
    private ViewGroup mViewGroupAdvertisingBannerTop;
    private View mViewAdvertisingBannerTop;
    private ViewGroup mViewGroupAdvertisingBannerInline;
    private View mViewAdvertisingBannerInline;
    private ViewGroup mViewGroupAdvertisingImu;
    private View mViewAdvertisingImu;

    // VIEWS
    private View mViewTopSeparator;

    private CirclePageIndicator mCirclePageIndicatorPicture;
    private InsideViewPager mViewPagerPictures;

    private CirclePageIndicator mCirclePageIndicatorVideo;
    private InsideViewPager mViewPagerVideos;

    /**
     * Receives one inflated block per links list, but only for lists that keep at least one link
     * with a non-empty URL.
     */
    private ViewGroup mContainerLinksList;
    private ViewGroup mContainerTags;

    /**
     * Holds embed views and numbered FrameLayouts for secondary articles; it is filled only when
     * this article is a primary one.
     */
    private ViewGroup mContainerLinkedArticles;

    /**
     * Called by the pictures pager, which gets this fragment as its delegate in displayPictures.
     */
    @Override
    public void OnItemClick() {
        // Start the slideshow activity
        startSlideshowActivity();
    }

    @Override
    int getBackgroundColorResId() {
        return R.color.screen__bgColor;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.include_article_detail_content_news;
    }

    @Override
    protected void onPrepare() {
        // Without an arguments bundle the secondary flag is not touched and keeps whatever value
        // it already holds.
        if (getArguments() != null) {
            mIsSecondaryArticle = getArguments().getBoolean(ARG__IS_SECONDARY_ARTICLE);
        }
    }

    @Override
    protected void initRequiredViews() {
        this.mStateScrollView = mMainView.findViewById(R.id.scrollView);

        this.mTextViewDate = mMainView.findViewById(R.id.textView_date);
        this.mTextViewTitle = mMainView.findViewById(R.id.textView_title);
        this.mTextViewForetitle = mMainView.findViewById(R.id.textView_foretitle);
        this.mTextViewChapo = mMainView.findViewById(R.id.textView_chapo);
        this.mTextViewMeta = mMainView.findViewById(R.id.textView_meta);
        this.mWebViewBody = mMainView.findViewById(R.id.webView_body);
    }

    @Override
    protected void initTemplateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mViewTopSeparator = mMainView.findViewById(R.id.view_separator_top);

        this.mTextViewMeta = mMainView.findViewById(R.id.textView_meta);

        this.mViewGroupAdvertisingBannerTop = mMainView.findViewById(R.id.container_advertising_banner_top);
        this.mViewGroupAdvertisingBannerInline = mMainView.findViewById(R.id.container_advertising_banner_inline);
        // Unlike the other views, the IMU container is looked up in mContentView rather than
        // mMainView.
        this.mViewGroupAdvertisingImu = mContentView.findViewById(R.id.frameLayout_advertising_imu);

        this.mCirclePageIndicatorPicture = mMainView.findViewById(R.id.circlePageIndicator_pictures);
        this.mCirclePageIndicatorVideo = mMainView.findViewById(R.id.circlePageIndicator_videos);

        this.mViewPagerPictures = mMainView.findViewById(R.id.insideViewPager_pictures);
        this.mViewPagerVideos = mMainView.findViewById(R.id.insideViewPager_videos);

        this.mContainerLinksList = mMainView.findViewById(R.id.container_linksList);
        this.mContainerTags = mMainView.findViewById(R.id.container_tags);
        this.mContainerLinkedArticles = mMainView.findViewById(R.id.container_embed_secondaries_articles);
    }

    @Override
    protected void loadTemplateElements() {
        // Nothing to do
    }

    @Override
    protected void configureTemplateView() {
        // For an article shown as a secondary one, the header line is made visible and the paywall
        // container is removed from the root. The cast requires mMainView to be a
        // CoordinatorLayout, or a ClassCastException is thrown.
        if (mIsSecondaryArticle) {
            mMainView.findViewById(R.id.view_header_line_secondary_article).setVisibility(View.VISIBLE);
            // remove paywall for secondary article
            final View viewPaywall = mMainView.findViewById(R.id.container_fragment_paywall);
            ((CoordinatorLayout) mMainView).removeView(viewPaywall);
        }

        this.mStateScrollView.fullScroll(ScrollView.FOCUS_UP);
        // The toolbar hides when scrollY grows and shows when it shrinks or stays equal. For
        // example, 300 to 320 hides it and 320 to 300 shows it. The host is cast to
        // OLDAbstractBaseActivity, so only that activity type can host this fragment.
        this.mStateScrollView.setOnScrollViewListener((v, l, scrollY, oldL, oldScrollY) -> {
            // The scroll callback may fire once no activity is attached, so a null activity ends
            // it before the cast.
            if (getActivity() == null) {
                return;
            }
            if (scrollY > oldScrollY) {
                ((OLDAbstractBaseActivity) getActivity()).hideToolbar(true);
            } else {
                ((OLDAbstractBaseActivity) getActivity()).showToolbar();
            }
        });

        // Only long-format articles recolour the top separator; other detail types keep the
        // layout's colour. requireNonNull throws if no activity is attached.
        if (DPIArticle.DetailType.LONG_FORMAT == mArticle.getDetailType()) {
            mViewTopSeparator.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.article_detail_secondaryArticle__bgColor__separator));
        }
    }

    @Override
    protected void displayTemplateView() {
        displayPictures();
    }

    @Override
    protected void displayWallArticleContent(boolean forceDisplay) {
        // Embedded and secondary articles are laid out only for a primary article, whether or not
        // forceDisplay is set.
        if (!mIsSecondaryArticle) {
            displayEmbedAndSecondariesArticles();
        }

        // Tags, videos, link lists and the loadTemplateElements hook run only when the caller
        // forces display. loadTemplateElements does nothing here, but it is protected and may be
        // overridden.
        if (forceDisplay) {
            displayTags();
            displayVideos();
            displayLinkLists();
            loadTemplateElements();
        }
    }

    /**
     * This template is not a replica view, and it uses both the bottom bar and the wall.
     */
    @Override
    protected boolean isReplica() {
        return false;
    }

    @Override
    protected boolean useBottomBar() {
        return true;
    }

    @Override
    protected boolean useWall() {
        return true;
    }

    @Override
    protected void startLoadingTemplateAds() {
        // With advertising enabled on a primary article, this returns and leaves the containers as
        // they are. When advertising is disabled, or the article is secondary, the ad containers
        // are hidden. requireNonNull throws if no activity is attached.
        if (AppConfigurator.isAdvertisingEnabled(Objects.requireNonNull(getActivity())) && !mIsSecondaryArticle) {
            return;
        }
        // Hide the advertising containers
        mViewGroupAdvertisingBannerTop.setVisibility(View.GONE);
        // Only the inline banner container is null-checked; the top and IMU containers are
        // dereferenced directly.
        if (mViewGroupAdvertisingBannerInline != null) {
            mViewGroupAdvertisingBannerInline.setVisibility(View.GONE);
        }
        mViewGroupAdvertisingImu.setVisibility(View.GONE);
    }

    @Override
    protected void onPauseTemplateAds() {
        // Pause, resume and destroy hand the same three ad view fields to DFPManager, in the same
        // order.
        DFPManager.pauseAd(mViewAdvertisingBannerTop);
        DFPManager.pauseAd(mViewAdvertisingBannerInline);
        DFPManager.pauseAd(mViewAdvertisingImu);
    }

    @Override
    protected void onResumeTemplateAds() {
        DFPManager.resumeAd(mViewAdvertisingBannerTop);
        DFPManager.resumeAd(mViewAdvertisingBannerInline);
        DFPManager.resumeAd(mViewAdvertisingImu);
    }

    @Override
    protected void onDestroyTemplateAds() {
        DFPManager.destroyAd(mViewAdvertisingBannerTop);
        DFPManager.destroyAd(mViewAdvertisingBannerInline);
        DFPManager.destroyAd(mViewAdvertisingImu);
    }

    @Subscribe
    public void onMessageEvent(final ImageLoadedMessageEvent event) {
        // Sizes the picture pager to a loaded image. The event height is cast to a whole number of
        // dp, then converted to pixels: 180.9 becomes 180 dp, which is 540 px at density 3.0. Any
        // image event resizes the pager, not one particular page.
        final ViewGroup.LayoutParams params = mViewPagerPictures.getLayoutParams();
        Resources r = getResources();
        final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) event.getHeight(), r.getDisplayMetrics());
        params.height = height;
        mViewPagerPictures.setLayoutParams(params);
    }

    @Subscribe
    public void onMessageEvent(final RegisterWallSuccessMessageEvent event) {
        // Acts only on the event whose id matches this article's DPI id, and calls equals on
        // mArticle.getIdDPI(). The scroll view then jumps to 600 px above the bottom edge of the
        // body WebView; for example, a bottom of 2800 gives scrollTo(0, 2200).
        if (mArticle.getIdDPI().equals(event.articleId)) {
            mStateScrollView.scrollTo(0, mWebViewBody.getBottom() - 600);
        }
    }

    /**
     * Displays all pictures of the article
     */
    void displayPictures() {
        // Pictures gallery is hidden
        if (!AppConfigurator.isNewsArticlePicturesGalleryDisplayed(Objects.requireNonNull(getActivity()))) {
            // With the gallery disabled, the pager is hidden and nothing else is configured; the
            // indicator keeps its current visibility.
            mViewPagerPictures.setVisibility(View.GONE);
            return;
        }

        // Set the adapter and style for the pictures viewPager
        mViewPagerPictures.setAdapter(new PicturesAdapter(getChildFragmentManager(), mArticle.getPictures(), mViewPagerPictures));
        // Pager item taps go to OnItemClick, and the pager is told how many pictures it holds.
        mViewPagerPictures.setDelegate(this);
        mViewPagerPictures.setNbrItems(mArticle.getPictures().size());
        mViewPagerPictures.setOnClickListener(new OnPictureClickListener());
        mViewPagerPictures.setPageTransformer(true, new AlphaPageTransformer());

        // Add the pictures indicator
        mCirclePageIndicatorPicture.setViewPager(mViewPagerPictures);
        mCirclePageIndicatorPicture.setRadius(getResources().getDimension(R.dimen.default__dimen__radiusIndicator));
        mCirclePageIndicatorPicture.setFillColor(ContextCompat.getColor(getActivity(), R.color.article_detail__textColor__pagerIndicator_fill));
        mCirclePageIndicatorPicture.setPageColor(ContextCompat.getColor(getActivity(), R.color.article_detail__textColor__pagerIndicator_page));

        // View visibility
        if (CollectionUtils.isNotEmpty(mArticle.getPictures()) && !TextUtils.isEmpty(mArticle.getPictures().get(0).getPreset(isTablet() ? DPIPicture.PicturePreset.LARGE : DPIPicture.PicturePreset.MEDIUM))) {
            // The gallery shows only when there are pictures and the first one has a URL for the
            // device's preset: LARGE on tablets, MEDIUM otherwise. Pictures after the first are
            // not checked.
            mViewPagerPictures.setVisibility(View.VISIBLE);
            setMargins(mViewPagerPictures, R.dimen.article_detail__dimen__marginSides_picturesPager, 0, R.dimen.article_detail__dimen__marginSides_picturesPager, R.dimen.article_detail__dimen__marginBottom_picturesPager);

            // Pages indicator
            if (mArticle.getPictures().size() > 1) {
                // With two or more pictures, the indicator is shown under the pager and takes the
                // indicator bottom margin, while the pager keeps its pager margin. With exactly
                // one picture, the indicator is hidden and the pager itself takes the indicator
                // bottom margin.
                mCirclePageIndicatorPicture.setVisibility(View.VISIBLE);
                setMargins(mCirclePageIndicatorPicture, R.dimen.article_detail__dimen__paddingSides, 0, R.dimen.article_detail__dimen__paddingSides, R.dimen.article_detail__dimen__marginBottom_picturesIndicator);
            } else {
                mCirclePageIndicatorPicture.setVisibility(View.GONE);
                setMargins(mViewPagerPictures, R.dimen.article_detail__dimen__marginSides_picturesPager, 0, R.dimen.article_detail__dimen__marginSides_picturesPager, R.dimen.article_detail__dimen__marginBottom_picturesIndicator);
            }
        } else {
            // Also reached when pictures exist but the first lacks the preset URL; both views are
            // hidden and the pager margins are still reset.
            mViewPagerPictures.setVisibility(View.GONE);
            mCirclePageIndicatorPicture.setVisibility(View.GONE);
            setMargins(mViewPagerPictures, R.dimen.article_detail__dimen__marginSides_picturesPager, 0, R.dimen.article_detail__dimen__marginSides_picturesPager, R.dimen.article_detail__dimen__marginBottom_picturesIndicator);
        }
    }

    void displayVideos() {
        // Once the fragment is detached, this returns without touching the video views.
        if (isDetached()) {
            return;
        }

        // Set the adapter and style for the videos viewPager
        mViewPagerVideos.setAdapter(new VideosAdapter(getChildFragmentManager(), mArticle.getVideos(), mViewPagerVideos));
        // Video taps go to OnVideoPagerClickListener, not to this fragment's OnItemClick used by
        // the picture pager.
        mViewPagerVideos.setDelegate(new OnVideoPagerClickListener());
        mViewPagerVideos.setNbrItems(mArticle.getVideos().size());
        mViewPagerVideos.setPageTransformer(true, new AlphaPageTransformer());

        // Add the videos indicator
        mCirclePageIndicatorVideo.setViewPager(mViewPagerVideos);
        mCirclePageIndicatorVideo.setRadius(getResources().getDimension(R.dimen.default__dimen__radiusIndicator));
        mCirclePageIndicatorVideo.setFillColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.article_detail__textColor__pagerIndicator_fill));
        mCirclePageIndicatorVideo.setPageColor(ContextCompat.getColor(getActivity(), R.color.article_detail__textColor__pagerIndicator_page));

        // View visibility
        if (mCanReadArticle && CollectionUtils.isNotEmpty(mArticle.getVideos())) {
            // Videos need both read permission and at least one video. The indicator follows the
            // same rule as pictures: shown for two or more, hidden for one, with the bottom margin
            // moved to the pager.
            mViewPagerVideos.setVisibility(View.VISIBLE);
            setMargins(mViewPagerVideos, R.dimen.article_detail__dimen__paddingSides, 0, R.dimen.article_detail__dimen__paddingSides, R.dimen.article_detail__dimen__marginBottom_videosPager);

            // Pages indicator
            if (mArticle.getVideos().size() > 1) {
                mCirclePageIndicatorVideo.setVisibility(View.VISIBLE);
                setMargins(mCirclePageIndicatorVideo, R.dimen.article_detail__dimen__paddingSides, 0, R.dimen.article_detail__dimen__paddingSides, R.dimen.article_detail__dimen__marginBottom_videosIndicator);
            } else {
                mCirclePageIndicatorVideo.setVisibility(View.GONE);
                setMargins(mViewPagerVideos, R.dimen.article_detail__dimen__paddingSides, 0, R.dimen.article_detail__dimen__paddingSides, R.dimen.article_detail__dimen__marginBottom_videosIndicator);
            }
        } else {
            mViewPagerVideos.setVisibility(View.GONE);
            mCirclePageIndicatorVideo.setVisibility(View.GONE);
            setMargins(mViewPagerVideos, R.dimen.article_detail__dimen__paddingSides, 0, R.dimen.article_detail__dimen__paddingSides, R.dimen.article_detail__dimen__marginBottom_videosIndicator);
        }
    }

    /**
     * Displays the links lists of the article
     */
    void displayLinkLists() {
        if (mCanReadArticle) {
            // Clearing first keeps repeated calls from stacking duplicate blocks.
            mContainerLinksList.removeAllViews();

            // Each list gets its own block, titled with its label upper-cased in the default
            // locale. Links with an empty URL are skipped, and a block is added only if at least
            // one link remains. For example, links with URLs "" and "a" give a block with one row,
            // while a list of only empty URLs adds nothing.
            for (DPILinksList linksList : mArticle.getLinksLists()) {
                final View containerView = APIUpgradeHelper.inflate(getLayoutInflater(), R.layout.item_article_detail_linkslist, mContainerLinksList);

                final LinearLayout linearLayout = containerView.findViewById(R.id.linearLayout);
                final TextView textViewTitle = containerView.findViewById(R.id.textView);
                textViewTitle.setText(linksList.getLabel().toUpperCase());

                // Add all links of the section
                int numberOfLinks = 0;
                for (DPILink link : linksList.getLinks()) {
                    // Excludes empty url link
                    if (TextUtils.isEmpty(link.getUrl())) {
                        continue;
                    }

                    // Each row carries its DPILink as the view tag and opens its own URL on click.
                    final View linkView = APIUpgradeHelper.inflate(getLayoutInflater(), R.layout.item_article_detail_link, linearLayout);
                    linkView.setTag(link);
                    linkView.setOnClickListener(new OnExternalUrlClickListener(link.getUrl()));
                    ((TextView) linkView.findViewById(R.id.textView)).setText(link.getLabel());

                    linearLayout.addView(linkView);

                    numberOfLinks++;
                }

                // Margins and visibility are set only when a block is added; if no list yields a
                // link, the container's visibility is left as it was.
                if (numberOfLinks > 0) {
                    setMargins(mContainerLinksList, R.dimen.article_detail__dimen__paddingSides, 0, R.dimen.article_detail__dimen__paddingSides, R.dimen.article_detail_linksList__dimen__marginBottom);
                    mContainerLinksList.setVisibility(View.VISIBLE);

                    mContainerLinksList.addView(containerView);
                }
            }
        } else {
            // Without read permission the whole links section is hidden, whatever the article
            // contains.
            mContainerLinksList.setVisibility(View.GONE);
        }
    }

    void displayTags() {
        // View visibility
        if (mCanReadArticle && CollectionUtils.isNotEmpty(mArticle.getTags())) {
            mContainerTags.setVisibility(View.VISIBLE);
            setMargins(mContainerTags, R.dimen.article_detail__dimen__paddingSides, 0, R.dimen.article_detail__dimen__paddingSides, R.dimen.article_detail_tags__dimen__marginBottom);

            // The tags title is revealed only when the article has no links lists; otherwise the
            // title container keeps the layout's visibility.
            if (mArticle.getLinksLists().size() == 0) {
                final TextView tagsTitleTextView = mContainerTags.findViewById(R.id.textView);
                mContainerTags.findViewById(R.id.container_tags_title).setVisibility(View.VISIBLE);
                tagsTitleTextView.setText(getString(R.string.articleDetailFragment_title_tags).toUpperCase());
            }

            // A row-direction flexbox places tag items from the start edge. Each call creates a
            // new layout manager and adapter.
            final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            final RecyclerView recyclerView = mContainerTags.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(flexboxLayoutManager);

            recyclerView.setAdapter(new TagsAdapter());
        } else {
            mContainerTags.setVisibility(View.GONE);
        }
    }

    /**
     * Displays the embed and secondary articles.
     */
    private void displayEmbedAndSecondariesArticles() {

        // Needs read permission and at least one linked article. The container is cleared first,
        // so a later call rebuilds it rather than appending.
        if (mCanReadArticle && CollectionUtils.isNotEmpty(mArticle.getLinkedArticles())) {
            mContainerLinkedArticles.removeAllViews();
            mContainerLinkedArticles.setVisibility(View.VISIBLE);

            // Id of the secondary (frameLayout) article views
            int idSecondaryArticleViews = 200;

            // Linked articles with a null detail type, or a type other than EMBED or SECONDARY,
            // are skipped. Frame ids start at 200 and rise only for SECONDARY articles, so EMBED,
            // SECONDARY, SECONDARY gives frames 200 and 201 in list order.
            for (DPIArticle articleLight : mArticle.getLinkedArticles()) {
                if (articleLight.getDetailType() != null) {
                    // Embed article type
                    if (DPIArticle.DetailType.EMBED == articleLight.getDetailType()) {
                        // Get and setup the layout
                        final View view = APIUpgradeHelper.inflate(getLayoutInflater(), R.layout.item_embed_article);
                        // An embed gets full width and side margins. It shows an upper-cased
                        // author line with a tinted pen icon, or hides the author row when there
                        // are no authors. Its body is loaded into its own WebView only when
                        // non-empty.
                        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        setMargins(view, R.dimen.article_detail__dimen__paddingSides, 0, R.dimen.article_detail__dimen__paddingSides, R.dimen.article_detail_embedArticle__dimen__marginBottom);

                        // Display title
                        LayoutHelper.displayTitle(getActivity(), articleLight, view.findViewById(R.id.textView_title), false, 0);

                        // Display authors
                        if (!TextUtils.isEmpty(articleLight.getAuthors())) {
                            final TextView textViewAuthors = view.findViewById(R.id.textView_meta);
                            textViewAuthors.setText(articleLight.getAuthors().toUpperCase());
                            DrawableHelper.tintImageView(getActivity(), view.findViewById(R.id.imageView_pen), R.drawable.ic_pen, R.color.article_detail_embedArticle__textColor__meta);
                        } else {
                            view.findViewById(R.id.view_authors).setVisibility(View.GONE);
                        }

                        // Display the abstract
                        if (!TextUtils.isEmpty(articleLight.getBody())) {
                            final WebView webViewBody = view.findViewById(R.id.webview_embed_body);
                            webViewBody.setBackgroundColor(getResources().getColor(R.color.article_detail_embedArticle__bgColor));

                            loadBody(webViewBody, articleLight.getBody());
                        }

                        mContainerLinkedArticles.addView(view);
                    }
                    // Secondary article type
                    else if (DPIArticle.DetailType.SECONDARY == articleLight.getDetailType()) {
                        // Create specific FrameLayout with fixed id to add secondary fragment programmaly
                        final FrameLayout frameLayoutArticleView = new FrameLayout(Objects.requireNonNull(getActivity()));
                        // The frame is added empty; content has to be attached to it through its
                        // numeric id.
                        frameLayoutArticleView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        frameLayoutArticleView.setId(idSecondaryArticleViews);
                        setMargins(frameLayoutArticleView, R.dimen.article_detail_secondaryArticle__marginSides, 0, R.dimen.article_detail_secondaryArticle__marginSides, R.dimen.article_detail_secondaryArticle__dimen__marginBottom, true);

                        mContainerLinkedArticles.addView(frameLayoutArticleView);

                        idSecondaryArticleViews++;
                    }
                }
            }
        } else {
            mContainerLinkedArticles.setVisibility(View.GONE);
        }
    }

    private void startSlideshowActivity() {
    }

    // ///////////////////////////////////////////////////////////////////////
    // LISTENERS
    // ///////////////////////////////////////////////////////////////////////
    private class OnPictureClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // A click on the picture pager view takes the same path as a delegate item tap.
            startSlideshowActivity();
        }
    }

    protected class OnExternalUrlClickListener implements View.OnClickListener {

        /**
         * The URL is captured when the listener is built; displayLinkLists builds these only for
         * links with a non-empty URL.
         */
        private final String mExternalUrl;

        public OnExternalUrlClickListener(String url) {
            mExternalUrl = url;
        }

        @Override
        public void onClick(View v) {
            // Open the url
            UriHelper.redirect(getActivity(), mExternalUrl);
        }
    }

    private class OnVideoPagerClickListener implements InsideViewPager.InterfaceItemClick {

        @Override
        public void OnItemClick() {
        }
    }

    // ///////////////////////////////////////////////////////////////////////
    // ADAPTERS
    // ///////////////////////////////////////////////////////////////////////
    private class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagViewHolder> {

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_article_detail_tag, parent, false);

            return new TagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            // The adapter reads the article's tag list on every bind and count, rather than
            // keeping its own copy, so positions index that list directly.
            DPITag tag = mArticle.getTags().get(position);
            holder.textViewTitle.setText(tag.getName());
        }

        @Override
        public int getItemCount() {
            return mArticle.getTags().size();
        }

        private class TagViewHolder extends RecyclerView.ViewHolder {

            private final TextView textViewTitle;

            private TagViewHolder(View itemView) {
                super(itemView);

                textViewTitle = itemView.findViewById(R.id.textView_tag);
            }
        }
    }

    private void trackView(DPITag tag) {
        if (mArticle == null || TextUtils.isEmpty(mArticle.getTitle())) {
            return;
        }

        final Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.analytics__events__screen_class), getString(R.string.analytics__tag__view));

        bundle.putString(getString(R.string.analytics__tag__param__title), tag.getName());
        String url = tag.getFeed();
        if (!TextUtils.isEmpty(url) && !url.startsWith("/")) {
            url = String.format("/%s", url);
        }

        bundle.putString(getString(R.string.analytics__tag__param__url), url);

        bundle.putString(getString(R.string.analytics__section__param__hostname), PreferencesManager.getAnalyticsHostname(getContext()));
        trackFirebaseEvent(R.string.analytics__events__misafen_screen_view, bundle);
        trackCustom(url);
    }
}
