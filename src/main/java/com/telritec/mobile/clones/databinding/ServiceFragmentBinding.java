/*
 * Wraps the service_fragment layout, exposing its single RecyclerView on a ConstraintLayout root.
 * inflate passes the new root to bind, which rejects a root lacking that list before constructing
 * the object.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

/**
 * Specialized Binding for R.layout.service_fragment
 */
public final class ServiceFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView serviceFragmentList;

    private ServiceFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView serviceFragmentList) {
        this.rootView = rootView;
        this.serviceFragmentList = serviceFragmentList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.service_fragment, parent, false);
        // When attachToParent is true, parent must be non-null; inflate is told not to attach so
        // that it returns the layout root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceFragmentBinding bind(@NonNull View rootView) {
        // With only one child, a plain null check stands in for the labeled-block pattern of
        // larger bindings.
        int id = R.id.serviceFragmentList;

        RecyclerView serviceFragmentList = ViewBindings.findChildViewById(rootView, id);
        if (serviceFragmentList == null) {
            // Turns the numeric id into its package:id/entry name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout; the list is already
        // known to be non-null here.
        return new ServiceFragmentBinding((ConstraintLayout) rootView, serviceFragmentList);
    }
}
