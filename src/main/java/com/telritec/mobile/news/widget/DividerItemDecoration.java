/*
 * Fixes the AndroidX divider to vertical lists, so callers only pass a context.
 */
package com.telritec.mobile.news.widget;

import android.content.Context;

/**
 * A line between the rows of a vertical list (AndroidX's divider).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
