/*
 * Tracker callback: success is only logged and errors are ignored, so failed trackers trigger no
 * further action.
 */
package com.galsavik.jioads.screensaver

import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.AdsLogger

class TrackerSuccessListener : NetworkTaskListener {
    override fun onError(responseCode: Int, error: Any?) {
    }

    override fun onSuccess(response: String?, headers: Map<String, String>?) {
        AdsLogger.d("Firing Success")
    }
}
