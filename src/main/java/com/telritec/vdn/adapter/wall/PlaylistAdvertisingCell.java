/*
 * Configures a small playlist that holds advertising content instead of articles. The regular and
 * large article layouts return 0, and two advertising layouts are supplied. displayItemArticle
 * does nothing. displayPlaylist sets the widget's description if it has one, shows the see-all
 * button and wires its action. Embedded native ads are turned off, and the header separator is
 * hidden.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

public class PlaylistAdvertisingCell extends AbstractPlaylistCell
{

    /**
     * *********************************
     * Style
     * *********************************
     */

    @Override
    PlaylistContentType getPlaylistContentType()
    {
        return PlaylistContentType.ADVERTISING;
    }

    @Override
    PlaylistStyle getPlaylistStyle()
    {
        return PlaylistStyle.SMALL;
    }

    @Override
    int getItemLayoutResId()
    {
        // 0 is not a valid Android resource id; this playlist uses the advertising layouts below
        // instead.
        return 0;
    }

    @Override
    int getItemAdvertisingLayoutResId()
    {
        return R.layout.item_wall_widget_playlist_cell_advertising;
    }

    @Override
    int getItemAdvertisingBannerLayoutResId()
    {
        return R.layout.item_wall_widget_playlist_cell_advertising_banner;
    }

    @Override
    int getItemLayoutLargeResId()
    {
        // 0 as above: no large article layout is provided for this advertising playlist.
        return 0;
    }

    /**
     * *********************************
     * Methods
     * *********************************
     */

    @Override
    boolean hasHeaderSeparator()
    {
        return false;
    }

    @Override
    void displayItemArticle( final ViewHolderArticle viewHolder, final int position, final int basePosition, final DPIArticle article )
    {
        // Nothing
    }

    @Override
    void displayPlaylist( final ViewHolderPlaylist viewHolder )
    {
        // An empty or null description keeps whatever the base class shows.
        if ( !TextUtils.isEmpty( mWidget.getDescription() ) )
        {
            setDescription( mWidget.getDescription() );
        }

        // Uses the cell's own mViewHolder, while setSeeAllAction below gets the viewHolder
        // parameter.
        mViewHolder.buttonSeeAll.setVisibility( View.VISIBLE );

        setSeeAllAction( viewHolder, false, false );
    }

    @Override
    boolean hasEmbedNativeAds()
    {
        // Returns false so no native ads are mixed into this playlist.
        return false;
    }

    public PlaylistAdvertisingCell( final Activity activity, final WallWidget widget )
    {
        super( activity, widget );
    }
}
