/*
 * Binds the native_ad_item_google view tree, whose root is a NativeAdView. That root holds a
 * ConstraintLayout, a guideline, a cover image and three text views. inflate creates the tree and
 * passes its root to bind. bind requires six child views, found by id in a fixed order, and throws
 * on the first missing one. containerAdvertising is the root itself, so it and getRoot() return
 * the same NativeAdView.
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
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * NativeAdItemGoogleBinding Class.
 */
public final class NativeAdItemGoogleBinding implements ViewBinding {
    /**
     * Typed as NativeAdView rather than ConstraintLayout because the layout's root is the ad view.
     */
    @NonNull
    private final NativeAdView rootView;
    @NonNull
    public final ConstraintLayout clNativeAd;
    @NonNull
    public final NativeAdView containerAdvertising;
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

    private NativeAdItemGoogleBinding(@NonNull final NativeAdView rootView, @NonNull final ConstraintLayout clNativeAd, @NonNull final NativeAdView containerAdvertising, @NonNull final Guideline guidelineNativeAd, @NonNull final ImageView ivNativeAdCoverImage, @NonNull final TextView tvNativeAdAnnouncer, @NonNull final TextView tvNativeAdText, @NonNull final TextView tvNativeAdTitle) {
        this.rootView = rootView;
        this.clNativeAd = clNativeAd;
        this.containerAdvertising = containerAdvertising;
        this.guidelineNativeAd = guidelineNativeAd;
        this.ivNativeAdCoverImage = ivNativeAdCoverImage;
        this.tvNativeAdAnnouncer = tvNativeAdAnnouncer;
        this.tvNativeAdText = tvNativeAdText;
        this.tvNativeAdTitle = tvNativeAdTitle;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to NativeAdView, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdItemGoogleBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the root gets default layout params instead of ones built from
        // its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdItemGoogleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root, which bind must
        // receive, instead of the parent. Attaching, when asked for, happens below.
        final View root = inflater.inflate(R.layout.native_ad_item_google, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdItemGoogleBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress, so the exception names the missing view.
        int id;
        missingId: {
            id = R.id.clNativeAd;
            // Here clNativeAd is a child found by id, because the root is the NativeAdView. It is
            // not the root itself, as it is in NativeAdItemBinding.
            final ConstraintLayout clNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (clNativeAd != null) {
                // The root is cast rather than looked up, since findChildViewById only searches
                // beneath the root. This step does not touch id.
                final NativeAdView containerAdvertising = (NativeAdView) rootView;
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
                                    // Throws ClassCastException if the root of the passed tree is
                                    // not a NativeAdView.
                                    return new NativeAdItemGoogleBinding((NativeAdView) rootView, clNativeAd, containerAdvertising, guidelineNativeAd, ivNativeAdCoverImage, tvNativeAdAnnouncer, tvNativeAdText, tvNativeAdTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the ConstraintLayout, guideline and cover image are found, but tvNativeAdText
        // is not. id holds R.id.tvNativeAdText, and the title view is never searched.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
