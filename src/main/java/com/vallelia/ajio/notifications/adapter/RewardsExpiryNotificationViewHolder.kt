package com.vallelia.ajio.notifications.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.notifications.NotificationItemClickListener
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * Clicks are ignored unless the root view's tag is an Int. That tag is used as an index into
 * notificationsList, and a null id on that entry throws.
 */
class RewardsExpiryNotificationViewHolder(val rootView: View, val notificationsList: List<Notifications>, val clickListener: NotificationItemClickListener?) :
        RecyclerView.ViewHolder(rootView) {


    val titleView: TextView = rootView.findViewById(R.id.lnreTvTitle)
    val descriptionView: TextView = rootView.findViewById(R.id.lnreTvDesc)
    val expiryDisabledLayout: View = rootView.findViewById(R.id.expiry_disabled_layout)
    val unreadView: TextView = rootView.findViewById(R.id.unread)

    init {
        this.rootView.setOnClickListener { view ->
            val tag = view.tag
            if (tag is Int) {
                clickListener?.onItemClick(notificationsList[tag].bundle, notificationsList[tag].id!!.toLong())
            }
        }
    }

    fun setData(notifications: Notifications) {
        val title = notifications.title
        titleView.text = title
        titleView.visible()

        val message = notifications.message
        descriptionView.text = message
        descriptionView.visible()

        // The unread badge shows only when unread is exactly 1. Any other value hides it.
        unreadView.visibility = if (notifications.unread == 1) View.VISIBLE else View.GONE
        // This holder always hides the expiry-disabled layout.
        expiryDisabledLayout.gone()
    }
}
