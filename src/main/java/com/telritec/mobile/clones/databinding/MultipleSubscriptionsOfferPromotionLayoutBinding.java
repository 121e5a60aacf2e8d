/*
 * Binds the multiple_subscriptions_offer_promotion_layout view tree to typed fields: month and
 * year buttons, a discount text view, a marketing text view and the root layout. inflate creates
 * the tree and hands its root to bind. bind finds the four child views by id in a fixed order and
 * builds an instance only when all four exist. It throws on the first one missing. clButtons and
 * getRoot() return the same ConstraintLayout.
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
 * MultipleSubscriptionsOfferPromotionLayoutBinding Class.
 */
public final class MultipleSubscriptionsOfferPromotionLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button buttonAboMonth;
    @NonNull
    public final Button buttonAboYear;
    @NonNull
    public final ConstraintLayout clButtons;
    @NonNull
    public final TextView textViewButtonAboPremiumDiscountText;
    @NonNull
    public final TextView textViewMarketingFirstMonth;

    /**
     * Private, so bind is the only caller, and all of its arguments have already passed the null
     * checks.
     */
    private MultipleSubscriptionsOfferPromotionLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button buttonAboMonth, @NonNull final Button buttonAboYear, @NonNull final ConstraintLayout clButtons, @NonNull final TextView textViewButtonAboPremiumDiscountText, @NonNull final TextView textViewMarketingFirstMonth) {
        this.rootView = rootView;
        this.buttonAboMonth = buttonAboMonth;
        this.buttonAboYear = buttonAboYear;
        this.clButtons = clButtons;
        this.textViewButtonAboPremiumDiscountText = textViewButtonAboPremiumDiscountText;
        this.textViewMarketingFirstMonth = textViewMarketingFirstMonth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultipleSubscriptionsOfferPromotionLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes cannot be turned into layout params, so
        // defaults apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultipleSubscriptionsOfferPromotionLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root, which bind needs.
        // Attaching is done separately below, only when attachToParent is true.
        final View root = inflater.inflate(R.layout.multiple_subscriptions_offer_promotion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleSubscriptionsOfferPromotionLayoutBinding bind(@NonNull final View rootView) {
        // Updated before each lookup, so it always holds the id of the view that failed when the
        // loop of checks breaks off.
        int id;
        missingId: {
            id = R.id.button_abo_month;
            final Button buttonAboMonth = ViewBindings.findChildViewById(rootView, id);
            if (buttonAboMonth != null) {
                id = R.id.button_abo_year;
                final Button buttonAboYear = ViewBindings.findChildViewById(rootView, id);
                if (buttonAboYear != null) {
                    // The root stands in for clButtons because a child search cannot return the
                    // root itself. id is not updated here because nothing is looked up.
                    final ConstraintLayout clButtons = (ConstraintLayout) rootView;
                    id = R.id.textView_button_abo_premium_discount_text;
                    final TextView textViewButtonAboPremiumDiscountText = ViewBindings.findChildViewById(rootView, id);
                    if (textViewButtonAboPremiumDiscountText != null) {
                        id = R.id.textView_marketing_first_month;
                        final TextView textViewMarketingFirstMonth = ViewBindings.findChildViewById(rootView, id);
                        if (textViewMarketingFirstMonth != null) {
                            return new MultipleSubscriptionsOfferPromotionLayoutBinding((ConstraintLayout) rootView, buttonAboMonth, buttonAboYear, clButtons, textViewButtonAboPremiumDiscountText, textViewMarketingFirstMonth);
                        }
                    }
                }
            }
        }
        // Example: both buttons are found but the discount text view is not. id holds
        // R.id.textView_button_abo_premium_discount_text, and the marketing text view is never
        // searched.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
