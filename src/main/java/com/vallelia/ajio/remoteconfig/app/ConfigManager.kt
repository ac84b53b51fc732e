/*
 * Keeps one lazily created ConfigManager per process. It hands out a single
 * FirebaseRemoteConfigWrapper as both its ConfigFetcher and its ConfigProvider, so fetched values
 * and later reads go through the same Firebase-backed object.
 */
package com.vallelia.ajio.remoteconfig.app

import android.content.Context
import com.vallelia.ajio.remoteconfig.base.ConfigFetcher
import com.vallelia.ajio.remoteconfig.base.ConfigListener
import com.vallelia.ajio.remoteconfig.base.ConfigProvider
import com.vallelia.ajio.remoteconfig.devsettings.FirebaseRemoteConfigWrapper

class ConfigManager private constructor(val context: Context) : ConfigListener {
    private val firebaseRemoteConfigWrapper = FirebaseRemoteConfigWrapper(context)

    companion object {
        private var instance: ConfigManager? = null


        @JvmStatic
        fun getInstance(context: Context): ConfigManager {
            if (instance == null)
                // Only the first caller's context is kept; contexts passed in later calls are
                // ignored.
                instance = ConfigManager(context)
            return instance!!
        }
    }

    override fun getConfigFetcher(): ConfigFetcher {
        // Returns the same object as getConfigProvider(), so a fetch here updates what the
        // provider reads.
        return firebaseRemoteConfigWrapper
    }

    override fun getConfigProvider(): ConfigProvider {
        return firebaseRemoteConfigWrapper
    }
}
