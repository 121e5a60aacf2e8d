/*
 * Stores and reads the onboarding-completed flag in one private shared preferences file, so both
 * functions must use the same file name and key.
 */
package com.telritec.mobile.clones.logic.onboarding

import android.content.Context
import android.content.ContextWrapper

object OnboardingUtils {

    private const val EXTRA_ONBOARDING_IS_DONE = "EXTRA_ONBOARDING_IS_DONE"
    private const val PREF_ONBOARDING = "TABLE_ONBOARDING"

    fun setOnboardingDone(context: ContextWrapper, isDone: Boolean = true) {
        val prefs = context.getSharedPreferences(PREF_ONBOARDING, Context.MODE_PRIVATE)
        // apply saves to disk asynchronously but updates the in-memory copy at once.
        prefs.edit().putBoolean(EXTRA_ONBOARDING_IS_DONE, isDone).apply()
    }

    fun isOnboardingDone(context: ContextWrapper): Boolean {
        val prefs = context.getSharedPreferences(PREF_ONBOARDING, Context.MODE_PRIVATE)
        // Returns false until setOnboardingDone has stored a value.
        return prefs.getBoolean(EXTRA_ONBOARDING_IS_DONE, false)
    }
}
