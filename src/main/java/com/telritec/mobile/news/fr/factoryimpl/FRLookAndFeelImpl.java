/*
 * Points the shared UI at French templates: the base adapter class name resolves to FRBaseAdapter,
 * and news article details use the French detail fragment.
 */
package com.telritec.mobile.news.fr.factoryimpl;

import android.content.Context;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.factory.impl.lookandfeel.DefaultLookAndFeelImpl;
import com.telritec.mobile.news.fr.adapter.section.FRBaseAdapter;
import com.telritec.mobile.news.fr.fragment.FRArticleDetailTemplateNewsFragment;
import com.telritec.mobile.news.fragment.AbstractArticleDetailFragment;

public class FRLookAndFeelImpl extends DefaultLookAndFeelImpl {

    @Override
    public String getSectionTemplateBaseAdapter(Context context) {
        // Returns the fully qualified class name rather than an instance, so moving or renaming
        // FRBaseAdapter changes this value.
        return FRBaseAdapter.class.getName();
    }

    @Override
    public AbstractArticleDetailFragment getArticleDetailTemplateNewsFragment(DPISection section, DPIWidget widget, DPIArticle article, boolean isLive) {
        // The widget argument is not passed on; the French fragment is built only from the
        // section, the article and the live flag.
        return FRArticleDetailTemplateNewsFragment.newInstance(section, article, isLive);
    }

}
