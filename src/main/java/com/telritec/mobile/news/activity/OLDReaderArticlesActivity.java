/*
 * Shows the articles of one replica page as swipeable detail fragments, starting at a given
 * position. It sends one analytics event on open for the page's first article and one for each
 * article swiped to. The page, start position and newspaper id come from the intent extras. When
 * the extras or the page are missing, the pager gets no adapter and the screen shows only its
 * layout.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.replica.REPArticle;
import com.telritec.mobile.news.entity.replica.REPPage;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.fragment.AbstractArticleDetailFragment;
import com.telritec.mobile.news.fragment.ArticleDetailTemplateReplicaFragment;
import com.telritec.mobile.news.manager.replica.ReaderManager;

import java.util.List;

public class OLDReaderArticlesActivity extends OLDAbstractBaseActivity {

    public static String TAG = "OLDReaderArticlesActivity";

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;
    public static final String EXTRA__BUNDLE = "extra.bundle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setMainView(R.layout.activity_reader_articles);

        final ViewPager pager = (ViewPager) findViewById(R.id.viewPager);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reads the "arg." keys from the intent extras directly; EXTRA__BUNDLE is not used in
            // this activity.
            REPPage page = bundle.getParcelable("arg.page");
            int position = bundle.getInt("arg.position");
            String id = bundle.getString("arg.id");

            if (page != null) {

                // The opening event always names the first article of the page, whichever position
                // the pager starts at.
                if (page.getArticles() != null && page.getArticles().size() > 0) {
                    BridgeKioskFactory.getInstance().trackReaderArticleEvent(ReaderManager.getNewspaper(this, id),
                            page.getArticles().get(0).getArticle().getArticleId(),
                            page.getArticles().get(0).getArticle().getTitle());
                }

                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    // The folder name is wrapped in an HTML font tag so the title renders white.
                    actionBar.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + page.getFolderName() + "</font>"));
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }

                ArticlesVisibilityFragmentPagerAdapter articlesVisibilityFragmentPagerAdapter =
                        new ArticlesVisibilityFragmentPagerAdapter(getSupportFragmentManager());
                articlesVisibilityFragmentPagerAdapter.setArticles(page.getArticles());
                pager.setAdapter(articlesVisibilityFragmentPagerAdapter);
                // The start position is set before the listener is added, so the initial jump is
                // not reported as a swipe.
                pager.setCurrentItem(position);
                pager.addOnPageChangeListener(new OnArticleChangeListener(id, page.getArticles()));
            }
        }

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Replaces the translucent status bar with one drawn by the window in the primary colour.
        window.setStatusBarColor(ContextCompat.getColor(this, com.telritec.mobile.utils.R.color.primary_color));
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    protected boolean canHideToolbar() {
        return true;
    }

    private class ArticlesVisibilityFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private List<REPArticle> mArticles;

        ArticlesVisibilityFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public AbstractArticleDetailFragment getItem(int position) {
            // Each page wraps the REPArticle's inner article in a replica-template detail
            // fragment.
            return ArticleDetailTemplateReplicaFragment.newInstance(mArticles.get(position).getArticle());
        }

        @Override
        public int getCount() {
            return (mArticles != null) ? mArticles.size() : 0;
        }

        public void setArticles(List<REPArticle> articles) {
            mArticles = articles;
            notifyDataSetChanged();
        }

    }

    private class OnArticleChangeListener implements ViewPager.OnPageChangeListener {

        private final String mNewsPaperId;
        private final List<REPArticle> mArticles;

        OnArticleChangeListener(String newspaperId, List<REPArticle> articles){
            this.mNewsPaperId = newspaperId;
            this.mArticles = articles;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Looks the newspaper up again by id on every swipe and reports the article now shown,
            // by id and title.
            BridgeKioskFactory.getInstance().trackReaderArticleSwipeEvent(
                    ReaderManager.getNewspaper(getActivity(), this.mNewsPaperId),
                    this.mArticles.get(position).getArticle().getArticleId(),
                    this.mArticles.get(position).getArticle().getTitle());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

}
