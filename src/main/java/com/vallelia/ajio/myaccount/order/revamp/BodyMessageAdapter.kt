/*
 * RecyclerView adapter showing body messages, one BodyMessageViewHolder row each, inflated from
 * layout_list. A null list gives zero rows, and binding passes the message at the position to
 * setData, skipping any holder of another type.
 */
package com.vallelia.ajio.myaccount.order.revamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.revamp.viewholder.BodyMessageViewHolder
import com.vallelia.ajio.services.data.Order.BodyMessage

class BodyMessageAdapter(private val messages: List<BodyMessage>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_list, parent, false)
        return BodyMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BodyMessageViewHolder) {
            holder.setData(messages?.get(position))
        }
    }

    override fun getItemCount() = messages?.size ?: 0
}
