/*
 * Launch screen that waits for the consent SDK and the user profile before routing the user
 * onward. onCreate inflates the layout and registers with DidomiManager, so onDidomiIsReady can
 * try a pending intent and then the launch intent's deeplink. onResume observes the view model's
 * profile and disconnection LiveData, then calls isUserConnected to feed them. Each profile update
 * saves replica editions and, when the launch intent carries no data, opens FacetsActivity or
 * authentication and finishes.
 */
package com.telritec.mobile.clones.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import be.misafen.library.newspapers.entity.NewspapersConfig
import com.telritec.mobile.clones.CloneApplication
import com.telritec.mobile.clones.databinding.LaunchActivityBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkManager
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.telritec.mobile.clones.logic.disconnected.Disconnected
import com.telritec.mobile.clones.logic.ui.navigation.UserState
import com.telritec.mobile.clones.ui.compose.RemotelyDisconnectedDialog
import com.telritec.mobile.clones.ui.facet.FacetsActivity
import com.telritec.mobile.clones.utils.giveMeDidomiImplementations
import com.telritec.mobile.clones.utils.initDidomi
import com.telritec.mobile.news.manager.replica.getEditions
import com.telritec.mobile.news.manager.replica.saveTotalReplica
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.closestDI

class LaunchActivity : BaseActivity(), DIAware, DidomiManager.IDidomiReady {

    override val di: DI by closestDI()

    private val launchViewModel: LaunchViewModel by viewModels()
    private val newspapersConfig: NewspapersConfig by instance()
    private val didomiM: DidomiManager by instance()

    private lateinit var binding: LaunchActivityBinding

    /**
     * Set to true when onDidomiIsReady routed the user through either the pending intent or the
     * deeplink.
     */
    private var hasHandledDeeplink = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LaunchActivityBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.root)
        registerAsDidomiReady()
    }

    override fun onResume() {
        super.onResume()
        launchViewModel.profile.observe(this@LaunchActivity) { onProfileUpdate(it) }
        launchViewModel.showDisconnectedDialog().observe(this@LaunchActivity) {
            // The shared flag is set before the dialog is composed, so later true emissions do not
            // show the dialog again while the flag stays true.
            if (it && !Disconnected.alreadyTreatDisconnection) {
                Disconnected.alreadyTreatDisconnection = true
                binding.composeView.setContent {
                    RemotelyDisconnectedDialog(
                        onDismiss = launchViewModel::hideDisconnectedDialog,
                        handleClick = launchViewModel::hideDisconnectedDialog
                    )
                }
            }
        }
        // The observers are registered first, then this check is requested, so its result arrives
        // through profile and onProfileUpdate.
        launchViewModel.isUserConnected()
    }

    private fun registerAsDidomiReady() = with(application) {
        if (this is CloneApplication) {
            // Deeplink handling in onDidomiIsReady only happens when the application is a
            // CloneApplication. Registered first: a ready SDK runs the callbacks at once.
            didomiM.registerAskDidomiReady(this@LaunchActivity)
            // The application's own implementations are used, and giveMeDidomiImplementations
            // supplies them only when that list is empty.
            initDidomi(didomiM, this, this.didomiImplementations.ifEmpty { giveMeDidomiImplementations(this) })
        }
    }

    // A pending intent takes precedence over the launch intent's deeplink
    override fun onDidomiIsReady() {
        // Because || short-circuits, handleDeeplink runs only when handlePendingIntent returns
        // false.
        hasHandledDeeplink = DeeplinkManager.handlePendingIntent(this@LaunchActivity)
                || DeeplinkManager.handleDeeplink(this@LaunchActivity, intent)
    }

    private fun manageReplicaEditions() = with(newspapersConfig) {
        // An empty newspaper list skips both saving the count and fetching editions; with three
        // newspapers, 3 is saved.
        if (newspapers.isNotEmpty()) {
            saveTotalReplica(newspapers.size)
            getEditions(this@LaunchActivity)
        }
    }

    // Only continues to the main screen when the launch intent carries no deeplink data
    private fun canGetIn(): Boolean = (intent == null) or (intent.data == null)

    @VisibleForTesting
    internal fun onProfileUpdate(profile: UserState) {
        manageReplicaEditions()
        // When the launch intent carries a data URI, nothing is started and the activity is not
        // finished, leaving the deeplink path to route the user.
        if (canGetIn()) {
            with(FacetsActivity.intent(this)) {
                // Assigning flags replaces any flags already set on the intent returned by
                // FacetsActivity.intent.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                when (profile.isConnected) {
                    true -> startActivity(this)
                    // A disconnected user does not get FacetsActivity directly; the built intent
                    // is handed to displayAuthentication.
                    false -> DeeplinkUtils.displayAuthentication(this@LaunchActivity, this)
                }
            }
            // Runs after either branch, so this screen does not stay on the back stack.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun intent(context: Context): Intent = Intent(context, LaunchActivity::class.java)
    }
}
