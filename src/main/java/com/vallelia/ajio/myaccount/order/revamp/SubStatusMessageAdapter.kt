/*
 * Shows sub-status messages as bulleted rows, one per SubStatusMessage. Each row inflates
 * layout_bulleted_list and hands its message to MessageViewHolder. A null list gives no rows.
 */
package com.vallelia.ajio.myaccount.order.revamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.revamp.viewholder.MessageViewHolder
import com.vallelia.ajio.services.data.Order.SubStatusMessage

class SubStatusMessageAdapter(val messageList: List<SubStatusMessage>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only returns MessageViewHolder, so this check holds for every row.
        if (holder is MessageViewHolder) {
            holder.setData(messageList?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_bulleted_list, parent, false)
        return MessageViewHolder(view)
    }

    /**
     * The count comes from messageList at call time, so a non-null list with no entries also gives
     * zero rows.
     */
    override fun getItemCount(): Int {
        return messageList?.size ?: 0
    }
}
