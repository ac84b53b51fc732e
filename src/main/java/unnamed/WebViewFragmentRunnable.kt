/*
 * A Runnable that performs one action on a JioWebViewFragment, chosen by type. Types 0 to 3 call
 * into the fragment: type 0 loads the URL, type 1 calls n, and types 2 and 3 call h with a
 * startLoader or stopLoader command. Any other type shows the failure state: it hides the loading
 * views, shows the cancel control and reports webViewDidFail to the callback handler.
 */
package unnamed

import android.view.View
import com.galsavik.jiowebviewsdk.JioWebViewFragment
import org.json.JSONObject

class WebViewFragmentRunnable(
    @JvmField val fragment: JioWebViewFragment,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> JioWebViewFragment.`_access$loadURL`(fragment)
            1 -> fragment.n()
            2 -> {
                val companion = JioWebViewFragment.Companion
                fragment.h(null, "startLoader")
            }
            3 -> {
                val companion = JioWebViewFragment.Companion
                fragment.h(null, "stopLoader")
            }
            else -> {
                fragment.mLoadingView?.visibility = View.GONE
                fragment.splashImage?.visibility = View.GONE
                // rlLoadingContainer and rlCancel must be set before this branch runs, or !!
                // throws. The loading and splash views may be null and are then skipped.
                val rlLoadingContainer = fragment.rlLoadingContainer!!
                rlLoadingContainer.visibility = View.GONE
                val rlCancel = fragment.rlCancel!!
                rlCancel.visibility = View.VISIBLE
                // The payload has a single errorMessage key with a fixed text; the callback
                // handler receives it with the webViewDidFail event, and the event is dropped if
                // the handler is null.
                val jSONObject = JSONObject()
                jSONObject.put("errorMessage", "Unable to load. Please try again")
                fragment.callBackhandler?.handleWebViewCallback("webViewDidFail", jSONObject)
            }
        }
    }
}
