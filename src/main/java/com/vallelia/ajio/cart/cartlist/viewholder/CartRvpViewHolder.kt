package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility

import unnamed.ActionClickListener2

/**
 * The cart's return-pickup (RVP) fee note: the fee the cart's returns would cost, and "know more",
 * which the listener explains. Hidden when the cart carries no return-pickup fee.
 */
class CartRvpViewHolder(view: View, val rvpClickListener: OnCartClickListener?) : RecyclerView.ViewHolder(view) {

    private val feeTv: TextView? = view.findViewById(R.id.tv_desc)

    init {
        view.findViewById<View>(R.id.know_more)?.setOnClickListener(ActionClickListener2(this, 21))
    }

    fun setData(cart: Cart?) {
        val rvp = cart?.convenienceFee?.rvp
        if (rvp == null) {
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE
        val fee = Utility.parseFloatValue((rvp.netAmount ?: rvp.amount)?.value)
        feeTv?.text = PriceFormattingUtils.getRsSymbolFormattedString(fee)
    }
}
