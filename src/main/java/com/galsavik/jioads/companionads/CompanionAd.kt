/*
 * Holds one companion creative's static resource, size, click lists and tracking events, and turns
 * them into a centered web view or into tracking requests. createCompanionWebView stores the
 * context that fireTrackingEvents needs, so while context is null no tracking request is sent.
 * renderCompanion instead passes the events to the renderer.
 */
package com.galsavik.jioads.companionads

import android.content.Context
import android.text.TextUtils
import android.webkit.WebView
import android.widget.RelativeLayout
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.controller.VastAdRenderer
import com.galsavik.jioads.instreamads.vastparser.model.TrackingEvent
import com.galsavik.jioads.instreamads.vastparser.model.TrackingUrl
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.webviewhandler.JioWebViewController

class CompanionAd {
    /**
     * Click tracking URLs keyed by ad slot or size string; a key with no entry gives the
     * controller a null click list.
     */
    val clickLists = HashMap<String, List<TrackingUrl>>()
    var staticResource: String? = null
    var width: Int = 0
    var height: Int = 0

    var trackingEvents: List<TrackingEvent>? = null
    var rendererUtility: VastAdRenderer? = null
    var context: Context? = null

    var position: Long = 0L
    var duration: Long = 0L

    // Load callback for the companion web view; both outcomes are ignored
    class CompanionLoadListener : JioWebViewController.CompanionAdListener {
        override fun onAdLoaded() {
        }

        override fun onAdError(error: String?) {
        }

    }

    fun createCompanionWebView(context: Context, jioAdView: JioAdView, adslotOrSize: String): WebView {
        this.context = context
        val jioWebViewController = JioWebViewController(context, null, false)
        jioWebViewController.companionWebview = true
        jioWebViewController.adView = jioAdView
        val clickLinks = clickLists.get(adslotOrSize)
        jioWebViewController.companionClickList = clickLinks

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Passing -1 (RelativeLayout.TRUE) turns the rule on, centering the view in its parent.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        jioWebViewController.layoutParams = params


        // A null staticResource is passed through unchanged.
        jioWebViewController.loadCompanionAd(
            staticResource,
            CompanionLoadListener()
        )

        return jioWebViewController
    }

    /**
     * Does nothing when rendererUtility is null.
     */
    fun renderCompanion(publisherSetDynamicDisplaySize: List<Constants.DynamicDisplaySize>?) {
        rendererUtility?.fireCompanionTracking(trackingEvents, publisherSetDynamicDisplaySize)
    }

    fun fireTrackingEvents(mJioAdView: JioAdView, adspotId: String, ccbString: String?) {

        trackingEvents?.let {
            for (trackingEvent in it) {
                // Only creativeView and impression events fire, matched ignoring case, so
                // "Impression" counts and "complete" is skipped.
                if (trackingEvents != null && (trackingEvent.event.equals("creativeView", true) || trackingEvent.event.equals("impression", true))) {
                    // Macros are filled from the slot id, the ccb string and the ad view's
                    // metadata, with the ad type given as dynamic display.
                    val url = Utility.replaceMacros(context, trackingEvent.trackingUrl, adspotId, ccbString, null, null, mJioAdView.metaData, null, JioAdView.AD_TYPE.DYNAMIC_DISPLAY, "", 0, false, mJioAdView.packageName, "", mJioAdView, false)
                    // A null or empty result after macro replacement sends nothing.
                    if (url != null && !TextUtils.isEmpty(url)) {
                        AdsLogger.d("fireCompanionTrackEvent url = $url")
                        // The request is skipped while context is unset.
                        context?.let {
                            NetworkRequest(it).sendRequest(0, url.trim(), null, Utility.getUserAgentHeader(context), 0, null, false)
                        }

                    }

                }
            }
        }
    }
}
