package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

/**
 * Abstract class used to represent an article inside a playlist.
 */
abstract class AbstractPlaylistCellNormal extends AbstractPlaylistCell {

    /**
     * Constructor.
     *
     * @param activity the activity.
     * @param widget   the wall widget.
     */
    AbstractPlaylistCellNormal(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    /**
     * Returns the playlist style.
     */
    @Override
    PlaylistStyle getPlaylistStyle() {
        return PlaylistStyle.NORMAL;
    }

    /**
     * Returns the background color of the item.
     */
    abstract int getBackgroundColorResId();

    /**
     * Returns "true" if an article has a pictogram, or false otherwise.
     */
    abstract boolean hasPictogram();

    /**
     * Returns "true" if this widget has the header separator, or false otherwise.
     */
    @Override
    public boolean hasHeaderSeparator() {
        // Normal cells always draw the header separator; small cells never do.
        return true;
    }

    /**
     * Return the resource ID for the layout of a cell for one article.
     */
    @Override
    int getItemLayoutResId() {
        return R.layout.item_wall_widget_playlist_cell_normal;
    }

    /**
     * Return the resource ID for the layout of an advertising cell.
     */
    @Override
    int getItemAdvertisingLayoutResId() {
        // Normal cells have no advertising, banner-advertising or large layouts, so each of these
        // returns 0 instead of a layout resource ID.
        return 0;
    }

    /**
     * Return the resource ID for the layout of an banner advertising cell.
     */
    @Override
    int getItemAdvertisingBannerLayoutResId() {
        return 0;
    }

    /**
     * Return the resource ID for the layout of a large cell for one article.
     */
    @Override
    int getItemLayoutLargeResId() {
        return 0;
    }

    /**
     * Returns "true" if we can place Embed native ad banner before this article, or false otherwise.
     */
    @Override
    boolean hasEmbedNativeAds() {
        return false;
    }

    /**
     * Display data for an article.
     */
    @Override
    void displayItemArticle(ViewHolderArticle viewHolder, int position, int rank, DPIArticle article) {
        // Title, picture, subscriber badge and play icons are filled in first, and the text
        // container's background is set afterwards.
        displayTitle(viewHolder, article);
        displayPicture(viewHolder, article);
        displaySubscribersOnly(viewHolder, article);
        displayPlayIcons(viewHolder, article);
        // getBackgroundColorResId() must return a color resource ID, because
        // ContextCompat.getColor resolves it against the activity's theme.
        viewHolder.itemView.findViewById(R.id.container_text).setBackgroundColor(ContextCompat.getColor(mActivity, getBackgroundColorResId()));
        // This only makes the pictogram container visible. When hasPictogram() is false, its
        // visibility is left unchanged.
        if (hasPictogram()) {
            viewHolder.itemView.findViewById(R.id.container_pictogram).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Display the list of articles of this playlist.
     */
    @Override
    void displayPlaylist(ViewHolderPlaylist viewHolder) {

    }
}
