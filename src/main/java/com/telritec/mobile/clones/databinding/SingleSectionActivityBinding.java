/*
 * Wraps the single_section_activity layout and exposes its eight children as typed fields on a
 * ConstraintLayout root. One child is itself wrapped in a nested FacetVideoLivePipItemBinding.
 * inflate builds the layout and passes the root to bind. bind finds each child in turn, wraps the
 * pip view through FacetVideoLivePipItemBinding.bind, and calls the private constructor only after
 * every lookup succeeded. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Specialized Binding for R.layout.single_section_activity
 */
public final class SingleSectionActivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView singleSectionActivityBottomMenu;

    /**
     * A CoordinatorLayout nested inside the ConstraintLayout root; it is found by id like the
     * other children.
     */
    @NonNull
    public final CoordinatorLayout singleSectionActivityCoordinatorLayout;

    /**
     * One of two FragmentContainerView fields; the container and navigation bar share a type, so
     * their order in the constructor call must not be swapped.
     */
    @NonNull
    public final FragmentContainerView singleSectionActivityFacetSelectionContainer;

    @NonNull
    public final FloatingActionButton singleSectionActivityFacetSelectionFab;

    @NonNull
    public final FragmentContainerView singleSectionActivityNavigationBar;

    /**
     * Holds the nested binding rather than the raw view, so callers reach the pip item's children
     * through this object.
     */
    @NonNull
    public final FacetVideoLivePipItemBinding singleSectionActivityPip;

    @NonNull
    public final RecyclerView singleSectionActivityRecyclerView;

    @NonNull
    public final SwipeRefreshLayout singleSectionActivitySrl;

    /**
     * Private, so only bind creates instances; the pip argument is the nested binding built in
     * bind, not the view that was found.
     */
    private SingleSectionActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView singleSectionActivityBottomMenu,
            @NonNull CoordinatorLayout singleSectionActivityCoordinatorLayout,
            @NonNull FragmentContainerView singleSectionActivityFacetSelectionContainer,
            @NonNull FloatingActionButton singleSectionActivityFacetSelectionFab,
            @NonNull FragmentContainerView singleSectionActivityNavigationBar,
            @NonNull FacetVideoLivePipItemBinding singleSectionActivityPip,
            @NonNull RecyclerView singleSectionActivityRecyclerView,
            @NonNull SwipeRefreshLayout singleSectionActivitySrl) {
        this.rootView = rootView;
        this.singleSectionActivityBottomMenu = singleSectionActivityBottomMenu;
        this.singleSectionActivityCoordinatorLayout = singleSectionActivityCoordinatorLayout;
        this.singleSectionActivityFacetSelectionContainer = singleSectionActivityFacetSelectionContainer;
        this.singleSectionActivityFacetSelectionFab = singleSectionActivityFacetSelectionFab;
        this.singleSectionActivityNavigationBar = singleSectionActivityNavigationBar;
        this.singleSectionActivityPip = singleSectionActivityPip;
        this.singleSectionActivityRecyclerView = singleSectionActivityRecyclerView;
        this.singleSectionActivitySrl = singleSectionActivitySrl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleSectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleSectionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root for bind; parent must be
        // non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.single_section_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleSectionActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // Lookups run in field order, so the bottom menu's id is the one reported when several
            // children are missing.
            id = R.id.singleSectionActivityBottomMenu;
            BottomNavigationView singleSectionActivityBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (singleSectionActivityBottomMenu == null) {
                break missingId;
            }

            id = R.id.singleSectionActivityCoordinatorLayout;
            CoordinatorLayout singleSectionActivityCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (singleSectionActivityCoordinatorLayout == null) {
                break missingId;
            }

            id = R.id.singleSectionActivityFacetSelectionContainer;
            FragmentContainerView singleSectionActivityFacetSelectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (singleSectionActivityFacetSelectionContainer == null) {
                break missingId;
            }

            id = R.id.singleSectionActivityFacetSelectionFab;
            FloatingActionButton singleSectionActivityFacetSelectionFab = ViewBindings.findChildViewById(rootView, id);
            if (singleSectionActivityFacetSelectionFab == null) {
                break missingId;
            }

            id = R.id.singleSectionActivityNavigationBar;
            FragmentContainerView singleSectionActivityNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (singleSectionActivityNavigationBar == null) {
                break missingId;
            }

            id = R.id.singleSectionActivityPip;
            // Found as a plain View, because only its nested binding is stored.
            View singleSectionActivityPip = ViewBindings.findChildViewById(rootView, id);
            if (singleSectionActivityPip == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always receives a non-null
            // view; it is called before the remaining lookups.
            FacetVideoLivePipItemBinding binding_singleSectionActivityPip = FacetVideoLivePipItemBinding.bind(singleSectionActivityPip);

            id = R.id.singleSectionActivityRecyclerView;
            RecyclerView singleSectionActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (singleSectionActivityRecyclerView == null) {
                break missingId;
            }

            id = R.id.singleSectionActivitySrl;
            SwipeRefreshLayout singleSectionActivitySrl = ViewBindings.findChildViewById(rootView, id);
            if (singleSectionActivitySrl == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even when all
            // children were found.
            return new SingleSectionActivityBinding((ConstraintLayout) rootView,
                    singleSectionActivityBottomMenu, singleSectionActivityCoordinatorLayout,
                    singleSectionActivityFacetSelectionContainer, singleSectionActivityFacetSelectionFab,
                    singleSectionActivityNavigationBar, binding_singleSectionActivityPip,
                    singleSectionActivityRecyclerView, singleSectionActivitySrl);
        }
        // Resolves the numeric id to its package:id/entry name so the message identifies the
        // missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
