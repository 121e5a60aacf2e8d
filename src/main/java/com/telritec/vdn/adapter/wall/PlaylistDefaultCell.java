/*
 * Small section playlist with the package layout, no ranking and no embedded native ads.
 * displayPlaylist only wires the see-all action.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

public class PlaylistDefaultCell extends AbstractPlaylistCellSmall
{
    @Override
    public void displayPlaylist( final ViewHolderPlaylist viewHolder )
    {
        // The second argument is passed as false.
        setActionSeeAll( viewHolder, false);
    }

    @Override
    PlaylistContentType getPlaylistContentType()
    {
        return PlaylistContentType.SECTION;
    }

    @Override
    boolean hasEmbedNativeAds()
    {
        return false;
    }

    public PlaylistDefaultCell( final Activity activity, final WallWidget widget )
    {
        super( activity, widget );
    }

    @Override
    boolean hasPackageLayout()
    {
        return true;
    }

    @Override
    boolean hasRanking()
    {
        return false;
    }
}
