/*
 * Feeds cart promotion rows to a RecyclerView, picking the luxe or refresh row layout each time a
 * holder is created. The click listener and voucher message go to every holder.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewholder.OffersViewHolderRefresh
import com.vallelia.ajio.services.data.Cart.CartPromotion
import com.vallelia.ajio.utility.LuxeUtil

@StabilityInferred(parameters = 0)
class OffersAdapterRefresh(private val promotionList: List<CartPromotion>?, private val voucherMessage: String?, private val onCartClickListener: OnCartClickListener) : RecyclerView.Adapter<OffersViewHolderRefresh>() {
    override fun onBindViewHolder(holder: OffersViewHolderRefresh, position: Int) {
        promotionList?.let { list ->
            val cartPromotion = list[position]
            // Entries with no promotion are not bound, so a recycled holder keeps whatever it last
            // showed.
            if(cartPromotion?.promotion == null) return
            holder.setData(cartPromotion)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersViewHolderRefresh {
        // The layout is chosen when each holder is created, not when it is bound.
        val view = if (LuxeUtil.isAfterCartLuxEnabled()) {
            LayoutInflater.from(parent.context).inflate(R.layout.offers_row_luxe, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.offers_row_refresh, parent, false)
        }
        return OffersViewHolderRefresh(view, onCartClickListener, voucherMessage)
    }

    override fun getItemCount(): Int {
        // A null promotion list yields zero rows, so onBindViewHolder is never called for it.
        return promotionList?.size ?: 0
    }
}
