/*
 * Opens a broadcast's non-empty "redirection_path" extra in CustomWebViewActivity as an EXTERNAL
 * source, started from the constructor's context, not the broadcast's.
 */
package com.vallelia.ajio.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

/*
Purpose of this class: To receive a redirection path and open it in our WebView
*/
class NetworkRedirectionReceiver(private val activityContext: Context) : BroadcastReceiver() {

    companion object {
        /**
         * Shared by every instance; onReceive only sets it to true, so later broadcasts are
         * ignored until other code clears it.
         */
        var isRedirectionOngoing = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (!isRedirectionOngoing) {
            val redirectPath = intent.getStringExtra("redirection_path")
            if (!redirectPath.isNullOrEmpty()) {
                isRedirectionOngoing = true
                CustomWebViewActivity.start(activityContext, redirectPath, CustomWebViewSource.EXTERNAL)
            }
        }
    }
}
