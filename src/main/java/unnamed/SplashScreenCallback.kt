/*
 * Acts as one splash-screen callback, with kind choosing what it does. Kind 0 stores install-time
 * UTM parameters, then either continues the normal launch or routes to a deep link. Kind 1 passes
 * a flash-sale response to the activity for parsing. Any other kind ends the launch by opening a
 * deep link or the home screen, then finishing.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.UTMParams
import com.vallelia.ajio.launch.activity.SplashScreenActivity
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

class SplashScreenCallback(
    private val activity: SplashScreenActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Install UTM params received
            0 -> {
                val params = p1 as UTMParams?
                val source: String?
                val medium: String?
                if (params == null) {
                    // A null result is recorded as a failed install request with no source, no
                    // medium and zero request time, so activity.utmParams is not left null on this
                    // path.
                    activity.utmParams = UTMParams(null, null, false, "failed", 0.0f)
                    source = null
                    medium = null
                } else {
                    params.requestType = "install"
                    activity.utmParams = params
                    if (params.isSuccess) {
                        source = params.source
                        medium = params.medium
                    } else {
                        // Only a failure with a positive request time triggers a service error
                        // event; a zero or negative time skips it.
                        if (params.requestTime > 0.0f) {
                            activity.eventTracker().triggerServiceErrorEvent(params)
                        }
                        source = null
                        medium = null
                    }
                }
                val deepLinkUrl = params?.deepLinkUrl
                // With no deep link, source and medium are reported before launch continues; both
                // are null unless the request succeeded. Otherwise the URL is wrapped in an Intent
                // and stored under deeplinkData in a new bundle, then opened through the deep-link
                // launch.
                if (deepLinkUrl.isNullOrEmpty()) {
                    activity.onUtmParamsReceived(source, medium)
                    activity.continueLaunch()
                } else {
                    val deepLinkIntent = Intent()
                    deepLinkIntent.data = Uri.parse(deepLinkUrl)
                    activity.deepLinkBundle = Bundle()
                    activity.deepLinkBundle?.putParcelable("deeplinkData", deepLinkIntent)
                    activity.launchHomeDeepLink()
                }
            }
            1 -> activity.parseFlashSaleInfoResponse(p1 as FlashSaleResponse?)
            else -> {
                if (activity.isDeepLink) {
                    // The bundle is built from the activity's intent only when the UTM step has
                    // not already filled it.
                    if (activity.deepLinkBundle == null) {
                        activity.parseDeepLinkIntent(activity.intent)
                    }
                    activity.launchHomeDeepLink()
                } else {
                    ScreenOpener.launchHome(activity)
                    activity.finish()
                }
            }
        }
    }
}
