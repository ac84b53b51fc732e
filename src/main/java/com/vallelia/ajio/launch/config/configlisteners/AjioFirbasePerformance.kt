package com.vallelia.ajio.launch.config.configlisteners

import com.google.firebase.perf.FirebasePerformance
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/**
 * It deals with all initialisation of actions for Firebase Performance-
 *
 * 1. Enable/Disable using LaunchConfig flag "performanceMonitor"
 */

class AjioFirbasePerformance : AppConfigListener {

    override fun onConfigUpdated() {
        // Runs on every config update, so collection follows the latest "performanceMonitor" value
        // and can be turned off as well as on.
        val shouldEnable = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getBoolean("performanceMonitor")
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(shouldEnable)
    }

}
