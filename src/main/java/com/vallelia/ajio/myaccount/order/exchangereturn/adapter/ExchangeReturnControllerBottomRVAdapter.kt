/*
 * Turns a nullable list of cart entries into rows of the exchange/return summary list. Each row is
 * inflated from one layout and given the shared change listener. Binding hands the entry at that
 * position, its index and the gift map to the holder's initOrderItems.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.OnAdapterChangeListner
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import java.util.ArrayList
import java.util.HashMap

class ExchangeReturnControllerBottomRVAdapter(val onAdapterChangeListener: OnAdapterChangeListner, val data: ArrayList<CartEntry>?, val mapGifts: HashMap<String, ArrayList<Product>>?) : androidx.recyclerview.widget.RecyclerView.Adapter<ExchangeReturnControllerBottomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeReturnControllerBottomViewHolder {
        return ExchangeReturnControllerBottomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.exchange_return_controller_bottomlist_row_new, parent, false), onAdapterChangeListener)
    }

    override fun onBindViewHolder(holder: ExchangeReturnControllerBottomViewHolder, position: Int) {
        data?.let {
            holder.initOrderItems(it[position], position, mapGifts)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the list shows no rows and onBindViewHolder is never
        // asked for a position.
        return data?.size ?: 0
    }

}
