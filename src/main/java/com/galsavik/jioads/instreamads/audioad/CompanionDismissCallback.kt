/*
 * When an action completes for a non-pod ad, asks the controller's VAST controller to load a VAST
 * ad with its identifiers and a zero argument, then clears the listener's ad view.
 */
package com.galsavik.jioads.instreamads.audioad

import com.galsavik.jioads.util.ActionHelper

class CompanionDismissCallback(val audioAd: AudioAdController) : ActionHelper.ActionCallback {

    override fun onActionComplete() {
        if (!audioAd.adListener.isPodAd) {
            audioAd.vastController.loadVastAd(
                audioAd.context,
                audioAd.adListener.adController?.adId2,
                audioAd.advertisingId,
                0,
                audioAd.adListener.adController?.findCampaignIdForAds(null)
            )
            audioAd.adListener.clearAdView()
        }
    }
}
