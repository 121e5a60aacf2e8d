/*
 * The default look of the news article detail. Its behaviour comes from
 * AbstractArticleDetailTemplateNewsFragment; this class only builds its arguments and exposes its
 * activity.
 */
package com.telritec.mobile.news.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;

/**
 * The detail of an editorial article in the default look and feel.
 */
public class DefaultArticleDetailTemplateNewsFragment extends AbstractArticleDetailTemplateNewsFragment {

    /**
     * Stores the section, the article and the secondary flag in the arguments under the parent's
     * keys, so they are back after the fragment is recreated.
     */
    public static DefaultArticleDetailTemplateNewsFragment newInstance(DPISection section, DPIArticle article, boolean isSecondaryArticle) {
        DefaultArticleDetailTemplateNewsFragment fragment = new DefaultArticleDetailTemplateNewsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG__SECTION, section);
        args.putParcelable(ARG__ARTICLE, article);
        args.putBoolean(ARG__IS_SECONDARY_ARTICLE, isSecondaryArticle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The activity the fragment is attached to, or null when it is not.
     */
    protected Activity getLifecycleActivity() {
        return getActivity();
    }
}
