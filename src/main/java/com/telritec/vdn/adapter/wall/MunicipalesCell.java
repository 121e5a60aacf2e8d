/*
 * Shows a single image that opens WebViewActivity on the URL stored in the widget's feed field.
 * displayCell only attaches the click listener; the image itself comes from the layout.
 * canDisplayCell always returns true, so the cell shows even when the feed is empty. The header
 * and its separator are turned off.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.activity.WebViewActivity;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.AbstractViewHolderWidget;
import com.telritec.vdn.entity.WallWidget;

public class MunicipalesCell extends AbstractCell
{
    // ------------------------------------------
    // Header Methods
    // ------------------------------------------

    @Override
    boolean hasHeader()
    {
        return false; // Disable header
    }

    @Override
    boolean isLocaleCell()
    {
        return false;
    }

    @Override
    boolean hasHeaderSeparator()
    {
        return false;
    }

    // ------------------------------------------
    // AbstractCell
    // ------------------------------------------

    public MunicipalesCell( final Activity mActivity, final WallWidget mWidget )
    {
        super( mActivity, mWidget );
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder( final ViewGroup parent, final LayoutInflater inflater )
    {
        // The layout must contain the imageView id used by ViewHolderMunicipales.
        View view = APIUpgradeHelper.inflate( inflater, R.layout.item_section_widget_general_elections, parent );
        return new ViewHolderMunicipales( view );
    }

    @Override
    public void displayCell( final RecyclerView.ViewHolder baseHolder )
    {
        final ViewHolderMunicipales viewHolder = (ViewHolderMunicipales)baseHolder;

        // The listener reads mWidget.getFeed() at click time, so the URL in use is the widget's
        // value when tapped.
        viewHolder.imageView.setOnClickListener( view -> {
            Intent intent = new Intent( mActivity, WebViewActivity.class );
            Bundle bundle = new Bundle();
            // Extras are put under literal string keys on a Bundle that is then copied into the
            // intent.
            bundle.putString( "extra.url", mWidget.getFeed() );
            // valueOf on PUSH.name() returns PUSH itself, so the value sent is PUSH.ordinal(). An
            // ordinal depends on declaration order, so reordering NavigationActivityType's
            // constants changes this integer.
            bundle.putInt( "extra.navigation_activity_type", NavigationActivityType.valueOf( NavigationActivityType.PUSH.name() ).ordinal() );
            intent.putExtras( bundle );
            mActivity.startActivity( intent );
        } );
        // Marks the cell as built once the click listener is attached.
        mHasBuilt = true;
    }

    @Override
    boolean canDisplayCell()
    {
        return true;
    }

    /**
     * -------------------------------
     * ViewHolder Class
     * -------------------------------
     */

    private class ViewHolderMunicipales extends AbstractViewHolderWidget
    {
        // Layout
        ImageView imageView;

        /**
         * Binds only the tappable image view.
         */
        ViewHolderMunicipales( final View itemView )
        {
            super( itemView );

            // Layout
            this.imageView = (ImageView)itemView.findViewById( R.id.imageView );
        }
    }
}
