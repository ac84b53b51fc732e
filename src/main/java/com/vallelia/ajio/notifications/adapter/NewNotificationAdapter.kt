package com.vallelia.ajio.notifications.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.notifications.NotificationItemClickListener
import com.vallelia.ajio.utility.preferences.AppPreferences
import me.leolin.shortcutbadger.ShortcutBadger
import timber.log.Timber

class NewNotificationAdapter(
        val itemClickListener: NotificationItemClickListener?,
        var notificationsList: ArrayList<Notifications>?
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val appPreferences: AppPreferences

    init {
        appPreferences = AppPreferences(AJIOApplication.context)
    }

    override fun getItemCount() =
            notificationsList?.let { if (it.isEmpty()) 0 else it.size } ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewNotificationViewHolder) {
            notificationsList!![position].also {
                it.position = position
                holder.setData(it)
            }
        } else if (holder is RewardsExpiryNotificationViewHolder) {
            notificationsList!![position].also {
                it.position = position
                holder.setData(it)
            }
            holder.setData(notificationsList!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_REWARDS_EXPIRY) {
            val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_notification_rewards_expiring, parent, false)
            viewHolder = RewardsExpiryNotificationViewHolder(itemView, notificationsList!!, itemClickListener)
        } else {
            val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.new_notification_list_item, parent, false)
            viewHolder = NewNotificationViewHolder(itemView, notificationsList, itemClickListener)
        }
        return viewHolder
    }

    fun removeItem(position: Int) {
        notificationsList?.run {
            removeAt(position)

        }
        notifyItemRemoved(position)
    }

    fun updateData(newEntries: ArrayList<Notifications>?) {
        try {
            ShortcutBadger.removeCount(AJIOApplication.context)
        } catch (e: Exception) {
            Timber.e(e)
        }

        appPreferences.setNotificationUnreadCount(0)
        notificationsList = newEntries
        notifyDataSetChanged()
    }

    fun getNotificationsList(): List<Notifications>? = notificationsList

    override fun getItemViewType(position: Int): Int =
            if (notificationsList!![position].getNotiType() == 5002L) TYPE_REWARDS_EXPIRY else TYPE_GENERAL


    companion object {
        const val TYPE_REWARDS_EXPIRY = 1
        const val TYPE_GENERAL = 2
    }
}
