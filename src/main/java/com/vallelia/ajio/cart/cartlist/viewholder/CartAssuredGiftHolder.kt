/*
 * Shows the cart's assured gift tiers. init sets the list's layout manager and the know-more
 * listener once. setData either hides the row or fills in the title and a new
 * CartAssuredGiftAdapter on each bind.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.adapter.CartAssuredGiftAdapter
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel
import com.vallelia.ajio.utility.UiUtils

import unnamed.ActionClickListener2

/**
 * The assured-gifts block of the cart: its title, one row per gift tier and "know more", which
 * the listener opens. Hidden when the cart has no gifts.
 */
class CartAssuredGiftHolder(view: View, val cartClickListener: OnCartClickListener?) : RecyclerView.ViewHolder(view) {

    private val titleTv: TextView? = view.findViewById(R.id.tv_title)
    private val giftsList: RecyclerView? = view.findViewById(R.id.rvGifts)

    init {
        giftsList?.layoutManager = LinearLayoutManager(view.context)
        view.findViewById<View>(R.id.know_more)?.setOnClickListener(ActionClickListener2(this, 15))
    }

    fun setData(assuredGiftData: CartAssuredGiftModel?) {
        val gifts = assuredGiftData?.gifts
        // A null model, hasGift not true, or a null or empty gift list all hide the row.
        if (assuredGiftData?.hasGift != true || gifts.isNullOrEmpty()) {
            itemView.visibility = View.GONE
            return
        }
        // Made visible again because a recycled holder may have been hidden by an earlier bind.
        itemView.visibility = View.VISIBLE
        titleTv?.text = UiUtils.getString(R.string.spc_assured_gift_title)
        giftsList?.adapter = CartAssuredGiftAdapter(gifts)
    }
}
