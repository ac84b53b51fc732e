/*
 * Reacts to companion web ad results for an AudioAdController, acting only when its listener
 * reports a non-pod ad. On success it places the controller's companion view in the container,
 * hides the default companion and resets remainingSeconds to skipCounter. When that view is
 * missing or loading fails, it clears the container and falls back to the default companion ad.
 */
package com.galsavik.jioads.instreamads.audioad

import android.view.View
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.webviewhandler.JioWebViewController

class CompanionAdCallback(val audioAd: AudioAdController) : JioWebViewController.CompanionAdListener {

    override fun onAdLoaded() {
        // If adListener or isPodAd is null, the safe-call chain makes this condition false, so
        // those cases are ignored just like pod ads.
        if (audioAd.adListener?.isPodAd?.not() == true) {
            AdsLogger.i(audioAd.logTag + ": companion ad loaded sucessfully")
            audioAd.companionContainer?.removeAllViews()
            if (audioAd.companionView != null) {
                audioAd.companionContainer?.addView(audioAd.companionView)
                audioAd.adEventListener?.adController?.updateAdWeightage()
                audioAd.companionView?.visibility = View.VISIBLE
                if (audioAd.defaultCompanionView != null) {
                    audioAd.defaultCompanionView!!.visibility = View.GONE
                }
            } else {
                AdsLogger.w("jioWebViewController is null....")
                audioAd.companionContainer?.removeAllViews()
                audioAd.companionView = null
                audioAd.showDefaultCompanionAd()
            }
            audioAd.remainingSeconds = audioAd.skipCounter.toLong()
        }
    }

    override fun onAdError(error: String?) {
        if (audioAd.adListener?.isPodAd?.not() == true) {
            AdsLogger.w(audioAd.logTag + ": " + error + " while showing companion ad so showing default companion ad")
            audioAd.companionContainer?.removeAllViews()
            audioAd.companionView = null
            audioAd.showDefaultCompanionAd()
        }
    }

}
