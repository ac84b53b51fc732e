/*
 * Opens the URI in the app's own WebView screen and passes the source through. A null context or
 * uri makes it do nothing.
 */
package com.vallelia.ajio.web.chromecustomtab

import android.content.Context
import android.net.Uri
import com.vallelia.ajio.web.CustomWebViewActivity

/**
 * Opens the URL on a WebView
 */
class InternalWebViewFallback : CustomTabsHelper.CustomTabFallback {

    override fun openUri(context: Context?, uri: Uri?, customWebViewSource: Int) {
        if (context == null || uri == null) return
        CustomWebViewActivity.start(context, uri.toString(), customWebViewSource)
    }
}
