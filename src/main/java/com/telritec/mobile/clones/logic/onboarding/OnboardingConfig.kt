/*
 * Supplies the onboarding screen's connection features as integer pairs.
 */
package com.telritec.mobile.clones.logic.onboarding

import kotlin.Pair

interface OnboardingConfig {
    val connectionFeatures: List<Pair<Int, Int>>
}
