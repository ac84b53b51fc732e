package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View
import com.vallelia.ajio.myaccount.order.ReturnRefundClickListener
import unnamed.ClickDispatcher3

/**
 * The return's "view original order" row: a tap anywhere on it opens the order the return was
 * made from (onOriginalOrderClicked).
 */
class ReturnRefundOriginalOrderViewHolder(
    itemView: View,
    var clickListener: ReturnRefundClickListener?
) : BaseReturnRefundHolder(itemView) {

    override fun setData(data: Any?, position: Int, any: Any?) {
        itemView.setOnClickListener(ClickDispatcher3(this, 26))
    }
}
