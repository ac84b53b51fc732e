package com.vallelia.ajio.web.chromecustomtab

import android.content.Context
import android.net.Uri

/**
 * Custom Tabs support of the web pages the app opens in the browser's tab
 * ([CustomTabsPackageHelper] picks the browser package).
 */
object CustomTabsHelper {

    /** Opens [uri] another way when no browser offers Custom Tabs ([InternalWebViewFallback]: the app's web view). */
    interface CustomTabFallback {
        fun openUri(context: Context?, uri: Uri?, customWebViewSource: Int)
    }
}
