/*
 * Shows a header row followed by one row for each entry of data.myCoupons: position 0 is always
 * the header, and position n is the coupon at index n - 1. Coupon rows are given the listener, so
 * their clicks reach the screen.
 */
package com.vallelia.ajio.home.eosspromotion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.eosspromotion.OnClickCouponListener
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion

/** The user's coupons under a header row (MyCouponsComponentView's grid). */
class MyCouponsAdapter(context: Context, private val couponListener: OnClickCouponListener, private val data: CouponPromotion) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * A null coupon list still gives a count of 1, so the header always shows; for example, 3
     * coupons give 4 rows.
     */
    override fun getItemCount(): Int = 1 + (data.myCoupons?.size ?: 0)

    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else MyCouponsVH.VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) MyCouponsHeaderViewHolder(inflater.inflate(R.layout.mycoupon_promotion_header_row, parent, false))
        else MyCouponsVH(inflater.inflate(R.layout.mycoupon_promotion_row, parent, false), couponListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Coupon rows subtract 1 from the position to skip the header, so position 1 binds
        // myCoupons[0].
        if (holder is MyCouponsHeaderViewHolder) holder.bind(data) else (holder as MyCouponsVH).bind(data.myCoupons[position - 1])
    }

    companion object {
        /**
         * This must differ from MyCouponsVH.VIEW_TYPE; if the two were equal, onCreateViewHolder
         * would build a header for every row.
         */
        const val HEADER = 1
    }
}
