/*
 * Runs ad targeting checks inside a hidden WebView that loads a bundled JavaScript validator, and
 * reports the outcome through a DataCallback2. checkTargetingForBunch stores the ad spot, callback
 * and inputs, and starts a three-second timeout. It then either calls the already loaded script or
 * stores the inputs so onPageFinished can run them. Answers from JsBridge, the timer and WebView
 * errors all go through sendResponse, whose responseSent flag lets only the first one through per
 * request. reset destroys the WebView so the next request loads the script again.
 */
package com.galsavik.jioads.multiad

import android.app.Activity
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galsavik.jioads.common.listeners.DataCallback2
import com.galsavik.jioads.util.AdsLogger
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Arrays
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * The activity supplies the UI thread for every WebView call and the asset manager for the script.
 */
class JsTargetingManager(private val activity: Activity) {

    private var targetingMatched = false
    private var adspotId: String? = null
    private var lastAdspotId: String? = null
    /**
     * Holds a pending timeout. checkTargetingForBunch only schedules a new one when this is null,
     * so sendResponse clears it.
     */
    private var jsTimer: ScheduledExecutorService? = null
    /**
     * Set by onPageFinished. Once true, requests call the script directly instead of waiting for a
     * page load.
     */
    private var jsLoaded = false
    /**
     * Cleared at the start of each request and set by the first sendResponse, so the timer, a
     * bridge answer or an error can each win but only once.
     */
    private var responseSent = false
    /**
     * Inputs held until onPageFinished when a request arrives before the page has loaded.
     */
    private var keyValueObj: JSONObject? = null
    private var expressionVal: JSONArray? = null
    private val jsInterfaceName = "tvjsInterface"
    private var jsCallback: DataCallback2? = null

    /**
     * Written on the UI thread by initWebView and read or cleared by methods that may run on other
     * threads.
     */
    @Volatile
    private var webView: WebView? = null
    /**
     * Starts true so a request made before the constructor's initWebView has run does not post a
     * second creation.
     */
    private var webViewInited = true

    /**
     * Inlines the JSONArray (the parameter named jsCallback) and the key-value object as JSON text
     * into a call to matchTargettedAdIds. The evaluation result is ignored, so the answer arrives
     * through JsBridge or the timeout.
     */
    private fun runMatchTargeting(expValue: JSONObject, jsCallback: JSONArray) {
        Runnable {
            webView?.let {
                val TAG = "JioJS"
                Log.d(TAG, "runMatchTargeting invoked")
                Log.d(TAG, "window.adsInterface.onMatchTargetedAds(matchTargettedAdIds(" + jsCallback + ", " + expValue + "))")
                it.evaluateJavascript(
                    "window.adsInterface.onMatchTargetedAds(matchTargettedAdIds($jsCallback, $expValue))"
                ) { _ ->
                }
            }
        }.also {
            // WebView methods must run on the UI thread. If webView is null by then, nothing is
            // evaluated.
            activity.runOnUiThread(it)
        }
    }

    /**
     * Reads the targeting validator script when [fileName] is "jio_js", otherwise the OM SDK script.
     *
     * @param mgr      AssetManager to be used to load assets.
     * @param fileName Name that selects the script to read.
     * @return String value read from the file, could be an empty string.
     */
    fun readJsAsset(mgr: AssetManager, fileName: String): String {
        var `is`: InputStream? = null
        var br: BufferedReader? = null
        var sb = StringBuilder()
        try {
            // Any name other than jio_js selects OmSdkJs.js.
            `is` = if (fileName == "jio_js") {
                mgr.open("TargetingValidator.js")
            } else {
                mgr.open("OmSdkJs.js")
            }
            // Lines are rejoined with newline separators, so a trailing newline in the file is
            // dropped.
            br = BufferedReader(InputStreamReader(`is`))
            var line = br.readLine()
            sb = StringBuilder(line)
            while ((br.readLine().also { line = it }) != null) {
                sb.append('\n')
                sb.append(line)
            }
        } catch (ignore: Exception) {
        } finally {
            br?.close()
            `is`?.close()
        }
        // Any exception while opening or reading is swallowed. An empty string is returned when
        // nothing was read.
        return sb.toString()
    }

    /**
     * Calls validateAdTargeting with the expressions JSON text as its first argument and routes
     * the result to window.adsInterface.validateTargeting.
     */
    private fun evaluateJs(expValue: JSONObject, jscript: String) {
        webView?.let {
            activity.runOnUiThread(Runnable {
                val TAG = "JioJS"
                Log.e(TAG, "runMatchTargeting $jscript")
                Log.e(
                    TAG, "window.adsInterface.validateTargeting(validateAdTargeting($jscript, $expValue))"
                )
                // webView is read again on the UI thread because reset may have nulled it after
                // the outer check.
                webView?.evaluateJavascript(
                    "window.adsInterface.validateTargeting(validateAdTargeting($jscript, $expValue))"
                ) {
                }
            })
        }
    }

    /**
     * Process the response of the js operation request and send the callback.
     *
     * @param isSuccess false if the js operation failed or timed out.
     *
     * true if the js operation request was successful.
     */
    @Synchronized
    fun sendResponse(isSuccess: Boolean, response: Any?) {
        // Later calls for the same request, such as a timeout after a bridge answer, are only
        // logged.
        if (!responseSent) {
            responseSent = true
            try {
                // Shutting the timer down cancels a pending timeout. Nulling it lets the next
                // request schedule a fresh one.
                jsTimer?.shutdownNow()
                jsTimer = null
            } catch (ignore: Exception) {
            }
            // The callback runs on a new single-thread executor so the calling thread is not
            // blocked. shutdown still lets the submitted task finish.
            val executorService = Executors.newSingleThreadExecutor()
            executorService?.submit {
                if (isSuccess) {
                    // A Boolean result calls onFinish(true, null) whatever its value, so a script
                    // answer of false still reports success. A String array is passed on as the
                    // third argument. Any other success payload gives no callback.
                    if (response is Boolean) {
                        AdsLogger.logger.logInfo("$adspotId: calling onFinish with $response")
                        jsCallback?.onFinish(true, null)
                    } else if (response is Array<*> && response.isArrayOf<String>()) {
                        val arr = response as Array<String>
                        AdsLogger.logger.logInfo("$adspotId: calling onFinish with arr $arr")
                        jsCallback?.onFinish(true, null, arr)
                    }
                } else {
                    AdsLogger.logger.logInfo("$adspotId: calling onFinish with $response")
                    jsCallback?.onFinish(false, null)
                }
            }
            executorService.shutdown()
        } else {
            AdsLogger.logger.logInfo("$adspotId: else case of sendResponse")
        }
    }

    /**
     * Creation is posted to the UI thread, so the WebView does not exist yet when the constructor
     * returns.
     */
    init {
        activity.runOnUiThread(Runnable { initWebView() })
    }

    /*
        Creates the WebView and loads the targeting script into it; runs on the UI thread.
    */
    private fun initWebView() {
        val TAG = "JioJS"
        Log.e(TAG, "JS webview created with activity: $activity.")
        try {
            webView = WebView(activity)
            val webSettings = webView!!.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            val webViewClient: WebViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    // Every page event clears webViewInited, so a later request may create a
                    // WebView again once reset has nulled webView.
                    webViewInited = false
                    Log.i(TAG, "onPageStarted")
                }

                override fun onPageFinished(view: WebView, url: String) {
                    webViewInited = false
                    jsLoaded = true
                    Log.i(TAG, "onPageFinished")
                    // A request that arrived while loading is run now, but only if it has
                    // key-value pairs. With an empty object, it is answered at once as success
                    // with false.
                    if (expressionVal != null) {
                        if (keyValueObj != null && keyValueObj?.length()!! > 0) {
                            Log.i(TAG, "onPageFinished keyValueObj: $keyValueObj")
                            // The stored expressions are inserted as JSON text.
                            evaluateJs(keyValueObj!!, expressionVal.toString())
                        } else {
                            val response = false
                            sendResponse(true, response)
                        }
                    } else {
                        // With no stored request, the load itself is answered as success with
                        // false.
                        if (lastAdspotId != null) {
                            if (!lastAdspotId!!.equals(adspotId!!)) {
                                expressionVal = null
                            }
                        }
                        // Records the ad spot at this load for comparison on the next load.
                        lastAdspotId = adspotId
                        val response = false
                        sendResponse(true, response)
                    }
                }

                override fun onReceivedError(
                    view: WebView, request: WebResourceRequest, error: WebResourceError
                ) {
                    webViewInited = false
                    // Below API level M the failure is not reported here, leaving the timeout to
                    // answer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        sendResponse(false, null)
                        Log.e("JavaScript", "Error: " + error.description.toString())
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    webViewInited = false
                    // An HTTP error for any resource fails the pending request.
                    sendResponse(false, null)
                    Log.e("JavaScript", "Error: $errorResponse")
                }
            }
            // The client and bridge are attached before loading so no page event or script call is
            // missed.
            webView?.webViewClient = webViewClient
            webView?.addJavascriptInterface(
                JsBridge(),
                jsInterfaceName
            )
            // The validator script text is loaded as page data under an asset-folder base URL.
            webView?.loadDataWithBaseURL(
                "file:///android_asset/TargetingValidator.js", readJsAsset(
                    activity.assets, "jio_js"
                ), "text/html; charset=utf-8", "utf-8", null
            )
        } catch (e: RuntimeException) {
        } finally {
            // Cleared even when creation throws, so a later request can retry while webView is
            // still null.
            webViewInited = false
        }
    }

    /**
     * JavaScript calls these on a WebView background thread, not the UI thread. Both methods
     * answer through sendResponse.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun onMatchTargetingExpression(response: Boolean) {
            AdsLogger.logger.logInfo("$adspotId: matchTargetingExpression returned with: $response")
            sendResponse(true, response)
        }

        @JavascriptInterface
        fun onMatchTargettedAds(targettedAdIds: Array<String>) {
            AdsLogger.logger.logInfo("$adspotId: onMatchTargettedAds returned with: ${Arrays.toString(targettedAdIds)}")
            sendResponse(true, targettedAdIds)
        }
    }

    /**
     * Callback that receives a loaded script.
     */
    interface JsScriptCallback {
        fun onScriptLoaded(jscript: String)
    }

    /**
     * The timer and responseSent are left as they are. The next request recreates the WebView and
     * reloads the script.
     */
    fun reset() {
        jsLoaded = false
        webViewInited = false
        adspotId = null
        try {
            // The old instance is captured because the field is nulled before the posted destroy
            // runs.
            val oldWebView = webView
            activity.runOnUiThread(Runnable {
                oldWebView?.loadUrl("about:blank")
                oldWebView?.destroy()
            })
        } catch (ignore: Exception) {
        }
        webView = null
    }

    fun checkTargetingForBunch(
        adspotId: String,
        expressionVal: JSONArray,
        keyValueObj: JSONObject,
        jsCallback: DataCallback2
    ) {
        AdsLogger.logger.logInfo("$adspotId: Inside checkAdLevelTargetingForBunch()")
        // Cleared first so this request can be answered even if the previous one already was.
        responseSent = false
        this.adspotId = adspotId
        this.jsCallback = jsCallback
        // The timeout starts only when none is pending. Unless answered sooner, the request fails
        // three seconds after the first one that started the timer.
        if (jsTimer == null) {
            AdsLogger.logger.logInfo("$adspotId: Starting jsOperationHandler Timer")
            jsTimer = Executors.newScheduledThreadPool(1)
            val timerDuration = 3L
            jsTimer!!.schedule(Runnable {
                AdsLogger.logger.logInfo("JsOperationHandler Timer TimeUp")
                sendResponse(false, null)
            }, timerDuration, TimeUnit.SECONDS
            )
        }
        try {
            if (jsLoaded) {
                AdsLogger.logger.logInfo("$adspotId: Js already loaded")
                runMatchTargeting(keyValueObj, expressionVal)
            } else {
                // A WebView is created only if none exists and no creation is already pending.
                // Either way, the inputs are stored for onPageFinished.
                if (webView == null && !webViewInited) {
                    AdsLogger.logger.logInfo("$adspotId: init wv")
                    webViewInited = true
                    activity.runOnUiThread(Runnable { initWebView() })
                }
                this.keyValueObj = keyValueObj
                this.expressionVal = expressionVal
            }
        } catch (e: Exception) {
            // Any exception while dispatching fails the request at once.
            sendResponse(false, null)
        }
    }
}
