/*
 * Binds a nullable list of gift products to rows built from the gwp_gift_holder_view layout. A
 * null list gives zero rows, and each position passes its product to GiftViewHolder.setData.
 */
package com.vallelia.ajio.myaccount.order.giftWIthPurchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.viewHolder.GiftViewHolder
import com.vallelia.ajio.services.data.Product.Product

class GiftHolderRecyclerAdapter(val products: ArrayList<Product>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GiftViewHolder -> holder.setData(products?.get(position))
        }
    }

    /**
     * Every row uses a GiftViewHolder whatever the viewType, so the type check in onBindViewHolder
     * always matches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = GiftViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.gwp_gift_holder_view, parent, false)
        )
        return holder
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }
}
