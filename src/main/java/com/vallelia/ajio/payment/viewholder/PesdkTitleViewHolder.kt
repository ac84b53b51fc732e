package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R

/** A section title of the payment options list. */
class PesdkTitleViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {

    val titleTv: TextView = itemView.findViewById(R.id.row_offer_title_tv_title)

    fun setTitleText(title: String?) {
        setText(titleTv, title)
    }
}
