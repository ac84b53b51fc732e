package com.vallelia.ajio.launch.appupdate

import androidx.fragment.app.FragmentManager
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import java.util.concurrent.TimeUnit
import com.drarorel.ril.core.datastore.AppSettingsPreferences
import unnamed.NetworkBundleHelper

/**
 * This class holds the logic for app version
 */
class AppUpdateChecker {

    companion object {
        /**
         * Update types passed to AppUpdateListener.checkUpdate and then back into
         * showAppUpdateDialog.
         */
        const val SOFT_UPDATE = 1
        const val FORCE_UPDATE = 2
        /**
         * Must match the key AppUpdateDialogFragment writes when the soft prompt is closed.
         */
        private const val KEY_UPDATE_TIME = "update_time"
    }

    private val appSettingsPreferences: AppSettingsPreferences = AppSettingsPreferences(AJIOApplication.getContext())

    /**
     * This method checks the App version obtained from the remote config
     * with the current version of App
     *
     * @param appUpdateListener the listener to notify the activity for any action
     */
    fun checkForceUpdate(appUpdateListener: AppUpdateListener) {
        // version code of this build
        val currentVersionCode = 1245L
        val minimumAppVersionCode = NetworkBundleHelper.getConfigLong(AJIOApplication.Companion, ConfigManager.Companion, "min_versioncode")

        // Below the configured minimum the update is mandatory, and the one-day snooze is never
        // consulted.
        if (currentVersionCode < minimumAppVersionCode) {
            appUpdateListener.checkUpdate(FORCE_UPDATE)
        } else {
            val latestVersionCode = NetworkBundleHelper.getConfigLong(AJIOApplication.Companion, ConfigManager.Companion, "current_versioncode")
            if (currentVersionCode < latestVersionCode) {
                // Time of the last soft-prompt dismissal, in epoch millis as text. Empty means
                // never, read as 0, so the prompt shows.
                val updateTimeVal = appSettingsPreferences.getPreference(KEY_UPDATE_TIME, "")

                val updateTimeMillis: Long = if (!updateTimeVal.isNullOrEmpty()) {
                    updateTimeVal.toLong()
                } else {
                    0
                }
                val now = System.currentTimeMillis()
                // abs also re-prompts after a day if the clock moved backwards. Example: dismissed
                // at 1,000,000 ms, the prompt returns once now exceeds 87,400,000 ms (1,000,000 +
                // 86,400,000).
                if (Math.abs(now - updateTimeMillis) > TimeUnit.DAYS.toMillis(1)) {
                    appUpdateListener.checkUpdate(SOFT_UPDATE)
                } else {
                    appUpdateListener.proceed()
                }
            } else {
                appUpdateListener.proceed()
            }
        }
    }

    /**
     * This method shows the UI dialog fragment to perform the update
     *
     * @param fragmentManager A fragment management class for fragments in an activity
     * @param listener        the listener to notify the activity for any action
     * @param updateType      the type of update a SOFTUPDATE or a FORCEUPDATE
     */
    fun showAppUpdateDialog(fragmentManager: FragmentManager, listener: AppUpdateListener, updateType: Int) {
        val dialog = AppUpdateDialogFragment.newInstance(updateType == FORCE_UPDATE)
        dialog.appUpdateListener = listener
        dialog.show(fragmentManager, "AppUpdateDialogFragment")
    }
}
