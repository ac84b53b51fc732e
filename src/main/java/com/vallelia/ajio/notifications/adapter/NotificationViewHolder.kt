package com.vallelia.ajio.notifications.adapter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.notifications.NotificationItemClickListener
import unnamed.BankClickListener

/**
 * A notification row of the older list. A tap opens its link with the row's own extras (itemBundle, see BankClickListener, kind 8).
 */
class NotificationViewHolder(
    val rootView: View,
    val notificationsList: List<Notifications>?,
    val itemClickListener: NotificationItemClickListener?
) : RecyclerView.ViewHolder(rootView) {

    val itemBundle = Bundle()

    init {
        rootView.setOnClickListener(BankClickListener(this, notificationsList, 8))
    }
}
