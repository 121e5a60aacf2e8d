package com.telritec.mobile.clones.ui.compose.onboarding

/**
 * Default check for the email field; returns false for any input.
 */
private object EmailFieldValidator : (String) -> Boolean {
    /**
     * The value is ignored, so empty and non-empty input get the same result.
     */
    override fun invoke(value: String): Boolean {
        return false
    }
}
