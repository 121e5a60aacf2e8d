/*
 * Builds a playlist section for smartphones. The list holds a fake first item, then a title
 * header, then the articles, and it can also hold IntroPlaylistCell items. getItemViewType gives a
 * view type to the title and intro items, and onCreateViewHolder and onBindViewHolder branch on
 * those same types. Banner ads get a padded FrameLayout. The header shows the section description
 * at once; the blurred image, the color mask and the title are filled in only once the section
 * image has loaded.
 */
package com.telritec.vdn.adapter.section;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.util.BlurBuilderUtils;
import com.telritec.mobile.common.util.ColorUtils;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.SectionCellType;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.adapter.wall.IntroPlaylistCell;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Adapter to manage sections for Playlist (smartphone)
 */
public class PlaylistSmartphoneAdapter extends VoixDuNordBaseSmartphoneAdapter {

    /**
     * Holds the header views for the section picture, the mask drawn over it, the title and the
     * description.
     */
    private class ViewHolderTitlePlaylist extends RecyclerView.ViewHolder {

        ImageView imageView;
        View viewPictureMaskColor;
        TextView textViewTitle;
        TextView textViewDescription;

        ViewHolderTitlePlaylist(final View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView_picture);
            viewPictureMaskColor = view.findViewById(R.id.view_picture_mask_color);
            textViewTitle = (TextView) view.findViewById(R.id.textView_title);
            textViewDescription = (TextView) view.findViewById(R.id.textView_description);
        }
    }

    /**
     * Empty marker placed in mItems to stand for the header row.
     */
    private class PlaylistTitleItem {
    }

    public PlaylistSmartphoneAdapter(final Activity activity, final RecyclerView recyclerView, final DPISection section, final Boolean isSmartphone) {
        super(activity, true, recyclerView, section, isSmartphone);
    }

    // *********************************************************************************************
    // Override
    // *********************************************************************************************

    @Override
    public void assignBasePositions() {
        // Keep empty first item
        mItems.add(0, new FakeItem());

        // Add header
        mItems.add(new PlaylistTitleItem());

        // Add articles
        mItems.addAll(mArticles);
    }

    @Override
    public int getItemViewType(final int position) {

        Object object = mItems.get(position);

        if (object instanceof PlaylistTitleItem) {
            // The enum ordinal is the view type, and onCreateViewHolder reads it back through
            // values()[viewType].
            return SectionCellType.valueOf(SectionCellType.PLAYLIST_TITLE.name()).ordinal();
        } else if (object instanceof IntroPlaylistCell) {
            return SectionCellType.valueOf(SectionCellType.PLAYLIST_INTRO.name()).ordinal();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        RecyclerView.ViewHolder holder;
        SectionCellType type = SectionCellType.values()[viewType];

        if (SectionCellType.PLAYLIST_TITLE == type) {
            // Playlist title
            View view = inflateLayout(parent, R.layout.item_playlist_title);
            holder = new ViewHolderTitlePlaylist(view);
        } else if (SectionCellType.PLAYLIST_INTRO == type) {
            // Playlist intro
            View view = inflateLayout(parent, R.layout.item_wall_widget_intro_playlist);
            holder = new IntroPlaylistCell.ViewHolderIntroPlaylist(view);
        } else if (SectionCellType.AD_BANNER == type) {
            // Banner ad
            FrameLayout frameLayout = new FrameLayout(mActivity);
            // The banner container gets only top padding, taken from item__dimen__padding, to keep
            // a gap above the ad.
            frameLayout.setPadding(0, (int) mActivity.getResources().getDimension(R.dimen.item__dimen__padding), 0, 0);
            holder = new ViewHolderAdvertising(frameLayout);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ViewHolderTitlePlaylist) {

            ViewHolderTitlePlaylist vh = (ViewHolderTitlePlaylist) viewHolder;

            // Display playlist data (blurred image, title, ...)
            displayPlaylistTitleItem(vh);

        } else if (viewHolder instanceof IntroPlaylistCell.ViewHolderIntroPlaylist) {
            ((IntroPlaylistCell) mItems.get(position)).displayCell(viewHolder);
        } else {
            super.onBindViewHolder(viewHolder, position);
        }
    }

    private void displayPlaylistTitleItem(final ViewHolderTitlePlaylist viewHolder) {

        // Displays content
        viewHolder.textViewDescription.setText(APIUpgradeHelper.fromHtml(mSection.getDescription()));

        // Process blur
        ImageLoader.getInstance().displayImage(mSection.getImageUrl(), viewHolder.imageView, ImageLoaderHelper.getFadingDisplayImageOptions(), new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                // Blurs the loaded bitmap with a radius of 25 and swaps it in, replacing the sharp
                // image that the loader just displayed.
                Bitmap blur = BlurBuilderUtils.blur(mActivity, loadedImage, 25.0F);
                viewHolder.imageView.setImageDrawable(new BitmapDrawable(mActivity.getResources(), blur));
                // The mask uses the section color, passed through adjustAlphaColor with 0.3. A
                // section without a color keeps the layout's mask; a non-empty one must be a
                // string that Color.parseColor accepts.
                if (!TextUtils.isEmpty(mSection.getColor())) {
                    viewHolder.viewPictureMaskColor.setBackgroundColor(ColorUtils.adjustAlphaColor(Color.parseColor(mSection.getColor()), 0.3F));
                }

                // Because the title is set only inside this callback, it stays as the layout
                // defines it if the image never finishes loading or the section title is empty.
                if (!TextUtils.isEmpty(mSection.getTitle())) {
                    viewHolder.textViewTitle.setText(mSection.getTitle());
                }
            }
        });
    }

    @Override
    protected int getBannerVisualPosition() {
        // Position 2 is the first article, after the fake item at 0 and the header at 1.
        return 2;
    }
}
