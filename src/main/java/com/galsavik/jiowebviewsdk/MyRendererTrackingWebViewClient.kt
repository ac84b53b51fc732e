package com.galsavik.jiowebviewsdk

import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient

internal class MyRendererTrackingWebViewClient(private val webViewTerminationListener: WebViewTerminationListener
) : WebViewClient() {

    interface WebViewTerminationListener {
        /**
         * Called when the rendering process crashed, or on any termination below API level 26.
         */
        fun onRenderedProcessCrashed() {}

        /**
         * Called when the system killed the rendering process without a crash (API level 26 and above).
         */
        fun onSystemKilledWebView() {}
    }

    /**
     * Reports the end of the WebView's rendering process to [webViewTerminationListener].
     *
     * @param view The WebView whose rendering process has exited.
     * @param detail The reason why it exited.
     * @return `true` if the system killed the renderer without a crash, `false` otherwise.
     */
    override fun onRenderProcessGone(
        view: WebView,
        detail: RenderProcessGoneDetail
    ): Boolean {
        // didCrash() exists only from API 26. Below that, every exit is reported as a crash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!detail.didCrash()) {
                // Renderer was killed by the system rather than crashing.
                webViewTerminationListener.onSystemKilledWebView()
                // True tells WebView the app handled the exit, so the process keeps running. This
                // WebView can no longer be used.
                return true
            }
        }

        webViewTerminationListener.onRenderedProcessCrashed()
        // With false, the system terminates the app process.
        return false
    }
}
