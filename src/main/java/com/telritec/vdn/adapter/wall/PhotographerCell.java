/*
 * Shows one article as a picture with the widget's description. A tap on the picture opens that
 * article in SingleArticleActivity. The base class supplies the article through onGetArticle. The
 * image loads asynchronously, and the description and the tap action are set only once it has
 * loaded. The header and its separator are shown, and the see-all action is set in every case.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.activity.SingleArticleActivity;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.AbstractViewHolderWidget;
import com.telritec.vdn.entity.WallWidget;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class PhotographerCell extends AbstractSingleArticleCell
{
    // ------------------------------------------
    // Header Methods
    // ------------------------------------------

    @Override
    boolean hasHeader()
    {
        return true;
    }

    @Override
    boolean isLocaleCell()
    {
        return false;
    }

    /**
     * Left empty; the picture's own click listener, set in onGetArticle, opens the article.
     */
    @Override
    void onArticleSelected( final DPIArticle article )
    {
        // Nothing
    }

    @Override
    boolean hasHeaderSeparator()
    {
        return true;
    }

    // ------------------------------------------
    // AbstractSingleArticleCell
    // ------------------------------------------

    public PhotographerCell( final Activity activity, final WallWidget widget )
    {
        super( activity, widget );
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder( final ViewGroup parent, final LayoutInflater inflater )
    {
        // The layout must contain the imageView and textView_description ids that
        // ViewHolderPhotographer looks up.
        View view = APIUpgradeHelper.inflate( inflater, R.layout.item_wall_widget_photographer, parent );
        return new ViewHolderPhotographer( view );
    }

    @Override
    void onGetArticle( final DPIArticle article )
    {
        // The cast relies on mViewHolder having been created by getViewHolder.
        final ViewHolderPhotographer viewHolder = (ViewHolderPhotographer)mViewHolder;
        // When the article has no valid medium picture, nothing is loaded, and the description and
        // click listener stay unset; only the see-all action and the built flag follow.
        if ( LayoutHelper.isValidPicture( article, DPIPicture.PicturePreset.MEDIUM) )
        {
            // Load image template with a transition.
            final ImageLoader imageLoader = ImageLoader.getInstance();
            // Uses the MEDIUM preset URL of the article's first picture, the same preset checked
            // above.
            imageLoader.displayImage( ( (DPIPicture)article.getPictures().get( 0 ) ).getPreset( DPIPicture.PicturePreset.MEDIUM), viewHolder.imageView, ImageLoaderHelper.getFadingDisplayImageOptions(), new SimpleImageLoadingListener()
            {
                @Override
                public void onLoadingComplete( final String imageUri, final View v, final Bitmap loadedBitmap )
                {
                    // The description view is made visible only when there is text; this code
                    // never hides it again.
                    if ( !TextUtils.isEmpty( mWidget.getDescription() ) )
                    {
                        viewHolder.textViewDescription.setVisibility( View.VISIBLE );

                        viewHolder.textViewDescription.setText( mWidget.getDescription() );
                    }
                    // The tap action is attached only after the image has loaded, so a picture
                    // that fails to load stays non-clickable.
                    viewHolder.imageView.setOnClickListener( new View.OnClickListener()
                    {
                        @Override
                        public void onClick( View v )
                        {
                            Intent intent = new Intent( mActivity, SingleArticleActivity.class );
                            // The article is passed as a Parcelable extra, so the article object
                            // must implement Parcelable.
                            intent.putExtra( "extra.article", (Parcelable) article );
                            ( (AbstractBaseActivity)mActivity ).startActivity( intent,SingleArticleActivity.NAVIGATION_TYPE );
                        }
                    } );
                }
            } );

        }

        // Runs whether or not the picture was valid.
        setSeeAllAction( viewHolder, true, false );

        // Set right after the load starts, before the image or description is shown.
        mHasBuilt = true;
    }

    @Override
    boolean canDisplayCell()
    {
        return true;
    }

    private class ViewHolderPhotographer extends AbstractViewHolderWidget
    {
        // Layout
        ImageView imageView;
        TextView textViewDescription;

        /**
         * Looks up the picture and the description view, which starts hidden until a description
         * is set.
         */
        ViewHolderPhotographer( final View itemView )
        {
            super( itemView );

            // Layout
            this.imageView = (ImageView)itemView.findViewById( R.id.imageView );
            this.textViewDescription = (TextView)itemView.findViewById( R.id.textView_description);
        }
    }
}
