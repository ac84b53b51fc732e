/*
 * Finishes splash launch once the pending dynamic link is resolved. A link replaces the intent's
 * data, and the old URI is kept under the shortLinkUrl extra; without one, the activity's referrer
 * host is kept only when it equals the package name, ignoring case. Either way the host is
 * reported and launch continues.
 */
package unnamed

import android.content.Intent
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.vallelia.ajio.launch.UTMParams
import com.vallelia.ajio.launch.activity.SplashScreenActivity
import kotlin.jvm.internal.Lambda

class SplashDynamicLinkHandler(val intent: Intent, val activity: SplashScreenActivity, val startTime: Long) : Lambda<Unit>(1), (PendingDynamicLinkData?) -> Unit {
    override fun invoke(linkData: PendingDynamicLinkData?) {
        val currentTimeMillis = System.currentTimeMillis()
        var referrerHost: String? = null

        if (linkData != null && linkData.link != null) {
            intent.putExtra("shortLinkUrl", intent.data)
            intent.data = linkData.link
        } else {
            try {
                val host = activity.referrer?.host
                // Only a referrer from this app's own host is passed on
                if (host != null && host.equals(activity.packageName, ignoreCase = true)) {
                    referrerHost = activity.referrer?.host
                }

            } catch (e: NoSuchMethodError) {
                // Reading the referrer may throw NoSuchMethodError; this is reported as a
                // remarketing error with elapsed time, e.g. start 1000, now 1200 gives 200.
                val utm = UTMParams(null, null, false, "NoSuchMethodError", currentTimeMillis - startTime).apply {
                    requestType = "remarketing"
                }
                activity.getSplashViewModel().triggerServiceErrorEvent(utm)
            }
        }


        activity.onReferrerResolved(referrerHost, null)
        activity.continueLaunch()
    }
}
