/*
 * Binds one stored notification into a list row: setData copies its title and message into their
 * text views, shows the unread marker only when the unread flag equals 1, and hides the
 * expiry-disabled layout on every bind.
 */
package com.vallelia.ajio.notifications.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.notifications.NotificationItemClickListener
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import unnamed.ViewClickDispatcher

/**
 * A rewards-expiry notification of the notification centre. A tap opens the notification's link
 * (see ViewClickDispatcher, kind 2).
 */
class RewardsExpiryNotificationViewHolder(val rootView: View, val notificationsList: List<Notifications>, val clickListener: NotificationItemClickListener?) :
        RecyclerView.ViewHolder(rootView) {


    val titleView: TextView = rootView.findViewById(R.id.lnreTvTitle)
    val descriptionView: TextView = rootView.findViewById(R.id.lnreTvDesc)
    val expiryDisabledLayout: View = rootView.findViewById(R.id.expiry_disabled_layout)
    val unreadView: TextView = rootView.findViewById(R.id.unread)

    init {
        // The tap handler is registered once per holder rather than in setData, so a recycled row
        // keeps the same listener across rebinds.
        this.rootView.setOnClickListener(ViewClickDispatcher(this, 2))
    }

    fun setData(notifications: Notifications) {
        val title = notifications.title
        titleView.text = title
        titleView.visible()

        val message = notifications.message
        descriptionView.text = message
        descriptionView.visible()

        // Visibility is set both ways because a recycled row may still show the previous item's
        // marker; any unread value other than 1 hides it.
        unreadView.visibility = if (notifications.unread == 1) View.VISIBLE else View.GONE
        // Hidden unconditionally, so this row type never shows the expiry-disabled state.
        expiryDisabledLayout.gone()
    }
}
