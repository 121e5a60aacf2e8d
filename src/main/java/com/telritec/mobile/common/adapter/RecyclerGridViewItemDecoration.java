/*
 * Spaces RecyclerView cells evenly by giving each item mSpace on all four sides and, once, padding
 * the RecyclerView itself by mSpace without clipping.
 */
package com.telritec.mobile.common.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Padding between cells.
 */
public class RecyclerGridViewItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public RecyclerGridViewItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Comparing the left padding stops the padding from being reset for every item.
        if (parent.getPaddingLeft() != mSpace) {
            parent.setPadding(mSpace, mSpace, mSpace, mSpace);
            parent.setClipToPadding(false);
        }

        // Neighbours end up 2*mSpace apart: with space 8, cells are 16 apart, and edge cells also
        // sit 16 from the border through the padding.
        outRect.top = mSpace;
        outRect.bottom = mSpace;
        outRect.left = mSpace;
        outRect.right = mSpace;
    }

}
