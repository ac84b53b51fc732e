/*
 * Logs, at warning level, each companion web view load for a JioAdView, together with the
 * companion URL given at construction.
 */
package com.galsavik.jioads.adinterfaces

import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.webviewhandler.JioWebViewController.CompanionAdListener

class CompanionLoggingListener(private val adView: JioAdView, private val companionUrl: String) :
    CompanionAdListener {
    override fun onAdLoaded() {
        AdsLogger.logWarning("${adView.logTag}: companion webview loaded ::$companionUrl")
    }

    override fun onAdError(error: String?) {

    }
}
