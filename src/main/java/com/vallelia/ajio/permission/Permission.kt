/*
 * Wraps Android runtime permission names in typed objects; from maps one manifest name to its
 * object, and only notifications is configured.
 */
package com.vallelia.ajio.permission

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi

abstract class Permission(val permissions: Array<String>) {

    /**
     * Maps a manifest permission name to its configured Permission.
     */
    companion object {
        /**
         * Unknown names throw IllegalArgumentException instead of returning null.
         */
        fun from(permission: String) = when (permission) {
            Manifest.permission.POST_NOTIFICATIONS -> Notification
            else -> throw IllegalArgumentException(
                "Permission not configured: $permission"
            )
        }
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33 (TIRAMISU).
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    object Notification : Permission(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
}
