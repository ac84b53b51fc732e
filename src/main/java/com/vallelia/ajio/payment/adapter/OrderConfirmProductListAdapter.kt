package com.vallelia.ajio.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.viewholder.OrderConfirmRevampViewHolder
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.CartItem
import com.vallelia.ajio.utility.LuxeUtil

/**
 * The products of a placed order on the order confirmation, one row per cart entry (the Luxe row
 * when Luxe is on). Rows take no taps.
 */
class OrderConfirmProductListAdapter(context: Context, private val mDataList: List<CartItem>) :
    ArrayAdapter<CartItem>(context, 0, mDataList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: OrderConfirmRevampViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(
                if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.row_order_confirm_product_luxe
                else R.layout.row_order_confirm_product_revamp,
                parent, false
            )
            holder = OrderConfirmRevampViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as OrderConfirmRevampViewHolder
        }
        // Every item is a cart entry; a row without a product stays empty.
        val entry = mDataList[position] as CartEntry
        entry.product?.let { holder.setData(it, entry) }
        return view
    }

    override fun isEnabled(position: Int): Boolean = false
}
