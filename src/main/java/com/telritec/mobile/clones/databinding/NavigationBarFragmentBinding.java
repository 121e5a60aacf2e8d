/*
 * Binds the navigation_bar_fragment view tree, a ConstraintLayout root holding one ComposeView, to
 * typed fields. inflate creates the tree and passes its root to bind. bind returns a binding only
 * if the ComposeView is found by id, and throws otherwise.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

/**
 * NavigationBarFragmentBinding Class.
 */
public final class NavigationBarFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ComposeView navigationBarFragmentToolbar;

    private NavigationBarFragmentBinding(@NonNull final ConstraintLayout rootView, @NonNull final ComposeView navigationBarFragmentToolbar) {
        this.rootView = rootView;
        this.navigationBarFragmentToolbar = navigationBarFragmentToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationBarFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not resolved, so default layout
        // params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationBarFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root for bind. The parent is
        // used only for layout params unless the view is added to it below.
        final View root = inflater.inflate(R.layout.navigation_bar_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationBarFragmentBinding bind(@NonNull final View rootView) {
        // Declared final because it is assigned exactly once. There is only one lookup, so the
        // value is known both on success and at the throw.
        final int id;
        missingId: {
            id = R.id.navigationBarFragmentToolbar;
            final ComposeView navigationBarFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarFragmentToolbar != null) {
                return new NavigationBarFragmentBinding((ConstraintLayout) rootView, navigationBarFragmentToolbar);
            }
        }
        // Reached only when no ComposeView with R.id.navigationBarFragmentToolbar exists below the
        // root. The message then names that resource in the form
        // package:id/navigationBarFragmentToolbar.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
