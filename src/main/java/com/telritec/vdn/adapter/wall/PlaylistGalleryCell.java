/*
 * Sets up the shared normal playlist cell for a gallery: section content, the gallery background
 * colour and a pictogram on each item. The see-all action is set only when the holder asks for a
 * see-all button, and its two flags are passed as true and false.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

/**
 * A gallery playlist (the pictures of a section), each shown with its pictogram; see all shows the section all large.
 */
public class PlaylistGalleryCell extends AbstractPlaylistCellNormal {

    public PlaylistGalleryCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    PlaylistContentType getPlaylistContentType() {
        return PlaylistContentType.SECTION;
    }

    @Override
    int getBackgroundColorResId() {
        return R.color.itemWallWidgetPlaylistGallery__bgColor;
    }

    @Override
    boolean hasPictogram() {
        return true;
    }

    @Override
    void displayPlaylist(ViewHolderPlaylist viewHolder) {
        if (viewHolder.useButtonSeeAll) {
            setSeeAllAction(viewHolder, true, false);
        }
    }
}
