/*
 * Wraps the search_banner_item layout, whose ConstraintLayout root must contain one TextView,
 * searchBannerItemTitle. inflate passes the new root to bind, which checks that child before
 * building the object.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

/**
 * Specialized Binding for R.layout.search_banner_item
 */
public final class SearchBannerItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView searchBannerItemTitle;

    private SearchBannerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView searchBannerItemTitle) {
        this.rootView = rootView;
        this.searchBannerItemTitle = searchBannerItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_banner_item, parent, false);
        // When attachToParent is true, parent must be non-null; inflate is told not to attach so
        // that it returns this layout's root rather than parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBannerItemBinding bind(@NonNull View rootView) {
        // With a single child, a direct null check replaces the labeled-block pattern that the
        // larger bindings use.
        int id = R.id.searchBannerItemTitle;

        TextView searchBannerItemTitle = ViewBindings.findChildViewById(rootView, id);
        if (searchBannerItemTitle == null) {
            // Resolves the numeric id to its package:id/entry name so the message names the
            // missing child.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if rootView is not a ConstraintLayout, even when the title was
        // found.
        return new SearchBannerItemBinding((ConstraintLayout) rootView, searchBannerItemTitle);
    }
}
