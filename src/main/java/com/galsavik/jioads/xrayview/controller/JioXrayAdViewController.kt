/*
 * Shows a list of image ads in a RecyclerView that the caller provides, and sends their impression
 * and click trackers. loadPrism parses the response into adList and mediaMap, may pre-cache the
 * images, and installs a horizontal fixed-width list. renderInContainer then switches the same
 * RecyclerView to a grid inside a container, and updateLayoutManager rebuilds the layout after an
 * orientation change. Both scroll listeners pass each visible position to trackVisibleItem, and
 * ClickTrackerListener receives adapter clicks; both look up adList by position, so loadPrism must
 * run first. Impressions and clicks share trackerStates, so a URL is sent again only after its
 * last request failed.
 */
package com.galsavik.jioads.xrayview.controller

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.controller.AdRequestInfo
import com.galsavik.jioads.nativeads.NativeImage
import com.galsavik.jioads.network.MediaFileCache
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.xrayview.XrayAd
import com.galsavik.jioads.xrayview.XrayAdapter
import com.galsavik.jioads.xrayview.XrayParser

/**
 * context must be an Activity, because several methods cast it. imageSizes[0] feeds the grid
 * column count.
 */
class JioXrayAdViewController(
    val adView: JioAdView?,
    val context: Context?,
    val listener: AdEventListener?,
    val imageSizes: IntArray?
) {
    /**
     * Nothing in this class assigns it, and every use goes through ?., so layout steps do nothing
     * while it is null.
     */
    var recyclerView: RecyclerView? = null
    private var container: ViewGroup? = null
    private var orientation = 0
    /**
     * Replaced as a whole by loadPrism. Positions reported by the layout manager index straight
     * into it, so it must hold the same items, in the same order, as the adapter.
     */
    private var adList: ArrayList<XrayAd> = ArrayList()
    private val appContext: Context? = context
    /**
     * Set by renderInContainer and cleared by removeAd, so a second removeAd call only logs and
     * does not report completion twice.
     */
    private var isAdPlaced = false
    /**
     * Picks the branch in updateLayoutManager and trackVisibleItem. loadPrism sets it to false and
     * renderInContainer sets it to true.
     */
    private var isGridLayout = false
    private val adSpotId = adView?.adSpotId
    private val sessionId: String? = AdRequestInfo.getSessionId()
    private val requestId: String? = listener?.adId
    private var mediaMap = hashMapOf<String, NativeImage>()
    private var currentPosition = 0

    // tracker url -> 0 while the request is pending, 1 on success, 2 on failure (fired again)
    private var trackerStates: HashMap<String, Int> = HashMap()

    /**
     * Clears the ad only if renderInContainer placed it. Completion is reported as neither
     * user-closed nor auto-collapsed.
     */
    fun removeAd() {
        if (isAdPlaced) {
            adView?.removeAllViews()
            isAdPlaced = false
            listener?.onVideoCompleted(userClosed = false, isAutoCollapse = false)
        } else {
            AdsLogger.logWarning("Ad not cached")
        }
    }

    fun getPosition(): Int {
        return currentPosition
    }

    /**
     * Pod ads are ignored entirely. An empty parse result is reported as a no-fill error instead
     * of installing a layout.
     */
    fun loadPrism(response: String?, prismContainer: Int?) {
        if (listener != null && !listener.isPodAd) {
            isGridLayout = false
            // A context that is not an Activity throws ClassCastException here.
            val activity: Activity = context as Activity
            orientation = activity.resources.configuration.orientation
            val adResp: Pair<ArrayList<XrayAd>, HashMap<String, NativeImage>> =
                XrayParser.parser.parseAds(response, imageSizes)
            val adModelList = adResp.first
            val adImgMap = adResp.second
            adList = adModelList
            mediaMap = adImgMap
            if (adList.isNotEmpty()) {
                if (adView != null && adView.isPrismMediaCachingEnabled()) {
                    if (!listener.isPodAd) {
                        // Copies only the URLs, keyed the same way as mediaMap. Keys whose
                        // NativeImage is null are left out.
                        val imageUrls = HashMap<String, String>()
                        for (key in mediaMap.keys) {
                            val nativeImage = mediaMap[key]
                            if (nativeImage != null) {
                                imageUrls[key] = nativeImage.url
                            }
                        }
                        MediaFileCache(
                            appContext!!, imageUrls, "", "", true, JioAds.MediaType.IMAGE,
                            object : MediaFileCache.CacheListener {
                                // Caching runs without waiting: the result is ignored, so the
                                // layout below does not depend on it.
                                override fun onCacheComplete(responses: Map<String, MediaFileCache.CacheResult>?) {
                                    // no action needed once caching finishes
                                }
                            },
                            true, ""
                        ).startCaching()
                    }
                }
                // Posting to the main looper runs the layout-manager swap on the UI thread,
                // whatever thread loadPrism is called on.
                Handler(Looper.getMainLooper()).post {
                    // prismContainer becomes the fixed width forced on every item by
                    // FixedWidthLayoutManager.
                    recyclerView?.layoutManager = FixedWidthLayoutManager(prismContainer, context)
                    recyclerView?.addOnScrollListener(linearScrollListener)
                }
            } else {
                AdsLogger.logWarning("No Ad in inventory")
                // Reported as a no-fill with LOW severity; adList stays empty, so
                // renderInContainer will only log afterwards.
                listener.onAdError(
                    JioAdError.create(JioAdError.JioAdErrorType.ERROR_NOFILL).apply {
                        this.errorDescription = "No Ad in Inventory"
                    },
                    false,
                    ErrorRequestModel.ErrorSeverity.LOW,
                    "",
                    "loadPrism",
                    "JioXrayAdViewController",
                    "No Ad in Inventory in XRAY"
                )
            }
        }
    }

    /**
     * Moves the ads into a grid inside container and attaches adView there. It needs a non-null
     * context and listener, a non-pod ad and a non-empty adList; otherwise it only logs and
     * returns.
     */
    fun renderInContainer(container: View?, width: Int, height: Int) {
        context ?: run {
            AdsLogger.logWarning("Context is empty")
            return
        }
        listener ?: run {
            AdsLogger.logWarning("Context is empty")
            return
        }
        if (listener.isPodAd) {
            AdsLogger.logWarning("Context is empty")
            return
        }
        if (adList.isNotEmpty()) {
            isGridLayout = true
            recyclerView?.isNestedScrollingEnabled = false
            // Swaps listeners because linearScrollListener casts straight to LinearLayoutManager,
            // while adaptiveScrollListener checks for GridLayoutManager first.
            recyclerView?.removeOnScrollListener(linearScrollListener)
            recyclerView?.addOnScrollListener(adaptiveScrollListener)
            val act = context as Activity
            // Throws if imageSizes is null or empty, because of get(0) and !!.
            var numOfColumns = Utility.calculateNoOfColumns(
                act,
                imageSizes?.get(0)!!,
                Utility.isPackage(context, "com.galsavik.web", 4)
            )
            val layoutManager = GridLayoutManager(appContext, numOfColumns)
            recyclerView?.layoutManager = layoutManager
            // The 100 ms delay gives the new grid time to lay out, so a first child exists when
            // FocusFirstChildRunnable runs.
            recyclerView?.postDelayed(FocusFirstChildRunnable(this), 100L)
            isAdPlaced = true
            // A non-null container that is not a ViewGroup throws ClassCastException.
            this.container = container as ViewGroup?
            if (this.container != null) {
                this.container?.removeAllViews()
                if (recyclerView?.layoutParams is RelativeLayout.LayoutParams) {
                    (recyclerView?.layoutParams as RelativeLayout.LayoutParams).addRule(
                        RelativeLayout.CENTER_IN_PARENT,
                        -1
                    )
                } else if (recyclerView?.layoutParams is FrameLayout.LayoutParams) {
                    (recyclerView?.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
                }
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                recyclerView?.layoutParams = layoutParams
                adView?.setGravity(Gravity.CENTER)
                // Android's addView throws IllegalStateException if adView still has a parent, so
                // adView must be detached before this call.
                this.container?.addView(adView)
                listener.setAdView(adView)
            } else {
                AdsLogger.logWarning("See All container is null")
            }
        } else {
            AdsLogger.logWarning("Ad List is empty")
        }
    }


    /**
     * Rebuilds the layout for the current orientation. Grid mode recomputes the column count in
     * the same way for both orientations. List mode goes vertical with wrap-content width in
     * landscape, and horizontal with match-parent width in portrait.
     */
    fun updateLayoutManager() {
        val act = context as Activity
        val orient = act.resources.configuration.orientation
        val linearLayoutManager: LinearLayoutManager
        val gridLayoutManager: GridLayoutManager
        val numOfColumns: Int
        if (isGridLayout) {
            numOfColumns = Utility.calculateNoOfColumns(
                act,
                imageSizes?.get(0)!!,
                Utility.isPackage(context, "com.galsavik.web", 4)
            )
            AdsLogger.logInfo("Count of columns $numOfColumns")
            when (orient) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    gridLayoutManager = GridLayoutManager(act, numOfColumns)
                    recyclerView?.layoutManager = gridLayoutManager
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    gridLayoutManager = GridLayoutManager(act, numOfColumns)
                    recyclerView?.layoutManager = gridLayoutManager
                }
            }
        } else {
            var params: RelativeLayout.LayoutParams? = null
            when (orient) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    linearLayoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
                    recyclerView?.layoutManager = linearLayoutManager
                    params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    linearLayoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
                    recyclerView?.layoutManager = linearLayoutManager
                    params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                }
            }
            recyclerView?.layoutParams = params
            // Removing all views from adView's parent detaches adView itself. Clearing adView then
            // frees recyclerView, so it can be re-added as adView's only child.
            if (adView?.parent != null) {
                (adView.parent as ViewGroup).removeAllViews()
            }
            adView?.removeAllViews()
            adView?.addView(recyclerView)
            // Resumes the ad after the list is re-attached with its new layout.
            listener?.resumeAd()
        }
    }

    /**
     * The cast also accepts GridLayoutManager, which extends LinearLayoutManager. With no visible
     * items both positions are -1 (RecyclerView.NO_POSITION), so findViewByPosition(-1) returns
     * null and trackVisibleItem returns at once.
     */
    private val linearScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (listener == null || listener.isPodAd) {
                return
            }
            val layoutManager = recyclerView.layoutManager
            val linearLayoutManager = layoutManager as LinearLayoutManager
            val visibleItemFrom: Int = linearLayoutManager.findFirstVisibleItemPosition()
            val visibleItemTo: Int = linearLayoutManager.findLastVisibleItemPosition()
            val visibleRect = Rect()
            recyclerView.getGlobalVisibleRect(visibleRect)
            for (i in visibleItemFrom..visibleItemTo) {
                trackVisibleItem(i, linearLayoutManager as RecyclerView.LayoutManager)
            }
        }
    }

    /**
     * Used once renderInContainer has run. It works the same with either layout manager, because
     * each position found is passed on together with that manager.
     */
    private val adaptiveScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (listener == null || listener.isPodAd) {
                return
            }
            val layoutManager: LinearLayoutManager
            val visibleItemFrom: Int
            val visibleItemTo: Int
            if (recyclerView.layoutManager is GridLayoutManager) {
                layoutManager = recyclerView.layoutManager as GridLayoutManager
                visibleItemFrom = (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                visibleItemTo = layoutManager.findLastVisibleItemPosition()
            } else {
                layoutManager = recyclerView.layoutManager as LinearLayoutManager
                visibleItemFrom = layoutManager.findFirstVisibleItemPosition()
                visibleItemTo = layoutManager.findLastVisibleItemPosition()
            }
            val visibleRect = Rect()
            recyclerView.getGlobalVisibleRect(visibleRect)
            for (i in visibleItemFrom..visibleItemTo) {
                trackVisibleItem(i, layoutManager as RecyclerView.LayoutManager)
            }
        }
    }

    /**
     * Each impression URL of the item is sent only when the item is more than half visible on the
     * scroll axis and the URL has no state yet or has state 2. States 0 (pending) and 1 (sent) are
     * skipped. For example, a URL that failed (2) is set back to 0 and sent again the next time
     * its item scrolls into view.
     */
    private fun trackVisibleItem(curItem: Int, layoutManager: RecyclerView.LayoutManager) {
        val visibleItem = layoutManager.findViewByPosition(curItem)
        visibleItem ?: return
        if (isGridLayout) {
            // reports the impressions once more than half of the item is visible
            if (getVisibleHeightPercent(visibleItem) > 50.0) {
                // Setting the state to 0 before sending stops later scroll callbacks from sending
                // the same URL while the request is still pending.
                for (impressionUrl in adList[curItem].impressionTrackers) {
                    when {
                        trackerStates[impressionUrl] == 2 -> {
                            trackerStates[impressionUrl] = 0
                            reportImpression(impressionUrl, curItem)
                        }
                        !trackerStates.containsKey(impressionUrl) -> {
                            trackerStates[impressionUrl] = 0
                            reportImpression(impressionUrl, curItem)
                        }
                    }
                }
            }
        } else {
            // The axis here is the one the current layout manager scrolls along. A horizontal list
            // uses horizontal visibility; otherwise the list scrolls vertically and height is used.
            if ((layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL) {
                val hRect = Rect()
                val hVisible = visibleItem.getLocalVisibleRect(hRect)
                // For an item 400 px wide with 150 px showing, the result is 37.5, so nothing is
                // sent; with 250 px showing it is 62.5, and the trackers fire.
                val hPercent = 100.0 * hRect.width() / visibleItem.measuredWidth
                if ((if (!hVisible) 0.0 else hPercent) > 50.0) {
                    for (impressionUrl in adList[curItem].impressionTrackers) {
                        when {
                            trackerStates[impressionUrl] == 2 -> {
                                trackerStates[impressionUrl] = 0
                                reportImpression(impressionUrl, curItem)
                            }
                            !trackerStates.containsKey(impressionUrl) -> {
                                trackerStates[impressionUrl] = 0
                                reportImpression(impressionUrl, curItem)
                            }
                        }
                    }
                }
            } else {
                // A vertical list, or any layout manager that is not a horizontal
                // LinearLayoutManager, is measured by height.
                if (getVisibleHeightPercent(visibleItem) > 50.0) {
                    for (impressionUrl in adList[curItem].impressionTrackers) {
                        when {
                            trackerStates[impressionUrl] == 2 -> {
                                trackerStates[impressionUrl] = 0
                                reportImpression(impressionUrl, curItem)
                            }
                            !trackerStates.containsKey(impressionUrl) -> {
                                trackerStates[impressionUrl] = 0
                                reportImpression(impressionUrl, curItem)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * getLocalVisibleRect returns false when no part of the view is on screen, and the result is
     * then 0. Otherwise the result is the visible height as a percent of the measured height; for
     * example, 120 of 200 px gives 60.0.
     */
    private fun getVisibleHeightPercent(v: View): Double {
        val hRect = Rect()
        val hVisible = v.getLocalVisibleRect(hRect)
        val hPercent = 100.0 * hRect.height() / v.measuredHeight
        return if (!hVisible) {
            0.0
        } else hPercent
    }

    /*Reports the Impression*/
    fun reportImpression(url: String?, curItem: Int) {
        // A blank URL is not sent. Its state stays at the 0 the caller set, so it is never tried
        // again.
        if (appContext != null && !TextUtils.isEmpty(url)) {
            var location = ""
            // The value is fetched once per ad, stored on it, and then reused by later impressions
            // and clicks for that ad.
            if (TextUtils.isEmpty(adList[curItem].ccbString)) {
                location = Utility.getCcbValue(context, adSpotId)
                adList[curItem].ccbString = location
            } else {
                location = adList[curItem].ccbString
            }
            // Impression macros use adView's metaData and the listener's tracking URL. Click
            // macros pass null and "1" in those slots instead.
            val impUrl =
                Utility.replaceMacros(appContext, url, adSpotId, location, requestId, sessionId, adView?.metaData,
                    null, adView?.adType, "", 1, false, adView?.packageName,
                    listener?.getTrackingUrl(adView?.adId, null), adView, false
                )
            // Throws if adView is null.
            AdsLogger.logInfo(adView!!.adSpotId + ": Informing impression to server.Impression url = " + impUrl)
            // The trim removes leading and trailing spaces and control characters. Results are
            // stored under the original URL, not the expanded one, so the keys match those checked
            // in trackVisibleItem.
            NetworkRequest(appContext).sendRequest(0, impUrl?.trim { it <= ' ' }, null, null, 0, object : NetworkTaskListener {
                override fun onSuccess(response: String?, cookie: Map<String, String>?) {
                    if (listener != null && !listener.isPodAd) {
                        AdsLogger.logInfo("Impression Url success")
                        // State 1 is final: this URL is never sent again for the life of this
                        // controller.
                        trackerStates[url.toString()] = 1
                    }
                }

                override fun onError(resultCode: Int, e: Any?) {
                    if (listener != null && !listener.isPodAd) {
                        AdsLogger.logInfo("Impression Url failed")
                        // State 2 allows one more try the next time the item or click qualifies.
                        trackerStates[url.toString()] = 2
                    }
                }
            }, adView?.isUsingVolley())
        }
    }

    /**
     * Sends nothing when adView or its adType is null. The state the caller set to 0 then stays 0,
     * so the click URL is not retried.
     */
    private fun reportClick(url: String?, curItem: Int) {
        var clickUrl = url
        if (appContext != null && !TextUtils.isEmpty(url)) {
            if (adView?.adType != null) {
                var location = ""
                if (TextUtils.isEmpty(adList[curItem].ccbString)) {
                    location = Utility.getCcbValue(context, adSpotId)
                    adList[curItem].ccbString = location
                } else {
                    location = adList[curItem].ccbString
                }
                clickUrl =
                    Utility.replaceMacros(appContext, clickUrl, adSpotId, location, requestId, sessionId, null,
                        null, adView?.adType, "", 1, false, adView?.packageName,
                        "1", adView, true
                    )
                AdsLogger.logInfo(adView!!.adSpotId + ": Reporting click to server.Click url = " + clickUrl)
                NetworkRequest(appContext).sendRequest(0, clickUrl?.trim { it <= ' ' }, null, null, 0, object : NetworkTaskListener {
                    override fun onSuccess(response: String?, cookie: Map<String, String>?) {
                        if (listener != null && !listener.isPodAd) {
                            trackerStates[url.toString()] = 1
                        }
                    }

                    override fun onError(resultCode: Int, e: Any?) {
                        if (listener != null && !listener.isPodAd) {
                            trackerStates[url.toString()] = 2
                        }
                    }
                }, adView.isUsingVolley())
            }
        }
    }

    /**
     * Adapter callback for a tapped ad. Each click tracker is sent the first time, or again only
     * if its last request failed (state 2); pending or sent trackers just log a warning.
     */
    class ClickTrackerListener(private val xrayAdViewController: JioXrayAdViewController):
        XrayAdapter.OnRecyclerViewItemListener {
        override fun onItemClick(prismAdModel: XrayAd, position: Int) {
            for (clickUrl in prismAdModel.clickTrackers) {
                xrayAdViewController.apply {
                    when {
                        trackerStates.containsKey(clickUrl) && trackerStates[clickUrl] == 2 -> {
                            trackerStates[clickUrl] = 0
                            reportClick(clickUrl, position)
                        }
                        !trackerStates.containsKey(clickUrl) -> {
                            trackerStates[clickUrl] = 0
                            reportClick(clickUrl, position)
                        }
                        else -> {
                            AdsLogger.logWarning("click tracker already fired")
                        }
                    }
                }
            }
        }

    }

    /**
     * Does nothing if the list has no attached children yet. getChildAt(0) is the first attached
     * view, which is not always adapter position 0.
     */
    class FocusFirstChildRunnable(private val xrayAdViewController: JioXrayAdViewController): Runnable {
            override fun run() {
                xrayAdViewController.apply {
                    val firstChild = recyclerView?.getChildAt(0)
                    firstChild?.requestFocus()
                    firstChild?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

    }

    /**
     * A horizontal, non-reversed list. RecyclerView calls checkLayoutParams for each child it
     * adds; this override overwrites the child's width with the given width and accepts any
     * params, so every item has the same width. A null width throws at the !! when the first child
     * is added.
     */
    class FixedWidthLayoutManager(val width: Int?, context: Context?) :
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            lp?.width = width!!
            return true
        }
    }
}
