/*
 * Binds the native_ad_item view tree to typed fields: an ad-choices view and a native-ad media
 * view from the ad library, a guideline, a cover image and three text views. inflate creates the
 * tree from the layout and passes its root to bind. bind requires all seven child views, checked
 * by id in a fixed order, and throws on the first missing one. clNativeAd is the root layout
 * itself, so it and getRoot() return the same object.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.smartadserver.android.library.ui.SASAdChoicesView;
import com.smartadserver.android.library.ui.SASNativeAdMediaView;

/**
 * NativeAdItemBinding Class.
 */
public final class NativeAdItemBinding implements ViewBinding {
    /**
     * Returned by getRoot, and also stored in clNativeAd.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as the ad library's own view classes, so the layout must declare exactly these types
     * under these ids, or the assignment in bind fails at run time.
     */
    @NonNull
    public final SASAdChoicesView adChoicesView;
    @NonNull
    public final SASNativeAdMediaView adNativeMedia;
    @NonNull
    public final ConstraintLayout clNativeAd;
    @NonNull
    public final Guideline guidelineNativeAd;
    @NonNull
    public final ImageView ivNativeAdCoverImage;
    @NonNull
    public final TextView tvNativeAdAnnouncer;
    @NonNull
    public final TextView tvNativeAdText;
    @NonNull
    public final TextView tvNativeAdTitle;

    /**
     * Private, so only bind creates instances, after every view has been found.
     */
    private NativeAdItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final SASAdChoicesView adChoicesView, @NonNull final SASNativeAdMediaView adNativeMedia, @NonNull final ConstraintLayout clNativeAd, @NonNull final Guideline guidelineNativeAd, @NonNull final ImageView ivNativeAdCoverImage, @NonNull final TextView tvNativeAdAnnouncer, @NonNull final TextView tvNativeAdText, @NonNull final TextView tvNativeAdTitle) {
        this.rootView = rootView;
        this.adChoicesView = adChoicesView;
        this.adNativeMedia = adNativeMedia;
        this.clNativeAd = clNativeAd;
        this.guidelineNativeAd = guidelineNativeAd;
        this.ivNativeAdCoverImage = ivNativeAdCoverImage;
        this.tvNativeAdAnnouncer = tvNativeAdAnnouncer;
        this.tvNativeAdText = tvNativeAdText;
        this.tvNativeAdTitle = tvNativeAdTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against a container, and
        // default layout params are used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than the parent.
        // The parent only supplies layout params until it is added explicitly below.
        final View root = inflater.inflate(R.layout.native_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdItemBinding bind(@NonNull final View rootView) {
        // Set before each lookup, so that after a failed lookup it still names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.adChoicesView;
            final SASAdChoicesView adChoicesView = ViewBindings.findChildViewById(rootView, id);
            if (adChoicesView != null) {
                id = R.id.adNativeMedia;
                final SASNativeAdMediaView adNativeMedia = ViewBindings.findChildViewById(rootView, id);
                if (adNativeMedia != null) {
                    // The root is cast rather than searched for, because findChildViewById only
                    // looks through the root's children and their descendants. No lookup happens
                    // here, so id keeps the media view's id until the next assignment.
                    final ConstraintLayout clNativeAd = (ConstraintLayout) rootView;
                    id = R.id.guidelineNativeAd;
                    final Guideline guidelineNativeAd = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineNativeAd != null) {
                        id = R.id.ivNativeAdCoverImage;
                        final ImageView ivNativeAdCoverImage = ViewBindings.findChildViewById(rootView, id);
                        if (ivNativeAdCoverImage != null) {
                            id = R.id.tvNativeAdAnnouncer;
                            final TextView tvNativeAdAnnouncer = ViewBindings.findChildViewById(rootView, id);
                            if (tvNativeAdAnnouncer != null) {
                                id = R.id.tvNativeAdText;
                                final TextView tvNativeAdText = ViewBindings.findChildViewById(rootView, id);
                                if (tvNativeAdText != null) {
                                    id = R.id.tvNativeAdTitle;
                                    final TextView tvNativeAdTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvNativeAdTitle != null) {
                                        // Throws ClassCastException if the tree's root is not a
                                        // ConstraintLayout.
                                        return new NativeAdItemBinding((ConstraintLayout) rootView, adChoicesView, adNativeMedia, clNativeAd, guidelineNativeAd, ivNativeAdCoverImage, tvNativeAdAnnouncer, tvNativeAdText, tvNativeAdTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the ad-choices view, media view, guideline and cover image are found, but the
        // announcer text view is not. id holds R.id.tvNativeAdAnnouncer, so the message ends with
        // that resource's full name.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
