/*
 * Holds typed references to the views of the mockup_article_item layout, so callers can reach them
 * without repeated findViewById calls. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. Calling bind directly wraps a tree that already exists.
 * bind looks up nine required child views by id and creates an instance only when every one is
 * found, so every public field of a returned binding is non-null. Instances share no state; each
 * one only keeps the views of one tree.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

/**
 * MockupArticleItemBinding Class.
 */
public final class MockupArticleItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Barrier facetArticleBarrier;
    @NonNull
    public final View facetArticleItemBottomDivider;
    @NonNull
    public final TextView facetArticleItemDate;
    @NonNull
    public final Guideline facetArticleItemGuideline;
    @NonNull
    public final ImageView facetArticleItemImage;
    @NonNull
    public final View facetArticleItemNeedleHead;
    @NonNull
    public final View facetArticleItemThread;
    @NonNull
    public final TextView facetArticleItemTimestamp;
    @NonNull
    public final TextView facetArticleItemTitle;

    /**
     * Private, so bind is the only way to create an instance, and every argument has been checked
     * for null before it gets here.
     */
    private MockupArticleItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final Barrier facetArticleBarrier, @NonNull final View facetArticleItemBottomDivider, @NonNull final TextView facetArticleItemDate, @NonNull final Guideline facetArticleItemGuideline, @NonNull final ImageView facetArticleItemImage, @NonNull final View facetArticleItemNeedleHead, @NonNull final View facetArticleItemThread, @NonNull final TextView facetArticleItemTimestamp, @NonNull final TextView facetArticleItemTitle) {
        this.rootView = rootView;
        this.facetArticleBarrier = facetArticleBarrier;
        this.facetArticleItemBottomDivider = facetArticleItemBottomDivider;
        this.facetArticleItemDate = facetArticleItemDate;
        this.facetArticleItemGuideline = facetArticleItemGuideline;
        this.facetArticleItemImage = facetArticleItemImage;
        this.facetArticleItemNeedleHead = facetArticleItemNeedleHead;
        this.facetArticleItemThread = facetArticleItemThread;
        this.facetArticleItemTimestamp = facetArticleItemTimestamp;
        this.facetArticleItemTitle = facetArticleItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockupArticleItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent, LayoutInflater cannot resolve the root's layout_ attributes against
        // a container, so the root gets default layout params. Use the three-argument overload
        // when the view will sit inside a known parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockupArticleItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent, and bind receives the right view. The parent is used only to build
        // layout params, and it is added to by hand below when attachToParent asks for it.
        final View root = inflater.inflate(R.layout.mockup_article_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockupArticleItemBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress, so that when a lookup returns null the exception
        // below names exactly that view.
        int id;
        missingId: {
            id = R.id.facetArticleBarrier;
            // Lookups run in a fixed order and stop at the first missing view. Views after it are
            // never searched, so only one missing id is ever reported.
            final Barrier facetArticleBarrier = ViewBindings.findChildViewById(rootView, id);
            if (facetArticleBarrier != null) {
                id = R.id.facetArticleItemBottomDivider;
                final View facetArticleItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
                if (facetArticleItemBottomDivider != null) {
                    id = R.id.facetArticleItemDate;
                    final TextView facetArticleItemDate = ViewBindings.findChildViewById(rootView, id);
                    if (facetArticleItemDate != null) {
                        id = R.id.facetArticleItemGuideline;
                        final Guideline facetArticleItemGuideline = ViewBindings.findChildViewById(rootView, id);
                        if (facetArticleItemGuideline != null) {
                            id = R.id.facetArticleItemImage;
                            final ImageView facetArticleItemImage = ViewBindings.findChildViewById(rootView, id);
                            if (facetArticleItemImage != null) {
                                id = R.id.facetArticleItemNeedleHead;
                                final View facetArticleItemNeedleHead = ViewBindings.findChildViewById(rootView, id);
                                if (facetArticleItemNeedleHead != null) {
                                    id = R.id.facetArticleItemThread;
                                    final View facetArticleItemThread = ViewBindings.findChildViewById(rootView, id);
                                    if (facetArticleItemThread != null) {
                                        id = R.id.facetArticleItemTimestamp;
                                        final TextView facetArticleItemTimestamp = ViewBindings.findChildViewById(rootView, id);
                                        if (facetArticleItemTimestamp != null) {
                                            id = R.id.facetArticleItemTitle;
                                            final TextView facetArticleItemTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (facetArticleItemTitle != null) {
                                                // The cast throws ClassCastException if the root of
                                                // the passed tree is not a ConstraintLayout.
                                                return new MockupArticleItemBinding((ConstraintLayout) rootView, facetArticleBarrier, facetArticleItemBottomDivider, facetArticleItemDate, facetArticleItemGuideline, facetArticleItemImage, facetArticleItemNeedleHead, facetArticleItemThread, facetArticleItemTimestamp, facetArticleItemTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: the barrier and bottom divider are
        // found but the date view is not. id still holds R.id.facetArticleItemDate, and
        // getResourceName gives a name of the form package:id/facetArticleItemDate, which is
        // appended to the message.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
