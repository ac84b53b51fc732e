/*
 * Tracks a native ad once it is bound to views: it works out the click URL, puts click or key
 * listeners on the views it is given, watches how much of the container is on screen, and sends
 * impression, viewable-impression and click tracker URLs after macro replacement. The constructor
 * stores the parser, the controller and the IDs, and registers a NativeAdCallback on the
 * controller that calls back into this tracker. The usual order is registerImpression, which sets
 * adView and container, binds clicks and starts visibility tracking; after that, onScrollChanged
 * keeps checking visibility. A click reaches handleNativeAdClick, and the ActionHelper completion
 * then calls fireClickTrackers; destroy drops every reference. The clickUrl and brandPageUrl
 * fields are written while clicks are registered and read when a click happens, and two URL maps
 * stop a tracker URL from being sent twice.
 */
package com.galsavik.jioads.adinterfaces

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.controller.AdViewController
import com.galsavik.jioads.controller.g_2
import com.galsavik.jioads.controller.JioVastAdController
import com.galsavik.jioads.nativeads.NativeImage
import com.galsavik.jioads.nativeads.parser.NativeAdParser
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.util.ActionHelper
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.DpadKeyListener
import unnamed.InteropUtils
import unnamed.ParseRunnable
import unnamed.ViewClickListener

/**
 * All constructor arguments may be null. A null ccbString leaves the field at its "" default, and
 * the controller gets its callback in init as soon as the tracker is built.
 */
class NativeAdTracker(
    context : Context?,
    nativeAdParser : NativeAdParser?,
    adspotId : String?,
    ccbString : String?,
    advId : String?,
    uid : String?,
    metaData : Map<String, String>?,
    jioAdViewController : AdViewController?
) : ViewTreeObserver.OnScrollChangedListener, View.OnAttachStateChangeListener, c_2 {

    // c_2: what DpadKeyListener kind 0 (set below with this tracker) reads: the controller, whose L() is the
    // click key (AdViewController is a g_2), and the click itself.
    override fun getM(): g_2? = controller

    override fun a() = handleNativeAdClick()

    /**
     * Set together with clickUrl from the parser's brandPage(). When registerClick takes a VAST
     * click URL instead, this keeps whatever value it had before. handleNativeAdClick passes it to
     * ActionHelper.
     */
    var brandPageUrl : String? = null
    /**
     * The cached click URL from registerClick or resolveClickUrl. handleNativeAdClick uses this
     * value as it stands and does not resolve it again, and registerClick binds click listeners
     * only when it is non-empty.
     */
    private var clickUrl : String? = null
    var container : ViewGroup? = null
    /**
     * Becomes true once fireClickTrackers sends at least one URL, and fireClickTrackers does
     * nothing while it is true. The controller also reads it through the callback.
     */
    var clickTrackerFired = false
    /**
     * Becomes true when fireImpressionTrackers sends a new URL. Once it is true,
     * trackVisibilityForImpression returns without doing anything and the impression fcap count is
     * not added again.
     */
    var impressionFired = false
    /**
     * Set right after RefreshThread is started, so onScrollChanged and
     * trackVisibilityForImpression start that thread at most once while the flag stays true.
     */
    var impressionPerformed = false
    var context : Context? = null
    /**
     * Defaults to "" so that replaceMacros never receives a null ccbString.
     */
    var ccbString = ""
    val adSpotId : String?
    private var nativeAdParser : NativeAdParser?
    private var nativeAdSize : IntArray? = null
    val advId : String?
    val userId : String?
    var metaData : Map<String, String>? = null
    /**
     * URLs already sent, keyed by URL. Impression and viewable-impression trackers share this map,
     * so a URL that appears in both lists is sent only once. After destroy it is null, and no
     * impression URL is sent.
     */
    var impressionUrls : HashMap<String, Boolean>? = null
    /**
     * Removes duplicates within a single fireClickTrackers pass only, because that method clears
     * the map after its loop.
     */
    var clickUrls : HashMap<String, Boolean>? = null
    private var adView : JioAdView? = null
    /**
     * Starts at -1. registerClick sets it to 1 when every listed view is found under the root
     * view, and to 0 as soon as one is missing.
     */
    var viewCheckState = -1
    var controller : AdViewController? = null

    init {
        this.context = context
        this.nativeAdParser = nativeAdParser
        impressionUrls = HashMap()
        clickUrls = HashMap()
        this.adSpotId = adspotId
        if(ccbString != null)
            this.ccbString = ccbString
        this.advId = advId
        this.userId = uid
        this.metaData = metaData
        controller = jioAdViewController

        // Each callback member reads a field or calls a method of this tracker directly, so the
        // controller always sees current flag values and the current container rather than copies.
        controller?.setNativeAdCallback(object : NativeAdCallback{
            override val impressionFired: Boolean
                get() = this@NativeAdTracker.impressionFired
            override fun getClickTrackerFired(): Boolean {
                return this@NativeAdTracker.clickTrackerFired
            }

            override val container: ViewGroup?
                get() = this@NativeAdTracker.container

            override fun fireClickTrackers() {
                this@NativeAdTracker.fireClickTrackers()
            }

            override fun fireImpressionTrackers() {
                this@NativeAdTracker.fireImpressionTrackers()
            }

            override fun onContainerAttached(viewGroup: ViewGroup?) {
                this@NativeAdTracker.onContainerAttached(viewGroup)
            }
        })
    }

    companion object {

        // Percentage of the view's area that is currently visible on screen, -1 if not shown
        fun getVisiblePercent(v: View?): Int {
            var percent = -1
            if (v != null && v.isShown) {
                val r = Rect()
                if (v.getGlobalVisibleRect(r)) {
                    val vh: Int = v.height
                    val vw: Int = v.width
                    val visibleArea = (r.height() * r.width()).toDouble()
                    // toInt truncates, so 49.9% becomes 49 and fails the >= 50 checks used by the
                    // callers.
                    percent = (100 * visibleArea / (vh * vw)).toInt()
                }
            }
            return percent
        }
    }

    /**
     * If the parser's meta object says a config change happened, this re-posts work after 1000 ms
     * and skips the visibility checks for this event. Otherwise it starts RefreshThread once when
     * at least half the container is visible, and calls onAdView with 2 or 1 depending on whether
     * Utility.checkVisibility passes at 50 for adView.
     */
    override fun onScrollChanged() {
        try {
            val metaObject = nativeAdParser?.metaObject()
            // The as Boolean cast throws when the value is null or not a Boolean. The catch at the
            // end of the method logs that exception, and nothing else runs for this scroll event.
            val isNativeAdConfigChnaged = if (metaObject != null && metaObject.has("onConfigChangeHappened"))
                nativeAdParser?.getValue("onConfigChangeHappened") as Boolean
            else false

            if (isNativeAdConfigChnaged) {
                // Handler() with no arguments binds to the current thread's Looper, so
                // ParseRunnable runs on the thread that delivered the scroll event.
                Handler().postDelayed(ParseRunnable(this, 22), 1000)
            } else {
                if (getVisiblePercent(container) >= 50 && !impressionPerformed) {
                    AdsLogger.logger.logWarning("inside performImpressionEvent")
                    val refreshThread =
                        RefreshThread(this)
                    refreshThread.start()
                    impressionPerformed = true
                }
                // adView is null until registerImpression or setAdView sets it, and in that case
                // no visibility state is reported.
                if (adView != null) {
                    if (Utility.checkVisibility(adView!!, 50)) {
                        adView?.onAdView(2, false)
                    } else {
                        adView?.onAdView(1, false)
                    }
                }
            }
        } catch (e: Exception) {
            AdsLogger.logger.logWarning(Utility.printStacktrace(e))
        }
    }

    /**
     * Registered on the container by trackVisibilityForImpression. It forwards the stored
     * container, not the view v that was passed in.
     */
    override fun onViewAttachedToWindow(v: View) {
        onContainerAttached(container)
    }

    override fun onViewDetachedFromWindow(v: View) {}

    fun onContainerAttached(viewGroup: ViewGroup?) {

    }

    /**
     * registerImpression also sets this. Most logging and every fire method depend on it being
     * non-null.
     */
    fun setAdView(adView: JioAdView?) {
        this.adView = adView
    }

    fun setNativeAdSize(nativeAdSize: IntArray?) {
        this.nativeAdSize = nativeAdSize
    }

    /**
     * Later getters and tracker calls read the new parser, but the maps of sent URLs and the fired
     * flags are not reset.
     */
    fun setNativeAdParser(
        nativeAdParser: NativeAdParser?
    ) {
        this.nativeAdParser = nativeAdParser
    }

    /**
     * This getter and the ones below return the parser's value, or null when there is no parser,
     * either because none was given or because destroy has run.
     */
    fun getDownloads() = nativeAdParser?.downloads()

    fun getRating() = nativeAdParser?.rating()

    fun getPrice() = nativeAdParser?.price()

    fun getSalePrice() = nativeAdParser?.salePrice()

    fun getDiscount() = nativeAdParser?.discount()

    fun getLikes() = nativeAdParser?.likes()

    fun getPhone() = nativeAdParser?.phone()

    fun getAddress() = nativeAdParser?.address()

    fun getTitle() = nativeAdParser?.title()

    fun getAdSource() = nativeAdParser?.adSource()

    fun getDisplayUrl() = nativeAdParser?.displayUrl()

    fun getNativeAdSize() = nativeAdSize

    fun getDescription() = nativeAdParser?.description()

    fun getDescription2() = nativeAdParser?.description2()

    fun getCtaText() = nativeAdParser?.ctaText()

    fun getIconLayout() = nativeAdParser?.iconLayout()

    fun getMediaLayout() = nativeAdParser?.mediaLayout()

    /**
     * Any exception from the parser is logged and turned into null, so a caller cannot tell a
     * missing brand page from a failure.
     */
    fun getBrandPage(): String? {
        try {
            return nativeAdParser?.brandPage()
        } catch (e: Exception) {
            InteropUtils.logExceptionWithStack(e, "Error in cTABrandPage(): ", AdsLogger.logger)
        }
        return null
    }

    fun getLandingUrl(): String? {
        try {
            return nativeAdParser?.landingUrl()
        } catch (e: Exception) {
            InteropUtils.logExceptionWithStack(e, "Error in getCtaUrl(): ", AdsLogger.logger)
        }
        return null
    }

    /**
     * Returns the parser's fallback click URL. handleNativeAdClick passes it to ActionHelper as
     * the alternate URL.
     */
    fun getCtaUrl2(): String? {
        try {
            return nativeAdParser?.fallbackClickUrl()
        } catch (e: Exception) {
            InteropUtils.logExceptionWithStack(e, "Error in getCtaUrl(): ", AdsLogger.logger)
        }
        return null
    }

    // Click url of the ad, or the fallback click url when no activity can handle it
    fun getClickUrl(): String? {
        try {
            var cta: String? = nativeAdParser?.clickUrl()
            AdsLogger.logger.logDebug("${adView?.getAdSpotId()}: Native click url: $cta")
            // The fallback is used when the click URL is null or empty, or when
            // Utility.isIntentActivityPresent returns false for it. The fallback itself may be
            // null, and that null is returned.
            if (cta == null || TextUtils.isEmpty(cta) || (!TextUtils.isEmpty(cta) && !Utility.isIntentActivityPresent(
                    context,
                    cta
                ))
            ) {
                cta = nativeAdParser?.fallbackClickUrl()
                AdsLogger.logger.logDebug(
                    "${adView?.getAdSpotId()}: Native fallback click url: $cta"
                )
            }
            return cta
        } catch (e: Exception) {
            InteropUtils.logExceptionWithStack(e, "Error in getCtaUrl(): ", AdsLogger.logger)
        }
        return null
    }

    /**
     * Returns an empty list rather than null when the meta object has no "clktrackers" key or the
     * parser is null. If reading fails partway, the entries already added are kept and returned.
     */
    fun getClickTrackers(): List<String> {
        val clickTrackerList = ArrayList<String>()
        try {
            if (nativeAdParser?.metaObject() != null && nativeAdParser?.metaObject()!!
                    .has("clktrackers")
            ) {
                try {
                    val clickJsonArray = nativeAdParser?.clickTrackers()
                    if (clickJsonArray != null) {
                        val size = clickJsonArray.length()
                        for (i in 0 until size) {
                            clickTrackerList.add(clickJsonArray.getString(i))
                        }
                    } else {
                        AdsLogger.logger.logWarning("click_jsonArray is null")
                    }
                } catch (ex: Exception) {
                    Utility.printStacktrace(ex)
                }
            }
        } catch (e: Exception) {
            Utility.printStacktrace(e)
        }
        return clickTrackerList
    }

    /**
     * Looks up the parser's custom image map under the "WxH" key built from nativeAdSize. For
     * example, [320, 50] looks up "320x50". It returns null when the size is unset or the key is
     * missing.
     */
    fun getCustomImage2(): String? {
        var url: String? = null
        try {
            if (nativeAdSize != null) {
                val customImage: JSONObject? = nativeAdParser?.customImages()
                var width: String = nativeAdSize!!.get(0).toString()
                var height: String = nativeAdSize!!.get(1).toString()
                val adSize = width.plus("x").plus(height)
                if (customImage != null) {
                    if (customImage.has(adSize)) {
                        try {
                            url = customImage.getString(adSize)
                        } catch (e: JSONException) {
                            AdsLogger.logger.logWarning(Utility.printStacktrace(e))
                        }
                    }
                } else {
                    // "== false" is true only for a real false result, so a null parser skips the
                    // error report. When this branch runs, the load fails with a no-fill error and
                    // adView is hidden with GONE.
                    if (nativeAdParser?.supportsAdType(adView?.getAdType()) == false){
                        var jioAdError = JioAdError.createError(JioAdError.JioAdErrorType.ERROR_NOFILL)
                        jioAdError.errorDescription = "Custom image is not available"
                        adView?.adFailedToLoad(jioAdError,
                            false, ErrorRequestModel.ErrorSeverity.MED,controller?.getAdId2(),
                            "getCustomImage","JioBaseNativeAd","Custom image size is not available for custom native")
                        adView?.visibility = (View.GONE)
                    }
                }
            }
        } catch (e: Exception) {
            InteropUtils.logExceptionWithStack(e, "Error in getCustomImage(): ", AdsLogger.logger)
        }

        return url
    }

    /**
     * Does nothing except store the context when jioAdView is null. adView and container must be
     * set before registerClick and trackVisibilityForImpression run, because both read those
     * fields.
     */
    fun registerImpression(
        context: Context,
        jioAdView: JioAdView?,
        vgroup: ViewGroup?,
        view: View?,
        listview: List<View>?
    ) {
        this.context = context
        if (jioAdView != null) {
            try {
                AdsLogger.logger.logInfo("registerImpression from NativeAd")
                adView = jioAdView
                container = vgroup
                // Clears any click and touch listeners already on the listed views, so a view
                // bound earlier does not keep its old handler.
                if (listview != null) {
                    for (i in listview.indices) {
                        val iv = listview[i]
                        if (iv != null) {
                            iv.setOnClickListener(null)
                            iv.setOnTouchListener(null)
                        }
                    }
                }

                // When the controller reports isClosed, the mediation ad tracks the views and this
                // tracker binds no click listeners of its own.
                if (controller?.isClosed() == true) {
                    AdsLogger.logger.logInfo("registerImpression from mediation NativeAd")
                    controller?.getMediationAd()?.trackImpression(vgroup, view, listview)
                } else {
                    registerClick(view, listview)
                }

                trackVisibilityForImpression()
            } catch (e: Exception) {
                AdsLogger.logger.logWarning(Utility.printStacktrace(e))
            }
        }
    }

    /**
     * Works out clickUrl: first from VAST for the rendered ad types listed below, then from the
     * parser, then the fallback. It then binds either a key listener on adView or click listeners
     * on the given views. Nothing is bound when view is null.
     */
    fun registerClick(view: View?, listview: List<View>?) {
        try {
            AdsLogger.logger.logInfo("${adView?.getAdSpotId()}: registerClick on view $view")
            AdsLogger.logger.logInfo("${adView?.getAdSpotId()}: registerClick on list of views: $listview")
            if (view == null) {
                AdsLogger.logger.logInfo("Must provide a View")
                return
            }

            // The VAST path needs adView, controller, a rendered native ad, and an INTERSTITIAL,
            // CONTENT_STREAM or CUSTOM_NATIVE ad type, or DYNAMIC_DISPLAY whose size list holds
            // 300x600, 300x250 or 970x250.
            if (adView != null && controller != null && controller?.isNativeAdRendered() == true &&
                ((adView?.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL ||
                adView?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM) ||
                adView?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE ||
                (adView?.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY &&
                        adView!!.getDynamicDisplayAdSizes() != null &&
                        (adView!!.getDynamicDisplayAdSizes()!!
                            .contains(Constants.DynamicDisplaySize.SIZE_300x600) ||
                    adView!!.getDynamicDisplayAdSizes()!!
                        .contains(Constants.DynamicDisplaySize.SIZE_300x250) ||
                    adView!!.getDynamicDisplayAdSizes()!!
                        .contains(Constants.DynamicDisplaySize.SIZE_970x250))))
            ) {
                AdsLogger.logger.logInfo("Native video ad so trying to get VAST click URL first")
                if (controller != null && controller?.getVastParser() != null && controller?.getVastParser() is JioVastAdController) {
                    // Used only when getVastParser is a JioVastAdController. On this path
                    // brandPageUrl is left as it was.
                    clickUrl = (controller!!.getVastParser() as JioVastAdController).getVastClickUrl(controller!!.getAdId2())
                }

                if (clickUrl == null) {
                    AdsLogger.logger.logInfo("VAST click url is null so considering json clickUrl")
                    clickUrl = nativeAdParser?.clickUrl()
                    brandPageUrl = nativeAdParser?.brandPage()
                }
            } else {
                AdsLogger.logger.logInfo("Not a native video so considering json ctaUrl")
                clickUrl = nativeAdParser?.clickUrl()
                brandPageUrl = nativeAdParser?.brandPage()
            }
            AdsLogger.logger.logInfo("${adView?.getAdSpotId()}: Native ad click url: $clickUrl")

            // Applies to both paths: an empty result is replaced by the fallback, which can still
            // be null.
            if (clickUrl == null || TextUtils.isEmpty(clickUrl)) {
                clickUrl = nativeAdParser?.fallbackClickUrl()
                AdsLogger.logger.logInfo("${adView?.getAdSpotId()}Native ad fallback click url: $clickUrl")
            }

            AdsLogger.logger.logInfo("${adView != null} --- ${controller?.getMediationIndex()}" )
            // With a mediation index, only the key listener is set, even when clickUrl is empty.
            // Android delivers key events to the focused view, so adView is made focusable and
            // asks for focus first.
            if (adView != null && controller?.getMediationIndex() != null) {
                AdsLogger.logger.logInfo("Setting key listener")
                adView!!.isFocusable = true
                adView!!.isFocusableInTouchMode = true
                adView!!.requestFocus()
                adView!!.setOnKeyListener(DpadKeyListener(this, 0))
            } else {
                // Without a list, a ViewGroup gets a listener on each direct child but not on
                // itself or on deeper descendants. Any other view gets the listener itself.
                if (listview == null || listview.isEmpty()) {
                    if (clickUrl != null && "" != clickUrl) {
                        if (view is ViewGroup) {
                            val viewGroup = view
                            val childCount = viewGroup.childCount
                            for (i in 0 until childCount) {
                                val childAt = viewGroup.getChildAt(i)
                                childAt.setOnClickListener(ViewClickListener(this, 1))
                            }
                        } else {
                            view.setOnClickListener(ViewClickListener(this, 2))
                        }
                    }
                } else if (clickUrl != null && "" != clickUrl) {
                    // Each listed view's id must resolve under view. For example, if the second of
                    // three ids is not found, the loop stops with 0 and no listener is bound to
                    // any of the three.
                    for (i in listview.indices) {
                        if (view.findViewById<View>(listview[i].id) == null) {
                            viewCheckState = 0
                            break
                        }
                        viewCheckState = 1
                    }

                    if (viewCheckState == 1) {
                        for (i in listview.indices) {
                            listview[i].setOnClickListener(ViewClickListener(this, 0))
                        }
                    } else {
                        AdsLogger.logger.logInfo("${adView?.getAdSpotId()}: Invalid view provided for registering click")
                    }
                }
            }
        } catch (e: Exception) {
            AdsLogger.logger.logWarning(Utility.printStacktrace(e))
        }

    }

    /**
     * Returns early when there is no container, and does nothing once impressionFired is true.
     * Otherwise it may start RefreshThread at 50% visibility and then watches for the container
     * being attached.
     */
    fun trackVisibilityForImpression() {
        if (container == null) {
            AdsLogger.logger.logInfo("${adView?.getAdSpotId()}:  Oops! requesting view group is null")
            return
        }
        if (!impressionFired) {
            if (getVisiblePercent(container) >= 50 && !impressionPerformed) {
                AdsLogger.logger.logWarning("inside performImpressionEvent")
                val refreshThread =
                    RefreshThread(this)
                refreshThread.start()
                impressionPerformed = true
            }

            container!!.addOnAttachStateChangeListener(this)
            // A non-null windowToken means the container is already attached.
            // onViewAttachedToWindow will not fire for that attachment, so the attach handling is
            // called directly.
            if (container!!.windowToken != null) {
                onContainerAttached(container)
            }
        }
    }

    /**
     * Joins the parser's click trackers with any VAST click trackers for a rendered ad, adds one
     * "c" fcap count, and sends each URL in the list that has not yet been sent. If no URL goes
     * out, clickTrackerFired stays false, so a later call adds the count again.
     */
    fun fireClickTrackers() {
        if (!clickTrackerFired) {
            try {
                var clickTrackerList = nativeAdParser?.clickTrackers()
                if (controller?.isNativeAdRendered() == true) {
                    try {
                        // The VAST trackers are fetched for controller.getAdId2() and are skipped
                        // when that id is null. An exception here is logged and the parser's
                        // trackers still go out.
                        if (controller != null && controller?.getVastParser() != null && controller?.getVastParser() is JioVastAdController && controller?.getAdId2() != null) {
                            val jioVastAdController =
                                controller?.getVastParser() as JioVastAdController
                            val vastClickUrlList =
                                jioVastAdController.getClickTrackerUrls(controller?.getAdId2())
                            if (vastClickUrlList != null) {
                                if (clickTrackerList == null) {
                                    clickTrackerList = JSONArray()
                                }
                                for (vastClickUrl in vastClickUrlList) {
                                    AdsLogger.logger.logInfo("Vast click tracker URL: $vastClickUrl")
                                    clickTrackerList.put(vastClickUrl)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        AdsLogger.logger.logWarning(
                            "Exception while getting Vast url " + Utility.printStacktrace(
                                ex
                            )
                        )
                    }
                }
                val cLength : Int
                if (!clickTrackerFired && controller != null && nativeAdParser != null) {
                    controller?.addFcapCount(nativeAdParser?.campaignId(), "c")
                }
                if (clickTrackerList != null) {
                    cLength = clickTrackerList.length()
                } else {
                    cLength = 0
                }
                if (clickTrackerList != null && cLength > 0) {
                    for (index in 0 until cLength) {
                        val clickUrl = clickTrackerList.getString(index)
                        // A URL that appears twice in the list is sent once. Because the map is
                        // cleared after the loop, this check does not span separate calls.
                        if (clickUrls != null && !clickUrls!!.containsKey(clickUrl)) {
                            clickUrls!![clickUrl] = true
                            fireClickUrl(clickUrl)
                            clickTrackerFired = true
                        } else {
                            AdsLogger.logger.logInfo("${adView?.getAdSpotId()}: click URL already registered")
                        }
                    }
                    if (clickUrls != null) {
                        clickUrls!!.clear()
                    }
                }
            } catch (ex: JSONException) {
                AdsLogger.logger.logWarning(Utility.printStacktrace(ex))
            }
        } else {
            AdsLogger.logger.logInfo("${adView?.getAdSpotId()}: Click tracker is already fired")
        }
    }

    /*
     * Reports the impression trackers to the ad server
     */
    fun fireImpressionTrackers() {
        try {
            val impressionJsonArray = nativeAdParser?.impressionTrackers()

            if (!impressionFired && nativeAdParser != null && controller != null) {
                controller?.addFcapCount(nativeAdParser?.campaignId(), "i")
            }

            if (impressionJsonArray != null && impressionJsonArray.length() > 0) {
                for (index in 0 until impressionJsonArray.length()) {
                    val impressionUrl = impressionJsonArray.getString(index)
                    if (impressionUrls != null && !impressionUrls!!.containsKey(impressionUrl)) {
                        impressionUrls!![impressionUrl] = true
                        fireImpressionUrl(impressionUrl, true)
                        impressionFired = true
                    } else {
                        AdsLogger.logger.logInfo("${adView?.getAdSpotId()}: impression URL already registered")
                    }

                }
            }
        } catch (e: Exception) {
            Utility.printStacktrace(e)
        }
    }

    /*
     * Reports the viewable impression trackers to the ad server
     */
    fun fireViewableImpressionTrackers() {
        try {
            val viewableImpressionJsonArray = nativeAdParser?.viewableImpressionTrackers()

            if (viewableImpressionJsonArray != null && viewableImpressionJsonArray.length() > 0) {
                for (index in 0 until viewableImpressionJsonArray.length()) {
                    val impressionUrl = viewableImpressionJsonArray.getString(index)
                    if (impressionUrls != null && !impressionUrls!!.containsKey(impressionUrl)) {
                        impressionUrls!![impressionUrl] = true
                        fireImpressionUrl(impressionUrl, false)
                    } else {
                        AdsLogger.logger.logInfo("${adView?.getAdSpotId()}:viewable impression URL already registered")
                    }
                }
            }
        } catch (e: Exception) {
            Utility.printStacktrace(e)
        }
    }

    /*
     * Fires one impression url to the server
     * shouldShowOnLandingPage = true for an impression tracker
     * shouldShowOnLandingPage = false for a viewable impression tracker
     */
    fun fireImpressionUrl(impressionUrl: String?, shouldShowOnLandingPage: Boolean) {
        AdsLogger.logger.logInfo("${adView?.getAdSpotId()}: Inside makeImpressionRequest()")
        if (context != null && adView != null && impressionUrl != null && !TextUtils.isEmpty(
                impressionUrl
            )
        ) {
            // "WxH" when the size array has exactly two entries, for example "300x250". Otherwise
            // it is an empty string.
            val nativeAdSizeStr =
                if (nativeAdSize != null && nativeAdSize?.size == 2) "${nativeAdSize!![0]}x${nativeAdSize!![1]}" else ""

            val isVideoTypeNativeAdOnIntAd =
                adView?.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL && isNativeVideoAd()
            val newURL = Utility.replaceMacros(
                context!!,
                impressionUrl,
                adSpotId,
                ccbString,
                advId,
                userId,
                metaData,
                null,
                adView?.getAdType(),
                nativeAdSizeStr,
                1,
                isVideoTypeNativeAdOnIntAd,
                adView?.getPackageName(),
                controller?.getClickId(null, null), adView, false
            )

            if (shouldShowOnLandingPage)
                AdsLogger.logger.logInfo(
                    "${adView?.getAdSpotId()}: Informing impression to server.Impression url = $newURL"
                )
            else
                AdsLogger.logger.logInfo(
                    "${adView?.getAdSpotId()}: ViewableImpression timer Impression url fired: $newURL"
                )
            NetworkRequest(
                context!!
            ).send(
                0,
                newURL?.trim { it <= ' ' },
                null,
                null,
                0,
                null,
                adView?.isUsingVolley()
            )
        } else {
            AdsLogger.logger.logInfo("${adView?.getAdSpotId()}: Context or AdView is null or no urls available to fire for impression")
        }
    }

    /**
     * A non-null ad type implies that adView is non-null, which the !! below relies on. Unlike
     * impressions, this passes false for the video flag and true as the last replaceMacros
     * argument, and nothing is logged when it is skipped.
     */
    fun fireClickUrl(clickUrl: String?) {
        if (context != null && clickUrl != null && !TextUtils.isEmpty(clickUrl) && adView?.getAdType() != null) {
            val nativeAdSizeStr =
                if (nativeAdSize != null && nativeAdSize?.size == 2) "${nativeAdSize!![0]}x${nativeAdSize!![1]}" else ""
            val newURL =
                Utility.replaceMacros(
                    context!!,
                    clickUrl,
                    adSpotId,
                    ccbString,
                    advId,
                    userId,
                    metaData,
                    null,
                    adView?.getAdType(),
                    nativeAdSizeStr,
                    1,
                    false,
                    adView?.getPackageName(),
                    controller?.getClickId(null, null), adView, true
                )
            AdsLogger.logger.logInfo("${adView!!.getAdSpotId()}: Reporting click to server.Click url = $newURL")
            val obj = NetworkRequest(context!!)
            obj.send(
                0,
                newURL?.trim { it <= ' ' },
                null,
                null,
                0,
                null,
                adView?.isUsingVolley()
            )
        }
    }


    /**
     * True only when the parser is present and supportsAdType returns true for adView's type. A
     * null parser gives false.
     */
    fun isNativeVideoAd(): Boolean {
        AdsLogger.logger.logInfo("isNativeVideoAd: ${nativeAdParser?.supportsAdType(adView?.getAdType())}")
        return nativeAdParser?.supportsAdType(adView?.getAdType()) == true
    }

    /**
     * Removes the attach listener before container is nulled and clears the parser's click tracker
     * list before the parser is dropped. After this, context is null, so no tracker URL is sent
     * and the getters return null.
     */
    fun destroy() {
        AdsLogger.logger.logInfo("Inside onDestroy of JioNativeAd")
        context = null
        AdsLogger.logger.logInfo("Removed statechange list")
        if (container != null) {
            container!!.removeOnAttachStateChangeListener(this)
        }
        if(nativeAdParser?.clickTrackerList != null){
            nativeAdParser?.clickTrackerList?.clear()
        }
        AdsLogger.logger.logInfo("Removed key listner")
        adView?.setOnKeyListener(null)
        nativeAdParser?.clickTrackerList = null
        nativeAdParser = null
        controller = null
        adView = null
        container = null
        impressionUrls = null
        clickUrls = null
        metaData = null
    }

    /**
     * Like registerClick, but VAST is tried only for CONTENT_STREAM and CUSTOM_NATIVE. If the cast
     * or lookup throws, the exception is logged and the value clickUrl already held is returned.
     */
    fun resolveClickUrl(): String? {
        try {
            if ((controller?.isNativeAdRendered() == true && (adView?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM ||
                        adView?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE))
            ) {
                AdsLogger.logger.logInfo("${adView?.getAdSpotId()}: Native video ad so trying to get VAST click URL first")
                clickUrl = (controller?.getVastParser() as JioVastAdController).getVastClickUrl(controller!!.getAdId2())

                if (clickUrl == null) {
                    AdsLogger.logger.logInfo("${adView?.getAdSpotId()}:VAST click url is null so considering json clickUrl")
                    clickUrl = nativeAdParser?.clickUrl()
                    brandPageUrl = nativeAdParser?.brandPage()

                    if (clickUrl == null || TextUtils.isEmpty(clickUrl))
                        clickUrl = nativeAdParser?.fallbackClickUrl()

                }
            } else {
                clickUrl = nativeAdParser?.clickUrl()
                brandPageUrl = nativeAdParser?.brandPage()

                if (clickUrl == null || TextUtils.isEmpty(clickUrl))
                    clickUrl = nativeAdParser?.fallbackClickUrl()
            }
        } catch (e: Exception) {
            AdsLogger.logger.logWarning("Error while getting native click URL")
            Utility.printStacktrace(e)
        }
        return clickUrl
    }

    /**
     * Handles a click on the native ad
     */
    fun handleNativeAdClick() {
        // For example, [300, 250] gives "300x250", while an array with fewer than two entries
        // gives "".
        var cslValues = if(nativeAdSize != null && nativeAdSize!!.isNotEmpty() && nativeAdSize!!.size >=2) "${nativeAdSize!![0]}x${nativeAdSize!![1]}" else ""
        try {

            if (context != null && adView != null && controller?.getAdListener() != null) {

                ActionHelper(
                    context!!,
                    adView!!,
                    controller!!.getAdListener()!!,
                    brandPageUrl,
                    clickUrl,
                    getCtaUrl2(),
                    null,
                    cslValues,
                    1,
                    false,
                    object :
                        ClickListener {
                        override fun onActionComplete() {
                            fireClickTrackers()
                        }
                    },
                    null,
                    null).execute()
            }
        } catch (e: Exception) {
            InteropUtils.logExceptionWithStack(e, "Exception while native ad click: ", AdsLogger.logger)
            val adError = JioAdError.createError(JioAdError.JioAdErrorType.ERROR_IN_AD_CLICK)
            context?.let { ctx ->
                adView?.let { view ->
                    Utility.logError(
                        ctx, view.getAdSpotId(), ErrorRequestModel.ErrorSeverity.HIGH, "NATIVE AD CLICK ERROR", "exception:" + Utility.printStacktrace(e),
                        adView?.getCSLValue(), "handleNativeAdClick",
                        adView!!.isUsingVolley(), adView!!.getPackageName(),
                        adError.errorCode, false
                    )
                }
            }
        }
    }

    /**
     * Packs the arguments into a NativeImage without checking them.
     */
    fun createNativeImage(
        url: String?,
        imgContainer: View?,
        imageWidth: Int,
        imageHeight: Int,
        isGif: Boolean
    ): com.galsavik.jioads.nativeads.NativeImage {
        val nativeImage: NativeImage = NativeImage(url, imgContainer, imageWidth, imageHeight, isGif)
        return nativeImage
    }

    /**
     * Kept at runtime. Its companion returns fixed element name strings.
     * nativeAdSkipElementFocused is typed Any, so a caller needs a cast to use it as a String.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class NativeAdElements {
        companion object {
            fun discount() = "Discount"
            fun downloads() = "Downloads"
            fun likes() = "Likes"
            fun rating() = "Rating"
            fun price() = "Price"
            fun description() = "NativeDescription"
            fun description2() = "NativeDescription2"
            fun nativeCta() = "NativeCTA"
            fun salePrice() = "SalePrice"
            fun phone() = "Phone"
            fun address() = "Address"
            fun nativeAdSkipElement() = "NativeAdSkipElement"
            fun nativeAdSkipElementFocused(): Any = "NativeAdSkipElementFocused"
            fun adSource() = "AdSource"
            fun displayUrl() = "DisplayUrl"
            fun nativeTitle() = "NativeTitle"
            fun nativeCustomImageLayout() = "NativeCustomImageLayout"
            fun nativeIconLayout() = "NativeIconLayout"
            fun nativeMediaLayout() = "NativeMediaLayout"
            fun xrayIconLayout() = "XrayIconLayout"
            fun exoPlayer() = "ExoPlayer"
        }
    }
}
