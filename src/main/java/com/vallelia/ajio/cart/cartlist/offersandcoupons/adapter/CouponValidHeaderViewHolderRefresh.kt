/*
 * Shows the valid-coupon section header, whose text is a fixed string resource set on every bind.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.utility.UiUtils

class CouponValidHeaderViewHolderRefresh(itemView: View) : BaseViewHolder(itemView) {
    private val headerTextView: TextView = itemView.findViewById(R.id.coupon_list_header_tv)

    override fun setData(validCouponList: List<Coupon>?, invalidCouponList: List<Coupon>?, pos: Int) {
        // Both lists and the position are ignored, so the header text never depends on how many
        // coupons exist.
        val applicableCouponString = UiUtils.getString(R.string.coupon_applicable_refresh)
        headerTextView.text = applicableCouponString
    }
}
