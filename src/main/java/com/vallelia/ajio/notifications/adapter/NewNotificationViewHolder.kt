package com.vallelia.ajio.notifications.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.notifications.NotificationItemClickListener
import unnamed.BankClickListener

/**
 * One notification of the notification centre: its title, its message and the unread badge. A tap
 * opens the notification's link (see BankClickListener, kind 7).
 */
class NewNotificationViewHolder(
    val rootView: View,
    val notificationsList: List<Notifications>?,
    val itemClickListener: NotificationItemClickListener?
) : RecyclerView.ViewHolder(rootView) {

    private val titleView: TextView? = rootView.findViewById(R.id.coupon_noti_title)
    private val messageView: TextView? = rootView.findViewById(R.id.coupon_noti_message)
    private val unreadView: View? = rootView.findViewById(R.id.coupon_unread)

    init {
        rootView.setOnClickListener(BankClickListener(this, notificationsList, 7))
    }

    fun setData(notifications: Notifications) {
        titleView?.text = notifications.title
        messageView?.text = notifications.message
        // The unread badge shows only when unread is exactly 1.
        unreadView?.visibility = if (notifications.unread == 1) View.VISIBLE else View.GONE
    }
}
