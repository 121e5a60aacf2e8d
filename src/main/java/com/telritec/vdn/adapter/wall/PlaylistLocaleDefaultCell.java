/*
 * A locale playlist cell whose hasModifyButton returns false, so no control to change the town is
 * offered; everything else comes from AbstractPlaylistLocaleCell.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.vdn.entity.WallWidget;

/**
 * A playlist of the user's town (news in brief, sports, miscellaneous), for the town that the
 * user picked.
 */
public class PlaylistLocaleDefaultCell extends AbstractPlaylistLocaleCell {

    public PlaylistLocaleDefaultCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    boolean hasModifyButton() {
        return false;
    }
}
