/*
 * Decides whether an article detail shows the paywall. It is shown only when the user has no news
 * access and the article is neither free nor pepite; otherwise it is hidden.
 */
package com.telritec.mobile.news.fr.factoryimpl;

import android.app.Activity;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.factory.impl.accessmanager.DefaultAccessManagerImpl;
import com.telritec.mobile.news.interfaces.fragment.IArticleDetailFragment;
import com.telritec.mobile.news.manager.SSOManager;

public class REMAccessManagerImpl extends DefaultAccessManagerImpl {

    @Override
    public void canReadArticle(final Activity context, final DPIArticle article, final IArticleDetailFragment fragment) {
        // The SSO check runs first; the article must be non-null once it fails.
        if (!SSOManager.hasNewsAccess(context) && !article.isFreeAccess() && !article.isPepite()) {
            fragment.displayPaywall();
        } else {
            fragment.hidePaywall();
        }
    }
}
