package com.galsavik.jioads.controller

import android.text.TextUtils
import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.multiad.MultiAdSelector
import com.galsavik.jioads.multiad.pojo.AdItem
import com.galsavik.jioads.multiad.pojo.AdMetrics
import com.galsavik.jioads.multiad.pojo.AdRendition
import com.galsavik.jioads.util.AdsLogger
import kotlin.jvm.internal.Ref

/**
 * Callback for production ad selection
 */
class ProductionAdSelectionCallback(
    private val vastAdController: JioVastAdController,
    private val adSpotId: String?,
    private val requestId: String?,
    private val mapRef: Ref.ObjectRef<HashMap<String, String>?>
) : MultiAdSelector.AdSelectionListener {
    /**
     * Proceeds only when adEventListener is non-null and isPodAd is false; a null listener also
     * returns early. Any exception below is caught and dropped, so later steps are skipped and
     * nothing is reported.
     */
    override fun onAdSelectionResult(
        selectedAd: AdItem?,
        adspotHeaders: AdMetrics?,
        selectedCampaign: AdRendition?,
        pgmResult: String?,
        pgmServerHeaders: Map<String, String>?,
        skippedAd: java.util.ArrayList<String>?,
        skippedCampaign: java.util.ArrayList<String>?
    ) {
        // Early return if pod ad
        if ((vastAdController.adEventListener?.isPodAd == false).not()) return

        try {
            // Record skipped ads
            MultiAdManager.recordSkippedAds(
                adSpotId = adSpotId,
                skippedAdIds = skippedAd,
                skippedCampaignIds = skippedCampaign
            )

            // Check if no ad was selected
            if (selectedAd == null && TextUtils.isEmpty(pgmResult)) {
                // Fall back when no ad id is set or the mediation list is shorter than the current index
                if (TextUtils.isEmpty(adspotHeaders?.adId) || (vastAdController.mediationAds != null &&
                            vastAdController.mediationAds!!.length() < vastAdController.mediationIndex)
                ) {
                    // When mediaStatus is -100 and buildMediaList returns a non-empty list, the ad
                    // spot is cleared and loading finishes without asking for a backup ad. A null
                    // selector or a null list skips this branch.
                    if (vastAdController.mediaStatus == -100 && (vastAdController.mediaFileSelector?.buildMediaList(
                            vastAdController.context, vastAdController.jioAdView
                        )?.isEmpty() == false)
                    ) {
                        MultiAdManager.clearAdSpot(
                            vastAdController.jioAdView!!.adSpotId,
                            vastAdController.adEventListener?.getAdHeight()
                        )
                        vastAdController.mediaFileSelector?.setCacheEnabled(true)
                        vastAdController.finishAdLoading()
                        return
                    }

                    // The backup request needs context, view, ad type and listener. If any of them
                    // is null, no request is made, yet the return below still runs.
                    AdsLogger.i("$adSpotId: Trying to get Backup Ad")

                    // Try backup ad
                    if (vastAdController.context != null && vastAdController.jioAdView != null &&
                        vastAdController.jioAdView!!.adType != null && vastAdController.adEventListener != null
                    ) {

                        // A null adController makes isMultiAdEnabled!! throw, and the outer catch
                        // ends the call without a backup request.
                        MultiAdManager.loadMultiAd(
                            vastAdController.context!!,
                            vastAdController.adEventListener!!.currentAdSlot,
                            vastAdController.adEventListener!!.adSlotInfo?.metrics?.adId,
                            vastAdController.jioAdView!!.adType!!,
                            adSpotId,
                            requestId,
                            vastAdController.startTime,
                            mapRef.element,
                            vastAdController.adEventListener!!.adController?.adUrl,
                            vastAdController.adEventListener!!.isAdFailed,
                            BackupAdSelectionCallback(vastAdController, adSpotId),
                            vastAdController.adEventListener?.adController?.resolvePackageName()
                                ?: "",
                            vastAdController.mediaStatus,
                            vastAdController.adEventListener?.adController?.isMultiAdEnabled!!,
                            vastAdController.adEventListener
                        )
                    }
                    // Returning here keeps the empty selection out of the result handling below.
                    return
                }
            }

            // Handle selected ad
            when (pgmResult) {
                "pgm_add_placeholder" -> {
                    // A placeholder result never reaches handleSelectedAd.
                    vastAdController.handlePlaceholder()
                }

                "pgm_load_ad" -> {
                    vastAdController.adEventListener?.adController?.startBackgroundTask()
                }

                else -> {
                    // This branch also runs with selectedAd null when nothing was selected but
                    // neither fallback check applied. handleSelectedAd then receives null.
                    AdsLogger.i("$adSpotId: Selected Production Ad from locally saved ad data")

                    // A missing or non-numeric pgm_expiry gives -1. For example, "1700000000"
                    // becomes 1700000000L, while "12.5" or " 60" becomes -1.
                    val expiryDateEpochSeconds = if (pgmServerHeaders != null && pgmServerHeaders.containsKey(
                            "pgm_expiry"
                        )
                    ) {
                        try {
                            pgmServerHeaders["pgm_expiry"]!!.toLong()
                        } catch (e: Exception) {
                            -1L
                        }
                    } else {
                        -1L
                    }

                    vastAdController.handleSelectedAd(
                        selectedAd,
                        adspotHeaders,
                        selectedCampaign,
                        expiryDateEpochSeconds
                    )
                }
            }
        } catch (e: Exception) {
        }
    }
}
