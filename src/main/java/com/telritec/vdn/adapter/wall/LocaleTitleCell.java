/*
 * Shows a locale banner made of the widget's image and title. canDisplayCell requires both the
 * title and the image URL to be non-empty. displayCell starts an asynchronous image load with a
 * fade. The title text is set only in the loader's completion callback, so it appears together
 * with the image. The header and its separator are turned off.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.AbstractViewHolderWidget;
import com.telritec.vdn.entity.WallWidget;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class LocaleTitleCell extends AbstractCell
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
        // Returns false, unlike LocationCell, which returns true.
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

    public LocaleTitleCell( final Activity mActivity, final WallWidget mWidget )
    {
        super( mActivity, mWidget );
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder( final ViewGroup parent, final LayoutInflater inflater )
    {
        // The layout must contain the imageView and textView ids that ViewHolderTitleLocale looks
        // up.
        View view = APIUpgradeHelper.inflate( inflater, R.layout.item_wall_widget_locale_title, parent );
        return new ViewHolderTitleLocale( view );
    }

    @Override
    public void displayCell( final RecyclerView.ViewHolder holder )
    {
        final ViewHolderTitleLocale viewHolder = (ViewHolderTitleLocale)holder;

        // Load image template with a transition.
        final ImageLoader imageLoader = ImageLoader.getInstance();
        // Universal Image Loader fetches the URL into the ImageView asynchronously, using the
        // shared fading display options.
        imageLoader.displayImage( mWidget.getImageUrl(), viewHolder.imageView, ImageLoaderHelper.getFadingDisplayImageOptions(), new SimpleImageLoadingListener()
        {
            @Override
            public void onLoadingComplete( final String imageUri, final View view, final Bitmap loadedBitmap )
            {
                // Runs only when loading succeeds: on failure or cancellation the listener's
                // default no-op methods run, and the text view keeps its inflated content.
                viewHolder.textView.setText(mWidget.getTitle());
            }
        } );
        // Set as soon as the load is started, not when the image arrives.
        mHasBuilt = true;
    }

    @Override
    boolean canDisplayCell()
    {
        // Both values are needed: the image URL feeds the loader, and the title is shown once the
        // image loads.
        return !TextUtils.isEmpty(mWidget.getTitle()) && !TextUtils.isEmpty(mWidget.getImageUrl());
    }


    /**
     * Holds the banner image and the title text view of item_wall_widget_locale_title.
     */
    private class ViewHolderTitleLocale extends AbstractViewHolderWidget
    {
        // Layout
        ImageView imageView;
        TextView textView;

        ViewHolderTitleLocale( final View itemView )
        {
            super( itemView );

            // Layout
            this.imageView = (ImageView)itemView.findViewById( R.id.imageView );
            this.textView = (TextView)itemView.findViewById( R.id.textView );
        }
    }
}
