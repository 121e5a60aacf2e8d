/*
 * Sets up the small playlist cell for section content with native ads embedded, package layout on
 * and no ranking. Every display sets the see-all action with the flag false.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

/**
 * The front page's playlist: its articles with their package layout, with native ads among them.
 */
public class PlaylistUneCell extends AbstractPlaylistCellSmall {

    public PlaylistUneCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    PlaylistContentType getPlaylistContentType() {
        return PlaylistContentType.SECTION;
    }

    @Override
    boolean hasEmbedNativeAds() {
        return true;
    }

    @Override
    boolean hasPackageLayout() {
        return true;
    }

    @Override
    boolean hasRanking() {
        return false;
    }

    @Override
    void displayPlaylist(ViewHolderPlaylist viewHolder) {
        setActionSeeAll(viewHolder, false);
    }
}
