/*
 * Binds a cart's coupon row, switching it between an applied state and an apply prompt based on
 * the cart's first voucher. setData picks the state, stores it in mIsCouponApplied and sets the
 * click listeners to match. onClick later passes that stored flag to the OnCartClickListener. The
 * right image is always clickable, while the whole row is clickable only in the apply prompt.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

import unnamed.AppLogger

class CartCouponViewHolder(itemView: View, private val onCartClickListener: OnCartClickListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    /**
     * Holds the state chosen by the last setData; it stays false until a Cart is bound, so a click
     * before that reports not applied.
     */
    private var mIsCouponApplied: Boolean = false

    private var rightImv: ImageView = itemView.findViewById(R.id.row_cart_coupon_imv_right_image)
    private var couponTv: TextView = itemView.findViewById(R.id.row_cart_coupon_tv_coupon)
    private var rowCoupon: View = itemView.findViewById(R.id.row_cart_coupon)
    private var couponAmount: TextView = itemView.findViewById(R.id.txtv_savingamount)
    private var couponSaving: TextView = itemView.findViewById(R.id.lbl_coupon_saving)

    init {
        initLayout(itemView)
    }

    fun initLayout(itemView: View) {
        couponAmount = itemView.findViewById(R.id.txtv_savingamount)
        rightImv.setOnClickListener(this)
    }

    /**
     * Image and row clicks both pass the flag stored by the latest setData; any other id is
     * ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.row_cart_coupon_imv_right_image, R.id.row_cart_coupon -> {
                onCartClickListener?.onClickCoupon(mIsCouponApplied)
            }
        }
    }

    fun setData(obj: Any?) {
        AppLogger.tag(TAG).d("setData")
        // Anything that is not a Cart, including null, leaves every view as it was.
        val cart = obj.takeIf { it is Cart } as Cart? ?: return

        // Only the first applied voucher is read, and an empty code counts as no code.
        val couponCode = if (cart.appliedVouchers != null && cart.appliedVouchers.size > 0 && !TextUtils.isEmpty(cart.appliedVouchers[0].voucherCode)) cart.appliedVouchers[0].voucherCode else null
        // The applied state needs a code plus either a positive voucher amount or a free gift, so
        // a free gift with amount "0" still shows as applied, with the saving labels hidden below.
        if (couponCode != null && (cart.voucherAmount?.value?.toFloatOrNull()?.let { it > 0f } == true || cart.isFreeGiftApplicable)) {
            couponTv.setTextColor(Color.parseColor("#13a03b"))
            couponTv.text = String.format("%s%s", UiUtils.getString(R.string.coupon_applied), cart.appliedVouchers[0].voucherCode)
            rightImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_close_new))
            // Both branches set the same views because a recycled holder keeps whatever the
            // previous bind left; in this branch only the right image stays clickable.
            rowCoupon.setOnClickListener(null)
            rowCoupon.setBackgroundColor(Color.parseColor("#1A13a03b"))
            mIsCouponApplied = true
            var value = 0f
            if (cart.voucherAmount != null) value += Utility.parseFloatValue(cart.voucherAmount?.value)
            // For a voucher amount of "150", value is 150 and the saving labels show it through
            // getRsSymbolFormattedString.
            if (value > 0) {
                couponSaving.visibility = View.VISIBLE
                couponAmount.visibility = View.VISIBLE
                couponAmount.setTextColor(UiUtils.getColor(R.color.color_b09975))
                couponAmount.text = PriceFormattingUtils.getRsSymbolFormattedString(value)
            } else {
                couponSaving.visibility = View.GONE
                couponAmount.visibility = View.GONE
            }
        } else {
            rowCoupon.setOnClickListener(this)
            rowCoupon.setBackgroundColor(Color.parseColor("#ffffff"))
            couponTv.setTextColor(UiUtils.getColor(R.color.color_333333))
            couponTv.text = UiUtils.getString(R.string.apply_coupon)
            rightImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_chevron_right))
            mIsCouponApplied = false
            couponSaving.visibility = View.GONE
            couponAmount.visibility = View.GONE
        }

    }

    companion object {
        const val TAG = "CartCouponViewHolder"
    }
}
