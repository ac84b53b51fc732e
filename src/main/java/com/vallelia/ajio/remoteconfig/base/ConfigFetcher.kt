/*
 * Contract for preparing a config source and fetching it, reporting the outcome to a listener.
 */
package com.vallelia.ajio.remoteconfig.base

interface ConfigFetcher {

    fun initialize()

    fun fetchConfig(configResultListener: ConfigResultListener, isAppUpdateCase: Boolean)

}
