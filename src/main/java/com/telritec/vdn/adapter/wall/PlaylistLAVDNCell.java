/*
 * Sets up the normal playlist cell for a section playlist on the app colour, without pictograms,
 * and with a see-all button that starts LAVDNActivity.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.content.Intent;

import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.activity.LAVDNActivity;
import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

/**
 * The playlist of the newsroom section; see all opens its screen (LAVDNActivity).
 */
public class PlaylistLAVDNCell extends AbstractPlaylistCellNormal {

    public PlaylistLAVDNCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    PlaylistContentType getPlaylistContentType() {
        return PlaylistContentType.SECTION;
    }

    @Override
    int getBackgroundColorResId() {
        return R.color.app_color;
    }

    @Override
    boolean hasPictogram() {
        return false;
    }

    @Override
    void displayPlaylist(ViewHolderPlaylist viewHolder) {
        // The cast requires the host to be an AbstractBaseActivity, or a tap throws
        // ClassCastException; the navigation type goes with the intent to that activity's
        // startActivity.
        setActionSeeAll(view -> ((AbstractBaseActivity) mActivity).startActivity(new Intent(mActivity, LAVDNActivity.class),
                LAVDNActivity.NAVIGATION_TYPE));
    }
}
