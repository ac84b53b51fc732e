/*
 * Listens for the download of one VAST wrapper, identified by redirectId, and decides what the
 * JioVastAdController does next. Both callbacks pass the pod guard, then remove redirectId from
 * the controller's redirectMap. A non-blank body with headers is handed to processAdResponse. An
 * error or an empty body falls through three cases in order: refetch the redirect for the whole ad
 * spot while fallbackCount allows, move to the next wrapper while the selector still has vastAds,
 * or report NOFILL and call handleWrapperFailure. The uri is read from the shared uriRef when the
 * callback runs, so it reflects the latest value stored there.
 */
package com.galsavik.jioads.controller

import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility
import kotlin.jvm.internal.Ref

/**
 * Listener for wrapper download
 */
class WrapperDownloadListener
/**
 * Constructor
 */(
    private val vastAdController: JioVastAdController,
    /**
     * Returns the redirect ID
     * @return Redirect ID
     */
    val redirectId: String,
    /**
     * Returns the ad spot tag
     * @return Ad spot tag
     */
    val adSpotTag: String?,
    private val uriRef: Ref.ObjectRef<String?>
) : NetworkTaskListener {
    /**
     * Called when loading the file fails
     *
     * @param responseCode: Response code from server
     * @param error:        Error description in String format
     */
    override fun onError(responseCode: Int, error: Any?) {
        // Early return if pod ad
        if ((vastAdController.adEventListener?.isPodAd == false).not()) return

        // Remove from redirect map
        if (vastAdController.redirectMap.containsKey(redirectId)) {
            // Dropping the id first means this request is no longer tracked as pending, whatever
            // the branch below decides.
            vastAdController.redirectMap.remove(redirectId)
        }

        // Check if we should retry the redirect or try the next wrapper
        if ((vastAdController.mediaFileSelector != null && vastAdController.mediaFileSelector!!.listUpdated) &&
            !TextUtils.isEmpty(adSpotTag) &&
            vastAdController.adEventListener != null &&
            vastAdController.adEventListener!!.adController != null &&
            vastAdController.adEventListener!!.adController!!.isLoaded()
        ) {

            // Mark PGM ad as completed
            if (vastAdController.jioAdView != null && vastAdController.jioAdView!!.adViewController != null && vastAdController.jioAdView!!.adViewController!!
                    .isAdLoaded()
            ) {
                // When the view controller also has a loaded ad, the event listener's ad
                // controller is marked completed before falling back.
                AdsLogger.w("$adSpotTag: PGM ad empty")
                vastAdController.adEventListener?.adController?.setAdCompleted(true)
            }

            // This branch runs only when the selector's list was updated, adSpotTag is non-empty
            // and the ad controller reports loaded; it refetches for the whole spot instead of
            // moving to the next wrapper.
            AdsLogger.w("$adSpotTag: error while trying wrapper $redirectId: ${uriRef.element} , trying next in list if available")
            // Store the failed wrapper uri
            if (!TextUtils.isEmpty(uriRef.element)) {
                // Null or empty uris are not stored here, unlike the next-wrapper branch, which
                // stores whatever uriRef holds.
                vastAdController.wrapperMap[redirectId] = uriRef.element
            }

            // fallbackCount is shared with the empty-response path of onSuccess and is checked
            // before it is incremented. Starting from 0, the first two such failures refetch (0 to
            // 1, then 1 to 2), and the third reports NOFILL and gives up.
            if (vastAdController.fallbackCount >= 2) {
                if (vastAdController.adEventListener != null) {
                    val error = JioAdError.fromType(JioAdError.JioAdErrorType.ERROR_NOFILL)
                    error.errorDescription =
                        "Invalid request URL: " + "0" + "-" + "error in success response"
                    vastAdController.adEventListener?.onAdError(
                        error, false, ErrorRequestModel.ErrorSeverity.HIGH,
                        vastAdController.adEventListener?.adController?.adId2,
                        "downloadRedirectAd.onError",
                        "JioVastAdController",
                        "fallback attempts exceeded while trying wrapper ads"
                    )
                }
                // Fallback attempts exhausted
                vastAdController.handleWrapperFailure(uriRef.element)
                // Returning keeps the counter at its limit and skips the refetch below.
                return
            }
            // adSpotTag cannot be null at the !! because the branch condition required it to be
            // non-empty. The ccb value is looked up with the activity, which is null when the
            // reference is absent or cleared.
            vastAdController.fallbackCount++
            vastAdController.fetchRedirect(
                adSpotTag!!,
                Utility.getCcbValue(vastAdController.activityReference?.get(), adSpotTag)
            )
        } else if (vastAdController.mediaFileSelector != null && !vastAdController.mediaFileSelector!!.vastAds.isNullOrEmpty()) {
            // Other wrappers remain, try the next one
            AdsLogger.w("$adSpotTag: wrapper with id $redirectId & uri ${uriRef.element} failed, trying next in list if available")
            // The failed uri is recorded under this redirect id before nextWrapper is asked to
            // continue with adSpotTag.
            vastAdController.wrapperMap[redirectId] = uriRef.element
            vastAdController.nextWrapper(adSpotTag)
        } else {
            if (vastAdController.adEventListener != null) {
                val jioAdError = JioAdError.fromType(JioAdError.JioAdErrorType.ERROR_NOFILL)
                // Unlike the other error paths, the description carries the real response code and
                // error text; for example, 404 with "Not Found" gives "Invalid request URL:
                // 404-Not Found".
                jioAdError.errorDescription = "Invalid request URL: " + responseCode + "-" + error
                vastAdController.adEventListener?.onAdError(
                    jioAdError, false, ErrorRequestModel.ErrorSeverity.HIGH,
                    vastAdController.adEventListener?.adController?.adId2,
                    "downloadRedirectAd.onError",
                    "JioVastAdController",
                    "wrapper response is empty"
                )
            }
            // Reached only when there is no selector or its vastAds list is null or empty, so no
            // wrapper is left to try.
            vastAdController.handleWrapperFailure(uriRef.element)
        }
    }

    /**
     * Response received from the server
     *
     * @param response: Response of the request as String.
     * @param headers:  Headers received in response of the request.
     */
    override fun onSuccess(response: String?, headers: MutableMap<String?, String?>?) {
        // Early return if pod ad
        if ((vastAdController.adEventListener?.isPodAd == false).not()) return

        AdsLogger.i("download redirected ad onSuccess res for redirect ID: $redirectId")
        // The full response body is logged at verbose level.
        AdsLogger.v(response)

        // Remove from redirect map
        if (vastAdController.redirectMap.containsKey(redirectId)) {
            // As in onError, the pending entry is removed before choosing between processing and
            // fallback.
            vastAdController.redirectMap.remove(redirectId)
        }

        // Process response
        if (!TextUtils.isEmpty(response?.trim()) && headers != null) {
            // Only the callback's headers are null-checked. processAdResponse receives the
            // controller's stored responseHeaders and pgmServerHeaders, together with the redirect
            // URL resolved from the current uri.
            val redirectedUrl = vastAdController.resolveRedirectUrl(uriRef.element)
            vastAdController.processAdResponse(
                response,
                redirectId,
                redirectedUrl,
                vastAdController.responseHeaders,
                vastAdController.pgmServerHeaders
            )
        } else {
            // A body that is null or only whitespace, or a null headers map, is treated as a
            // failed wrapper and goes through the same three-way fallback as onError.
            if ((vastAdController.mediaFileSelector != null && vastAdController.mediaFileSelector!!.listUpdated) &&
                !TextUtils.isEmpty(adSpotTag) &&
                vastAdController.adEventListener != null &&
                vastAdController.adEventListener!!.adController != null &&
                vastAdController.adEventListener!!.adController!!.isLoaded()
            ) {

                // Mark PGM ad as completed
                if (vastAdController.jioAdView != null && vastAdController.jioAdView!!.adViewController != null && vastAdController.jioAdView!!.adViewController!!
                        .isAdLoaded()
                ) {
                    AdsLogger.w("$adSpotTag: PGM ad empty")
                    vastAdController.adEventListener?.adController?.setAdCompleted(true)
                }

                AdsLogger.w("$adSpotTag: error while trying wrapper $redirectId: ${uriRef.element} , trying next in list if available")
                // Store the failed wrapper uri
                if (!TextUtils.isEmpty(uriRef.element)) {
                    vastAdController.wrapperMap[redirectId] = uriRef.element
                }

                // Uses the same shared counter as onError, so failures from both callbacks add up
                // toward the limit.
                if (vastAdController.fallbackCount >= 2) {
                    if (vastAdController.adEventListener != null) {
                        val error = JioAdError.fromType(JioAdError.JioAdErrorType.ERROR_NOFILL)
                        error.errorDescription =
                            "Invalid request URL: " + "0" + "-" + "error in success response"
                        vastAdController.adEventListener?.onAdError(
                            error, false, ErrorRequestModel.ErrorSeverity.HIGH,
                            vastAdController.adEventListener?.adController?.adId2,
                            "downloadRedirectAd.onError",
                            "JioVastAdController",
                            "fallback attempts exceeded while trying wrapper ads"
                        )
                    }
                    // Fallback attempts exhausted
                    vastAdController.handleWrapperFailure(uriRef.element)
                    return
                }
                vastAdController.fallbackCount++
                vastAdController.fetchRedirect(
                    adSpotTag!!,
                    Utility.getCcbValue(vastAdController.activityReference?.get(), adSpotTag)
                )
            } else if (vastAdController.mediaFileSelector != null && !vastAdController.mediaFileSelector!!.vastAds.isNullOrEmpty()) {
                // Other wrappers remain, try the next one
                AdsLogger.w("$adSpotTag: wrapper with id $redirectId & uri ${uriRef.element} failed, trying next in list if available")
                vastAdController.wrapperMap[redirectId] = uriRef.element
                vastAdController.nextWrapper(adSpotTag)
            } else {
                // Reports NOFILL with the fixed text "0-error in success response", since
                // onSuccess has no response code to include.
                if (vastAdController.adEventListener != null) {
                    val error = JioAdError.fromType(JioAdError.JioAdErrorType.ERROR_NOFILL)
                    error.errorDescription =
                        "Invalid request URL: " + "0" + "-" + "error in success response"
                    vastAdController.adEventListener?.onAdError(
                        error, false, ErrorRequestModel.ErrorSeverity.HIGH,
                        vastAdController.adEventListener?.adController?.adId2, "downloadRedirectAd.onSucess.else ",
                        "JioVastAdController", "wrapper response is empty"
                    )
                }
                // Ends the wrapper chain with the current uri once no selector or vastAds remain.
                vastAdController.handleWrapperFailure(uriRef.element)
            }
        }
    }
}
