package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telritec.mobile.common.helper.android.ConnectivityHelper;
import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.activity.ListChooserActivity;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.eventbus.EditionUpdatedMessageEvent;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.activity.LocaleActivity;
import com.telritec.vdn.activity.PlaylistActivity;
import com.telritec.vdn.entity.WallLocale;
import com.telritec.vdn.entity.WallWidget;
import com.telritec.vdn.parser.WallLocalesParser;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Abstract class used to represent an article inside a playlist.
 */
abstract class AbstractPlaylistLocaleCell extends AbstractPlaylistCellSmall {
    /**
     * The classname used for the logs.
     */
    private static final String TAG = AbstractPlaylistLocaleCell.class.getSimpleName();

    /**
     * The selected wall locale.
     */
    private WallLocale             mSelectedWallLocale;
    /**
     * List of the locale titles.
     */
    private String[]               mLocales;

    /**
     * The list of wall locale.
     */
    private List<WallLocale>       mWallLocales;
    /**
     * TRUE if we have the locales list, otherwise false.
     */
    private boolean mHasMenu;

    /**
     * Constructor.
     *
     * @param activity the activity.
     * @param widget   the wall widget.
     */
    public AbstractPlaylistLocaleCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    /**
     * Returns "true" if this widget has a header, or false otherwise.
     */
    @Override
    boolean hasHeader() {
        // Locale cells set their title through displayWidgetTitle in onGetArticles instead.
        return false;
    }

    /**
     * Call when an article has been selected.
     */
    @Override
    public void onArticleSelected(DPIArticle selectedArticle, int displayType) {
        // The position passed on is the article's index in the adapter's list. indexOf gives -1 if
        // the article is not in it.
        LayoutHelper.onArticleTemplateSectionClicked(mActivity, mSection, null, selectedArticle, mPlaylistAdapter.getArticles().indexOf(selectedArticle), displayType);
    }

    /**
     * Returns the parser used to collect the menu data.
     */
    @Override
    public AbstractJsonParser getMenuParser(int menuId) {
        // The menuId is ignored: every menu request is parsed as a list of wall locales.
        return new WallLocalesParser(mActivity);
    }

    /**
     * Update the adapter data with the menu elements.
     */
    @Override
    public void onGetMenu(int id, List<DPISection> menus, boolean isDataFromCache) {
        // If menuId has some section
        if (CollectionUtils.isNotEmpty(menus)) {
            // Fallback choice: a locale whose edition ID appears in the SSO edition value. It is
            // used when no saved playlist edition matches.
            WallLocale sectionChosen = null;
            mWallLocales = new ArrayList<>(menus.size());
            for (DPISection menu : menus) {
                // Assumes the parser returned WallLocale instances. Any other DPISection subtype
                // throws ClassCastException.
                WallLocale wallLocale = (WallLocale) menu;
                mWallLocales.add(wallLocale);
            }

            // We put the section list in an array for the dialog.
            mLocales = new String[mWallLocales.size()];
            // Matched below with String.contains, so a locale qualifies if its edition ID appears
            // anywhere inside this string.
            String sEditionIdsLoged = PreferencesManager.getPrefSSOEditionId(mActivity);

            String sEditionIdSelected = PreferencesManager.getPrefPlaylistEditionId(mActivity);
            // With no saved playlist edition, the SSO edition value stands in as the selected one.
            if (TextUtils.isEmpty(sEditionIdSelected)) {
                sEditionIdSelected = sEditionIdsLoged;
            }

            // Titles are stored in list order, so mLocales[i] and mWallLocales.get(i) are the same
            // locale. The chooser's returned index relies on this.
            for (int iCount = 0; iCount < mWallLocales.size(); iCount++) {
                // Get the section in position iCount from the list
                WallLocale locale = mWallLocales.get(iCount);
                // We put the section title in the array
                mLocales[iCount] = locale.getTitle();

                // We select the section with saved editionId : preference
                if (!TextUtils.isEmpty(locale.getEditionId())) {
                    // Exact match on the selected edition. If several locales match, the last one
                    // in the list wins. The same holds for the contains check below.
                    if (sEditionIdSelected != null && sEditionIdSelected.equals(locale.getEditionId())) {
                        mSelectedWallLocale = locale;
                    }
                    if (sEditionIdsLoged.contains(locale.getEditionId())) {
                        sectionChosen = locale;
                    }
                }
            }

            // If we have no preference saved : we select the section with editionId loged
            if (mSelectedWallLocale != null) {
                // An exact match on the selected edition takes precedence over the SSO contains
                // match.
                sectionChosen = mSelectedWallLocale;
            }

            // Stays null when nothing matched. In that case no articles load and mHasMenu stays
            // false.
            mSelectedWallLocale = sectionChosen;

            if (mSelectedWallLocale != null) {
                // Load the selected locale articles
                loadArticles();
                // Switches getPlaylistContentType from MENU to SECTION.
                mHasMenu = true;
            }

            // Actions are set for every non-empty menu, even when no locale was selected.
            setActions();
        }
    }

    /**
     * Set the currently selected section in the header, and display articles.
     */
    @Override
    public void onGetArticles(int id, DPISection section, int articlesCount, boolean isShortList, ArrayList<DPIArticle> articles, int widgetId) {
        // The parent handles the articles first. The title and border color are applied afterwards
        // on the same view holder.
        super.onGetArticles(id, section, articlesCount, isShortList, articles, widgetId);

        if (WallWidget.WidgetType.PLAYLIST_LOCALE == mWidget.getWidgetType()) {
            // The main locale playlist shows the selected locale's title at 28sp in normal weight
            // instead of the widget title.
            displayWidgetTitle(mViewHolder, mSelectedWallLocale.getTitle(), false);
            mViewHolder.textViewTitle.setTextSize(28);
            mViewHolder.textViewTitle.setTypeface(null, Typeface.NORMAL);
        } else {
            displayWidgetTitle(mViewHolder, mWidget.getTitle(), false);
        }

        setTitleBorderColor();
    }

    /**
     * Called when an edition has been selected in the locale chooser.
     */
    @Subscribe
    public void onMessageEvent(EditionUpdatedMessageEvent event) {
        // -1 means nothing was chosen. Otherwise the index refers to mWallLocales, in the same
        // order as the titles sent to the chooser.
        if (-1 != event.index) {
            WallLocale locale = mWallLocales.get(event.index);
            // Articles reload and the preference is saved only when the edition actually changes;
            // choosing the current locale again does nothing.
            if (mSelectedWallLocale == null || !mSelectedWallLocale.getEditionId().equals(locale.getEditionId())) {
                mSelectedWallLocale = locale;

                // Saved so that the next onGetMenu selects this locale by exact match.
                PreferencesManager.setPrefPlaylistEditionId(mActivity, mSelectedWallLocale.getEditionId());

                loadArticles();
            }
        }
    }

    /**
     * Load articles of the selected feed.
     */
    private void loadArticles() {
        // Set the selected section
        mSection = convertLocaleToSection(mSelectedWallLocale);
        // Without a fast connection, the articles are read from the cache.
        boolean isDataFromCache = !ConnectivityHelper.isConnectedFast(mActivity);
        // Load articles of new section
        loadArticles(mSection, isDataFromCache);
    }

    /**
     * Return the mSection.
     */
    private DPISection convertLocaleToSection(WallLocale locale) {
        // The section starts with the locale's own feed. The breve, sports and divers variants
        // then replace the id and the feed.
        DPISection section = new DPISection(locale.getFeed());
        section.setTitle(locale.getTitle());
        section.setDescription(locale.getDescription());
        section.setImageUrl(locale.getImageUrl());
        section.setColor(locale.getColor());
        section.setOptions(locale.getOptions());
        try {
            switch (mWidget.getWidgetType()) {
                case PLAYLIST_LOCALE_BREVE:
                    // The suffix keeps variant sections distinct from the main locale section. For
                    // example, id "12" becomes "12 -breve".
                    section.setId(String.format("%s -breve", locale.getId()));
                    String feedPlaylistBreve = (String) locale.getOptions().get("feed_breve");
                    // Option feeds are stored URL-encoded and are decoded as UTF-8.
                    section.setFeed(URLDecoder.decode(feedPlaylistBreve, "UTF-8"));
                    break;
                case PLAYLIST_LOCALE_SPORTS:
                    section.setId(String.format("%s -sports", locale.getId()));
                    String feedPlaylistSports = (String) locale.getOptions().get("feed_sports");
                    section.setFeed(URLDecoder.decode(feedPlaylistSports, "UTF-8"));
                    break;
                case PLAYLIST_LOCALE_DIVERS:
                    section.setId(String.format("%s -divers", locale.getId()));
                    String feedPlaylistDivers = (String) locale.getOptions().get("feed_divers");
                    section.setFeed(URLDecoder.decode(feedPlaylistDivers, "UTF-8"));
                    break;
                case PLAYLIST_LOCALE:
                    section.setId(locale.getId());
                    break;
                // Other widget types leave the section id unset.
                default:
                    break;
            }
        } catch (Exception e) {
            // On any failure, such as a missing option, the section is returned with whatever
            // fields were set before the exception.
            ExceptionHelper.handleException(TAG, e, false);
        }
        return section;
    }

    /**
     * Set color to header Separator.
     */
    private void setTitleBorderColor() {
        // The main locale playlist uses the locale separator and the big title border. Every other
        // type uses the regular border.
        if (mWidget.getWidgetType() == WallWidget.WidgetType.PLAYLIST_LOCALE) {
            mViewHolder.viewSeparatorMainLocale.setVisibility(View.VISIBLE);
            mViewHolder.viewTitleBorderColorBig.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.viewTitleBorderColor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set actions to header.
     */
    private void setActions() {
        // Set actions on settings wheel
        if (hasModifyButton()) {
            // The tooltip shows until the settings wheel is tapped once. That tap hides it and
            // records it as seen.
            if (!PreferencesManager.getPrefPlaylistTooltipSeen(mActivity)) {
                mViewHolder.tooltipView.setVisibility(View.VISIBLE);
                mViewHolder.tooltipView.setText(mActivity.getString(R.string.itemWidgetPlaylist_tooltip));
            }
            setActionSettings(view -> {
                Intent intent = new Intent(mActivity, ListChooserActivity.class);
                intent.putExtra("extra.title", mActivity.getString(R.string.playlistLocaleCell_title));
                // Titles go out in mLocales order. The choice comes back as an index in
                // EditionUpdatedMessageEvent.
                intent.putExtra("extra.items", mLocales);
                ((AbstractBaseActivity) mActivity).startActivity(intent, ListChooserActivity.NAVIGATION_TYPE);
                mViewHolder.tooltipView.setVisibility(View.GONE);
                PreferencesManager.setPrefPlaylistTooltipSeen(mActivity);
            });
        }

        // Set actions on Go To Locale
        if (WallWidget.WidgetType.PLAYLIST_LOCALE == mWidget.getWidgetType()) {
            setActionsSeeLocale(view -> {
                try {
                    Intent intent = new Intent(mActivity, LocaleActivity.class);
                    // The feed_locale option is stored URL-encoded.
                    String feed = (String) mSelectedWallLocale.getOptions().get("feed_locale");
                    intent.putExtra("extra.feed", URLDecoder.decode(feed, "UTF-8"));
                    intent.putExtra("extra.locale_title", mSelectedWallLocale.getTitle());

                    String sectionContext = mSection.getWallyTagsContext();
                    if (sectionContext != null) {
                        intent.putExtra("extra.section_context", sectionContext);
                    }

                    ((AbstractBaseActivity) mActivity).startActivity(intent, LocaleActivity.NAVIGATION_TYPE);
                } catch (Exception e) {
                }
            });
        } else {
            // Set actions on 'see all' link
            setActionSeeAll(view -> {
                Intent intent = new Intent(mActivity, PlaylistActivity.class);
                Bundle bundle = new Bundle();

                // Keeps the widget's section but replaces its feed with the selected locale's
                // feed. For breve, sports and divers widgets, this is the variant feed.
                DPISection section = convertWidgetToSection();
                // Update the feed in the section to match the feed of the selected locale
                if (mSelectedWallLocale != null) {
                    section.setFeed(convertLocaleToSection(mSelectedWallLocale).getFeed());
                }

                bundle.putParcelable("extra.section", section);
                bundle.putBoolean("extra.is_all_large", false);
                bundle.putBoolean("extra.has_ranking", false);
                // The playlist screen is told to load from the cache only.
                bundle.putBoolean("extra.load_only_from_cache", true);

                intent.putExtras(bundle);
                ((AbstractBaseActivity) mActivity).startActivity(intent, PlaylistActivity.NAVIGATION_TYPE);
            });
        }

        // Register Event bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because setActions runs on every non-empty menu callback. EventBus throws if
            // the same subscriber registers twice.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * @see com.telritec.vdn.adapter.wall.AbstractPlaylistCell#getPlaylistContentType()
     */
    @Override
    PlaylistContentType getPlaylistContentType() {
        // Stays MENU until a locale has been selected and its articles requested.
        return !mHasMenu ? PlaylistContentType.MENU : PlaylistContentType.SECTION;
    }

    /**
     * Called when the status of a section has been updated.
     */
    @Override
    public void statusUpdated(DPISection section, ArticlesManager.SectionStatus status) {

    }

    /**
     * TRUE if the widget is a playlist locale, otherwise false.
     */
    @Override
    boolean isLocaleCell() {
        return true;
    }

    /**
     * Return "true" if the package layout is displayed.
     */
    @Override
    boolean hasPackageLayout() {
        return false;
    }

    /**
     * Return "true" if the ranking is displayed.
     */
    @Override
    boolean hasRanking() {
        return false;
    }

    /**
     * Returns "true" if we can place Embed native ad banner before this article, or false otherwise.
     */
    @Override
    boolean hasEmbedNativeAds() {
        return false;
    }

    /**
     * TRUE if the widget has a button modify, otherwise false.
     */
    abstract boolean hasModifyButton();
}
