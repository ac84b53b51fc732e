package com.vallelia.ajio.cart.cartlist.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

/**
 * The coupon row of the cart: "apply coupon" until a voucher is applied, then the applied code and
 * what it saves. A tap tells the listener whether a coupon is applied, so one callback serves
 * both apply and change.
 */
class CartCouponViewHolderRefresh(view: View, private val onCartClickListener: OnCartClickListener?) :
    RecyclerView.ViewHolder(view), View.OnClickListener {

    private val couponTextTv: TextView = view.findViewById(R.id.couponTextTv)
    private val couponSavingTv: TextView = view.findViewById(R.id.couponSavingTv)
    private val changeCoupon: TextView = view.findViewById(R.id.changeCoupon)
    private val couponContainer: View = view.findViewById(R.id.couponContainer)
    private var isCouponApplied = false

    init {
        couponContainer.setOnClickListener(this)
        changeCoupon.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        onCartClickListener?.onClickCoupon(isCouponApplied)
    }

    fun setData(cart: Cart?) {
        val vouchers = cart?.appliedVouchers
        // Only the first applied voucher counts, and a blank code is no coupon.
        val couponCode = if (!vouchers.isNullOrEmpty() && !TextUtils.isEmpty(vouchers[0].voucherCode)) vouchers[0].voucherCode else null
        val saving = Utility.parseFloatValue(cart?.voucherAmount?.value)
        if (couponCode != null && (saving > 0f || cart?.isFreeGiftApplicable == true)) {
            isCouponApplied = true
            couponTextTv.text = String.format("%s%s", UiUtils.getString(R.string.coupon_applied), couponCode)
            changeCoupon.visibility = View.VISIBLE
            if (saving > 0f) {
                couponSavingTv.text = PriceFormattingUtils.getRsSymbolFormattedString(saving)
                couponSavingTv.visibility = View.VISIBLE
            } else {
                couponSavingTv.visibility = View.GONE
            }
        } else {
            isCouponApplied = false
            couponTextTv.text = UiUtils.getString(R.string.apply_coupon)
            changeCoupon.visibility = View.GONE
            couponSavingTv.visibility = View.GONE
        }
    }
}
