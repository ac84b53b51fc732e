/*
 * Handles the result of an ad request for a non-pod JioAdView. By the view's responseTypeCode, it
 * parses the result as JSON or hands it to the controller as an object, and reports errors for any
 * other code. An empty result either replays an already loaded ad or fails with no fill. Any
 * exception becomes an unknown-error failure.
 */
package com.galsavik.jioads.adinterfaces

import com.galsavik.jioads.common.listeners.ResultCallback
import com.galsavik.jioads.util.AdsLogger
import org.json.JSONObject
import unnamed.InteropUtils

class ResponseListener(private val adView: JioAdView)  : ResultCallback {
    override fun onResult(data: Any?) {
        // Pod ads get no handling here, and the result is ignored.
        if (!adView.podAd) {
            try {
                with(adView) {
                    AdsLogger.logInfo("$logTag: Inside responseListener")
                    // Both null and the empty string count as "no ad".
                    if (data != "" && data != null) {
                        if (responseTypeCode == 0) {
                            // The result is converted with toString, so non-string data must print
                            // as JSON. Invalid JSON throws JSONException, which the catch below
                            // turns into a failure.
                            responseJson = JSONObject(data.toString())
                            adController?.parseAndDownloadAdJson2(responseJson!!)
                        } else if (responseTypeCode == 1) {
                            AdsLogger.logInfo("$logTag: On Response Received")

                            adController?.handleAdObject(data)
                        } else {
                            val jioAdError =
                                JioAdError.fromType(JioAdError.JioAdErrorType.ERROR_MISMATCH_AD_TYPE)
                            jioAdError.errorDescription = "Invalid Ad Type"
                            adFailedToLoad(
                                jioAdError,
                                false,
                                null,
                                null,
                                "loadCustomAd",
                                "JioAdView",
                                ""
                            )
                        }
                    } else {
                        // When an ad is already loaded, an empty result turns sound on and replays
                        // that ad instead of failing.
                        if (loaded) {
                            adController?.setSoundEnabled(true)
                            mJioAdViewListener?.replayAd()
                        } else {
                            val jioAdError =
                                JioAdError.fromType(JioAdError.JioAdErrorType.ERROR_NOFILL)
                            jioAdError.errorDescription = "No Ad in Inventory"
                            adFailedToLoad(
                                jioAdError,
                                false,
                                null,
                                null,
                                "loadCustomAd",
                                "JioAdView",
                                ""
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                InteropUtils.logException(
                    e,
                    "Exception in onResponseReceived--> ",
                    AdsLogger
                )
                val jioAdError =
                    JioAdError.fromType(JioAdError.JioAdErrorType.ERROR_UNKNOWN)
                jioAdError.errorDescription = "Issue in parsing response"
                // This path passes true for shouldStartFiboTimer, whereas the mismatch and no-fill
                // paths above pass false.
                adView.adFailedToLoad(
                    jioAdError,
                    true,
                    null,
                    null,
                    "loadCustomAd",
                    "JioAdView",
                    ""
                )
            }
        }
    }
}
