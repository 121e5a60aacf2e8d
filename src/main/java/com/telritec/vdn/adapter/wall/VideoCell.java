/*
 * A wall playlist cell that hands its activity and widget to AbstractPlaylistCellNormal and
 * answers its hooks with section content and a pictogram. Its only difference from VDNPlayCell is
 * the background colour resource. displayPlaylist wires see all with true and false, and only when
 * the holder uses that button.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

/**
 * A playlist of videos, each shown with its pictogram; see all shows the section all large.
 */
public class VideoCell extends AbstractPlaylistCellNormal {

    public VideoCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    PlaylistContentType getPlaylistContentType() {
        return PlaylistContentType.SECTION;
    }

    @Override
    int getBackgroundColorResId() {
        return R.color.itemWallWidgetPlaylistVideo__bgColor;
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
