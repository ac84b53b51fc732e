package com.vallelia.ajio.permission

import androidx.fragment.app.Fragment
import timber.log.Timber
import unnamed.PermissionRequestSource

/**
 * The notification permission asked after a rating (ratings trigger). Create it as a field of the
 * fragment: the permission launcher must be registered before the fragment is created.
 */
class NotificationPermissionHelper(fragment: Fragment) {
    private val permissionManager: PermissionManager = PermissionManager.from(fragment)
        .rationaleTrigger(PermissionTrigger.RATINGS)
        .request(Permission.Notification)

    fun checkPermission(source: PermissionRequestSource) {
        permissionManager.checkPermission { granted ->
            Timber.d("notification permission from ${source.screen}: $granted")
        }
    }
}
