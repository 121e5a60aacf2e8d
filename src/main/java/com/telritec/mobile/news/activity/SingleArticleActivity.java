/*
 * Opens one article. If the intent carries a parcelled DPIArticle, the article detail fragment
 * from LookAndFeelFactory goes into R.id.content_main. Otherwise a WebViewFragment loads
 * extra.article_url in the same container. Nothing is added on recreation, because the fragment
 * managers restore what they had.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.fragment.WebViewFragment;

/**
 * One article: the article itself (extra.article) in the detail of the look and feel, or, when
 * only its address is known (extra.article_url, e.g. from a push), its web page.
 */
public class SingleArticleActivity extends AbstractBaseActivity {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        // With no extras at all, no fragment is added and the content stays empty.
        if (null == savedInstanceState && null != extras) {
            DPIArticle article = extras.getParcelable("extra.article");
            if (null != article) {
                // The article takes precedence: extra.article_url is read only when no article is
                // present.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_main, LookAndFeelFactory.getInstance().getArticleDetailTemplateNewsFragment(null, null, article, false))
                        .commit();
            } else {
                // The web view fragment is a framework fragment.
                getFragmentManager().beginTransaction()
                        .replace(R.id.content_main, WebViewFragment.newInstance(extras.getString("extra.article_url"), null, false))
                        .commit();
            }
        }
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }
}
