/*
 * Shows an ad creative in a WebView and turns taps inside it into app launches, browser openings
 * and click tracking. loadCompanionAd loads either a URL or inline HTML and installs a
 * WebViewClient. That client makes the view visible when a page finishes, reports load or error to
 * a CompanionAdListener, and intercepts navigations as clicks. The companionWebview flag picks the
 * click path: handleClick splits the URL into deep link, fallback and brand parts and hands them
 * to ActionHelper, while processUrl expands macros and starts intents itself. On the companion
 * path, click tracking also fires once. adView, listener and the click list are read when events
 * arrive, so set them before content loads; destroy nulls adView and listener, which stops the
 * listener-guarded handling.
 */
package com.galsavik.jioads.webviewhandler

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.controller.AdRequestInfo
import com.galsavik.jioads.instreamads.vastparser.model.TrackingUrl
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.util.ActionHelper
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility

import java.net.URISyntaxException

import unnamed.ViewActionRunnable

/**
 * The lint suppression covers the javaScriptEnabled setting made in the constructor. Each instance
 * starts invisible over a transparent background and only becomes visible from onPageFinished.
 */
@SuppressLint("SetJavaScriptEnabled")
class JioWebViewController : WebView {

    /**
     * Supplies the ad spot id, state, type and metadata used in logs, macros and bundles; set
     * through setAdView and cleared in destroy. While it is null, the non-companion load path in
     * onPageFinished is skipped and handleClick never reaches ActionHelper.
     */
    private var adView: JioAdView? = null
    /**
     * Context from the constructor, used to start activities, read the package manager and check
     * the UI mode. Activities started from it get FLAG_ACTIVITY_NEW_TASK, which Android requires
     * when the context is not an Activity.
     */
    private val hostContext: Context
    /**
     * While this is null, onPageFinished and onReceivedError do nothing, and both
     * shouldOverrideUrlLoading forms return false so the WebView follows the link itself. Its
     * presence at construction also turns on the wide viewport.
     */
    private var listener: AdEventListener? = null
    /**
     * Fixed at construction. When a paused ad finishes loading, this decides between firing
     * companion tracking (true) and asking the listener to retry (false).
     */
    private val endCard : Boolean
    /**
     * Cleared by each loadCompanionAd and set by the first accepted onPageFinished on the
     * non-companion path. Later finishes of redirects or sub-pages then do not report onAdLoaded
     * again.
     */
    private var pageFinished: Boolean = false

    /**
     * variable to check if click has already been handled for companion, you can say epilogue click
     */
    private var clickHandled: Boolean = false

    /**
     * Chooses the click path and the page-finish path. When true, clicks go to processUrl plus
     * one-time click tracking, and every finished page reports loaded. When false, clicks go to
     * handleClick and only the first finished page counts.
     */
    private var companionWebview = false



    /**
     * Tracking url list for epilogue/end card click
     */
    private var companionClickList: List<TrackingUrl>? = null


    /**
     * Variable to check if fallbackUrl has already been attempted
     */
    private var fallbackAttempted = false

    /**
     * Sets up the WebView before any content is loaded. With a listener present, the wide viewport
     * together with setInitialScale(100) lays the page out at 100 percent.
     */
    constructor(mContext: Context, jioAdViewListener: AdEventListener?, isEndCard: Boolean) : super(mContext) {
        hostContext = mContext
        this.listener = jioAdViewListener
        this.endCard = isEndCard
        // Hidden so a partly loaded creative is not seen; onPageFinished makes it visible.
        setVisibility(View.INVISIBLE)
        if (hostContext != null) {
            setBackgroundColor(
                ContextCompat.getColor(
                    getContext(),
                    android.R.color.transparent
                )
            )
        }
        settings.javaScriptEnabled = true
        // Every load bypasses the HTTP cache, so the creative and its resources are fetched again
        // each time.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE;
        isVerticalScrollBarEnabled = false
        isFocusableInTouchMode = true
        isFocusable = true
        settings.mixedContentMode = 0
        if (listener != null) {
            settings.useWideViewPort = true
            setInitialScale(100)
        }
        settings.setSupportZoom(false)
        // The chrome client is attached here, so it is in place before loadCompanionAd starts any
        // load.
        webChromeClient = JioWebChromeClient(this)
    }

    /**
     * Drops adView and listener first, so WebViewClient callbacks that arrive during teardown find
     * them null and do nothing. The view is then detached from its parent, if it has one, and
     * destroyed. Exceptions are logged rather than thrown to the caller.
     */
    override fun destroy() {
        AdsLogger.logInfo("Inside JioWebViewController destroy")
        try {
            adView = null
            listener = null
            (parent as? ViewGroup)?.removeView(this)
            // Runs only after the view is removed from its parent, because a WebView should not be
            // destroyed while still attached.
            super.destroy()
        } catch (e: Exception) {
            AdsLogger.logInfo("Error while destroying JioWebViewController" + e)
        }
    }

    fun isEndCard(): Boolean {
        return endCard
    }

    fun loadCompanionAd(data: String?, c: CompanionAdListener?) {
        // Cleared so this load can report onAdLoaded once more.
        pageFinished = false
        if (data != null) {
            val trimmedUrl = data.trim()
            if (URLUtil.isValidUrl(trimmedUrl)) {
                loadUrl(data.trim())
            } else {
                // Inline HTML gets an empty base URL, UTF-8 encoding and no history URL.
                loadDataWithBaseURL(
                    "",
                    data.trim(),
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            // Focus can be taken because the constructor made the view focusable in touch mode.
            requestFocus()
            webViewClient = object : WebViewClient() {
                private val pageTypeCode = 0
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    AdsLogger.logInfo(adView?.getAdSpotId() + ": onPageStarted")

                }


                // Pod ads are ignored here. A companion view reports loaded and becomes visible on
                // every finished page. Any other view counts only the first finished page, and
                // only while adView is set and its state is not FAILED, so a failed ad stays
                // hidden.
                override fun onPageFinished(view: WebView, url: String) {
                    AdsLogger.logInfo(adView?.getAdSpotId() + ": onPageFinished")
                    listener?.let {
                        if (!it.isPodAd()) {
                            if (isCompanionWebview()) {
                                c?.onAdLoaded()

                                AdsLogger.logInfo(adView?.getAdSpotId() + ": companion view making visible")
                                setVisibility(View.VISIBLE)
                            } else {
                                /*pageFinished keeps the load handling to the first finished page*/
                                if (!pageFinished && adView != null) {
                                    if (adView?.getAdState() != JioAdView.AdState.FAILED) {
                                        pageFinished = true
                                        AdsLogger.logDebug(adView?.getAdSpotId() + " :HTML ad is loaded successfully")
                                        c?.onAdLoaded()

                                        setVisibility(View.VISIBLE)

                                        // If the listener is paused when the load completes, the
                                        // ad state is reset. An end card then fires companion
                                        // tracking, and any other card asks the listener to retry.
                                        listener?.let { listener ->
                                            if (listener.isPaused()) {
                                                pageFinished = true
                                                listener.resetAdState()

                                                if(isEndCard()){
                                                    listener.getAdController()?.fireCompanionTracking()
                                                } else {
                                                    listener.retryAd()
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

                // The annotation limits this WebResourceRequest form to API 23 and above. For
                // non-pod ads the prefix depends on the ad type: interstitial and audio get their
                // own text, and every other type gets an empty prefix, so c receives just the
                // WebView's error description.
                @RequiresApi(api = Build.VERSION_CODES.M)
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    listener?.let {
                        if (!it.isPodAd()) {

                            var message: String? = ""
                            if (adView?.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) {
                                message = "Error in loading Interstitial Ad."
                            } else if (adView?.getAdType() == JioAdView.AD_TYPE.INSTREAM_AUDIO) {
                                message = "Error in loading Audio companion Ad."
                            }
                            AdsLogger.logWarning(adView?.getAdSpotId() + ": in OnReceivedError " + error.description)
                            c?.onAdError(message + error.description)
                        }
                    }
                }


                // String-URL form, used below API 24 where the request form is not called. For
                // non-pod ads every navigation counts as a click and returns true, so the WebView
                // does not follow it. Pod ads and a missing listener return false, letting the
                // page navigate normally.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    listener?.let {
                        if (!it.isPodAd()) {
                            AdsLogger.logInfo(adView?.getAdSpotId() + ": click URL = " + url.trim())
                            if (isCompanionWebview()) {
                                processUrl(url.trim())

                                // clickHandled is never cleared, so tracking fires on the first
                                // click only, while processUrl still runs on every click.
                                if (!clickHandled) {
                                    fireCompanionClickTracking(hostContext)
                                    clickHandled = true
                                }
                            } else {
                                handleClick(url.trim())
                            }
                            return true
                        } else {
                            return false
                        }
                    } ?: return false
                }

                // Set by the first navigation intercepted on a television UI. Every later one
                // there returns true before any click handling, so it is neither loaded nor
                // handled.
                var postedBack = false

                /*Handle the click for API 24 and above*/
                @RequiresApi(api = Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Request form for API 24 and above. Only navigations with a user gesture
                    // count as clicks and return true. Navigations started by script or redirect
                    // fall through to return false, so they load inside the view.
                    listener?.let {
                        if (!it.isPodAd()) {
                            try {
                                AdsLogger.logInfo(adView?.getAdSpotId() +
                                        " :url for API >= 24:: " + request.hasGesture()
                                )
                                // On a television UI the first intercepted navigation schedules a
                                // ViewActionRunnable with the back key code one second later, then
                                // carries on to the gesture check below.
                                if (Utility.getCurrentUIModeType(hostContext) == Configuration.UI_MODE_TYPE_TELEVISION) {
                                    if (!postedBack) {
                                        postedBack = true
                                        // A Handler built without arguments binds to the calling
                                        // thread's looper; WebViewClient callbacks run on the UI
                                        // thread.
                                        val handler = Handler()
                                        handler.postDelayed(
                                            ViewActionRunnable(
                                                this,
                                                KeyEvent.KEYCODE_BACK
                                            ), 1000
                                        )
                                    } else {
                                        return true
                                    }
                                }
                                if (request.hasGesture()) {
                                    val url = request.url.toString()
                                    AdsLogger.logInfo(adView?.getAdSpotId() + ": click URL = " + request.url)
                                    if (isCompanionWebview()) {
                                        processUrl(url.trim())

                                        if (!clickHandled) {
                                            fireCompanionClickTracking(hostContext)
                                            clickHandled = true
                                        }
                                    } else {
                                        handleClick(url.trim())
                                    }
                                    return true
                                }
                            } catch (exception: Exception) {
                                return false
                            }
                        } else {
                            return false
                        }
                    } ?: return false
                    return false
                }
            }
        }
    }

    /*Splits the click url into deep link, fallback and brand urls and hands them to ActionHelper*/
    @SuppressLint("WrongConstant")
    private fun handleClick(url: String) {
        var fallbackUrl: String? = null
        var deepLinkUrl: String? = null
        var brandUrl: String? = null

        try {
            val uri: Uri = Uri.parse(url)
            val scheme: String? = uri.getScheme()
            AdsLogger.logInfo(adView?.getAdSpotId() + ": scheme: " + scheme)

            // The parsed intent is used only to tell web URLs from the rest. intent: and other
            // non-http schemes yield an intent, or an empty one if parsing fails. Plain http or
            // https yields null, which keeps the whole URL as the deep link with no fallback.
            var intent: Intent? = if ("intent" == scheme) {
                try {
                    Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    Intent()
                }
            } else if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                null
            } else {
                try {
                    Intent.parseUri(uri.toString(), Intent.URI_ANDROID_APP_SCHEME)
                } catch (ex: URISyntaxException) {
                    Intent()
                }
            }


            var deeplinkUri: String? = url
            if (intent == null) {
                deeplinkUri = url
                deepLinkUrl = deeplinkUri
            } else {

                /*splits for getting deep link url*/
                if (!TextUtils.isEmpty(deeplinkUri)) {
                    // Removing ";end" keeps it out of the fallback text, which otherwise runs to
                    // the end of the string.
                    if (deeplinkUri!!.contains(";end")) {
                        deeplinkUri = deeplinkUri.replace(";end", "")
                    }
                }

                if (!TextUtils.isEmpty(deeplinkUri)) {
                    if (deeplinkUri!!.contains("S.browser_fallback_url")) {
                        /*splits for getting fallback url*/
                        val fallbackUrlPrefix = "S.browser_fallback_url="
                        fallbackUrl = deeplinkUri.substring(
                            deeplinkUri.indexOf(fallbackUrlPrefix) + fallbackUrlPrefix.length,
                            deeplinkUri.length
                        )
                        if (fallbackUrl.contains(";S.is_brand_page")) {
                            fallbackUrl = fallbackUrl.substring(
                                0, fallbackUrl.indexOf(
                                    ";S.is_brand_page"
                                )
                            )
                        }

                        deepLinkUrl =
                            deeplinkUri.substring(0, deeplinkUri.indexOf(";S.browser_fallback_url"))
                    } else {
                        AdsLogger.logInfo("fallback url unavailable")
                    }
                } else {
                    AdsLogger.logInfo("fallback url unavailable")
                }
            }

            /*if its brand page url then do split for getting brand url*/
            if (!TextUtils.isEmpty(deeplinkUri) && deeplinkUri!!.contains("S.is_brand_page=1")) {
                /*if contains fallback here that means the following format is like http....;S.browser_fallback_url=intent://
                 * so brand url should be only till S.browser_fallback_url
                 */
                if (deeplinkUri.contains("S.browser_fallback_url")) {
                    brandUrl =
                        deeplinkUri.substring(0, deeplinkUri.indexOf(";S.browser_fallback_url"))
                } else if (deeplinkUri.contains("S.is_brand_page")) {
                    // This check runs for web URLs too. A web URL W followed by
                    // ";S.is_brand_page=1" yields W as the brand URL.
                    brandUrl = deeplinkUri.substring(0, deeplinkUri.indexOf(";S.is_brand_page"))
                }
            }

            /*prefer the split deep link url when one was found*/
            if (!TextUtils.isEmpty(deepLinkUrl)) {
                // ActionHelper therefore gets one of three things: the split deep link when one
                // was found, the URL with ";end" removed for a non-web scheme without a fallback,
                // or the untouched web URL.
                deeplinkUri = deepLinkUrl
            }

            AdsLogger.logInfo(
                adView?.getAdSpotId() + ": fallbackUrl: " + fallbackUrl?.trim() +
                        " deepLinkUrl: " + deeplinkUri?.trim() + " ,brandUrl: " + brandUrl
            )
            if (hostContext != null) {
                // ActionHelper runs only while both adView and listener are set. After destroy, a
                // click is logged and then dropped.
                if (adView != null && listener != null) {
                    ActionHelper(
                        hostContext,
                        adView!!,
                        listener!!,
                        brandUrl,
                        deeplinkUri,
                        fallbackUrl,
                        null,
                        null,
                        1,
                        false,
                        ActionCallback(this),
                        null,
                        null
                    ).performAction()
                }
            }

        } catch (e: Exception) {
            AdsLogger.logError("Exception while handling webview click ", e)
        }
    }

    /*This method should be called on click during companion click tracking for epilogue */
    @SuppressLint("WrongConstant")
    private fun processUrl(str: String?): Boolean {
        // Expands macros first. An intent: URL is launched directly, unless it carries
        // is_brand_page=1, in which case its data URI opens in InAppWebView. Any other URL is
        // split like in handleClick and tried against this app's own package, then a custom tab or
        // any matching activity. Returns false on macro, parse or package-lookup failures,
        // otherwise true, even when only a fallback was tried. fallbackAttempted is set before the
        // recursive call and never cleared, so the recursion happens at most once per view.
        try {
            val ccb = Utility.getCCBString()
            // Macros are expanded with 1 in the position where fireCompanionClickTracking passes
            // 0.
            var url = Utility.replaceMacros(
                hostContext,
                str,
                adView?.getAdSpotId(),
                listener?.getAdController()?.getMediationAdId(),
                listener?.getAdId(),
                AdRequestInfo.getUid(),
                adView?.getMetaData(),
                null,
                adView?.getAdType(),
                null,
                1,
                false,
                listener?.getAdController()?.resolvePackageName(),
                listener?.getAdController()?.getClickId(null, null),
                adView,
                true
            )
            AdsLogger.logInfo("url: $url")
            val uri: Uri = Uri.parse(url)
            val scheme: String? = uri.getScheme()
            AdsLogger.logInfo("scheme: $scheme")
            val isDeepLink = "intent" == scheme

            if (isDeepLink) {
                val intent = try {
                    Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    return false
                }
                // Adding the browsable category and clearing component and selector makes
                // resolution go by action, data and categories, not by a component named inside
                // the URI.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                // An "S.is_brand_page=1" part of the intent URI becomes the string extra
                // is_brand_page.
                val isBrandPage = intent.getStringExtra("is_brand_page")
                AdsLogger.logInfo("isBrandPage= $isBrandPage")
                /*if deep link contains parameter data is_brand_page=1 then get the brand url and load this in inApp webview*/
                if (!TextUtils.isEmpty(isBrandPage) && isBrandPage == "1") {
                    val brandUrl: Uri? = intent.data
                    AdsLogger.logInfo(adView?.getAdSpotId() + ":: brandUrl: " + brandUrl.toString())
                    /*if brand page open the link in inApp webview*/
                    val bundle = Bundle()
                    // valueOf turns a missing data URI into the text "null", which is what the
                    // in-app browser then receives.
                    bundle.putString("url", java.lang.String.valueOf(brandUrl))
                    bundle.putString(
                        "screen_orientation",
                        listener?.getAdController()?.getResponseHeader("ao")
                    )
                    bundle.putString("asi", adView?.getAdSpotId())
                    bundle.putString("ccb", ccb)
                    bundle.putString("ifa", listener?.getAdId())
                    bundle.putString("uid", AdRequestInfo.getUid())
                    bundle.putString("Package_Name", adView?.getPackageName())
                    bundle.putSerializable("adType", adView?.getAdType())
                    bundle.putBoolean("isInterstitialVideo", false)
                    bundle.putString("cid", listener?.getTrackingUrl(null, null))
                    val inAppBrowserIntent = Intent(hostContext, InAppWebView::class.java)
                    inAppBrowserIntent.putExtras(bundle)
                    inAppBrowserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // If nothing resolves the in-app browser intent, the browser_fallback_url
                    // extra is processed once instead. The method then falls through and returns
                    // true.
                    if (Utility.canHandleIntent(hostContext, inAppBrowserIntent)) {
                        hostContext?.startActivity(inAppBrowserIntent)
                        return true
                    } else {
                        if (!fallbackAttempted) {
                            AdsLogger.logInfo("inside isFallbackUrlAttempted case")
                            fallbackAttempted = true
                            //if companion(epilogue) fails
                            processUrl(
                                intent.getStringExtra("browser_fallback_url")
                            )
                        }
                    }
                } else {
                    // Other intent: URLs start the target app directly, and the ad view is cleared
                    // first. If no activity can take the intent, the browser_fallback_url extra is
                    // processed once.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val deviceCanHandleIntent = Utility.canHandleIntent(hostContext, intent)
                    AdsLogger.logDebug(adView?.getAdSpotId() + ": DeepLink deviceCanHandleIntent = " + deviceCanHandleIntent)
                    if (deviceCanHandleIntent) {
                        listener?.clearAdView()
                        hostContext?.startActivity(intent)
                        return true
                    } else {
                        AdsLogger.logDebug("No app to handle intent")
                        try {
                            if (!fallbackAttempted) {
                                AdsLogger.logInfo("inside isFallbackUrlAttempted case")
                                fallbackAttempted = true
                                //if companion(epilogue) fails
                                processUrl(
                                    intent.getStringExtra("browser_fallback_url")
                                )

                            }
                        } catch (e: Exception) {
                            AdsLogger.logWarning("Error While performing fallback")
                        }
                    }
                }
            } else {
                var fallbackUrl = ""
                var deepLinkUrl = ""
                if (url != null && url.contains("S.browser_fallback_url")) {
                    /*splits for getting fallback url*/
                    val fallbackUrlPrefix = "S.browser_fallback_url="
                    fallbackUrl = url.substring(
                        url.indexOf(fallbackUrlPrefix) + fallbackUrlPrefix.length,
                        url.lastIndexOf(";end").takeIf { it >= 0 } ?: url.length
                    )
                    if (fallbackUrl.contains("S.is_brand_page")) {
                        fallbackUrl = fallbackUrl.substring(
                            0, fallbackUrl.indexOf(
                                ";S.is_brand_page"
                            )
                        )
                    }

                    deepLinkUrl = url.substring(0, url.indexOf(";S.browser_fallback_url"))
                    AdsLogger.logInfo(
                        "fallbackUrl: " + fallbackUrl.trim() + " deepLinkUrl: " + deepLinkUrl.trim()
                    )
                }

                if (deepLinkUrl != "") {
                    url = deepLinkUrl
                }


                //Starting launching of app via intent url
                if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
                    // For web URLs, an ACTION_VIEW intent pinned to this app's own package is
                    // tried first, so a link the app itself declares stays inside it. If starting
                    // it throws, the package pin is dropped and the intent is started again.
                    val info: PackageInfo? = if (hostContext != null) {
                        try {
                            hostContext.packageManager
                                .getPackageInfo(hostContext.packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            return false
                        }
                    } else {
                        null
                    }
                    val app = info?.packageName
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        `package` = app
                    }
                    intent.data = Uri.parse(url)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if (Utility.canHandleIntent(hostContext, intent)) {
                        AdsLogger.logDebug(adView?.getAdSpotId() + ": App itself can handle this intent")
                        listener?.clearAdView()
                        try {
                            hostContext.startActivity(intent)
                        } catch (e: Exception) {
                            intent.`package` = null
                            hostContext.startActivity(intent)  // retry without restricting the intent to this app's package
                        }

                        return true
                    }
                }
                //Finishing launching of app via intent url
                val isIntentActivityPresent =
                    Utility.isIntentActivityPresent(hostContext, url)
                // The helper below may return a plain Intent, a CustomTabsIntent or something
                // else, and the branches that follow pick the intent to start from that type.
                val option = listener?.getAdController()?.getJioDataInt("oia")
                val chromeTabIntent =
                    Utility.isCustomChromeTabAvailable(hostContext, url, option)
                var isChromeAvailable = false
                val intentToLogUrl: Intent
                // A CustomTabsIntent is kept only for web URLs, which is the only case that sets
                // isChromeAvailable. A plain Intent is used as is. Any other result becomes an
                // empty Intent that only gets the URL as data and the new-task flag.
                if (chromeTabIntent is Intent) {
                    intentToLogUrl = chromeTabIntent
                } else if (chromeTabIntent is CustomTabsIntent) {
                    if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
                        intentToLogUrl = chromeTabIntent.intent
                        isChromeAvailable = true
                    } else {
                        intentToLogUrl = Intent()
                    }

                } else {
                    intentToLogUrl = Intent()
                }

                // With a matching activity present, a custom tab opens only when the URL is web,
                // "oia" equals 1 and hostContext is an Activity. Otherwise intentToLogUrl is
                // started with the URL. Example: oia set to 1 but an Application context skips the
                // tab and starts the intent.
                if (isIntentActivityPresent) {
                    try {
                        AdsLogger.logDebug(
                            adView?.getAdSpotId() + ": isChrometab available: " + isChromeAvailable
                        )
                        if (isChromeAvailable) {
                            val shouldOpenCT = (listener?.getAdController()
                                ?.getJioDataInt("oia") == 1) && hostContext is Activity
                            if (shouldOpenCT) {
                                AdsLogger.logDebug(adView?.getAdSpotId() + ": Opening on chrome tab")
                                listener?.clearAdView()
                                (chromeTabIntent as CustomTabsIntent?)?.launchUrl(hostContext, Uri.parse(url))
                                return true
                            }
                        }
                        AdsLogger.logInfo(adView?.getAdSpotId() + ": opening click url in available app for: " + url)
                        intentToLogUrl.data = Uri.parse(url)
                        intentToLogUrl.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        listener?.clearAdView()
                        hostContext?.startActivity(intentToLogUrl)
                        return true
                    } catch (exception: Exception) {
                        AdsLogger.logWarning("Exception while opening Custom tab.Exception= $exception")

                        // When the helper gave a plain Intent, it is retried as ACTION_VIEW with
                        // the URL through the view's own context. Otherwise the extracted fallback
                        // is processed once. Both cases return true.
                        if (chromeTabIntent is Intent) {
                            chromeTabIntent.action = Intent.ACTION_VIEW
                            chromeTabIntent.data = Uri.parse(url)
                            chromeTabIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            listener?.clearAdView()
                            val context = getContext() ?: return true
                            context.startActivity(chromeTabIntent)
                            return true
                        } else {
                            if (!fallbackAttempted) {
                                AdsLogger.logInfo("inside isFallbackUrlAttempted case")
                                fallbackAttempted = true
                                //if companion(epilogue) fails
                                processUrl(fallbackUrl)
                            }
                            return true
                        }
                    }
                } else {
                    // No activity matches the URL, so the extracted fallback is tried once. True
                    // is returned even when there was no fallback to try.
                    if (!fallbackAttempted) {
                        AdsLogger.logInfo("inside isFallbackUrlAttempted case")
                        fallbackAttempted = true
                        //if companion(epilogue) fails
                        processUrl(fallbackUrl)
                    }
                    return true
                }
            }
            // Reached after an intent: URL whose launch could not happen and whose fallback, if
            // any, has been tried.
            return true
        } catch (exception: Exception) {
            AdsLogger.logWarning(
                "Exception while handling companion webview click->$exception"
            )
            return false
        }
    }


    /*Fires companion/epilogue click tracking*/
    fun fireCompanionClickTracking(context: Context?) {

        // Expands macros in each stored tracking URL and sends one request per URL. It needs the
        // click list, a context and a listener; without any of them it only logs. The click
        // handlers call it once per view through clickHandled, but direct callers are not limited.
        AdsLogger.logInfo("inside fireVastCompanionClickTrackRequest().....ccb= " + listener?.getAdController()?.getMediationAdId())

        if (null != companionClickList && context != null && listener != null) {
            for (url in companionClickList!!) {
                val baseUrl = url.url
                val trackingUrl = Utility.replaceMacros(
                    context,
                    baseUrl,
                    adView?.getAdSpotId(),
                    Utility.getCCBString(),
                    listener?.getAdId(),
                    AdRequestInfo.getUid(),
                    adView?.getMetaData(),
                    null,
                    adView?.getAdType(),
                    null,
                    0,
                    false,
                    listener?.getAdController()?.resolvePackageName(),
                    listener?.getAdController()?.getClickId(null, null),
                    adView,
                    true
                )
                AdsLogger.logInfo(adView?.getAdSpotId() + ": Firing Companion Click tracking= " + trackingUrl)
                // The tracking URL is trimmed of leading and trailing characters up to and
                // including the space before it is sent.
                NetworkRequest(context).makeRequest(
                    0, trackingUrl?.trim { it <= ' ' }, null,
                    Utility.getUserAgentHeader(context),
                    0, null, listener!!.isSkipHidden()
                )
            }
        } else {
            AdsLogger.logInfo("companion click tracking url is null")
        }
    }


    /**
     * Set before content loads, because onPageFinished and the click handlers read adView when
     * their events arrive.
     */
    fun setAdView(adView: JioAdView?) {
        this.adView = adView
    }

    /**
     * Must be set before the page finishes or the user clicks, since both callbacks read it at
     * that moment.
     */
    fun setCompanionWebview(companionWebview: Boolean) {
        this.companionWebview = companionWebview
    }

    /**
     * A null list makes fireCompanionClickTracking log and send nothing.
     */
    fun setCompanionClickList(companionClickTracking: List<TrackingUrl>?) {
        this.companionClickList = companionClickTracking
    }

    /*Has no effect*/
    fun setDestroyed(destroyed: Boolean) {}

    fun isCompanionWebview(): Boolean {
        return companionWebview
    }

    /**
     * Receives the outcome of loadCompanionAd. onAdLoaded may come more than once for a companion
     * view. onAdError gets a type-specific prefix followed by the WebView error description.
     */
    interface CompanionAdListener {
        fun onAdLoaded()
        fun onAdError(error: String?)
    }

}
