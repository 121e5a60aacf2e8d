/*
 * Exposes the launch screen's user state as LiveData and forwards profile, token refresh,
 * disconnected-dialog and home-navigation requests to the injected ProfileManager and
 * NavigationManager. It holds no state of its own, and each method is a single call into one of
 * the two managers.
 */
package com.telritec.mobile.clones.ui

import androidx.lifecycle.LiveData
import com.telritec.mobile.clones.logic.ui.auth.ProfileManager
import com.telritec.mobile.clones.logic.ui.navigation.NavigationManager
import com.telritec.mobile.clones.logic.ui.navigation.UserState
import org.kodein.di.instance

class LaunchViewModel : BaseViewModel() {

    private val profileManager: ProfileManager by instance()
    private val navigationManager: NavigationManager by instance()

    // region Data

    val profile: LiveData<UserState> = profileManager.profile
    fun loadProfile() {
        profileManager.updateProfile()
    }
    /**
     * Returns Unit rather than a connection status: it only starts a token refresh in the profile
     * manager.
     */
    fun isUserConnected() {
        profileManager.refreshToken()
    }
    fun showDisconnectedDialog() : LiveData<Boolean> = profileManager.showDisconnectedDialog
    fun hideDisconnectedDialog() = profileManager.hideDisconnectedDialog()

    fun setHomeFacet() {
        navigationManager.setHomeAsCurrentFacetAndTab()
    }

}
