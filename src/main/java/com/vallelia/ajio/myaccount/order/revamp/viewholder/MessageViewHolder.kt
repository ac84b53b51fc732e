/*
 * Binds a row showing one sub-status message: setData passes the message, or null when the data is
 * null, to textOrGone on the description view.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Order.SubStatusMessage
import com.vallelia.ajio.utility.textOrGone

class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var tvDescription: AjioTextView = view.findViewById(R.id.tvDescription)

    fun setData(data: SubStatusMessage?) {
        tvDescription.textOrGone(data?.message)
    }
}
