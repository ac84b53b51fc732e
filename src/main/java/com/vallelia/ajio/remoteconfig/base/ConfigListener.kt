package com.vallelia.ajio.remoteconfig.base

/**
 * Exposes the reading side and the fetching side as separate properties, even when one object
 * implements both.
 */
interface ConfigListener {

    val configProvider: ConfigProvider

    val configFetcher: ConfigFetcher

}
