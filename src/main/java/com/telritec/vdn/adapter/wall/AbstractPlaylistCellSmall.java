package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.mobile.common.helper.ui.ViewHelper;
import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

/**
 * Abstract class used to represent an article inside a playlist.
 */
abstract class AbstractPlaylistCellSmall extends AbstractPlaylistCell {

    /**
     * Constructor.
     *
     * @param activity the activity.
     * @param widget   the wall widget.
     */
    AbstractPlaylistCellSmall(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    /**
     * Return the constant corresponding to the playlist style.
     */
    @Override
    PlaylistStyle getPlaylistStyle() {
        return PlaylistStyle.SMALL;
    }

    /**
     * Return "true" if the package layout is displayed.
     */
    abstract boolean hasPackageLayout();

    /**
     * Return "true" if the ranking is displayed.
     */
    abstract boolean hasRanking();

    /**
     * Returns "true" if this widget has the header separator, or false otherwise.
     */
    @Override
    public boolean hasHeaderSeparator() {
        // Small cells never draw the header separator.
        return false;
    }

    /**
     * Return the resource ID for the layout of a cell for one article.
     */
    @Override
    int getItemLayoutResId() {
        return R.layout.item_wall_widget_playlist_cell_small;
    }

    /**
     * Return the resource ID for the layout of an advertising cell.
     */
    @Override
    int getItemAdvertisingLayoutResId() {
        // Unlike normal cells, small cells provide advertising and banner-advertising layouts.
        // Only the large layout is absent (0).
        return R.layout.item_wall_widget_playlist_cell_advertising;
    }

    /**
     * Return the resource ID for the layout of an banner advertising cell.
     */
    @Override
    int getItemAdvertisingBannerLayoutResId() {
        return R.layout.item_wall_widget_playlist_cell_advertising_banner;
    }

    /**
     * Return the resource ID for the layout of a large cell for one article.
     */
    @Override
    int getItemLayoutLargeResId() {
        return 0;
    }

    /**
     * Display data for an article.
     */
    @Override
    void displayItemArticle(ViewHolderArticle viewHolder, int position, int rank, DPIArticle article) {
        displayTitle(viewHolder, article);
        displayPicture(viewHolder, article);
        // Applied after displayTitle, so the medium Roboto font is the last font set on the title.
        ViewHelper.setTextFont(mActivity, viewHolder.textViewTitle, R.string.font__ROBOTO__MEDIUM);
        displaySubscribersOnly(viewHolder, article);
        displayPlayIcons(viewHolder, article);
        displayChapo(viewHolder, article);
        // Only subclasses that answer true get the package layout. The locale cells answer false
        // to both this check and the ranking check.
        if (hasPackageLayout()) {
            LayoutHelper.displayPackageLayout(mActivity, article, viewHolder, 11.0F, 0, 2);
        }
        if (hasRanking()) {
            // getDimension returns pixels, so the size is converted to dp before it is passed on.
            // For example, 42px at density 2.0 gives 21dp.
            LayoutHelper.displayRanking(viewHolder, rank, WindowHelper.convertPixelsToDp(mActivity, mActivity.getResources().getDimension(R.dimen.itemWallWidgetPlaylistCellSmall__textSize__ranking)));
        }
    }

    /**
     * Display the list of articles of this playlist.
     */
    @Override
    void displayPlaylist(ViewHolderPlaylist viewHolder) {

    }
}
