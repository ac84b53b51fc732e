/*
 * Binds a spacer row in the order detail list whose height comes from top padding taken from the
 * row's data.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.utility.Utility

class DividerViewHolder(view: View) : BaseOdViewHolder(view) {

    private val spaceView: View = view.findViewById(R.id.row_od_space)

    override fun setData(orderDetailData: OrderDetailData?) {
        // An Int payload is the divider's top padding in dp
        (orderDetailData?.data as? Int)?.apply {
            // The dp value is converted to pixels because setPadding takes pixels; null or non-Int
            // data skips this, so a recycled row keeps its earlier padding.
            Utility.dpToPx(this).let {
                this@DividerViewHolder.spaceView.setPadding(0, it, 0, 0)
            }
        }
    }
}
