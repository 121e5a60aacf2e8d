/*
 * Declares the hooks an implementation fills in to shape how news content looks: section lists,
 * the news menu, article meta and detail screens, home-page advertising and the widget's date
 * format. Most section templates get an adapter built from the hosting activity, the RecyclerView
 * it will fill and the DPISection being shown. The sports template is instead supplied as a whole
 * fragment. getSectionTemplateBaseAdapter returns a String rather than an adapter. Every
 * implementing class must provide each method declared here, so adding one affects all factories.
 */
package com.telritec.mobile.news.factory.interfaces;

import android.app.Activity;
import android.content.Context;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.adapter.menu.AbstractMenuNewsAdapter;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.entity.advertising.AdEntry;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.fragment.AbstractArticleDetailFragment;
import com.telritec.mobile.news.fragment.AbstractSectionFragment;

import java.text.DateFormat;
import java.util.List;

public interface ILookAndFeelFactory {

	// Get Section Template Base Adapter
    String getSectionTemplateBaseAdapter(Context context);
    /**
     * Only the live and playlist adapters receive the isUindEditorial flag; the sport playlist and
     * folders adapters are built from the section alone.
     */
    AbstractSectionAdapter getSectionTemplateLiveAdapter(Activity activity, RecyclerView recyclerView, boolean isUindEditorial, DPISection dpiSection);
    AbstractSectionAdapter getSectionTemplatePlaylistSportAdapter(Activity activity, RecyclerView recyclerView, DPISection dpiSection);
    AbstractSectionAdapter getSectionTemplateFoldersAdapter(Activity activity, RecyclerView recyclerView, DPISection dpiSection);
    AbstractSectionAdapter getSectionTemplatePlaylistAdapter(Activity activity, RecyclerView recyclerView, boolean isUindEditorial, DPISection dpiSection);
    /**
     * Unlike the adapter hooks above, this takes no activity or list and returns a whole fragment
     * for the section.
     */
    AbstractSectionFragment getSectionTemplateSportsFragment(DPISection dpiSection);

    /**
     * Builds the meta label from the article alone, with no context passed in.
     */
    String getSectionMetaLabel(DPIArticle dpiArticle);

    // Get Menu News Adapter
    AbstractMenuNewsAdapter getMenuNewsAdapter(Context context, ExpandableListView expandableListView, TabBar tabBar);

    // Ads
    List<AdEntry> getAdvertisingHomePagePlacementCycle();

    // WIDGET
    DateFormat getWidgetNewspaperDateFormat(Context context);

    /**
     * allow to customize the article meta.
     * @param context
     * @param articleMeta
     * @param dpiArticle
     * @param isFullDate
     */
    void setArticleDetailMeta(Context context, TextView articleMeta, DPIArticle dpiArticle, boolean isFullDate);

    // Article detail of an editorial article
    AbstractArticleDetailFragment getArticleDetailTemplateNewsFragment(DPISection section, DPIWidget widget, DPIArticle article, boolean isSecondaryArticle);


}
