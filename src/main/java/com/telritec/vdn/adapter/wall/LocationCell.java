/*
 * Shows a fixed prompt, rendered from an HTML string resource, and a button that opens
 * CitySearchActivity. The text comes from no widget data, so canDisplayCell always returns true.
 * Of the cells in this package shown here, only this one returns true from isLocaleCell. The
 * header and its separator are turned off.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.activity.CitySearchActivity;
import com.telritec.vdn.entity.AbstractViewHolderWidget;
import com.telritec.vdn.entity.WallWidget;

public class LocationCell extends AbstractCell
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
        return true;
    }

    @Override
    boolean hasHeaderSeparator()
    {
        return false;
    }

    // ------------------------------------------
    // AbstractCell
    // ------------------------------------------

    public LocationCell( final Activity mActivity, final WallWidget mWidget )
    {
        super( mActivity, mWidget );
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder( final ViewGroup parent, final LayoutInflater inflater )
    {
        // The layout must contain the textView and button ids that ViewHolderCitySearch looks up.
        View view = APIUpgradeHelper.inflate( inflater, R.layout.item_wall_widget_location, parent );
        return new LocationCell.ViewHolderCitySearch( view );
    }

    @Override
    public void displayCell( final RecyclerView.ViewHolder baseHolder )
    {
        // The cast relies on the holder coming from getViewHolder above.
        final LocationCell.ViewHolderCitySearch viewHolder = (LocationCell.ViewHolderCitySearch)baseHolder;

        // Html.fromHtml turns markup inside the string resource into styled text.
        viewHolder.textView.setText(Html.fromHtml(mActivity.getString(R.string.itemWallWidgetLocation__text)));
        // Each call replaces the button's listener. The click casts mActivity to
        // AbstractBaseActivity, so the host activity must be that type. It starts the search with
        // CitySearchActivity.NAVIGATION_TYPE.
        viewHolder.button.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                ( (AbstractBaseActivity) mActivity ).startActivity( new Intent( mActivity, CitySearchActivity.class ), CitySearchActivity.NAVIGATION_TYPE );
            }
        });

        // Marks the cell as built for the base class once text and listener are in place.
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

    public class ViewHolderCitySearch extends AbstractViewHolderWidget
    {
        // Layout
        TextView textView;
        Button button;

        /**
         * Looks up the prompt text view and the button by id in the inflated item view.
         */
        ViewHolderCitySearch( final View itemView )
        {
            super( itemView );

            // Layout
            this.textView = (TextView)itemView.findViewById( R.id.textView );
            this.button = (Button) itemView.findViewById( R.id.button );
        }
    }
}
