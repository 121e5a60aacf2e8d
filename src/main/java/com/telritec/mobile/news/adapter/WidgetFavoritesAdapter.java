/*
 * Extends the playlist adapter into a favourites strip that follows favourite toggles sent over
 * the event bus. Each event with an article flips that article's membership in the list, rebuilds
 * the row list and updates a flipper. Child 0 of the flipper shows the strip, and child 1 shows
 * the empty state. The adapter registers on the bus when built and is unregistered when its
 * activity is destroyed.
 */
package com.telritec.mobile.news.adapter;

import android.app.Activity;

import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.eventbus.FavoritesUpdatedMessageEvent;
import com.telritec.mobile.news.helper.util.EventBusHelper;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WidgetFavoritesAdapter extends WidgetPlaylistAdapter {

    /**
     * With a value of 1, this test is already implied by the non-empty check.
     */
    private static final int MIN_ARTICLES_DISPLAYED = 1;

    /**
     * Holder whose flipper switches between the strip and the empty state.
     */
    private final AbstractSectionAdapter.ViewHolderWidgetPlaylist mViewHolder;

    public WidgetFavoritesAdapter(final Activity activity, final DPISection pSection, final DPIWidget pWidget, final List<DPIArticle> pArticles, final AbstractSectionAdapter.ViewHolderWidgetPlaylist viewHolder, final int fontTitle, final int sizeTitle) {
        super(activity, pSection, pWidget, pArticles, fontTitle, sizeTitle);

        this.mViewHolder = viewHolder;
        // Sets the flipper to match the initial articles before any event arrives.
        this.updatePlaylistVisibility();
        EventBus.getDefault().register(this);
        // Unregistered when the hosting activity is destroyed.
        EventBusHelper.unregisterOnDestroy(activity, this);
    }

    @Subscribe
    public void onMessageEvent(final FavoritesUpdatedMessageEvent cause) {

        // Events without an article are ignored.
        if (cause.article != null) {
            // Acts as a toggle based on equals. A favourite already present is removed, and
            // otherwise it is added. The list must allow add and remove.
            if (this.mArticles.contains(cause.article)) {
                this.mArticles.remove(cause.article);
            } else {
                this.mArticles.add(cause.article);
            }

            // Rebuilds the rows, including the leading space, and truncates again to the widget's
            // maximum before the view is refreshed.
            this.assignItemsPositions();
            this.updatePlaylistVisibility();
        }
    }

    private void updatePlaylistVisibility() {
        if (CollectionUtils.isNotEmpty(this.mArticles) && this.mArticles.size() >= MIN_ARTICLES_DISPLAYED) {
            // The data-set refresh happens only on this branch. When the list is empty the flipper
            // only switches to child 1.
            this.notifyDataSetChanged();
            this.mViewHolder.viewFlipper.setDisplayedChild(0);
        } else {
            this.mViewHolder.viewFlipper.setDisplayedChild(1);
        }
    }

    /**
     * Overridden so that taps on favourites rows do not open the section's article navigation.
     */
    @Override
    public void onArticleSelected(final DPIArticle dpiArticle, final int section) {
        // No article clicked from favorites
    }
}
