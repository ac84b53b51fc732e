/*
 * Callback that takes an integer and, only for values from 21 through 33, opens the web view
 * activity on the configured cancel-policy URL with the order-tracking source.
 */
package unnamed

import android.content.Intent
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

object CancelPolicyWebViewLauncher : (Int) -> Unit {
    override operator fun invoke(it: Int) {
        // Any value outside 21..33 does nothing.
        if (it >= 21 && it < 34) {
            Intent(
                AJIOApplication.getContext(),
                CustomWebViewActivity::class.java
            ).apply {
                putExtra(
                    "URL",
                    ConfigUtils.getGWPCANCELPolicy()
                )
                putExtra("SOURCE", CustomWebViewSource.ORDER_TRACKING)
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.also(AJIOApplication.getContext()::startActivity)
        }
    }
}
