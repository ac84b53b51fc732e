/*
 * Runs one step of a JsTargetingManager's WebView lifecycle, chosen by operation. 0 builds the
 * WebView and starts loading the script. 1 reports a failed response when the timer ends. Any
 * other value removes the JS interface and destroys the WebView. Teardown only has an effect after
 * step 0 has assigned webView, because every teardown call goes through a null-safe call.
 */
package unnamed

import com.galsavik.jioads.multiad.JsTargetingManager
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.TargetingJsManager
import android.webkit.WebSettings
import android.webkit.WebView

class WebViewTask(
    val jsHandler: JsTargetingManager,
    val operation: Int
) : Runnable {

    override fun run() {
        when (operation) {
            // Create and configure the web view, then load the JS into it
            0 -> {
                val activity = jsHandler.activity

                val webViewClient = JsTargetingManager.WebClient(
                    jsHandler
                )

                // Any exception during setup, including WebView construction, reports
                // sendResponse(false, null) instead of crashing.
                try {
                    jsHandler.webView = WebView(activity)
                    jsHandler.webView?.webViewClient = webViewClient
                    jsHandler.webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    jsHandler.webView?.settings?.javaScriptEnabled = true
                    // The interface is registered under jsInterfaceName, the same name the
                    // teardown branch removes.
                    jsHandler.webView?.addJavascriptInterface(jsHandler.JsInterface(), jsHandler.jsInterfaceName)

                    // The listener receives both the handler and the activity, so the loaded
                    // script can be delivered back to this handler.
                    TargetingJsManager.readJsInBackground(
                        activity,
                        "jio_js",
                        JsTargetingManager.JsLoadListener(
                            jsHandler,
                            activity
                        )
                    )
                } catch (exception: Exception) {
                    jsHandler.sendResponse(false, null)
                }

            }

            // Timer ended before a response arrived
            1 -> {
                AdsLogger.logger.log(
                    "${jsHandler.adspotId}: Inside run of jsOperationHandler, sending response on timer end"
                )
                // Sends the same false/null result as a setup failure.
                jsHandler.sendResponse(false, null)
            }

            // Tear down the JS interface and the web view
            else -> {
                jsHandler.webView?.removeJavascriptInterface(jsHandler.jsInterfaceName)
                jsHandler.webView?.destroy()
            }
        }
    }
}
