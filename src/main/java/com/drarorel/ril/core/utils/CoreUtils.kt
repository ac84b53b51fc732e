/*
 * Reads this app's own version code and version name from PackageManager. Either lookup logs a
 * failure and returns a default value instead of throwing.
 */
package com.drarorel.ril.core.utils

import android.content.Context
import timber.log.Timber

object CoreUtils {

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        try {
            // The 0 flags request no extra package data, and the version fields are filled in
            // anyway.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionCode
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        // This is reached only when the lookup throws, so 0 means the version could not be read.
        return 0
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Returns an empty string both when versionName is null and when the lookup throws.
            packageInfo.versionName ?: ""
        } catch (ex: Exception) {
            Timber.e(ex)
            ""
        }
    }

}
