/*
 * Lazily created singleton that holds a fixed set of remote-config listeners and notifies them
 * around a config fetch. initialize starts the ConfigManager fetcher and then calls each
 * listener's beforeConfigUpdate. invokeUpdateListeners later calls onConfigUpdated on the same
 * set, so a caller must run it once new config is available.
 */
package com.vallelia.ajio.launch.config

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.launch.config.configlisteners.AjioFirbasePerformance
import com.vallelia.ajio.launch.config.configlisteners.AppConfigListener
import com.vallelia.ajio.launch.config.configlisteners.DodCacheBurstConfigListener
import com.vallelia.ajio.launch.config.configlisteners.FirebaseAnalyticsUpdate
import com.vallelia.ajio.launch.config.configlisteners.FlashSaleConfigListener
import com.vallelia.ajio.launch.config.configlisteners.NetworkCacheController
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import timber.log.Timber

class AppConfigInitializer private constructor() {

    /**
     * As a set, each listener is notified once per call, and mutableSetOf keeps insertion order,
     * so notifications follow the order of the add calls.
     */
    private val listeners = mutableSetOf<AppConfigListener>()

    /**
     * Listeners are added only here, and none are removed afterwards.
     */
    init {
        val flashSaleConfigListener = FlashSaleConfigListener()
        with(listeners) {
            add(NetworkCacheController())
            add(AjioFirbasePerformance())
            add(FirebaseAnalyticsUpdate())
            add(flashSaleConfigListener)
            add(DodCacheBurstConfigListener())
        }
    }

    fun initialize() {
        ConfigManager.getInstance(AJIOApplication.getContext()).getConfigFetcher().initialize()
        Timber.tag(TAG).d("App Config Initialized")
        listeners.forEach { it.beforeConfigUpdate() }
    }

    fun invokeUpdateListeners() {
        listeners.forEach { it.onConfigUpdated() }
    }

    companion object {
        const val TAG = "AppConfigInitializer"
        private var appConfigInitializer: AppConfigInitializer? = null

        @JvmStatic
        val instance: AppConfigInitializer
            get() {
                if (appConfigInitializer == null) {
                    appConfigInitializer = AppConfigInitializer()
                }

                return appConfigInitializer!!
            }
    }
}
