/*
 * Reuses every choice of the V2 front-page cell (layouts, native ads and item binding) and changes
 * only the playlist style to NO_STYLE_VERTICAL.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.vdn.entity.WallWidget;

/**
 * A playlist as a vertical list like the front page's, which may lead with a banner when the app's
 * ad config puts one in the first playlist.
 */
public class PlaylistVerticalCell extends PlaylistUneCellV2 {

    public PlaylistVerticalCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    PlaylistStyle getPlaylistStyle() {
        return PlaylistStyle.NO_STYLE_VERTICAL;
    }
}
