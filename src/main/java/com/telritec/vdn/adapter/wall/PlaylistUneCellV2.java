/*
 * Builds a front-page playlist directly on AbstractPlaylistCell by supplying its style, layouts
 * and item binding. Ordinary rows use the small cell layout, large rows the normal one, and ads
 * use two advertising layouts; native ads are on and there is no header separator.
 * displayItemArticle fills each row with title, picture, subscribers-only mark, play icons and
 * summary.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

/**
 * The front page's playlist as a vertical list: the first article large, the others small, with
 * native ads among them; the rows keep their layouts' sizes.
 */
public class PlaylistUneCellV2 extends AbstractPlaylistCell {

    public PlaylistUneCellV2(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    PlaylistContentType getPlaylistContentType() {
        return PlaylistContentType.SECTION;
    }

    @Override
    PlaylistStyle getPlaylistStyle() {
        // PlaylistVerticalCell overrides only this value, so every other choice here applies to it
        // too.
        return PlaylistStyle.NO_STYLE_UNE_V2;
    }

    @Override
    boolean hasEmbedNativeAds() {
        return true;
    }

    @Override
    boolean hasHeaderSeparator() {
        return false;
    }

    @Override
    int getItemLayoutResId() {
        return R.layout.item_wall_widget_playlist_cell_small;
    }

    @Override
    int getItemLayoutLargeResId() {
        return R.layout.item_wall_widget_playlist_cell_normal;
    }

    @Override
    int getItemAdvertisingLayoutResId() {
        return R.layout.item_wall_widget_playlist_cell_advertising;
    }

    @Override
    int getItemAdvertisingBannerLayoutResId() {
        return R.layout.item_wall_widget_playlist_cell_advertising_banner;
    }

    @Override
    void displayItemArticle(ViewHolderArticle viewHolder, int adapterPosition, int visualPosition, DPIArticle article) {
        displayTitle(viewHolder, article);
        displayPicture(viewHolder, article);
        displaySubscribersOnly(viewHolder, article);
        displayPlayIcons(viewHolder, article);
        displayChapo(viewHolder, article);
    }

    @Override
    void displayPlaylist(ViewHolderPlaylist viewHolder) {
        setActionSeeAll(viewHolder, false);
    }
}
