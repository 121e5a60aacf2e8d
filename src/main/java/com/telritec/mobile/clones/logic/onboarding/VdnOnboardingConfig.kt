/*
 * Gives the Vdn onboarding four features, each pairing an icon drawable with its caption string,
 * in list order.
 */
package com.telritec.mobile.clones.logic.onboarding

import com.telritec.mobile.clones.R

class VdnOnboardingConfig : OnboardingConfig {

    /**
     * A getter, so each access builds a new list.
     */
    override val connectionFeatures
        get() = listOf(
            R.drawable.ic_feature_1 to R.string.connectionChoiceFragment_feature_1,
            R.drawable.ic_feature_3 to R.string.connectionChoiceFragment_feature_2,
            R.drawable.ic_feature_5 to R.string.connectionChoiceFragment_feature_3,
            R.drawable.ic_feature_4 to R.string.connectionChoiceFragment_feature_4
        )
}
