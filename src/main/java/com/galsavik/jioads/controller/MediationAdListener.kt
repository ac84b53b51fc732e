/*
 * Reacts to mediation partner callbacks on behalf of a JioVastAdController. Most callbacks only
 * log; click, failure and load act, and each of those three first passes the same pod guard. A
 * click marks the view interacted and notifies its listener. A failure advances mediationIndex
 * through the controller's mediationAds JSON array, loading the next entry until none remain. A
 * load passes the view controller's mediation ad to the controller.
 */
package com.galsavik.jioads.controller

import android.view.View
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.mediation.MediationAd
import com.galsavik.jioads.mediation.partners.JioMediationListener
import com.galsavik.jioads.util.AdsLogger

/**
 * Listener for mediation ads
 */
class MediationAdListener(private val vastAdController: JioVastAdController) :
    JioMediationListener {
    override fun onAdLoaded(objects: Array<Any?>?) {
        // Not used
    }

    override fun onAdLoaded(view: View?) {
        // Not used
    }

    override fun logMediationImpression() {
        // Log mediation impression
        AdsLogger.i("Callback Mediation ad logMediationImpression()")
    }

    /**
     * The guard continues only when an event listener exists and its isPodAd is exactly false; a
     * null listener returns as well.
     */
    override fun onAdClicked() {
        // Early return if pod ad
        if ((vastAdController.adEventListener?.isPodAd == false).not()) return

        AdsLogger.i("Callback Mediation ad onAdClicked()")
        // State is set before the listener call, so the listener receives a view that is already
        // in the INTERACTED state.
        vastAdController.jioAdView?.adState = JioAdView.AdState.INTERACTED
        vastAdController.jioAdView?.adListener?.onAdClicked(vastAdController.jioAdView)
    }

    override fun onAdDismissed() {
        // Log ad dismissed
        AdsLogger.i("Callback Mediation ad onAdDismissed()")
    }

    override fun onAdCollapsed() {
        // Log ad collapsed
        AdsLogger.i("Callback Mediation ad onAdCollapsed()")
    }

    override fun onAdExpand() {
        // Log ad expanded
        AdsLogger.i("Callback Mediation ad onAdExpand()")
    }

    override fun onAdFailed(errorCode: String?, errorDesc: String?) {
        // Early return if pod ad
        if ((vastAdController.adEventListener?.isPodAd == false).not()) return

        AdsLogger.w("inside onAdFailed() of mediation ad mediationIndexCounter= ${vastAdController.mediationIndex} and errorDesc= $errorDesc")
        // Failures are acted on only while the media file selector exists with caching off;
        // otherwise the callback just logs and returns.
        if ((vastAdController.mediaFileSelector != null && !vastAdController.mediaFileSelector!!.isCacheEnabled())) {
            // With three entries and index 1, 3 > 2 holds, so index 2 is loaded; at index 2, 3 > 3
            // fails and handleMediationFailure runs. A null mediationAds goes straight to failure.
            if (vastAdController.mediationAds != null && vastAdController.mediationAds!!.length() > vastAdController.mediationIndex + 1) {
                vastAdController.mediationIndex += 1
                // Logs the index just abandoned, which is one below the value after the increment.
                AdsLogger.i("Mediation ad failed for index ${vastAdController.mediationIndex - 1} so trying for index ${vastAdController.mediationIndex}")
                vastAdController.loadMediationAd(vastAdController.mediationAds!!
                    .optJSONObject(vastAdController.mediationIndex))
            } else {
                // If all mediation ads fail, handle mediation failure
                vastAdController.handleMediationFailure()
            }
        }
    }

    override fun onAdMediaStart() {
        // Log ad media started
        AdsLogger.i("Callback Mediation ad onAdMediaStart()")
    }

    override fun onAdRender() {
        // Log ad rendered
        AdsLogger.i("Callback Mediation ad onAdRender()")
    }

    override fun onAdShown() {
        // Log ad shown
        AdsLogger.i("Callback Mediation ad onAdShown()")
    }

    override fun onAdLoaded() {
        // Early return if pod ad
        if ((vastAdController.adEventListener?.isPodAd == false).not()) return

        AdsLogger.i("Video ad onAdLoaded()")
        // Nothing is handed on when the view, its view controller or its mediation ad is null.
        val adMediation: MediationAd? = vastAdController.jioAdView?.adViewController?.mediationAd
        if (adMediation != null) {
            vastAdController.handleMediationLoaded(vastAdController.jioAdView?.adViewController?.mediationAd!!)
        }
    }

    override fun onVideoAdEnd(isVideoCompleted: Boolean) {
        AdsLogger.i("Callback Mediation ad onVideoAdEnd()")
    }

    override fun onAdSkippable() {
        // Not used
    }
}
