/*
 * Tracks the signed-in user's state as LiveData that UI code can observe. refreshToken auto-logs
 * in and then calls updateProfile. updateProfile checks access to two services and posts either
 * Anonymous or a Connected state built from the current profile. disconnect logs out. Every call
 * runs on a background scope, so results arrive through postValue rather than directly.
 */
package com.telritec.mobile.clones.logic.ui.auth

import androidx.lifecycle.MutableLiveData
import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.access.EditorialAccessConsumer
import be.misafen.library.newspapers.access.NewspapersAccessConsumer
import be.misafen.library.urls.entity.UrlsConfig
import be.misafen.library.user.UserManager
import be.misafen.library.user.entity.UserConfig
import be.misafen.library.user.userModule
import be.misafen.library.user.utils.DeviceDisconnectedRemotelyException
import be.misafen.library.user.utils.InvalidLongTermTokenException
import com.telritec.mobile.clones.logic.ui.navigation.UserState
import com.telritec.mobile.clones.utils.CookieUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import kotlin.coroutines.CoroutineContext

class ProfileManager(private val userManager: UserManager,
                     private val userConfig: UserConfig,
                     private val urlsConfig: UrlsConfig) : ConnectionLimitationHelper() {

    /**
     * Work runs on Dispatchers.Default under a Job owned by this instance, so launched coroutines
     * are not bound to any screen's lifecycle.
     */
    private val coroutineScope = object : CoroutineScope {
        private val job: CompletableJob = Job()

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Default + job
    }

    /**
     * Updated only from background coroutines, so observers receive each new state asynchronously
     * through postValue.
     */
    val profile = MutableLiveData<UserState>()

    fun refreshToken() {
        coroutineScope.launch {
            try {
                userManager.autoLogin()
                updateProfile()
            } catch (e: DeviceDisconnectedRemotelyException) {
                profile.postValue(UserState.Anonymous)
                showDisconnectedDialog()
            } catch (e: InvalidLongTermTokenException) {
                profile.postValue(UserState.Anonymous)
            } catch (e: Exception) {
                Logger.e("autoLogin failure", e)
            }
        }
    }

    fun updateProfile() {
        coroutineScope.launch {
            // If either access check or the state build throws, nothing is posted and profile
            // stays unchanged.
            runCatching {
                userManager.hasAccessToService(EditorialAccessConsumer.SERVICE_NEWS).let { accessToNews ->
                    userManager.hasAccessToService(NewspapersAccessConsumer.SERVICE_REPLICA).let { accessToReplica ->

                        userManager.profile.let {
                            // With no profile the result is Anonymous, and cookies are left
                            // untouched.
                            if (it == null) UserState.Anonymous
                            else {
                                // Default cookies are configured before the Connected state is
                                // built, and only when a profile exists.
                                CookieUtils.configureDefaultCookies(userManager, userConfig, urlsConfig.profile, null)
                                UserState.Connected(it, userManager.isLogged(), accessToNews, accessToReplica)
                            }
                        }
                    }
                }
            }.onSuccess {
                // profile.value may not yet reflect a postValue that is still pending.
                if (!it.isSameAs(profile.value)) {
                    profile.postValue(it)
                }
            }
        }
    }

    fun disconnect() {
        // If nothing has been posted yet, value is null, so logout still runs.
        if (profile.value is UserState.Anonymous) return
        coroutineScope.launch {
            // The state drops to Anonymous only when logout reports success.
            if (userManager.logout()) {
                profile.postValue(UserState.Anonymous)
            }
        }
    }

    companion object {
        private const val BASE_NAME = "profileState"

        val profileModule = DI.Module(BASE_NAME) {
            importOnce(userModule)

            // A singleton binding means every injection shares one profile LiveData.
            bind<ProfileManager>() with singleton {
                val userManager: UserManager = instance()
                val userConfig: UserConfig = instance()
                val urlsConfig: UrlsConfig = instance()

                ProfileManager(userManager, userConfig, urlsConfig)
            }
        }
    }
}
