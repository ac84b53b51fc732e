package com.vallelia.ajio.remoteconfig.base;

/**
 * Exposes the reading side and the fetching side separately, even when one object implements both.
 */
public interface ConfigListener {

    ConfigProvider getConfigProvider();

    ConfigFetcher getConfigFetcher();
}
