/*
 * Supplies the default UI pieces behind ILookAndFeelFactory: menu and section adapters, a
 * base-adapter class name, article meta text, date formats, an ad cycle and the article detail
 * fragment. Most methods build a new default object from the caller's arguments on each call and
 * keep no shared state. setArticleDetailMeta is the one with real logic: it joins authors,
 * destination and publication date with pipe separators, uppercases the result and writes it into
 * the given TextView.
 */
package com.telritec.mobile.news.factory.impl.lookandfeel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.adapter.menu.AbstractMenuNewsAdapter;
import com.telritec.mobile.news.adapter.menu.DefaultMenuNewsAdapter;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.adapter.section.DefaultBaseAdapter;
import com.telritec.mobile.news.adapter.section.DefaultFoldersAdapter;
import com.telritec.mobile.news.adapter.section.DefaultLiveAdapter;
import com.telritec.mobile.news.adapter.section.DefaultPlaylistAdapter;
import com.telritec.mobile.news.adapter.section.DefaultPlaylistSportAdapter;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.advertising.AdEntry;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.factory.interfaces.ILookAndFeelFactory;
import com.telritec.mobile.news.fragment.AbstractArticleDetailFragment;
import com.telritec.mobile.news.fragment.AbstractSectionFragment;
import com.telritec.mobile.news.fragment.DefaultArticleDetailTemplateNewsFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The goal of the LookAndFeel Implementation is to get the correct value/class to build the UI (so that we don't have conditions everywhere in the UI)
 * Adapt this to fit your needs
 */
public class DefaultLookAndFeelImpl implements ILookAndFeelFactory {

    @Override
    public AbstractMenuNewsAdapter getMenuNewsAdapter(Context pContext, ExpandableListView pExpendableListView, TabBar pTabBar) {
        // A new adapter is built on every call, so callers own the instance they get.
        return new DefaultMenuNewsAdapter(pContext, pExpendableListView, pTabBar);
    }

    @Override
    public AbstractSectionFragment getSectionTemplateSportsFragment(DPISection pSection) {
        // No sports section fragment is provided here; the result is always null.
        return null;
    }

    @Override
    public String getSectionTemplateBaseAdapter(Context pContext) {
        // Unlike the other adapter getters, this returns the fully qualified class name rather
        // than an instance.
        return DefaultBaseAdapter.class.getName();
    }

    @Override
    public AbstractSectionAdapter getSectionTemplateFoldersAdapter(Activity pActivity, RecyclerView pRecyclerView, DPISection pSection) {
        return new DefaultFoldersAdapter(pActivity, pRecyclerView, pSection);
    }

    @Override
    public AbstractSectionAdapter getSectionTemplatePlaylistAdapter(Activity pActivity, RecyclerView pRecyclerView, boolean pHideOverlay, DPISection pSection) {
        // The constructor takes the hide-overlay flag before the RecyclerView, the reverse of this
        // method's parameter order.
        return new DefaultPlaylistAdapter(pActivity, pHideOverlay, pRecyclerView, pSection);
    }

    @Override
    public AbstractSectionAdapter getSectionTemplatePlaylistSportAdapter(Activity pActivity, RecyclerView pRecyclerView, DPISection pSection) {
        return new DefaultPlaylistSportAdapter(pActivity, pRecyclerView, pSection);
    }

    @Override
    public AbstractSectionAdapter getSectionTemplateLiveAdapter(Activity pActivity, RecyclerView pRecyclerView, boolean pDisplayLive, DPISection pSection) {
        // As with the playlist adapter, the display-live flag moves ahead of the RecyclerView in
        // the constructor call.
        return new DefaultLiveAdapter(pActivity, pDisplayLive, pRecyclerView, pSection);
    }

    @Override
    public String getSectionMetaLabel(DPIArticle article) {
        // The section meta label is the article's main destination name.
        return article.getMainDestinationName();
    }

    @Override
    public void setArticleDetailMeta(Context pContext, TextView pTextView, DPIArticle pArticle, boolean pLocked) {
        StringBuilder _sb = new StringBuilder();
        // Shows the pen icon by looking it up in the TextView's parent, so that parent must be a
        // ViewGroup holding imageView_pen.
        if (pArticle.getAuthors() != null && !pArticle.getAuthors().isEmpty()) {
            // TODO i18n concatenation
            _sb.append(String.format("%s  |  ", pArticle.getAuthors()));
            ((ViewGroup) pTextView.getParent()).findViewById(R.id.imageView_pen).setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(pArticle.getMainDestinationName())) {
            _sb.append(String.format("%s  |  ",pArticle.getMainDestinationName()));
        }
        // The date is left out for locked articles, and also when the article has no publication
        // date.
        if (pArticle.getPublicationDate() != null && !pLocked) {

            Calendar _nowCal = new GregorianCalendar();
            Calendar _publicationCal = new GregorianCalendar();

            _nowCal.setTime(new Date());
            _publicationCal.setTime(pArticle.getPublicationDate());

            String _format = "";
            // Both calendars use the default time zone, so "same day" means the same year and the
            // same day-of-year in local time.
            if (_nowCal.get(Calendar.YEAR) == _publicationCal.get(Calendar.YEAR)
                    && _nowCal.get(Calendar.DAY_OF_YEAR) == _publicationCal.get(Calendar.DAY_OF_YEAR))
                // when same day, display "12:16"
                _format = "HH:mm";
            else
                // else display "01/06/2015"
                _format = "dd/MM/yyyy";

            // Formatting uses the app's configured locale, not the device default.
            DateFormat _df = new SimpleDateFormat(_format, AppConfigurator.getLocale());
            String _dateFormatterd = _df.format(pArticle.getPublicationDate());
            _sb.append(String.format("%s  |", _dateFormatterd));
        }

        // For example, destination "World" with a same-day date of 12:16 builds "World  |  12:16
        // |", which is cut to "WORLD  |  12:16 " below.
        String _valueToDisplay = _sb.toString();
        // When nothing was appended (no authors, no destination, and the article is locked or has
        // no date), the TextView keeps whatever text it already had.
        if (!TextUtils.isEmpty(_valueToDisplay)) {
            // drop the last two characters of the trailing separator
            _valueToDisplay = _valueToDisplay.substring(0, _valueToDisplay.length() - 2).toUpperCase();
            pTextView.setText(_valueToDisplay);
        }
    }

    @Override
    public DateFormat getWidgetNewspaperDateFormat(Context pContext) {
        // Tablets in portrait get a one-line weekday and date; every other case uses a quoted
        // newline, which splits the weekday from "dd MMMM" onto two lines.
        if (AppHelper.isTablet(pContext) && !AppHelper.isLandscape(pContext)) {
            return new SimpleDateFormat("EEEE dd MMMM", AppConfigurator.getLocale());
        } else {
            return new SimpleDateFormat("EEEE'\n'dd MMMM", AppConfigurator.getLocale());
        }
    }

    @Override
    public List<AdEntry> getAdvertisingHomePagePlacementCycle() {
        // A fresh empty list on each call, so this default places no ads in the home-page cycle.
        return new ArrayList<>();
    }

    @Override
    public AbstractArticleDetailFragment getArticleDetailTemplateNewsFragment(DPISection section, DPIWidget widget, DPIArticle article, boolean isSecondaryArticle) {
        // The widget argument is not used; the fragment is built from the section, the article and
        // the secondary flag only.
        return DefaultArticleDetailTemplateNewsFragment.newInstance(section, article, isSecondaryArticle);
    }
}
