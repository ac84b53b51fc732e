/*
 * Binds the header row shown above inapplicable coupons; it ignores the coupon lists and position
 * and always shows the same fixed string resource.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.utility.UiUtils

class CouponInValidHeaderViewHolderRefresh(itemView: View) : BaseViewHolder(itemView) {
    val headerTextView: TextView = itemView.findViewById(R.id.coupon_list_header_tv)

    override fun setData(validCouponList: List<Coupon>?, invalidCouponList: List<Coupon>?, position: Int) {
        var message = UiUtils.getString(R.string.not_applicable_coupon_header_refresh)
        headerTextView.text = message
    }
}
