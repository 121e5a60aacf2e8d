/*
 * Wraps the search_activity layout, exposing its back button, input layout, list, progress view
 * and toolbar title as typed fields on a ConstraintLayout root. inflate builds the layout and
 * passes its root to bind. bind finds all five children before the private constructor stores
 * them, and throws a NullPointerException naming the first missing id otherwise.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Specialized Binding for R.layout.search_activity
 */
public final class SearchActivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView searchActivityBackButton;

    /**
     * A Material TextInputLayout; the view under this id must be that class, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final TextInputLayout searchActivityInputLayout;

    @NonNull
    public final RecyclerView searchActivityList;

    /**
     * Typed as FrameLayout, so callers get FrameLayout methods and not a more specific class.
     */
    @NonNull
    public final FrameLayout searchActivityProgressView;

    @NonNull
    public final TextView searchActivityToolbarTitle;

    /**
     * Private, so only bind creates instances, after every argument has passed its null check.
     */
    private SearchActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView searchActivityBackButton,
            @NonNull TextInputLayout searchActivityInputLayout,
            @NonNull RecyclerView searchActivityList,
            @NonNull FrameLayout searchActivityProgressView,
            @NonNull TextView searchActivityToolbarTitle) {
        this.rootView = rootView;
        this.searchActivityBackButton = searchActivityBackButton;
        this.searchActivityInputLayout = searchActivityInputLayout;
        this.searchActivityList = searchActivityList;
        this.searchActivityProgressView = searchActivityProgressView;
        this.searchActivityToolbarTitle = searchActivityToolbarTitle;
    }

    /**
     * Returns the stored root as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on parent
     * otherwise.
     */
    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not parent, and bind receives
        // the right view; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.search_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, so when several children are missing, the back button's id is
     * checked first.
     */
    @NonNull
    public static SearchActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.searchActivityBackButton;
            ImageView searchActivityBackButton = ViewBindings.findChildViewById(rootView, id);
            if (searchActivityBackButton == null) {
                break missingId;
            }

            id = R.id.searchActivityInputLayout;
            TextInputLayout searchActivityInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchActivityInputLayout == null) {
                break missingId;
            }

            id = R.id.searchActivityList;
            RecyclerView searchActivityList = ViewBindings.findChildViewById(rootView, id);
            if (searchActivityList == null) {
                break missingId;
            }

            id = R.id.searchActivityProgressView;
            FrameLayout searchActivityProgressView = ViewBindings.findChildViewById(rootView, id);
            if (searchActivityProgressView == null) {
                break missingId;
            }

            id = R.id.searchActivityToolbarTitle;
            TextView searchActivityToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchActivityToolbarTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new SearchActivityBinding((ConstraintLayout) rootView, searchActivityBackButton,
                    searchActivityInputLayout, searchActivityList, searchActivityProgressView,
                    searchActivityToolbarTitle);
        }
        // Resolves the numeric id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
