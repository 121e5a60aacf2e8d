/*
 * Shows a Compose notification-preference screen and chooses where to go afterwards from the entry
 * point that launched it. Callers build the launch intent with the companion's intent function,
 * which stores the entry point's enum name compressed in an extra. The lazy accessedFrom property
 * reads that name back, and onCreate passes it to the screen with the view model's push state. The
 * screen's next callback goes through navigateToNextStep.
 */
package com.telritec.mobile.clones.ui.parameter.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.telritec.mobile.clones.extensions.compress
import com.telritec.mobile.clones.extensions.decompress
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.LaunchActivity
import com.telritec.mobile.clones.ui.compose.screens.NotificationPickScreen
import com.telritec.mobile.clones.ui.compose.theme.AppTheme
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

class NotificationPickActivity : BaseActivity(), DIAware {

    override val di: DI by closestDI()

    private val viewModel = NotificationsViewModel()

    private val accessedFrom: AccessedFrom by lazy {
        // A missing extra falls back to ONBOARDING; a present extra must decompress to an exact
        // constant name, or enumValueOf throws.
        val from = intent.getByteArrayExtra(EXTRA_ACCESSED_FROM)?.decompress() ?: AccessedFrom.ONBOARDING.name
        enumValueOf(from)
    }

    enum class AccessedFrom {
        ONBOARDING, PARAMETERS, CONNECTION_SUCCESS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val composeView = ComposeView(this).apply {
            // The composition is kept until the view tree's lifecycle is destroyed, not merely
            // when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppTheme {
                NotificationPickScreen(
                    accessedFrom = accessedFrom,
                    allSwitchInitialState = viewModel.isPushEnabled(this@NotificationPickActivity),
                    navigateNext = { navigateToNextStep() }
                )
            } }
        }

        setContentView(composeView)
    }

    /**
     * ONBOARDING opens LaunchActivity without finishing this activity, while the other two entry
     * points just close it.
     */
    private fun navigateToNextStep() = when (accessedFrom) {
        AccessedFrom.ONBOARDING -> startActivity(LaunchActivity.intent(this))
        AccessedFrom.PARAMETERS -> finish()
        AccessedFrom.CONNECTION_SUCCESS -> finish()
    }

    companion object {
        private const val EXTRA_ACCESSED_FROM = "EXTRA_ACCESSED_FROM"

        /**
         * The name is compressed here, so it must be read with decompress, as accessedFrom does.
         */
        fun intent(context: Context, accessedFrom: AccessedFrom): Intent =
            Intent(context, NotificationPickActivity::class.java)
                .putExtra(EXTRA_ACCESSED_FROM, accessedFrom.name.compress())
    }
}
