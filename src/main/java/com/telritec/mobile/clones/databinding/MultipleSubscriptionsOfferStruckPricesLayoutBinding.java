/*
 * Binds the multiple_subscriptions_offer_struck_prices_layout view tree to typed fields: month and
 * year buttons, a complementary info text view for each, and the root layout. inflate creates the
 * tree and passes its root to bind. bind looks up the four child views by id and returns a binding
 * only if every one exists. Otherwise it throws, naming the first id not found. clButtons is the
 * root view itself, the same object getRoot() returns.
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
 * MultipleSubscriptionsOfferStruckPricesLayoutBinding Class.
 */
public final class MultipleSubscriptionsOfferStruckPricesLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button buttonAboMonth;
    @NonNull
    public final Button buttonAboYear;
    @NonNull
    public final ConstraintLayout clButtons;
    @NonNull
    public final TextView tvAboMonthComplementaryInfo;
    @NonNull
    public final TextView tvAboYearComplementaryInfo;

    /**
     * Private, so instances exist only after bind has verified every view.
     */
    private MultipleSubscriptionsOfferStruckPricesLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button buttonAboMonth, @NonNull final Button buttonAboYear, @NonNull final ConstraintLayout clButtons, @NonNull final TextView tvAboMonthComplementaryInfo, @NonNull final TextView tvAboYearComplementaryInfo) {
        this.rootView = rootView;
        this.buttonAboMonth = buttonAboMonth;
        this.buttonAboYear = buttonAboYear;
        this.clButtons = clButtons;
        this.tvAboMonthComplementaryInfo = tvAboMonthComplementaryInfo;
        this.tvAboYearComplementaryInfo = tvAboYearComplementaryInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultipleSubscriptionsOfferStruckPricesLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflating without a parent leaves the root with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultipleSubscriptionsOfferStruckPricesLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, not the parent, so bind
        // gets the view it expects. The parent is attached to by hand afterwards if requested.
        final View root = inflater.inflate(R.layout.multiple_subscriptions_offer_struck_prices_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleSubscriptionsOfferStruckPricesLayoutBinding bind(@NonNull final View rootView) {
        // Carries the id of the current lookup, so the failure message can name it.
        int id;
        missingId: {
            id = R.id.button_abo_month;
            final Button buttonAboMonth = ViewBindings.findChildViewById(rootView, id);
            if (buttonAboMonth != null) {
                id = R.id.button_abo_year;
                final Button buttonAboYear = ViewBindings.findChildViewById(rootView, id);
                if (buttonAboYear != null) {
                    // Cast instead of looked up, since findChildViewById only searches below the
                    // root. This step leaves id unchanged.
                    final ConstraintLayout clButtons = (ConstraintLayout) rootView;
                    id = R.id.tvAboMonthComplementaryInfo;
                    final TextView tvAboMonthComplementaryInfo = ViewBindings.findChildViewById(rootView, id);
                    if (tvAboMonthComplementaryInfo != null) {
                        id = R.id.tvAboYearComplementaryInfo;
                        final TextView tvAboYearComplementaryInfo = ViewBindings.findChildViewById(rootView, id);
                        if (tvAboYearComplementaryInfo != null) {
                            return new MultipleSubscriptionsOfferStruckPricesLayoutBinding((ConstraintLayout) rootView, buttonAboMonth, buttonAboYear, clButtons, tvAboMonthComplementaryInfo, tvAboYearComplementaryInfo);
                        }
                    }
                }
            }
        }
        // Example: both buttons and the month info view are found, but the year info view is not.
        // id is R.id.tvAboYearComplementaryInfo, and its full resource name, in the form
        // package:id/entry, is appended to the message.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
