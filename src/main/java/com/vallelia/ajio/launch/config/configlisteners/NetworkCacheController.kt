/*
 * Runs OkHttpClientProvider's burstCache on the app's cache directory whenever activated remote
 * config has burst_network_cache set.
 */
package com.vallelia.ajio.launch.config.configlisteners

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.network.OkHttpClientProvider
import unnamed.readConfigFlag

/**
 * Controller to activate the burst cache mechanism for [OkHttpClientProvider]
 */
class NetworkCacheController : AppConfigListener {

    override fun onConfigUpdated() {
        val shouldBurstCache = AJIOApplication.readConfigFlag(ConfigManager, "burst_network_cache")
        // A false flag does nothing, while a flag left true repeats the burst on every later
        // config update.
        if (shouldBurstCache)
            OkHttpClientProvider.getInstance().burstCache(AJIOApplication.getContext().cacheDir)
    }

}
