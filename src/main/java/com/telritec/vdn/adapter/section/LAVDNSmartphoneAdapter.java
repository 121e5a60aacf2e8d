/*
 * Builds the section list for the smartphone layout of this edition. It places a fake first item,
 * then a title row, then the section's articles. The title row gets its own view type,
 * PLAYLIST_TITLE, and a static layout with nothing to bind. Every other item falls back to
 * VoixDuNordBaseSmartphoneAdapter.
 */
package com.telritec.vdn.adapter.section;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.SectionCellType;
import com.telritec.mobile.news.vdn.R;

/**
 * Adapter to manage sections for LAVDN (smartphone)
 */
public class LAVDNSmartphoneAdapter extends VoixDuNordBaseSmartphoneAdapter {

    /**
     * Used only as a marker in mItems, so that getItemViewType can pick out the title row.
     */
    private class PlaylistTitleItem {

    }

    private class ViewHolderTitlePlaylist extends RecyclerView.ViewHolder {

        ViewHolderTitlePlaylist(final View view) {
            super(view);
        }
    }

    public LAVDNSmartphoneAdapter(final Activity activity, final RecyclerView recyclerView, final DPISection section) {
        // The adapter always passes true and false to the base class, whatever the device.
        super(activity, true, recyclerView, section, false);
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
    public int getItemViewType(int position) {
        if (mItems.get(position) instanceof PlaylistTitleItem) {
            return SectionCellType.valueOf(SectionCellType.PLAYLIST_TITLE.name()).ordinal();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        RecyclerView.ViewHolder holder;
        SectionCellType type = SectionCellType.values()[viewType];

        LayoutInflater peinflater = LayoutInflater.from(parent.getContext());
        View convertView;

        if (SectionCellType.PLAYLIST_TITLE == type) {
            // Playlist title
            convertView = APIUpgradeHelper.inflate(peinflater, R.layout.item_lavdn_title, parent);
            holder = new ViewHolderTitlePlaylist(convertView);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    protected int getBannerVisualPosition() {
        // The banner position is counted among the items shown. With the fake item at 0 and the
        // title at 1, position 2 is where the articles begin.
        return 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Title item has nothing to bind
        if (!(viewHolder instanceof ViewHolderTitlePlaylist)) {
            super.onBindViewHolder(viewHolder, position);
        }
    }
}
