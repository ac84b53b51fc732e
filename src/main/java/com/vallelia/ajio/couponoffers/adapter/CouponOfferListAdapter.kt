/*
 * RecyclerView adapter that inflates item_coupon rows and hands each offer, its position, the
 * shared click listener and the page type to the view holder, which decides visibility.
 */
package com.vallelia.ajio.couponoffers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Offers.AllOffersItem

class CouponOfferListAdapter(private val allOffersItems: List<AllOffersItem>, private val couponOfferClickListener: CouponOfferClickListener,
                             private val couponPageType: String?) : RecyclerView.Adapter<CouponListViewHolder>() {

    override fun onBindViewHolder(holder: CouponListViewHolder, position: Int) {
        holder.setData(allOffersItems[position], couponOfferClickListener, position, couponPageType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coupon, parent, false)
        return CouponListViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Counts every offer, including rows the holder hides on a non-matching page, so filtered
        // rows still hold adapter positions.
        return allOffersItems.size
    }
}
