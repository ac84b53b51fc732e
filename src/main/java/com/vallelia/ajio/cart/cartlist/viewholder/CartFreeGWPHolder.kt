package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.adapter.CartGWPAdapter
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.GiftProducts

import unnamed.ActionClickListener2

import java.util.ArrayList

/**
 * The free gifts that come with the cart's products: the first gift shows collapsed, and the
 * toggle expands the list to all of them and back.
 */
class CartFreeGWPHolder(view: View, val onCartClickListener: OnCartClickListener?) : RecyclerView.ViewHolder(view) {

    val toggleTextView: TextView = view.findViewById(R.id.id_cart_gwp_show_more_less)
    private val giftList: RecyclerView = view.findViewById(R.id.id_cart_gwp_list)
    var gwpAdapter: CartGWPAdapter? = null
    var isCollapsed = true
    var giftCount = 0
    var offerCount = "0"
    val expandedLabel: String = view.context.getString(R.string.view_less)
    val collapsedLabel: String = view.context.getString(R.string.view_more)

    init {
        giftList.layoutManager = LinearLayoutManager(view.context)
        toggleTextView.setOnClickListener(ActionClickListener2(this, 17))
    }

    fun setData(gwpGiftEntries: ArrayList<CartEntry>?) {
        // Each gift entry stands for its product and how many of it come free.
        val gifts = gwpGiftEntries?.map { GiftProducts.Quantity(it.product?.code, it.quantity) } ?: emptyList()
        giftCount = gifts.size
        offerCount = giftCount.toString()
        isCollapsed = true
        gwpAdapter = CartGWPAdapter(gifts, 1)
        giftList.adapter = gwpAdapter
        toggleTextView.text = collapsedLabel
        toggleTextView.visibility = if (giftCount > 1) View.VISIBLE else View.GONE
    }
}
