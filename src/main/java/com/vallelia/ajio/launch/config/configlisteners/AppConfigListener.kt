package com.vallelia.ajio.launch.config.configlisteners

/**
 * Any class that needs to listen for config changes in [ConfigManager]
 * can implement this class.
 *
 *
 * This is useful for apis needing to be called for all configs. This will ensure
 * that ConfigManager has a single source of truth when it calls a public method listener.
 */
interface AppConfigListener {
    /**
     * Should be used for any state changes dependent on config
     * which needs to happen before any actions are taken by listeners on
     * onConfigUpdated
     */
    fun beforeConfigUpdate() {}

    /**
     * Called when config has been fetched and activated by [ConfigManager]
     */
    fun onConfigUpdated()
}
