/*
 * Sends tracking URLs: each URL in the list gets its macros filled from the stored advertising ID,
 * the stored user ID, the app package name, the click counter and the client request ID. It is
 * then sent through its own NetworkRequest. The attached UrlResultListener only logs success or
 * failure, tagged with the URL's name.
 */
package com.galsavik.retargeting.network

import android.content.Context
import androidx.annotation.Keep
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility

@Keep
class RetargetNetworkCall(val context: Context) {
    private fun fireUrl(urls: List<String>, ccb: String?, cid: String?, isClickUrl: Boolean, urlName: String?, adSize: String?) {
        // Each URL is expanded and sent on its own. An empty list sends nothing, and no result is
        // collected or returned.
        for (url in urls) {
            val urlAfterReplaceMacros = Utility.replaceMacros(
                context,
                url,
                null,
                clickCounterValue = ccb,
                Utility.getAdvidFromPreferences(context),
                Utility.getUidFromPreferences(context),
                null,
                timeSpentViewing = null,
                impressionOriginTimestamp = null,
                null,
                orientation = 0,
                isMRAIDVastAd = false,
                context.packageName,
                clientRequestId = cid,
                touchDownUpCoordinates = null,
                isClickUrl = isClickUrl,
                adSize = adSize
            )
            val jioAdViewNetworkRequest = NetworkRequest(context)
            // The outcome arrives only through the listener, which holds urlName and the expanded
            // URL for the log line.
            jioAdViewNetworkRequest.execute(
                0,
                urlAfterReplaceMacros,
                null,
                core.SdkConfig.setAppContext(context),
                0,
                UrlResultListener(urlName, urlAfterReplaceMacros),
                false
            )

        }
    }

    /**
     * The listener only logs; a failed URL is not retried here.
     */
    class UrlResultListener(
        val urlName: String?,
        val url: String?
    ): NetworkTaskListener {
        override fun onSuccess(response: String?, headers: Map<String, String>?) {
            AdsLogger.i("$urlName URL Success $url")
        }
        override fun onError(responseCode: Int, error: Any?) {
            AdsLogger.i("$urlName URL Failure $url $error")
        }
    }
}
