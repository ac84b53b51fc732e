/*
 * Picks which installed browser package should host Custom Tabs and keeps the answer in a
 * process-wide field. getPackageNameToUse lists the browsable https handlers and keeps those that
 * also resolve the Custom Tabs connection service. It then prefers a sole candidate, then the
 * default handler, then the known Chrome channels. A non-null answer is served from the cache
 * without querying the package manager again, while a null answer is recomputed on each call.
 */
package com.vallelia.ajio.web.chromecustomtab

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsService
import timber.log.Timber
import java.util.ArrayList

object CustomTabsPackageHelper {
    /**
     * Once set to a package it is never reset, so installs or removals after that are not noticed
     * in this process.
     */
    private var cachedPackageName: String? = null
    const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
    const val STABLE_PACKAGE = "com.android.chrome"
    const val BETA_PACKAGE = "com.chrome.beta"
    const val DEV_PACKAGE = "com.chrome.dev"

    @JvmStatic
    fun getPackageNameToUse(context: Context): String? {
        if (cachedPackageName != null) return cachedPackageName
        val packageManager = context.packageManager
        // Get default VIEW intent handler.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example"))
        activityIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val defaultViewHandlerInfo = packageManager.resolveActivity(activityIntent, 0)
        var defaultViewHandlerPackageName: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo?.packageName
        }

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList =
            packageManager.queryIntentActivities(activityIntent, 0)
        // Holds only packages that both open the https URL and resolve the Custom Tabs service, in
        // the order the package manager returned them.
        val packagesSupportingCustomTabs: MutableList<String?> = ArrayList()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            Timber.d("Supported Apps With CustomTabs: " + info.activityInfo.packageName)
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        when {
            // Example: with candidates X and com.android.chrome, and X as the default handler with
            // no specialized handlers, X is picked. If the default handler is not a candidate, or
            // specialized handlers exist, the stable channel wins. If candidates exist but none
            // match any branch, the cache stays null.
            packagesSupportingCustomTabs.isEmpty() -> {
                cachedPackageName = null
            }
            packagesSupportingCustomTabs.size == 1 -> cachedPackageName = packagesSupportingCustomTabs[0]
            !TextUtils.isEmpty(defaultViewHandlerPackageName)
                    && !hasSpecializedHandlerIntents(context, activityIntent)
                    && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName) -> cachedPackageName =
                defaultViewHandlerPackageName
            packagesSupportingCustomTabs.contains(STABLE_PACKAGE) -> cachedPackageName = STABLE_PACKAGE
            packagesSupportingCustomTabs.contains(BETA_PACKAGE) -> cachedPackageName = BETA_PACKAGE
            packagesSupportingCustomTabs.contains(DEV_PACKAGE) -> cachedPackageName = DEV_PACKAGE
            packagesSupportingCustomTabs.contains(LOCAL_PACKAGE) -> cachedPackageName = LOCAL_PACKAGE
        }
        Timber.d("CustomTabs packageNameToUse: $cachedPackageName")
        return cachedPackageName
    }

    /**
     * True when any handler of the intent has a filter with at least one data authority and one
     * data path. GET_RESOLVED_FILTER is what fills resolveInfo.filter. A RuntimeException is
     * logged and gives false, the same as having no handlers.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        try {
            val handlers = packageManager.queryIntentActivities(
                intent, PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            Timber.e("Runtime exception while getting specialized handlers")
        }
        return false
    }

    val packages: List<String>
        get() {
            val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
            packagesSupportingCustomTabs.add("")
            packagesSupportingCustomTabs.add(STABLE_PACKAGE)
            packagesSupportingCustomTabs.add(BETA_PACKAGE)
            packagesSupportingCustomTabs.add(DEV_PACKAGE)
            packagesSupportingCustomTabs.add(LOCAL_PACKAGE)
            return packagesSupportingCustomTabs
        }
}
