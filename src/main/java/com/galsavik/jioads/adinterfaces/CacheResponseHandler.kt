/*
 * Routes the result of one JioAdView's cache request to mediation, video, HTML or JSON native
 * processing, chosen by controller state, adSource and adType. A destroyed view drops the result.
 * Successful routes clear the view's error with setJioAdError(null, false). Failures go to
 * adFailedToLoad, or, when a native ad is already rendered and deferErrors is set, are only stored
 * on the view. Exceptions become an ERROR_UNKNOWN failure and are also sent to Utility.logError.
 */
package com.galsavik.jioads.adinterfaces

import com.galsavik.jioads.cdnlogging.ErrorRequestModel.Priority.HIGH
import com.galsavik.jioads.cdnlogging.ErrorRequestModel.Priority.MED
import com.galsavik.jioads.common.listeners.ResultCallback
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility
import org.json.JSONException
import org.json.JSONObject
import unnamed.ExceptionLogger

internal class CacheResponseHandler(private val adView: JioAdView) : ResultCallback {
    override fun onResult(result: Any?) {
        if (adView.destroyed) {
            return
        }
        try {
            // Mediation for native video is checked before the result itself, so even an empty
            // result reaches the mediation entry at mediationIndex.
            if (adView.adController?.isNativeVideo == true && adView.isMediationAd()) {
                try {
                    val mediationJsonArray = adView.adController?.trackingArray
                    // The mediation state is applied before the entry at the same index is passed
                    // on; optJSONObject yields null for an index out of range.
                    adView.adController?.applyMediationState(adView.mediationIndex)
                    adView.handleMediationAd(mediationJsonArray?.optJSONObject(adView.mediationIndex))
                } catch (e: JSONException) {
                    AdsLogger.error("Error while parsing Mediation header")
                    val jioAdError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_NOFILL)
                    jioAdError.setErrorDescription("No ads in inventory")
                    adView.adFailedToLoad(
                        jioAdError, true, HIGH, null, "onResponseReceived().cacheAd", "JioAdView",
                        "Exception while parsing mediation header"
                    )
                }
            } else if (result == null || result == "") {
                val jioAdError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_NOFILL)
                jioAdError.setErrorDescription("No Ad in Inventory")
                // With a native ad already rendered and deferErrors set, the error is recorded on
                // the view and no load failure is raised.
                if (adView.adController != null && adView.adController!!.isNativeAdRendered) {
                    if (adView.deferErrors) {
                        adView.setJioAdError(jioAdError, true)
                        return
                    }
                }
                adView.adFailedToLoad(
                    jioAdError, true, HIGH, null, "onResponseReceived().cacheAd", "JioAdView", ""
                )
            } else if (adView.adSource == 0 && (adView.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE
                        || adView.adType == JioAdView.AD_TYPE.CONTENT_STREAM
                        || adView.adType == JioAdView.AD_TYPE.INFEED
                        || adView.adType == JioAdView.AD_TYPE.INTERSTITIAL
                        || adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY)
            ) {
                adView.adJson = JSONObject(result.toString())
                adView.adController?.parseAndDownloadAdJson2(adView.adJson!!)
                adView.setJioAdError(
                    null,
                    false
                )
            } else if (adView.adSource == 1 && (adView.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO
                        || adView.adType == JioAdView.AD_TYPE.INTERSTITIAL
                        || adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                        || adView.adType == JioAdView.AD_TYPE.INSTREAM_AUDIO)
            ) {
                adView.adController?.processVideoAd(result)
                adView.setJioAdError(
                    null,
                    false
                )
            } else if (adView.adSource == 2 && (adView.adType == JioAdView.AD_TYPE.INTERSTITIAL || adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY)) {
                AdsLogger.info("HTML response received")
                adView.adController?.handleHtmlResponse(result.toString())
                adView.setJioAdError(
                    null,
                    false
                )
            } else {
                val jioAdError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_MISMATCH_AD_TYPE)
                jioAdError.setErrorDescription("Invalid Ad Type")
                if (adView.adController != null && adView.adController!!.isNativeAdRendered) {
                    if (adView.deferErrors) {
                        adView.setJioAdError(jioAdError, false)
                        return
                    }
                }
                adView.adFailedToLoad(
                    jioAdError, false, MED, null, "cacheAd", "JioAdView", ""
                )
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e, "Exception in onResponseReceived--> ", AdsLogger)
            val jioAdError = JioAdError.create(JioAdError.JioAdErrorType.ERROR_UNKNOWN)
            jioAdError.setErrorDescription("Error while showing ad")
            if (adView.adController != null && adView.adController!!.isNativeAdRendered) {
                if (adView.deferErrors) {
                    adView.setJioAdError(jioAdError, true)
                } else {
                    adView.adFailedToLoad(
                        jioAdError, true, HIGH, null, "cacheAd", "JioAdView",
                        "Exception caught while processing ads"
                    )
                }
            } else {
                adView.adFailedToLoad(
                    jioAdError,
                    true,
                    HIGH,
                    null,
                    "cacheAd",
                    "JioAdView",
                    "Exception caught while processing ads"
                )
            }
            // Remote error logging needs both context and controller, and runs whether the error
            // was deferred or reported.
            if (adView.context != null && adView.adController != null) {
                Utility.logError(
                    adView.context!!,
                    adView.slotId,
                    HIGH,
                    "Exception",
                    "Exception in cacheAd.Exception: " + e.message,
                    adView.cslValue,
                    "cacheAd.onResponseReceived",
                    JioAdView.Companion.isLoggingEnabled(),
                    adView.adController?.resolvePackageName(),
                    jioAdError.errorCode,
                    false
                )
            }
        }
    }
}
