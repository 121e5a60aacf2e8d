/*
 * Fills a classic bottom subscription panel from a marketing placement. The start and premium
 * entry points each pick their subscription texts and the three matching prices from the pricing
 * object. They pass these to one shared routine that writes the monthly and yearly button labels,
 * the description and the click handlers. Only the monthly button's visibility follows the
 * caller's flag; the yearly button's visibility is never changed here. Taps go to the listeners
 * held by the base class.
 */
package com.telritec.mobile.clones.ui.marketing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import be.misafen.library.editorial.marketing.MarketingPlacement
import com.telritec.mobile.clones.databinding.MultipleSubscriptionsOfferClassicLayoutBinding
import com.telritec.mobile.clones.extensions.kmp.getCtaText
import com.telritec.mobile.clones.extensions.kmp.getDescriptionText
import com.telritec.mobile.clones.logic.purchase.billing.SubscriptionPricing

internal class ClassicBottomViewHolder(
        private val marketingPlacement: MarketingPlacement,
        private val pricing: SubscriptionPricing,
        context: Context,
        listeners: Listeners
) : SubscriptionBottomViewHolder(listeners) {

    /**
     * Inflated without a parent, so the layout stays detached until the caller attaches rootView
     * to a view hierarchy.
     */
    private val binding = MultipleSubscriptionsOfferClassicLayoutBinding.inflate(
        LayoutInflater.from(context)
    )

    override val rootView: View
        get() = binding.root

    override fun setStartDisplay(shouldHideMonthlyButtons: Boolean) {
        // With no start subscription in the placement nothing is written, so the views keep the
        // texts and listeners from any earlier call, or the layout defaults.
        marketingPlacement.start?.let { startSubscription ->

            configureTexts(
                startSubscription,
                shouldHideMonthlyButtons,
                monthlyPrice = pricing.startMonthPrice,
                yearlyPrice = pricing.startYearPrice,
                monthlyIntroPrice = pricing.startMonthIntroPrice
            )

        }
    }

    override fun setPremiumDisplay(shouldHideMonthlyButtons: Boolean) {
        // The same skip rule applies when premium is null.
        marketingPlacement.premium?.let { premiumSubscription ->

            configureTexts(
                premiumSubscription,
                shouldHideMonthlyButtons,
                monthlyPrice = pricing.premiumMonthPrice,
                yearlyPrice = pricing.premiumYearPrice,
                monthlyIntroPrice = pricing.premiumMonthIntroPrice
            )

        }
    }

    private fun configureTexts(
            subscription: MarketingPlacement.Subscription,
            shouldHideMonthlyButtons: Boolean,
            monthlyPrice: String,
            yearlyPrice: String,
            monthlyIntroPrice: String
    ) {
        binding.buttonAboMonth.visibility = if (shouldHideMonthlyButtons) View.GONE else View.VISIBLE
        // The CTA template receives the regular monthly price for both monthly placeholders, and the
        // regular yearly price for both yearly ones.
        binding.buttonAboMonth.text = subscription.month.getCtaText(
            monthlyPrice = monthlyPrice,
            monthlyIntroPrice = monthlyPrice,
            yearlyPrice = yearlyPrice,
            yearlyIntroPrice = yearlyPrice
        )
        // Handlers are replaced on each call and carry no tier, so a click after setPremiumDisplay
        // and one after setStartDisplay reach the same listener method.
        binding.buttonAboMonth.setOnClickListener {
            listeners.onMonthlySubscriptionClicked()
        }

        binding.buttonAboYear.text = subscription.year.getCtaText(
            monthlyPrice = monthlyPrice,
            monthlyIntroPrice = monthlyPrice,
            yearlyPrice = yearlyPrice,
            yearlyIntroPrice = yearlyPrice
        )
        binding.buttonAboYear.setOnClickListener {
            listeners.onYearlySubscriptionClicked()
        }

        // Unlike the buttons, the description gets the monthly intro price; no yearly intro price is
        // known here.
        binding.textViewMarketingFirstMonth.text = subscription.month.getDescriptionText(
            monthlyIntroPrice = monthlyIntroPrice,
            monthlyPrice = monthlyPrice,
            yearlyIntroPrice = "",
            yearlyPrice = yearlyPrice
        )
    }

}
