package com.telritec.mobile.clones.ui.compose.onboarding

// Default click action for the validation chip; does nothing.
object ValidationChipClickHandler : () -> Unit {
    /**
     * The empty body means repeated taps have no side effects.
     */
    override fun invoke() {
    }
}
