/*
 * Binds the multiple_subscriptions_offer_classic_layout view tree to typed fields: a month button,
 * a year button, a marketing text view and the root layout. inflate creates the tree and passes
 * its root to bind. bind checks the three child views by id and throws if any is missing. The root
 * is exposed twice, through getRoot() and as clButtons, and both refer to the same object.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

/**
 * MultipleSubscriptionsOfferClassicLayoutBinding Class.
 */
public final class MultipleSubscriptionsOfferClassicLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button buttonAboMonth;
    @NonNull
    public final Button buttonAboYear;
    @NonNull
    public final ConstraintLayout clButtons;
    @NonNull
    public final TextView textViewMarketingFirstMonth;

    private MultipleSubscriptionsOfferClassicLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button buttonAboMonth, @NonNull final Button buttonAboYear, @NonNull final ConstraintLayout clButtons, @NonNull final TextView textViewMarketingFirstMonth) {
        this.rootView = rootView;
        this.buttonAboMonth = buttonAboMonth;
        this.buttonAboYear = buttonAboYear;
        this.clButtons = clButtons;
        this.textViewMarketingFirstMonth = textViewMarketingFirstMonth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultipleSubscriptionsOfferClassicLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // The root gets default layout params because no parent is available to resolve its
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultipleSubscriptionsOfferClassicLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false makes inflate return the inflated root instead of the parent, so bind
        // works on this layout. The parent, if given, only supplies layout params until the view
        // is added explicitly below.
        final View root = inflater.inflate(R.layout.multiple_subscriptions_offer_classic_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleSubscriptionsOfferClassicLayoutBinding bind(@NonNull final View rootView) {
        // Tracks the id being looked up, so the exception can name the one that was not found.
        int id;
        missingId: {
            id = R.id.button_abo_month;
            final Button buttonAboMonth = ViewBindings.findChildViewById(rootView, id);
            if (buttonAboMonth != null) {
                id = R.id.button_abo_year;
                final Button buttonAboYear = ViewBindings.findChildViewById(rootView, id);
                if (buttonAboYear != null) {
                    // clButtons is the root itself, cast rather than looked up. findChildViewById
                    // searches only the root's children and their descendants, so the root's own
                    // id would never match. No lookup happens at this step, so id is not changed.
                    final ConstraintLayout clButtons = (ConstraintLayout) rootView;
                    id = R.id.textView_marketing_first_month;
                    final TextView textViewMarketingFirstMonth = ViewBindings.findChildViewById(rootView, id);
                    if (textViewMarketingFirstMonth != null) {
                        return new MultipleSubscriptionsOfferClassicLayoutBinding((ConstraintLayout) rootView, buttonAboMonth, buttonAboYear, clButtons, textViewMarketingFirstMonth);
                    }
                }
            }
        }
        // Example: both buttons are present but the marketing text view is not. id is
        // R.id.textView_marketing_first_month when control reaches this point, so the message ends
        // with that resource's full name.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
