/*
 * Logs companion ad load results for a JioAdView. On error it also passes the error text on to the
 * view's companionListener, if one is set.
 */
package com.galsavik.jioads.adinterfaces

import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.webviewhandler.JioWebViewController.CompanionAdListener

class CompanionLoadListener(private val adView: JioAdView) : CompanionAdListener {
    override fun onAdLoaded() {
        AdsLogger.logInfo("${adView.logTag}: companion loaded")
    }

    override fun onAdError(error: String?) {
        AdsLogger.logWarning("${adView.logTag}: error in companion loading")
        adView.companionListener?.onCompanionError(error)
    }
}
