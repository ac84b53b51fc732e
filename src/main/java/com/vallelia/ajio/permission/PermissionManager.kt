/*
 * Runs one notification-permission request for a fragment and picks how to ask from remote config
 * and stored counters. checkPermission either reports success at once, shows a sheet leading to
 * the app's notification settings, shows a sheet leading to the system request, launches the
 * system request directly, or reports denial. System results and denials flow into finishRequest,
 * which clears the permissions, trigger and callback, so request and rationaleTrigger must be
 * called again before each checkPermission. AppPreferences keeps a session count, nudge timestamps
 * and counts, and a counter moving from 0 to 1 to 2.
 */
package com.vallelia.ajio.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import unnamed.AppPreferencesFactory

/**
 * Coordinates runtime permission requests and optional nudge UI on behalf of a fragment.
 *
 * Typical flow:
 * 1. Create via [from].
 * 2. Optionally call [init], [rationaleTrigger], and [request] to build the permission set.
 * 3. Call [checkPermission] with a callback; if the master flag is on and the permissions are already granted
 *    the callback fires immediately.
 */
class PermissionManager private constructor(private val fragmentRef: WeakReference<Fragment>) {
    /**
     * Permission groups added by request; collectPermissions flattens them and finishRequest
     * clears them.
     */
    private val permissionList = mutableListOf<Permission>()
    private var permissionTrigger: PermissionTrigger? = null
    /**
     * Holds the caller's callback until finishRequest runs, then is reset to a no-op so the same
     * callback is not invoked again by a later result.
     */
    private var resultCallback: (Boolean) -> Unit = {}
    private val permissionData: PermissionData = ConfigUtils.getInAppNotificationPermissionConfig()
    private val preferencesLazy = lazy(AppPreferencesFactory)
    private val preferences: AppPreferences
        get() = preferencesLazy.value
    /**
     * Registered while the manager is built, and the Activity Result API allows that only before
     * the fragment is started, so from must be called early, such as in onCreate; null if the
     * fragment was already gone.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>>? = fragmentRef.get()?.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        finishRequest(result)
    }
    /**
     * The settings screen's result is ignored, so no callback fires when the user returns from it.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent>? = fragmentRef.get()?.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    /**
     * Counts one more session towards the sessions nudge when sessions are enabled.
     *
     * @return instance of PermissionManager
     */
    fun init(): PermissionManager {
        if (ConfigUtils.isNotificationPermissionSessionsEnabled) {
            // Each call adds one; a sessions nudge needs this count to exceed
            // noOfSessionsAfterNudgeToBeTriggered, so a threshold of 3 needs four init calls.
            preferences.numberOfSessionsForDisplayingNotifications = preferences.numberOfSessionsForDisplayingNotifications + 1
        }
        return this
    }

    fun rationaleTrigger(permissionTrigger: PermissionTrigger): PermissionManager {
        this.permissionTrigger = permissionTrigger
        return this
    }

    fun request(vararg permission: Permission): PermissionManager {
        permissionList.addAll(permission)
        return this
    }

    fun checkPermission(callback: (Boolean) -> Unit) {
        resultCallback = callback
        // The callback is stored first, so if the fragment is gone it stays pending and nothing is
        // reported.
        val fragment = fragmentRef.get() ?: return
        // Below Android 13 (TIRAMISU) the permission counts as granted without a check, but only
        // while the master flag is on. With the flag off no nudge is eligible, so the first call
        // launches the system request and later calls report denial.
        val grantedForPostNotifications = permissionData.masterFlag && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || permissionList.all { permission ->
            permission.permissions.all {
                ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }
        })

        if (grantedForPostNotifications) {
            finishRequest(collectPermissions().associateWith { true })
        } else {
            // Despite the name, this decides the settings-screen sheet for every trigger. It needs
            // the session threshold (for SESSIONS only), an eligible nudge window and a counter of
            // at least 2.
            var shouldShowSessionsNudge = true

            // The sessions trigger additionally needs enough sessions to have passed
            if (permissionTrigger == PermissionTrigger.SESSIONS &&
                !(ConfigUtils.isNotificationPermissionSessionsEnabled && preferences.numberOfSessionsForDisplayingNotifications > permissionData.noOfSessionsAfterNudgeToBeTriggered)
            ) {
                shouldShowSessionsNudge = false
            } else if (!shouldShowNudge()) {
                shouldShowSessionsNudge = false
            } else if (preferences.notificationPermissionCounter < 2) {
                shouldShowSessionsNudge = false
            }

            if (shouldShowSessionsNudge) {
                // The settings sheet uses the trigger's system dialog texts; with no trigger every
                // text is null.
                val nudgeDialogData = getNudgeDialogData(permissionTrigger, isInApp = false)
                val dialogArguments = Bundle().apply {
                    putString("permission_dialog_title", nudgeDialogData?.title)
                    putString("permission_dialog_description", nudgeDialogData?.description)
                    putString("permission_dialog_positive_button", nudgeDialogData?.positiveButton)
                    putString("permission_dialog_negative_button", nudgeDialogData?.negativeButton)
                    putBoolean("KEY_PERMISSION_IS_FOR_SETTINGS", true)
                    putString("KEY_PERMISSION_SOURCE", permissionTrigger?.value ?: "default")
                }
                val notificationPermissionsBottomSheet =
                    NotificationPermissionsBottomSheet().apply {
                        isCancelable = false
                        arguments = dialogArguments
                    }
                // FragmentManager keeps one listener per key, so this replaces any earlier one;
                // viewLifecycleOwner needs the fragment's view to exist.
                fragment.childFragmentManager.setFragmentResultListener(
                    "permission_result",
                    fragment.viewLifecycleOwner
                ) { _, bundle ->
                    val result = bundle.getBoolean("permission_result")
                    // The positive choice opens this app's notification settings page, where the
                    // user can enable notifications by hand.
                    if (result) {
                        val intent = Intent().apply {
                            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireActivity().packageName)
                        }
                        settingsLauncher?.launch(intent)
                    } else {
                        reportAllDenied()
                    }
                }
                notificationPermissionsBottomSheet.show(fragment.childFragmentManager, "NotificationPermissionsDialog")
                recordNudgeShown()
            } else {
                // Chooses between the in-app rationale sheet and a direct system request.
                var shouldShowNudgeOnStart = false
                val shouldShowSessionsDialog = ConfigUtils.isNotificationPermissionSessionsEnabled && preferences.numberOfSessionsForDisplayingNotifications > permissionData.noOfSessionsAfterNudgeToBeTriggered
                if ((permissionTrigger != PermissionTrigger.SESSIONS || shouldShowSessionsDialog) && shouldShowNudge()) {
                    val permissionCount = preferences.notificationPermissionCounter

                    val shouldShowRationale = shouldShowRationale(fragment)
                    // The first time a rationale is offered, the counter moves from 0 to 1;
                    // finishRequest later moves it from 1 to 2.
                    if (shouldShowRationale && permissionCount == 0) {
                        preferences.notificationPermissionCounter = permissionCount + 1
                    }

                    // After the first direct request, later eligible calls show the rationale
                    // sheet even when Android offers no rationale.
                    shouldShowNudgeOnStart = shouldShowRationale || preferences.isNotificationOnStartPermissionShown
                }

                if (shouldShowNudgeOnStart) {
                    val nudgeDialogData = getNudgeDialogData(permissionTrigger, isInApp = true)
                    val dialogArguments = Bundle().apply {
                        putString("permission_dialog_title", nudgeDialogData?.title)
                        putString("permission_dialog_description", nudgeDialogData?.description)
                        putString("permission_dialog_positive_button", nudgeDialogData?.positiveButton)
                        putString("permission_dialog_negative_button", nudgeDialogData?.negativeButton)
                        putBoolean("KEY_PERMISSION_IS_FOR_SETTINGS", false)
                        putString("KEY_PERMISSION_SOURCE", permissionTrigger?.value ?: "default")
                    }
                    val notificationPermissionsBottomSheet =
                        NotificationPermissionsBottomSheet().apply {
                            isCancelable = false
                            arguments = dialogArguments
                        }
                    fragment.childFragmentManager.setFragmentResultListener(
                        "permission_result",
                        fragment.viewLifecycleOwner
                    ) { _, bundle ->
                        val result = bundle.getBoolean("permission_result")
                        if (result) {
                            // The positive choice runs the system request, whose result reaches
                            // finishRequest through the launcher.
                            permissionLauncher?.launch(collectPermissions())
                        } else {
                            reportAllDenied()
                        }
                    }
                    notificationPermissionsBottomSheet.show(fragment.childFragmentManager, "NotificationPermissionsDialog")
                    recordNudgeShown()
                } else {
                    // Only the first call that reaches here launches the system request directly.
                    // It marks a nudge as shown this session and sets the reset timestamp to now
                    // plus resetNudgeDisplayAfterDDays days, so 7 gives one week ahead.
                    if (!preferences.isNotificationOnStartPermissionShown) {
                        preferences.isNotificationOnStartPermissionShown = true
                        preferences.firstNotificationPermissionDisplayTimeStamp = System.currentTimeMillis()
                        preferences.nudgeHasShownInCurrentSession = true
                        val calendar = Calendar.getInstance().apply {
                            time = Date()
                            add(Calendar.DATE, permissionData.resetNudgeDisplayAfterDDays)
                        }
                        val nextnudgeDate = Date(calendar.timeInMillis)
                        preferences.resetNudgeDisplayTimestamp = nextnudgeDate.time
                        permissionLauncher?.launch(collectPermissions())
                    } else {
                        reportAllDenied()
                    }
                }
            }
        }
    }

    /**
     * If no rationale shows after the system result while the counter is 1, the counter moves to
     * 2, which makes the settings sheet eligible.
     */
    private fun finishRequest(result: Map<String, Boolean>) {
        val callback = resultCallback
        val fragment = fragmentRef.get()
        if (fragment != null) {
            val permissionCount = preferences.notificationPermissionCounter
            if (!shouldShowRationale(fragment) && permissionCount == 1) {
                preferences.notificationPermissionCounter = permissionCount + 1
            }
        }
        // State is cleared before the callback runs, so the callback can start a fresh request.
        permissionList.clear()
        permissionTrigger = null
        resultCallback = {}
        // An empty result, as when nothing was requested, counts as granted because all on an
        // empty collection is true.
        callback(result.values.all { isGranted -> isGranted })
    }

    /**
     * Keeps request order and any duplicates across groups.
     */
    private fun collectPermissions(): Array<String> {
        val permissions = mutableListOf<String>()
        for (permission in permissionList) {
            permissions.addAll(permission.permissions.toList())
        }
        return permissions.toTypedArray()
    }

    private fun recordNudgeShown() {
        preferences.nudgeHasShownInCurrentSession = true
        // A sessions nudge restarts session counting, so the next one needs the full threshold
        // again.
        if (permissionTrigger == PermissionTrigger.SESSIONS) preferences.numberOfSessionsForDisplayingNotifications = 0
        preferences.notificationNudgeDisplayTimeStamp = Date().time
        preferences.numberOfNudgesDisplayedInDDays = preferences.numberOfNudgesDisplayedInDDays + 1
    }

    private fun shouldShowNudge(): Boolean {
        if (!permissionData.masterFlag) {
            return false
        }
        if (preferences.nudgeHasShownInCurrentSession) {
            return false
        }
        val lastNudgeDisplayedDate = Date(preferences.notificationNudgeDisplayTimeStamp)
        val minGap = permissionData.minGapInDaysToShowNudge

        val calendar = Calendar.getInstance().apply {
            time = lastNudgeDisplayedDate
            add(Calendar.DATE, minGap)
        }
        // If the last nudge was on day 10 at noon and minGap is 3, nudges stay blocked until day
        // 13 at noon.
        val nextnudgeDate = Date(calendar.timeInMillis)

        val currentDate = Date().time

        if (currentDate < nextnudgeDate.time) {
            return false
        }
        // The comparison is strictly greater, so with a maximum of 2 the counts 0, 1 and 2 pass
        // and three nudges can show.
        if (preferences.numberOfNudgesDisplayedInDDays > permissionData.maxNumberOfNudgesInDDays) {
            return false
        }
        return true
    }

    /**
     * True if Android would show a rationale for any permission in any requested group.
     */
    private fun shouldShowRationale(fragment: Fragment): Boolean = permissionList.any { permission ->
        permission.permissions.any { fragment.shouldShowRequestPermissionRationale(it) }
    }

    /**
     * A null trigger gives null; isInApp picks the in-app sheet texts, otherwise the system texts
     * used by the settings sheet.
     */
    fun getNudgeDialogData(permissionTrigger: PermissionTrigger?, isInApp: Boolean): PopUpDialogModel? = permissionTrigger?.let { trigger ->
        when (trigger) {
            PermissionTrigger.WISHLIST -> if (isInApp) permissionData.wishlist?.inAppPopUpDialogModel else permissionData.wishlist?.systemDialogModel
            PermissionTrigger.CART -> if (isInApp) permissionData.cart?.inAppPopUpDialogModel else permissionData.cart?.systemDialogModel
            PermissionTrigger.RATINGS -> if (isInApp) permissionData.ratings?.inAppPopUpDialogModel else permissionData.ratings?.systemDialogModel
            PermissionTrigger.SESSIONS -> if (isInApp) permissionData.sessions?.inAppPopUpDialogModel else permissionData.sessions?.systemDialogModel
        }
    }

    /**
     * The callback receives false unless no permissions were collected, in which case it receives
     * true.
     */
    private fun reportAllDenied() {
        finishRequest(collectPermissions().associateWith { false })
    }

    companion object {
        /**
         * Holds the fragment weakly so the manager does not keep a destroyed fragment alive.
         */
        fun from(fragment: Fragment): PermissionManager = PermissionManager(WeakReference(fragment))
    }
}
