/*
 * Shows the onboarding Compose screen in a single ComposeView, logs a welcome analytics event
 * right after the content is set, and moves to authentication when the screen's next action fires.
 * The Tracker is delegated to the closest Kodein container and is resolved when trackingView first
 * reads it. Going forward finishes this activity, so it does not stay on the back stack.
 */
package com.telritec.mobile.clones.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import be.misafen.library.analytics.PianoEvent
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.auth.AuthenticationActivity
import com.telritec.mobile.clones.ui.compose.screens.onboarding.OnboardingScreen
import com.telritec.mobile.clones.ui.compose.theme.AppTheme
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class OnboardingActivity : BaseActivity(), DIAware {

    override val di by closestDI()
    private val analyticsTracker by instance<Tracker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        // Disposes the composition when the hosting view tree's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            AppTheme {
                OnboardingScreen(
                    onNext = ::navigateToAuthentication
                )
            }
        }

        setContentView(composeView)
        trackingView()
    }

    fun navigateToAuthentication() {
        startActivity(AuthenticationActivity.intent(this, AuthenticationActivity.StartDestination.CONNECTION))
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, this also finishes every activity below this one in the
        // task that has the same affinity.
        finishAffinity()
    }
    companion object {

        fun intent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }

    fun trackingView() {
        analyticsTracker.track(PianoEvent.ONBOARDING_WELCOME)
    }
}
