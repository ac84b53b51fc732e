/*
 * Receives the outcome of each error-report request from CdnErrorReporter and only logs it, with
 * the response code on failure.
 */
package com.galsavik.jioads.cdnlogging

import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.AdsLogger

class CdnLoggingListener : NetworkTaskListener {
    override fun onSuccess(response: String?, headers: Map<String, String>?) {
        AdsLogger.d("CDN error logging success")
    }

    override fun onError(responseCode: Int, error: Any?) {
        AdsLogger.d("Error while CDN logging.Response code: $responseCode ,error: $error")
    }

}
