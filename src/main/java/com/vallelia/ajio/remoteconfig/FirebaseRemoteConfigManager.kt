/*
 * Builds Remote Config settings with a 60-second minimum fetch interval and a 30-second fetch
 * timeout. It makes sure the default FirebaseApp exists, then returns the process-wide Remote
 * Config instance with those settings applied asynchronously.
 */
package com.vallelia.ajio.remoteconfig

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object FirebaseRemoteConfigManager {

    fun getFirebaseRemoteConfig(context: Context): FirebaseRemoteConfig {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60L)
            .setFetchTimeoutInSeconds(30L)
            .build()

        // Runs before getInstance(), which needs a default FirebaseApp.
        FirebaseApp.initializeApp(context)

        return FirebaseRemoteConfig.getInstance().apply {
            info.lastFetchStatus
            setConfigSettingsAsync(configSettings)
        }
    }
}
