/*
 * Handles a swiped notification row: the notification at the swiped position is removed from the
 * adapter, then deleted from storage by its id.
 */
package com.vallelia.ajio.notifications.fragment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.customviews.widgets.RecyclerItemTouchHelper

class SwipeToDeleteTouchHelper (private val fragment: NotificationCenterActivityFragment, activity: FragmentActivity) : RecyclerItemTouchHelper(activity) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // Read before removeItem, because afterwards this position refers to the next item.
        val notification = fragment.adapter?.getNotificationsList()!![position]
        fragment.adapter?.removeItem(position)
        fragment.viewModel?.deleteRecord(notification.id)
    }
}
