package com.vallelia.ajio.notifications.fragment

import android.os.Bundle
import android.view.View
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.data.database.entity.Notifications
import unnamed.NotificationObserver2

/**
 * The notification centre with the app's custom toolbar (the home screen's and the notification
 * activity's form): the list and its clicks are NotificationCenterActivityFragment's; the toolbar
 * shows the screen's title and its navigation button goes back.
 */
class NewNotificationCenterActivityFragment : NotificationCenterActivityFragment() {

    var toolbarViewMerger: CustomToolbarViewMerger? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarViewMerger = CustomToolbarViewMerger(this).also {
            it.initViews(view)
            it.setTitleText(getToolbarTitle())
            it.setNavigationClick()
        }
    }

    /** The unread count starts the chain that loads the list and its actions (NotificationObserver2, NotificationObserver). */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel?.updateLD?.observe(viewLifecycleOwner, NotificationObserver2(this, 1))
    }

    /** The stored unread count is shown in the title. */
    fun refreshUnreadCount() {
        updateTitleWithUnreadCount()
    }

    /** Shows the notifications (with their actions), or the empty view when there are none. */
    fun setNotificationView(list: List<Notifications>) {
        notiLists?.clear()
        notiLists?.addAll(list)
        adapter?.updateData(notiLists)
        emptyLayout?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        notificationList?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun newInstance(): NewNotificationCenterActivityFragment = NewNotificationCenterActivityFragment()
    }
}
