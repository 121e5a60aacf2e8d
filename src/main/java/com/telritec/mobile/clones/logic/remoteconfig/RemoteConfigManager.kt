/*
 * Loads Firebase Remote Config and copies every key with its string value into the injected
 * MarketingManager. The copying happens in the fetch completion listener, so values reach the
 * marketing manager some time after fetch returns.
 */
package com.telritec.mobile.clones.logic.remoteconfig

import android.content.Context
import be.misafen.library.editorial.marketing.MarketingManager
import com.telritec.mobile.clones.ui.parameter.devmode.PrefFlags
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfigManager(
    private val marketingManager: MarketingManager,
) {

    /**
     * Fetch remote config
     * @param context Context used to retrieve additional prefs
     */
    fun fetch(context: Context) {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                if (PrefFlags.isEnabled(
                        context = context,
                        key = "test_remote_config"
                    )
                ) {
                    // Zero removes fetch throttling so each call goes to the server; without the
                    // flag the library's default minimum interval applies.
                    minimumFetchIntervalInSeconds = 0L
                }
            }
        )
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                // Runs on success and failure alike; after a failed fetch it copies whatever
                // values are currently active, such as defaults or an earlier activation.
                for ((key, value) in Firebase.remoteConfig.all) {
                    marketingManager.addConfig(key = key, value = value.asString())
                }
            }
    }
}
