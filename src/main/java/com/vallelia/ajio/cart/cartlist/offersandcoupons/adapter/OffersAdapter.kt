/*
 * Adapter that shows one offers_row per entry in promotionList. Every OffersViewHolder gets the
 * same click listener and voucher message.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.CartPromotion

import unnamed.StringHelper

class OffersAdapter(
    val promotionList: List<CartPromotion?>?,
    val mVoucherMessage: String?,
    val mOnCartClickListener: OnCartClickListener
) : RecyclerView.Adapter<OffersViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersViewHolder {
        val itemView = StringHelper.inflate(parent, R.layout.offers_row, parent, false)
        return OffersViewHolder(itemView, mOnCartClickListener,mVoucherMessage)
    }

    /**
     * Null entries still count as rows, and a null list gives zero.
     */
    override fun getItemCount() = promotionList?.size ?: 0

    override fun onBindViewHolder(holder: OffersViewHolder, position: Int) {
        promotionList?.apply {
            val cartPromotion = this[position]
            // A null entry or one without a promotion returns before setData, so a recycled holder
            // keeps whatever it showed before.
            cartPromotion?.promotion ?: return
            holder.setData(cartPromotion)
        }
    }
}
