/*
 * Same locale playlist cell as the default one, except that hasModifyButton returns true so the
 * base class offers its modify control.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.vdn.entity.WallWidget;

/**
 * The playlist of the user's town, whose town the user may change (settings wheel).
 */
public class PlaylistLocaleEditionCell extends AbstractPlaylistLocaleCell {

    public PlaylistLocaleEditionCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    boolean hasModifyButton() {
        return true;
    }
}
