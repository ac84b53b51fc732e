/*
 * Deletes a notification when its row is swiped: the row is removed from the fragment's adapter,
 * then the fragment's listener gets the deleted id.
 */
package com.vallelia.ajio.notifications.fragment

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.customviews.widgets.RecyclerItemTouchHelper

@SuppressLint("UseRequireInsteadOfGet")
class SwipeToDeleteRecyclerItemTouchHelper(private val fragment: NotificationListFragment, activity: FragmentActivity) : RecyclerItemTouchHelper(activity) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val index = viewHolder.adapterPosition
        // The item is read before removeItem so that the index still points at it.
        val notification = fragment.adapter?.notificationsList!![index]

        fragment.adapter?.removeItem(index)
        fragment.itemClickListener?.onDeleteRecord(notification.id)
    }
}
