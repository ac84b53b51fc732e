/*
 * Handles a click on one of the app update buttons. The action code picks which
 * AppSoftUpdateClickListener callback runs, and every path then pushes a GTM update-app event
 * labelled with the clicked button's text.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCmsAppUpdateVH
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener

class AppUpdateButtonClickListener(
    private val updateListener: AppSoftUpdateClickListener?,
    private val viewHolder: HomeCmsAppUpdateVH,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Action 1 calls updateNow, 0 calls installApp and any other value calls updateLater. A
        // null listener skips the callback, but the event is still pushed.
        when (action) {
            1 -> {
                updateListener?.updateNow()
                AnalyticsManager.getInstance().getGtmEvents().pushUpdateAppEvent(
                    "link click",
                    viewHolder.updateBtn.text?.toString(),
                    "landing screen"
                )
            }

            0 -> {
                updateListener?.installApp()
                AnalyticsManager.getInstance().getGtmEvents().pushUpdateAppEvent(
                    "link click",
                    viewHolder.updateBtn.text?.toString(),
                    "landing screen"
                )
            }

            else -> {
                updateListener?.updateLater()
                // Only this branch reads updateLaterBtn for the label; the other two read
                // updateBtn.
                AnalyticsManager.getInstance().getGtmEvents().pushUpdateAppEvent(
                    "link click",
                    viewHolder.updateLaterBtn.text?.toString(),
                    "landing screen"
                )
            }
        }
    }
}
