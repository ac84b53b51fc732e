/*
 * Stores the version code and time of the last remote-config fetch in shared preferences, and
 * marks the session as synced once a fetch is recorded.
 */
package com.vallelia.ajio.launch.config

import android.app.Application
import com.drarorel.ril.core.datastore.BasePreferences

class ConfigPreferences(application: Application) : BasePreferences("com.vallelia.ajio_preferences", application) {

    // 3238 is the version code of this build
    val isConfigFetchedForThisVersion: Boolean
        get() = getPreference(CONFIG_FETCHED_VERSION_CODE, 0) == 3238

    /**
     * Returns 0 when no fetch has been recorded.
     */
    fun lastConfigFetchTimeInMillis(): Long = getPreference(CONFIG_FETCHED_TIME, 0L)

    /**
     * Before the first call, the stored code reads as the default 0, so
     * isConfigFetchedForThisVersion is false. After it, that check reads true.
     */
    fun setConfigFetched() {
        putPreference(CONFIG_FETCHED_VERSION_CODE, 3238)
        putPreference(CONFIG_FETCHED_TIME, System.currentTimeMillis())
        FRCSessionData.isRemoteConfigSynced = true
    }

    companion object {
        private const val CONFIG_FETCHED_VERSION_CODE = "CONFIG_FETCHED_VERSION_CODE"
        private const val CONFIG_FETCHED_TIME = "CONFIG_FETCHED_TIME"
    }
}
