/*
 * Sets up a size-chart WebView with shared settings, an ExternalWebviewClient wired to the
 * caller's listeners, and a Chrome client with a fixed poster. Extra steps are chosen by source. A
 * null webView turns every step into a no-op, and the default source of -1 matches neither special
 * branch.
 */
package com.vallelia.ajio.web

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import unnamed.NetworkBundleHelper

object WebUtils {

    @JvmStatic
    fun configureSizeChartWebView(
        webView: WebView?,
        webviewInteractionListener: WebviewInteractionListener?,
        linkClickListener: LinkClickListener? = null,
        source: Int = -1,
        iWebViewDeeplinkListener: IWebViewDeeplinkListener? = null,
    ) {
        // Settings are read once and reused below. With a null webView they stay null and each
        // setter is skipped.
        val webSettings = webView?.settings
        webSettings?.loadsImagesAutomatically = true
        webSettings?.javaScriptEnabled = true
        webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webSettings?.domStorageEnabled = true
        webSettings?.saveFormData = true
        webSettings?.allowContentAccess = true
        webSettings?.allowFileAccess = true
        webSettings?.allowFileAccessFromFileURLs = false
        webSettings?.allowUniversalAccessFromFileURLs = false
        webSettings?.setSupportZoom(true)
        // The client receives the listeners, the source and the string returned for the key
        // android_accept_ssl, which is read again on every call.
        webView?.setWebViewClient(
            ExternalWebviewClient(
                webviewInteractionListener,
                NetworkBundleHelper.getConfigString(
                    AJIOApplication.Companion,
                    ConfigManager.Companion,
                    "android_accept_ssl"
                ),
                linkClickListener,
                source,
                iWebViewDeeplinkListener
            )
        )
        webView?.isClickable = true
        webView?.setWebChromeClient(object : WebChromeClient() {
            // Returns a new 50 by 50 ARGB_8888 bitmap on each request.
            override fun getDefaultVideoPoster(): Bitmap {
                return Bitmap.createBitmap(
                    50,
                    50,
                    Bitmap.Config.ARGB_8888
                )
            }
        })
        if (source == 18) {
            // For source 18 the page starts at 1 percent scale with a wide viewport.
            webView?.setInitialScale(1)
            val mWebSettings = webView?.settings
            mWebSettings?.useWideViewPort = true
        }
        if (source == 21 || source == 22) {
            // For sources 21 and 22, stored cache, history, form data and find matches are wiped,
            // and later loads bypass the cache.
            webView?.clearCache(true)
            webView?.clearHistory()
            webView?.clearFormData()
            webView?.clearMatches()
            webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }
}
