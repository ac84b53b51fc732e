/*
 * Shows a body message in one text view by passing its text to textOrGoneHtml.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Order.BodyMessage
import com.vallelia.ajio.utility.textOrGoneHtml

class BodyMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var tvDescription: AjioTextView = view.findViewById(R.id.tvDescription)

    fun setData(data: BodyMessage?) {
        // A null BodyMessage passes null through the safe call, so the update still runs.
        tvDescription.textOrGoneHtml(data?.message)
    }

}
