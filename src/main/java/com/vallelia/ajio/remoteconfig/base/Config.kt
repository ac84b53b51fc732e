/*
 * Abstract base that combines the config provider and config fetcher roles into one type.
 */
package com.vallelia.ajio.remoteconfig.base

abstract class Config : ConfigProvider, ConfigFetcher
