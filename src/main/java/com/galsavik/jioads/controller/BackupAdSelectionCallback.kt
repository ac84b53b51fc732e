/*
 * Handles the outcome of choosing a backup ad from locally saved config for one ad spot. After the
 * pod guard it records the skipped ad and campaign ids. It then either hands the chosen ad to the
 * controller with an expiry taken from the server headers, or, when nothing was chosen, clears the
 * spot, turns caching on and ends loading.
 */
package com.galsavik.jioads.controller

import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.multiad.MultiAdSelector
import com.galsavik.jioads.multiad.pojo.AdItem
import com.galsavik.jioads.multiad.pojo.AdMetrics
import com.galsavik.jioads.multiad.pojo.AdRendition
import com.galsavik.jioads.util.AdsLogger

/**
 * Callback for backup ad selection
 */
class BackupAdSelectionCallback(
    private val vastAdController: JioVastAdController,
    private val adSpotId: String?
) : MultiAdSelector.AdSelectionListener {
    /**
     * Proceeds only when the controller has an event listener whose isPodAd is exactly false, so a
     * missing listener or a null flag also returns early.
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

        // Any Exception thrown while recording, handing off or clearing is caught and dropped, so
        // it does not reach the selector.
        try {
            // Record skipped ads
            MultiAdManager.recordSkippedAds(
                adSpotId = adSpotId,
                skippedAdIds = skippedAd,
                skippedCampaignIds = skippedCampaign
            )

            if (selectedAd != null) {
                // A missing pgm_expiry header or a value that is not a number yields -1; for
                // example "abc" throws in toLong and becomes -1.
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

                AdsLogger.i("$adSpotId: Selected Backup Ad from locally saved config")
                vastAdController.handleSelectedAd(
                    selectedAd,
                    adspotHeaders,
                    selectedCampaign,
                    expiryDateEpochSeconds
                )
            } else {
                // Clears using the view's own adSpotId rather than the constructor's adSpotId, and
                // is skipped entirely when there is no view.
                if (vastAdController.jioAdView != null) {
                    MultiAdManager.clearAdSpot(
                        vastAdController.jioAdView!!.adSpotId,
                        vastAdController.adEventListener?.getAdHeight()
                    )
                }
                // Once caching is on, MediationAdListener.onAdFailed stops walking the mediation
                // list for this controller.
                vastAdController.mediaFileSelector?.setCacheEnabled(true)
                vastAdController.finishAdLoading()
            }
        } catch (e: Exception) {
        }
    }
}
