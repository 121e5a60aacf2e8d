/*
 * Sets the contract for a bottom subscription panel: subclasses expose a root view, fill it for
 * start or premium, and report taps through the shared Listeners.
 */
package com.telritec.mobile.clones.ui.marketing

import android.view.View

abstract class SubscriptionBottomViewHolder(protected val listeners: Listeners) {

    abstract val rootView : View

    abstract fun setStartDisplay(shouldHideMonthlyButtons: Boolean)
    abstract fun setPremiumDisplay(shouldHideMonthlyButtons: Boolean)


    interface Listeners {
        fun onSubscriptionRestorationClicked()
        fun onMonthlySubscriptionClicked()
        fun onYearlySubscriptionClicked()
    }
}
