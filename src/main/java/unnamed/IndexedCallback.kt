package unnamed

import android.view.View
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Runs once the stored notification actions have loaded, with the notifications loaded before
 * them. Kind 23: the home header's unread count.
 */
class IndexedCallback(
    private val notifications: List<*>,
    private val homeFragment: AjioHomeFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(actions: Any?) {
        when (kind) {
            23 -> showUnreadCount()
        }
    }

    /**
     * A notification 24 days old or older is expired: its stored record goes when it carries an
     * order id, and it is not counted. The count is stored and shown on the header's badge,
     * which hides at zero.
     */
    private fun showUnreadCount() {
        val now = Calendar.getInstance().timeInMillis
        var unreadCount = 0
        for (notification in notifications) {
            if (notification !is Notifications) continue
            if (now - notification.date >= TimeUnit.DAYS.toMillis(24)) {
                if (notification.orderId != null) {
                    homeFragment.notificationViewModel.deleteRecord(notification.orderId)
                }
            } else if (notification.unread == 1) {
                unreadCount++
            }
        }
        homeFragment.appPreferences.setNotificationUnreadCount(unreadCount)
        for (badge in listOf(homeFragment.headerTextView, homeFragment.ajioNotificationText)) {
            if (badge == null) continue
            if (unreadCount > 0) {
                badge.text = unreadCount.toString()
                badge.visibility = View.VISIBLE
            } else {
                badge.visibility = View.GONE
            }
        }
    }
}
