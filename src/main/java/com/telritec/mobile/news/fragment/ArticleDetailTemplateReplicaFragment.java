/*
 * Fills the hooks of AbstractArticleDetailFragment for a replica article. It binds the text views
 * and web view of the news content layout, scrolls to the top, shows the article's pictures in a
 * pager and hides both ad containers. The wall, bottom bar and template ad lifecycle hooks are
 * left empty.
 */
package com.telritec.mobile.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.telritec.mobile.common.widget.InsideViewPager;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;

/**
 * An article of a replica newspaper: its texts and its pictures, read from the unzipped
 * newspaper. Such an article is free, has no share bar and no advertising.
 */
public class ArticleDetailTemplateReplicaFragment extends AbstractArticleDetailFragment {

    /**
     * Only the article goes in the arguments; no section is stored. Use this instead of the
     * constructor so the article survives the fragment being recreated.
     */
    public static ArticleDetailTemplateReplicaFragment newInstance(DPIArticle article) {
        ArticleDetailTemplateReplicaFragment fragment = new ArticleDetailTemplateReplicaFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG__ARTICLE, article);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    int getBackgroundColorResId() {
        return R.color.screen__bgColor;
    }

    @Override
    int getContentViewResId() {
        return R.layout.include_article_detail_content_news;
    }

    @Override
    void onPrepare() {
    }

    @Override
    void initRequiredViews() {
        // Assigns fields declared in the parent; each is null when the layout lacks that id.
        mStateScrollView = mMainView.findViewById(R.id.scrollView);
        mTextViewDate = mMainView.findViewById(R.id.textView_date);
        mTextViewTitle = mMainView.findViewById(R.id.textView_title);
        mTextViewForetitle = mMainView.findViewById(R.id.textView_foretitle);
        mTextViewChapo = mMainView.findViewById(R.id.textView_chapo);
        mTextViewMeta = mMainView.findViewById(R.id.textView_meta);
        mWebViewBody = mMainView.findViewById(R.id.webView_body);
    }

    @Override
    void initTemplateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    void configureTemplateView() {
        // Starts the article at its top, even when the scroll view had kept an earlier position.
        mStateScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    void loadTemplateElements() {
    }

    /**
     * The pictures of the article, in a pager under the texts.
     */
    @Override
    void displayTemplateView() {
        InsideViewPager pager = mMainView.findViewById(R.id.insideViewPager_pictures);
        // The pager is shown only when the layout has it and the article has at least one picture;
        // otherwise it keeps the layout's visibility. getPictures must not return null here.
        if (pager != null && !mArticle.getPictures().isEmpty()) {
            pager.setVisibility(View.VISIBLE);
            // The child fragment manager scopes the picture pages to this fragment, so they go
            // away with it.
            pager.setAdapter(new PicturesAdapter(getChildFragmentManager(), mArticle.getPictures(), pager));
        }
    }

    @Override
    void displayWallArticleContent(boolean animateWhenWallRemoved) {
    }

    @Override
    boolean isReplica() {
        return true;
    }

    @Override
    boolean useBottomBar() {
        return false;
    }

    @Override
    boolean useWall() {
        // There is no wall, so displayWallArticleContent has nothing to reveal.
        return false;
    }

    /**
     * Replica articles show no advertising: the advertising places are hidden.
     */
    @Override
    void startLoadingTemplateAds() {
        hide(R.id.container_advertising_banner_top);
        hide(R.id.container_advertising_banner_inline);
    }

    private void hide(int viewId) {
        // Missing ids are skipped, so layouts without one of the ad containers still work.
        View view = mMainView.findViewById(viewId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    void onPauseTemplateAds() {
    }

    @Override
    void onResumeTemplateAds() {
    }

    @Override
    void onDestroyTemplateAds() {
    }
}
