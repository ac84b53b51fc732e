/*
 * Sends VAST error tracking requests and records each one in the SDK error log. Each public fire
 * method picks an error code and the URL to hit, then skips null or empty URLs. Everything else
 * goes to dispatchError, which fills the URL macros, sends the request through NetworkRequest and
 * writes a HIGH severity log entry. Without a context, only a debug line is printed and nothing is
 * sent.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorFlags
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector
import com.galsavik.jioads.instreamads.vastparser.model.VastAdContext
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility

/**
 * Fires VAST error URLs with the matching error codes and logs the errors.
 */
class ErrorDispatcher(
    val mContext: Context?,
    val isVolleyEnabled: Boolean?
) {

    /**
     * Fires the error URL of every ad in the model with error code "100".
     */
    fun fireVastModelErrors(
        vastModel: MediaFileSelector?, adSpotId: String,
        advertisingId: String, uid: String?, metaData: Map<String, String>?,
        packageName: String?, cid: String?, jioAdView: JioAdView?
    ) {
        // Entries are handled one by one; a null list or null entry does nothing.
        vastModel?.vastAds?.forEach {
            // The elvis fallback below runs only when the entry or its vastAd is null. This let
            // returns Unit rather than null whenever vastAd exists, so an ad with an empty
            // adSystem fires nothing and never falls back to the creative.
            it?.vastAd?.let { vastAd ->
                val adSystemUrl = vastAd.adSystem
                // TextUtils.isEmpty treats null as empty, so dispatchError never gets a null URL
                // from here.
                if (!TextUtils.isEmpty(adSystemUrl)) {
                    dispatchError(
                        adSystemUrl, "100",
                        adSpotId, advertisingId, uid, metaData, packageName, cid, jioAdView
                    )
                }
            } ?: {
                // Here it still means the outer entry and is rebound to the creative inside this
                // let. The creative tag URL is reported with the same code 100.
                it?.creative?.let {
                    val creativeUrl = it.tagUrl
                    if (!TextUtils.isEmpty(creativeUrl)) {
                        dispatchError(
                            creativeUrl, "100",
                            adSpotId, advertisingId, uid, metaData, packageName, cid, jioAdView
                        )
                    }
                }
            }()
        }
    }

    /**
     * Fires error code "401" to the given error URL.
     */
    fun fireError401(
        errorUrl: String?,
        adSpotId: String?, advertisingId: String?,
        uid: String?, metaData: Map<String, String>?, packageName: String?,
        cid: String?, jioAdView: JioAdView?
    ) {
        // Null and empty URLs are both ignored, so no request or log entry is made for them.
        if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
            dispatchError(
                errorUrl, "401",
                adSpotId, advertisingId, uid, metaData, packageName, cid, jioAdView
            )
        }
    }

    /**
     * Fires error code "402" to the given error URL.
     */
    fun fireError402(
        errorUrl: String?,
        adSpotId: String?, advertisingId: String?,
        uid: String?, metaData: Map<String, String>?, packageName: String?,
        cid: String?, jioAdView: JioAdView?
    ) {
        if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
            dispatchError(
                errorUrl, "402",
                adSpotId, advertisingId, uid, metaData, packageName, cid, jioAdView
            )
        }
    }

    /**
     * Fires error code "405" to the given error URL.
     */
    fun fireError405(
        errorUrl: String?,
        adSpotId: String?, advertisingId: String?,
        uid: String?, metaData: Map<String, String>?, packageName: String?,
        cid: String?, jioAdView: JioAdView?
    ) {
        if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
            dispatchError(
                errorUrl, "405",
                adSpotId, advertisingId, uid, metaData, packageName, cid, jioAdView
            )
        }
    }

    /**
     * Fires the error URL of a single ad with error code "101".
     */
    fun fireVastAdError(
        vastAd: VastAdContext?,
        adSpotId: String, advertisingId: String,
        uid: String?, metaData: Map<String, String>?,
        packageName: String?, cid: String?, jioAdView: JioAdView?
    ) {
        // Unlike fireVastModelErrors there is no creative fallback. A null context, null vastAd or
        // empty adSystem fires nothing.
        vastAd?.vastAd?.let { adData ->
            val adSystemUrl = adData.adSystem
            if (!TextUtils.isEmpty(adSystemUrl)) {
                dispatchError(
                    adSystemUrl, "101",
                    adSpotId, advertisingId, uid, metaData, packageName, cid, jioAdView
                )
            }
        }
    }

    /**
     * Replaces the macros in [errorUrl], fires the resulting URL and logs the error
     * with HIGH severity.
     */
    @Suppress("LongParameterList")
    fun dispatchError(
        errorUrl: String?, errorCode: String?, adSpotId: String?,
        advertisingId: String?, uid: String?, metaData: Map<String, String>?,
        packageName: String?, cid: String?, jioAdView: JioAdView?
    ) {
        // This is null when there is no context. Otherwise errorUrl must be non-null, which the
        // public fire methods ensure by skipping empty URLs. The fixed arguments tag the request
        // as an instream video ad.
        val replacedErrorUrl = mContext?.let {
            Utility.replaceMacros(
                it, errorUrl!!, adSpotId, Utility.getCcbValue(it, adSpotId),
                advertisingId, uid, metaData, errorCode,
                JioAdView.AD_TYPE.INSTREAM_VIDEO, "", 1, false, packageName, cid, jioAdView, false
            )
        }
        // This runs even without a context, so a null URL in this log means nothing was sent.
        AdsLogger.d("Error Logging : $errorCode ,Error Url->$replacedErrorUrl")
        if (mContext != null) {
            val networkRequest = NetworkRequest(mContext)
            // The trim drops leading and trailing spaces and control characters, meaning any char
            // at or below U+0020.
            networkRequest.sendRequest(0, replacedErrorUrl?.trim { it <= ' ' }, null, Utility.getUserAgentHeader(mContext), 0, null, isVolleyEnabled)
            // This reuses the ad view controller's CDN log state when one exists. Otherwise a
            // default ErrorFlags keeps the logging going.
            val errorFlags: ErrorFlags = if (jioAdView?.adViewController != null) {
                jioAdView.adViewController!!.cdnLogState
            } else {
                ErrorFlags()
            }
            // The error code appears both in the message text and as its own argument, and
            // severity is always HIGH here.
            Utility.logError(
                mContext, adSpotId, ErrorRequestModel.ErrorSeverity.HIGH,
                "VAST Error", "Error in VAST ad.ErrorCode:" + errorCode, errorFlags,
                "fireApiCall", isVolleyEnabled, packageName, errorCode, false
            )
        }
    }
}
