package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.activity.FavoritesActivity;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.eventbus.FavoritesUpdatedMessageEvent;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.helper.util.EventBusHelper;
import com.telritec.mobile.news.manager.dpi.FavoritesManager;
import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fills a playlist with the user's favorite articles from FavoritesManager instead of a section
 * feed. The constructor subscribes the cell to EventBus, and every FavoritesUpdatedMessageEvent
 * rebuilds the list on the main thread. The cell is shown only when there are at least five
 * favorites and hidden completely otherwise. The see-all area opens FavoritesActivity.
 */
public class PlaylistFavoritesCell extends PlaylistDefaultCell
{
    public PlaylistFavoritesCell( final Activity activity, final WallWidget widget )
    {
        super( activity, widget );
        // Registration in the constructor means events can arrive as soon as the cell exists; the
        // helper on the next line handles unregistering.
        EventBus.getDefault().register( this );
        // Unregistered when the hosting activity is destroyed.
        EventBusHelper.unregisterOnDestroy( activity, this );
    }

    /**
     * ThreadMode.MAIN makes the reload run on the UI thread, which loadArticles needs because it
     * changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onMessageEvent( final FavoritesUpdatedMessageEvent messageEvent)
    {
        // Reload
        loadArticles( null, false );
    }

    /**
     * Both parameters are ignored: the articles always come from FavoritesManager.
     */
    @Override
    void loadArticles( final DPISection section, final boolean loadSpecific )
    {
        // récupération des articles favoris
        final ArrayList< DPIArticle > articles = new ArrayList<>( FavoritesManager.getAll() );

        // Au moins 5 articles sont nécessaires afin d'afficher l'encart
        if ( articles.size() >= 5 )
        {
            // Passes the favorites list to the base loading callback with zero and null for the
            // other values. Example: 4 favorites take the else branch and hide the cell; 5 or more
            // show it.
            onGetArticles( 0, null, 0, false, articles, 0 );

            mViewHolder.itemView.setVisibility( View.VISIBLE );
            mViewHolder.containerHeader.setVisibility( View.VISIBLE );
            mViewHolder.recyclerView.setVisibility( View.VISIBLE );
        }
        else
        {
            // The whole item, the header and the list are hidden together, so no empty frame is
            // left on the wall.
            mViewHolder.itemView.setVisibility( View.GONE );
            mViewHolder.containerHeader.setVisibility( View.GONE );
            mViewHolder.recyclerView.setVisibility( View.GONE );
        }
    }

    @Override
    public void displayPlaylist( final ViewHolderPlaylist viewHolder )
    {
        // The see-all view is always made visible for favorites.
        viewHolder.viewSeeAll.setVisibility( View.VISIBLE );

        // The click listener goes on the see-all view's parent, so it is set only while the view
        // is attached to a parent.
        if ( viewHolder.viewSeeAll.getParent( ) != null )
        {
            ( (ViewGroup) viewHolder.viewSeeAll.getParent() ).setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View v )
                {
                    Intent intent = new Intent( mActivity, FavoritesActivity.class );
                    ( (AbstractBaseActivity) mActivity ).startActivity( intent, FavoritesActivity.NAVIGATION_TYPE );
                }
            } );
        }
    }

    @Override
    public void onArticleSelected( final DPIArticle article, final int position )
    {
        // The index is taken from the playlist adapter's current list. If the article is not in
        // that list, indexOf gives -1.
        LayoutHelper.onArticleTemplateSectionClicked( mActivity, mSection, null, article, mPlaylistAdapter.getArticles().indexOf( article ), position );
    }
}
