/*
 * Runs ad SDK startup work off the caller's thread, choosing the path by mode. Every path first
 * calls d_2.a.a with the app's own package name. Mode 0 then may fetch location data, sweeps
 * expired video and image cache entries, and may issue an a(false) request. It always ends with
 * a_2.a.a(appContext, false), either before the early return or at the end of the branch.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration

import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.util.Utility

class JioAdsInitRunnable(
    private val ads: JioAds,
    private val appContext: Context,
    private val mode: Int
) : Runnable {

    override fun run() {
        // Only 0 selects the full startup; any other value takes the else branch.
        if (mode == 0) {
            val packageName = appContext.packageManager.getPackageInfo(
                appContext.packageName, 0
            ).packageName
            com.galsavik.jioads.multiad.d_2.a.a(null, appContext, packageName, true)
            // Location data is skipped only when the UI mode type is television.
            if (Utility.getCurrentUIModeType(appContext) != Configuration.UI_MODE_TYPE_TELEVISION) {
                com.galsavik.jioads.util.e_2.a.a("inside init() calling getAndStoreLocationData()")
                JioAds.getInstance().getAndStoreLocationData(appContext)
            }
            val logger = com.galsavik.jioads.util.e_2.a
            logger.a("Checking expired video files for deletion")
            // Both sweeps need JioAds.I and its application context; if either is null, neither
            // sweep runs.
            if (JioAds.I != null && JioAds.I!!.applicationContext != null) {
                JioAds.a(
                    com.galsavik.jioads.util.h.a.b(
                        JioAds.I!!.applicationContext!!,
                        "video_cache_pref"
                    )
                )
                logger.a("Checking expired image files for deletion")
                JioAds.a(com.galsavik.jioads.util.h.a.b(JioAds.I!!.applicationContext!!, "image_cache_pref"))
            }
            if (ads.b != null) {
                val adRequestInfo = com.galsavik.jioads.controller.a_2.b
                // When both values are non-blank, the final a_2 call runs here and the method
                // returns, so the a(false) request below is skipped.
                if (!adRequestInfo.a().isNullOrBlank() && !adRequestInfo.b().isNullOrBlank()) {
                    logger.a("advertisingId & subscriberId are not null")
                    com.galsavik.jioads.util.a_2.a.a(appContext, false)
                    return
                }
                adRequestInfo.a(false).a(ads.b!!, null, false)
            }
            // Reached when ads.b is null or after the a(false) request has been made.
            com.galsavik.jioads.util.a_2.a.a(appContext, false)
        } else {
            val packageName = appContext.packageManager.getPackageInfo(
                appContext.packageName,
                0
            ).packageName
            com.galsavik.jioads.multiad.d_2.a.a(null, appContext, packageName, true)
        }
    }
}
