/*
 * Shows the favourite-edition picker as a Compose screen and decides where to go once the user
 * moves on. The choice rests on a NextStep value passed in the launching Intent: intent() stores
 * it as an ordinal, and the lazy nextStep reads it back, falling back to FINISH_ONBOARDING when
 * the extra is missing. In the FINISH_ONBOARDING case, a preferred region that is already stored
 * closes the activity straight away.
 */
package com.telritec.mobile.clones.ui.parameter.favoriteedition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import be.misafen.library.analytics.PianoEvent
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.onboarding.OnboardingUtils
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.compose.screens.FavoriteEditionPickScreen
import com.telritec.mobile.clones.ui.compose.theme.AppTheme
import com.telritec.mobile.clones.ui.parameter.notifications.NotificationPickActivity
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class FavoriteEditionPickActivity : BaseActivity(), DIAware {

    override val di: DI by closestDI()

    private val analyticsTracker: Tracker by instance()

    private val viewModel = FavoriteEditionViewModel()

    enum class NextStep {
        ONBOARDING_NOTIFICATIONS,
        FINISH_ONBOARDING,
        PARAMETERS_BACK
    }

    /**
     * Lazy because the Intent can only be read after the activity is created. The extra must be an
     * ordinal written by intent(), so reordering the enum constants changes what intents that were
     * already built mean.
     */
    private val nextStep by lazy {
        NextStep.values()[intent.getIntExtra(EXTRA_NEXT_STEP, NextStep.FINISH_ONBOARDING.ordinal)]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = ComposeView(this).apply {
            // Ties disposal of the composition to the lifecycle of the view tree hosting this
            // view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    FavoriteEditionPickScreen(
                        navigateNext = { navigateToNextStep() }
                    )
                }
            }
        }

        setContentView(view)
        // skip is true once any preferred region exists. finish() does not return from onCreate,
        // so the tracking step below still runs for this case.
        if (nextStep == NextStep.FINISH_ONBOARDING && viewModel.skip) {
            finish()
        }

        if (nextStep == NextStep.FINISH_ONBOARDING) {
            viewModel.trackOnboardingEditionChoice()
        }
    }

    private fun navigateToNextStep() {
        when (nextStep) {
            NextStep.ONBOARDING_NOTIFICATIONS -> {
                // If onboarding is already complete, the notifications step is dropped and the
                // picker just closes. Otherwise it stays on the back stack beneath the
                // notifications picker.
                if (OnboardingUtils.isOnboardingDone(this)) {
                    finish()
                } else {
                    analyticsTracker.track(PianoEvent.ONBOARDING_NOTIFICATIONS_CHOICE)
                    startActivity(
                        NotificationPickActivity.intent(
                            this,
                            NotificationPickActivity.AccessedFrom.ONBOARDING
                        )
                    )
                }
            }
            // Both steps simply close the picker and return to whatever screen launched it.
            NextStep.FINISH_ONBOARDING,
            NextStep.PARAMETERS_BACK -> finish()
        }
    }

    companion object {
        private const val EXTRA_NEXT_STEP = "EXTRA_NEXT_STEP"

        /**
         * Stores the enum's ordinal rather than its name, which is what nextStep decodes.
         */
        fun intent(context: Context, nextStep: NextStep): Intent {
            return Intent(context, FavoriteEditionPickActivity::class.java)
                .putExtra(EXTRA_NEXT_STEP, nextStep.ordinal)
        }
    }
}
