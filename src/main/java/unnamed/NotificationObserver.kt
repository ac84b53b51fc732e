/*
 * Observes NotificationActions, attaches each action to the notification whose id equals its
 * parentId, then hands the refreshed list to the owning fragment. observerType picks the fragment:
 * 0 expects a NewNotificationCenterActivityFragment that gets the list through
 * setNotificationView. Any other value expects a NotificationCenterActivityFragment whose list,
 * adapter and empty-state views are updated directly. The Notifications objects in list are
 * changed in place.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.vallelia.ajio.data.database.entity.NotificationActions
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.notifications.fragment.NewNotificationCenterActivityFragment
import com.vallelia.ajio.notifications.fragment.NotificationCenterActivityFragment

internal class NotificationObserver(
    private val list: List<Notifications>,
    private val observable: Fragment,
    private val observerType: Int
) : Observer<List<NotificationActions>?> {
    override fun onChanged(notificationActions: List<NotificationActions>?) {
        when (observerType) {
            0 -> applyNotifications(notificationActions)
            else -> applyNotifications(notificationActions)
        }
    }

    // Type 0 feeds NewNotificationCenterActivityFragment, any other type NotificationCenterActivityFragment
    private fun applyNotifications(data: List<NotificationActions>?) {
        if (observerType == 0) {
            list.forEach { notification ->
                val notificationActions = mutableListOf<NotificationActions>()
                data?.forEach {
                    // For example, a notification with id 5 and actions with parentIds 5, 5 and 7
                    // ends up with the two parentId-5 actions; null entries or a null data list
                    // give it an empty action list.
                    if (it != null && (notification.id == it.parentId)) {
                        notificationActions.add(it)
                    }
                }
                // A null actionsList makes this return leave applyNotifications itself, not just
                // this iteration, so later notifications keep their old actions and the fragment
                // is not updated.
                notification.actionsList?.clear() ?: return
                notification.actionsList?.addAll(notificationActions)
            }
            (observable as NewNotificationCenterActivityFragment).setNotificationView(list)

        } else {
            list.forEach { notification ->
                val notificationActions = mutableListOf<NotificationActions>()
                data?.forEach {
                    if (it != null && (notification.id == it.parentId)) {
                        notificationActions.add(it)
                    }
                }
                notification.actionsList?.clear() ?: return
                notification.actionsList?.addAll(notificationActions)
            }

            // Throws ClassCastException if observable is another fragment type; after this line
            // observable is smart-cast for the statements below.
            observable as NotificationCenterActivityFragment
            observable.notiLists?.clear()
            observable.notiLists?.addAll(list)
            // notiLists must be non-null here, or the !! throws.
            observable.adapter?.updateData(observable.notiLists!!)

            // An empty list shows the empty layout and hides the notification list; a non-empty
            // list does the reverse.
            if (list.isNotEmpty()) {

                observable.emptyLayout?.visibility = View.GONE
                observable.notificationList?.visibility = View.VISIBLE

            } else {

                observable.emptyLayout?.visibility = View.VISIBLE
                observable.notificationList?.visibility = View.GONE
            }
        }

    }

}
