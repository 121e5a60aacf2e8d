/*
 * Look-and-feel for the VDN app that swaps in its own menu adapter and base section adapter,
 * reuses the FR live adapter and article detail fragment, and formats the article detail meta line
 * from the authors and the publication date.
 */
package com.telritec.vdn.factoryimpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.adapter.menu.AbstractMenuNewsAdapter;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.factory.impl.lookandfeel.DefaultLookAndFeelImpl;
import com.telritec.mobile.news.fr.adapter.section.FRLiveAdapter;
import com.telritec.mobile.news.fr.fragment.FRArticleDetailTemplateNewsFragment;
import com.telritec.mobile.news.fragment.AbstractArticleDetailFragment;
import com.telritec.vdn.adapter.menu.VDNMenuNewsAdapter;
import com.telritec.vdn.adapter.section.VDNBaseAdapter;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
 * Implémentation du custom Look and Feel pour VDN
 */
public class VDNLookAndFeelImpl extends DefaultLookAndFeelImpl {

    @Override
    public AbstractMenuNewsAdapter getMenuNewsAdapter(Context context, ExpandableListView listView, TabBar tabBar) {
        return new VDNMenuNewsAdapter(context, listView, tabBar);
    }

    @Override
    public String getSectionTemplateBaseAdapter(Context context) {
        // Returns the adapter's fully qualified class name rather than an instance.
        return VDNBaseAdapter.class.getName();
    }


    @Override
    public AbstractSectionAdapter getSectionTemplateLiveAdapter(Activity activity, RecyclerView recyclerView, boolean isKwords, DPISection section) {
        return new FRLiveAdapter(activity, isKwords, recyclerView, section);
    }


    @Override
    public AbstractArticleDetailFragment getArticleDetailTemplateNewsFragment(DPISection section, DPIWidget widget, DPIArticle article, boolean zoomable) {
        // The widget argument is not passed on to the FR fragment.
        return FRArticleDetailTemplateNewsFragment.newInstance(section, article, zoomable);
    }


    // Auteurs et date de publication sur le detail
    @Override
    public void setArticleDetailMeta(Context context, TextView textViewMeta, DPIArticle article, boolean exclusive) {

        // Builds "authors - date": with authors "A" and a date the text is "A - " followed by the
        // formatted date. With authors but no shown date the text ends with " - ", and with only a
        // date it holds the date alone.
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(article.getAuthors())) {
            sb.append(String.format("%s - ", article.getAuthors()));
        }
        // Exclusive articles never show the date, even when one is set.
        if (article.getPublicationDate() != null && !exclusive) {
            GregorianCalendar calendarPub = new GregorianCalendar();
            calendarPub.setTime(article.getPublicationDate());
            // Month names follow AppConfigurator.getLocale(), and HH gives a 24-hour clock.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy à HH:mm", AppConfigurator.getLocale());
            sb.append(dateFormat.format(article.getPublicationDate()));
        }
        String text = sb.toString();

        // When neither part was added, the view keeps whatever text it already had.
        if (!TextUtils.isEmpty(text)) {
            textViewMeta.setText(text);
        }

    }
}
