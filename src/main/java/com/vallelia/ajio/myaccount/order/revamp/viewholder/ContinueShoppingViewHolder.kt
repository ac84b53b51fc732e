/*
 * Binds the continue-shopping row of an order detail list: setData makes this holder the button's
 * click listener, and each tap calls onContinueShoppingClick on the supplied listener.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData

class ContinueShoppingViewHolder(
    view: View,
    var orderDetailClickListener: OnOrderDetailClickListener
) : BaseOdViewHolder(view), View.OnClickListener {

    private val shoppingButton: TextView = view.findViewById(R.id.row_od_btn_shopping)

    /**
     * The passed data is ignored; each bind only sets the same listener again.
     */
    override fun setData(orderDetailData: OrderDetailData?) {
        shoppingButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        orderDetailClickListener.onContinueShoppingClick()
    }
}
