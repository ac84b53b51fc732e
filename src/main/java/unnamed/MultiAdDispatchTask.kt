/*
 * A Runnable that, when run, passes the ad ID, context, package name and abort flag to d_2.a,
 * skipping a null or empty ID.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.galsavik.jioads.multiad.d_2

class MultiAdDispatchTask(val context: Context, val adId: String?, val filteredPackageName: String, val shouldAbortAppWallRotation: Boolean) : Runnable {
    override fun run() {
        if (!TextUtils.isEmpty(adId)) {
            d_2.a(d_2.a, adId, context, filteredPackageName, shouldAbortAppWallRotation)
        }
    }
}
