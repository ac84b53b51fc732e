/*
 * Builds and shows an HTML interstitial card. It inflates a TV or non-TV layout, places a web view
 * controller inside it, and then takes one of two paths. If the ad controller's 'im' response
 * header holds a script, the card runs it at once on a pooled web view. Otherwise it loads the ad
 * markup through loadCompanionAd and waits for that call's listener. Both paths start the skip
 * countdown, notify the hosting activity, record a frequency-cap count and start the viewable
 * timer. finishAd closes the hosting activity, drops every reference and releases pooled web
 * views, so inflateAdView must run before dispatchTouch or the close actions matter.
 */
package com.galsavik.jioads.interstitial

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.NativeAdTracker
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.controller.JioAdManager
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.webviewhandler.JioWebViewController
import com.galsavik.jioads.webviewhandler.WebViewPool

class InterstitialHtmlCard {
    private var htmlLayoutView: View? = null
    private var closeAdView: TextView? = null
    private var secondaryCloseView: TextView? = null
    /**
     * The close view's four compound drawables (left, top, right, bottom), captured so
     * setupCloseAd can restore them. This is a lateinit field assigned only when a close view
     * exists, and startSkipCountdown returns before setupCloseAd whenever that view is missing.
     */
    private lateinit var skipAdDrawables: Array<Drawable?>
    private var skipAdText: String? = null
    private var htmlWebView: JioWebViewController? = null
    private var adView: JioAdView? = null
    private var context: Context? = null
    var adData: String? = null
    private var adListener: AdEventListener? = null
    /**
     * A value of 0 enables closing immediately. Any other value starts a timer of (skipDelay + 1)
     * seconds; for example, 5 gives 6000 ms.
     */
    private var skipDelay = -1
    private var impressionScript: String? = null
    private var isEndCard = false

    /**
     * The ad view and listener are read from the JioAdManager singleton once, here, so later calls
     * use whichever were current at construction. Both stay null if getInstance returns null.
     */
    constructor(
        context: Context?,
        adData: String?,
        skipDelay: Int,
        isEndCard: Boolean
    ) {
        this.isEndCard = isEndCard
        val jioAdManager = JioAdManager.getInstance()
        adView = jioAdManager?.jioAdView
        adListener = jioAdManager?.uidFetchListener
        this.context = context
        this.adData = adData
        this.skipDelay = skipDelay
    }

    /**
     * Returns null when there is no context or the context has no resources; otherwise returns the
     * inflated root. Layouts and ids are resolved by name through getIdentifier.
     */
    fun inflateAdView(): View? {
        context?.let { context ->
            if (context.resources == null) {
                return null
            }
            if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) {
                htmlLayoutView = LayoutInflater.from(context).inflate(
                    context.resources.getIdentifier(
                        "jio_html_interstitial_stb_layout",
                        "layout", context.packageName
                    ), null
                )
            } else {
                htmlLayoutView = LayoutInflater.from(context).inflate(
                    context.resources.getIdentifier(
                        "jio_html_interstitial_layout", "layout",
                        context.packageName
                    ), null
                )
            }
            // The root stays invisible until the web view is attached, and is shown after that.
            htmlLayoutView?.visibility = View.INVISIBLE

            val webViewLayout =
                htmlLayoutView?.findViewById<ViewGroup>(
                    context.resources.getIdentifier(
                        "jio_interstitial_html", "id",
                        context.packageName
                    )
                )
            // The close view is located by tag. The cast yields null when no such view exists, and
            // the later countdown then does nothing.
            closeAdView = htmlLayoutView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getCloseAdTag()) as TextView?
            closeAdView?.let { view ->
                skipAdDrawables = view.compoundDrawables
                // The drawables and text are saved before the text is cleared, so the text can be
                // shown again only while the view has focus.
                skipAdText = view.text.toString()
                view.text = ""
            }

            impressionScript =
                adListener?.adController?.getResponseHeader("im")

            // A non-empty script selects a pooled web view. Otherwise a fresh controller is built
            // with the listener and the end-card flag.
            htmlWebView = if (!impressionScript.isNullOrEmpty()) {
                //get a pooled WebView when the response has an impression script
                WebViewPool.getInstance().getWebView()
            } else {
                JioWebViewController(context, adListener, isEndCard)
            }

            val layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

            htmlWebView?.layoutParams = layoutParams
            htmlWebView?.setAdView(adView)

            // If the layout lacks the container id, the safe call skips adding the web view.
            webViewLayout?.addView(htmlWebView)
            htmlWebView?.visibility = View.VISIBLE
            htmlLayoutView?.visibility = View.VISIBLE
            //when the 'im' header is present, the impression is fired right away
            if (!impressionScript.isNullOrEmpty()) {
                // This bookkeeping matches onAdLoaded, with additions found only on this path:
                // resetAdState, retryAd, script evaluation and muting. Pod ads are not filtered
                // here, but startSkipCountdown itself returns early for them.
                startSkipCountdown()
                if (context is JioInterstitalAdActivity) {
                    (context as JioInterstitalAdActivity).onAdRendered()
                }

                adListener?.adController?.addFcapCount(adListener?.adController?.getFcapKey(null), "i")
                adListener?.resetAdState()
                adListener?.retryAd()
                adListener?.adController?.incrementAdSequence()
                // Any exception from evaluating or muting is swallowed, so unlocking the ad and
                // starting the viewable timer still happen.
                try {
                    AdsLogger.logInfo("impressionHeader: $impressionScript")
                    // The script is non-empty on this path, so the let branch runs. Either branch
                    // mutes the ad.
                    impressionScript?.let { script ->
                        htmlWebView?.evaluateJavascript(script, null)
                        adListener?.setMuted(true)
                    } ?: adListener?.setMuted(true)
                } catch (_: Exception) {

                }
                adListener?.setAdLocked(false)
                adListener?.adController?.startViewableTimer()
            } else {
                if (null != htmlWebView) {
                    // Both callbacks act only when a listener exists and the ad is not a pod ad.
                    htmlWebView?.loadCompanionAd(adData, object : JioWebViewController.CompanionAdListener {
                        override fun onAdError(errorMessage: String?) {
                            if (null != adListener && !adListener!!.isPodAd) {
                                AdsLogger.logWarning("${adView?.adSpotId}: Error while showing companion ad so showing default companion.Error: $errorMessage")
                                // Dropping the controller makes dispatchTouch a no-op before the
                                // activity swaps in its default companion.
                                htmlWebView = null
                                val currentContext = this@InterstitialHtmlCard.context
                                if (currentContext is JioInterstitalAdActivity) {
                                    (currentContext as JioInterstitalAdActivity).showDefaultCompanion()
                                }
                            }

                        }

                        override fun onAdLoaded() {
                            if (null != adListener && !adListener!!.isPodAd) {
                                startSkipCountdown()
                                val currentContext = this@InterstitialHtmlCard.context
                                if (currentContext is JioInterstitalAdActivity) {
                                    (currentContext as JioInterstitalAdActivity).onAdRendered()
                                }
                                adListener?.adController?.addFcapCount(
                                    adListener?.adController?.getFcapKey(null),
                                    "i"
                                )
                                adListener?.adController?.incrementAdSequence()
                                adListener?.setAdLocked(false)
                                adListener?.adController?.startViewableTimer()
                            }
                        }

                    })
                }
            }
            return htmlLayoutView
        }
        return null
    }

    /**
     * This method will be used to starts the countdown timer for skip time span.
     */
    private fun startSkipCountdown() {
        // Returns without changes if there are no resources, no close view, no listener, or the ad
        // is a pod ad.
        context?.let { context ->
            if (context.resources == null || closeAdView == null || null == adListener || adListener?.isPodAd == true) {
                return
            }
            // On TV, the close view gets the back-arrow drawable at its intrinsic size on its
            // right side and moves to the parent's start edge. skipAdDrawables is captured again
            // so setupCloseAd restores the arrow rather than the layout's original icons.
            if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) {
                val backDrawable: Drawable? = ResourcesCompat.getDrawable(
                    context.resources,
                    context.getResources().getIdentifier(
                        "jio_back_arrow",
                        "drawable",
                        context.packageName
                    ), null
                )
                backDrawable?.let { drawable ->
                    val imageHeight = drawable.intrinsicHeight
                    val imageWidth = drawable.intrinsicWidth

                    drawable.setBounds(0, 0, imageWidth, imageHeight)

                    closeAdView?.setCompoundDrawables(null, null, drawable, null)
                }
                skipAdDrawables = closeAdView!!.compoundDrawables
                secondaryCloseView =
                    htmlLayoutView?.findViewWithTag(NativeAdTracker.NativeAdElements.DEFAULT.getSecondaryCloseAdTag()) as TextView?
                val params = closeAdView!!.layoutParams as RelativeLayout.LayoutParams
                params.removeRule(RelativeLayout.ALIGN_PARENT_END)
                params.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                closeAdView!!.layoutParams = params
            }
            if (skipDelay == 0) {
                setupCloseAd()
            } else {
                // Icons are cleared while the countdown runs. The timer receives this card and the
                // full duration in milliseconds.
                closeAdView!!.setCompoundDrawables(null, null, null, null)
                if (context is JioInterstitalAdActivity) {
                    (context as JioInterstitalAdActivity).onSkipTimerStarted()
                }
                val timer = SkipCountdownTimer(this, (skipDelay + 1) * 1000L)
                timer.start()
            }
            // The close view is shown in both branches and raised above the web view added
            // earlier.
            closeAdView!!.visibility = View.VISIBLE
            //bring the skip view in front of the WV
            closeAdView!!.bringToFront()
        }
    }

    /**
     * This method will be used to enable the close action to skip the ad.
     */
    private fun setupCloseAd() {
        // setCompoundDrawables draws using each drawable's existing bounds, so each of the four is
        // first sized to a 32 dp square.
        closeAdView?.text = ""
        closeAdView?.let {
            setDrawableBounds(
                skipAdDrawables[0]
            )
            setDrawableBounds(
                skipAdDrawables[1]
            )
            setDrawableBounds(
                skipAdDrawables[2]
            )
            setDrawableBounds(
                skipAdDrawables[3]
            )
            it.setCompoundDrawables(
                skipAdDrawables[0],
                skipAdDrawables[1],
                skipAdDrawables[2],
                skipAdDrawables[3]
            )
        }
        closeAdView?.visibility = View.VISIBLE
        closeAdView?.isFocusable = true
        // On D-pad navigation, the saved text appears only while the view is focused, and the
        // secondary close view's selected state mirrors that focus. An empty saved text leaves the
        // view blank.
        closeAdView?.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                secondaryCloseView?.isSelected = hasFocus
                if (hasFocus) {
                    if (!skipAdText.isNullOrEmpty()) {
                        closeAdView?.text = skipAdText
                    }
                } else {
                    closeAdView?.text = ""
                }
            }
        // Clicking closes the ad through the same path as any other close.
        closeAdView?.setOnClickListener {
            finishAd()
        }
        //bring the skip view in front of the WV
        closeAdView?.bringToFront()
    }

    /**
     * This method will be used to set the drawables image size.
     */
    fun setDrawableBounds(drawable: Drawable?) {
        // Null drawables are ignored. 32 dp is converted to pixels for both width and height.
        drawable?.setBounds(
            0, 0,
            Utility.convertDpToPixel(32f), Utility.convertDpToPixel(32f)
        )
    }

    /**
     * Forwards touches to the web view. This does nothing after finishAd or after a companion load
     * error has cleared the controller.
     */
    fun dispatchTouch(event: MotionEvent) {
        htmlWebView?.dispatchTouchEvent(event)
    }

    /**
     * The VAST activity type is checked before the HTML interstitial activity. If the context is
     * neither, no activity is closed but cleanup still runs.
     */
    fun finishAd() {
        AdsLogger.logInfo("Inside finishAd of JioInterstitialHTMLCard")
        if (context is JioVastInterstitialActivity) {
            (context as JioVastInterstitialActivity).closeAd()
        } else if (context is JioInterstitalAdActivity) {
            (context as JioInterstitalAdActivity).closeAd()
        }

        // With the listener null, a later onAdLoaded or onAdError callback does nothing. A second
        // finishAd call only logs and releases the pool.
        adListener = null
        adView = null
        htmlWebView = null
        context = null

        WebViewPool.getInstance().releasePooledWebViews()
    }

}
