/*
 * A GridLayoutManager that behaves like the standard grid except that predictive item animations
 * are turned off.
 */
package com.telritec.mobile.common.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid without predictive item animations, whose rows may change while it lays them out.
 */
public class FixedGridLayoutManager extends GridLayoutManager {

    public FixedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView skips the predictive pre-layout pass and animates changes only
        // with simple appear and disappear steps.
        return false;
    }
}
