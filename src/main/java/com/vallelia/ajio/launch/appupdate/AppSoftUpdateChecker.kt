/*
 * Checks the Play in-app update service for a flexible update, then either starts the update flow
 * or reports availability through appUpdateMLD. checkAppSoftUpdate first applies the remote-config
 * version gate, then creates an AppUpdateManager and, when the info query succeeds, stores the
 * AppUpdateInfo for setFlexibleUpdateAction. The manager and install-state listener are shared
 * state, so the register, unregister and complete methods do nothing until those steps have
 * created them.
 */
package com.vallelia.ajio.launch.appupdate

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.LuxeUtil
import timber.log.Timber
import unnamed.InstallStateListener

class AppSoftUpdateChecker(
    val appUpdateMLD: MutableLiveData<DataCallback<Int>>,
    private val activity: Activity
) {

    private val customEventsRevamp: NewCustomEventsRevamp =
        AnalyticsManager.getInstance().newCustomEventsRevamp
    private val ecommerceEventsRevamp: NewEEcommerceEventsRevamp =
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    private var installStateListener: InstallStateListener? = null
    private var appUpdateManager: AppUpdateManager? = null
    var appUpdateInfo: AppUpdateInfo? = null

    /**
     * With doUpdate true the flexible flow starts at once; with false only UPDATE_AVAILABLE is
     * posted. Nothing is posted when no update is available, the flexible type isn't allowed or
     * the query fails.
     */
    fun checkAppSoftUpdate(doUpdate: Boolean) {
        if (isSoftUpdateRequired()) {
            // Each call replaces the previous manager, and the listener methods act on whichever
            // manager was created last.
            appUpdateManager = AppUpdateManagerFactory.create(activity)
            appUpdateManager?.let {
                val appUpdateInfoTask = it.getAppUpdateInfo()
                appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        this.appUpdateInfo = appUpdateInfo
                        // Kept in the shared AppSoftUpdateInfo object so other code can read the
                        // offered version code.
                        AppSoftUpdateInfo.appUdpateNewVersion = appUpdateInfo.availableVersionCode()
                        if (doUpdate) {
                            setFlexibleUpdateAction()
                        } else {
                            // Setting value must happen on the main thread, where Play task
                            // success listeners run by default.
                            appUpdateMLD.value = DataCallback.onSuccess(UPDATE_AVAILABLE)
                        }
                    }
                }
            }
        }
    }

    private fun setFlexibleUpdateAction() {
        appUpdateInfo?.let { info ->
            installStateListener = InstallStateListener(this)
            // Registered before the flow starts, so install state changes raised by the flow reach
            // the listener.
            registerUpdateListener()
            // Any exception from launching the flow or sending analytics is logged and not
            // rethrown, and the listener stays registered.
            try {
                // 51 is the request code for the soft update flow result
                appUpdateManager?.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 51)
                val screenName = AnalyticsManager.getInstance().gtmEvents.screenName
                customEventsRevamp.newPushCustomEvent(
                    customEventsRevamp.EC_APP_UPDATE_INTERACTION,
                    customEventsRevamp.UPDATE_POP_UP_VIEW,
                    "",
                    "event_app_update_interaction",
                    screenName,
                    screenName,
                    ecommerceEventsRevamp.prevScreen,
                    null,
                    ecommerceEventsRevamp.prevScreenType
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun registerUpdateListener() {
        installStateListener?.let {
            appUpdateManager?.registerListener(it)
        }
    }

    fun unregisterUpdateListener() {
        installStateListener?.let {
            appUpdateManager?.unregisterListener(it)
        }
    }

    /**
     * Does nothing if checkAppSoftUpdate never created a manager.
     */
    fun completeUpdate() {
        appUpdateManager?.completeUpdate()
    }

    /**
     * isSoftUpdateRequired is false when Luxe is enabled; otherwise a remote value of 3240 gives
     * true, while 3238 or an unset 0 gives false.
     */
    companion object {

        // Installed version code compared with the latest version code from remote config
        fun isSoftUpdateRequired() =
            !LuxeUtil.isLuxeEnabled() && 3238L < ConfigManager.getInstance(AJIOApplication.getContext())
                .getConfigProvider().getLong("current_versioncode")

        /**
         * States carried by appUpdateMLD; the code here itself posts only UPDATE_AVAILABLE.
         */
        const val UPDATE_INIT = 0
        const val UPDATE_AVAILABLE = 1
        const val UPDATE_STARTED = 2
        const val UPDATE_DOWNLOADING = 3
        const val UPDATE_DOWNLOADED = 4
        const val UPDATE_INSTALLED = 5
    }
}
