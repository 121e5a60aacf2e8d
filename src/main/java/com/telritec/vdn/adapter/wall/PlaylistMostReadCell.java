/*
 * Sets up the small playlist cell for section content shown with ranks, without native ads and
 * without package layout. Every display sets the see-all action with the flag true, where the
 * front-page cell passes false.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

/**
 * The most read articles, each with its rank; see all shows them ranked.
 */
public class PlaylistMostReadCell extends AbstractPlaylistCellSmall {

    public PlaylistMostReadCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    PlaylistContentType getPlaylistContentType() {
        return PlaylistContentType.SECTION;
    }

    @Override
    boolean hasEmbedNativeAds() {
        return false;
    }

    @Override
    boolean hasPackageLayout() {
        return false;
    }

    @Override
    boolean hasRanking() {
        return true;
    }

    @Override
    void displayPlaylist(ViewHolderPlaylist viewHolder) {
        // The flag is passed on as the ranking of the playlist screen.
        setActionSeeAll(viewHolder, true);
    }
}
