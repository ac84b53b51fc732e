/*
 * Fills the order-summary row of the cart list from a Cart and a CartInfoProvider. setData goes
 * down the summary in order: bag total and its label, bag saving, promo saving summed over
 * entries, coupon saving or an apply-coupon prompt, GST, delivery, and the net payable total.
 * After that it may rebuild the internal-wallet credit rows and the convenience-fee block. Each
 * amount is parsed to a float, and most rows are shown only when their amount is above zero. The
 * delivery row is made visible on every bind and is hidden only when the convenience fee carries a
 * delivery part. The coupon text view sends taps to the cart listener, and this holder registers
 * itself on it only in the zero-saving state.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class CartSummaryViewHolderRefresh(view: View, private val mOnCartClickListener: OnCartClickListener) : RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * setData registers this holder on the coupon view, and only when there is no coupon saving,
     * so a tap here means the user wants to apply a coupon.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.row_cart_summary_tv_coupon_saving) {
            mOnCartClickListener.onApplyCouponClick()
        }
    }

    val summaryLayout: ConstraintLayout? = view.findViewById<View>(R.id.row_cart_layout_summary) as ConstraintLayout?
    private val bagSavingLayout: View = view.findViewById(R.id.row_cart_summary_layout_bag_saving)
    private val gstLayout: View = view.findViewById(R.id.row_cart_summary_layout_gst)
    private val promoSavingLayout: View = view.findViewById(R.id.row_cart_summary_layout_promo_saving)
    private val bagTotalTv: TextView = view.findViewById(R.id.row_cart_summary_tv_bag_total)
    private val bagTotalLabel: TextView = view.findViewById(R.id.bagTotalTv)
    /**
     * Captured once from the inflated layout, so a recycled holder can restore the plain label
     * after an earlier bind switched it to the freebies text.
     */
    private val defaultBagTotalLabel: CharSequence = bagTotalLabel.text
    private val bagSavingTv: TextView = view.findViewById(R.id.row_cart_summary_tv_bag_saving)
    private val promoSavingTv: TextView = view.findViewById(R.id.row_cart_summary_tv_promo_saving)
    private val couponSavingTv: TextView = view.findViewById(R.id.row_cart_summary_tv_coupon_saving)
    private val gstTv: TextView = view.findViewById(R.id.row_cart_summary_tv_gst)
    private val deliveryLayout: ConstraintLayout = view.findViewById(R.id.row_cart_summary_layout_delivery)
    private val deliveryTv: TextView = view.findViewById(R.id.row_cart_summary_tv_delivery)
    private val totalTv: TextView = view.findViewById(R.id.row_cart_summary_tv_total)
    private val backgroundImage: ImageView = view.findViewById(R.id.backgroundIv)
    private val creditLayout: LinearLayout = view.findViewById(R.id.checkout_layout_credit)
    private val convenienceFeeLayout: LinearLayout = view.findViewById(R.id.convenience_fee_cart_summary_view)
    private val orderSummaryTv: TextView = view.findViewById(R.id.orderSummaryTv)

    /**
     * Sends the focus event 500 ms later on the main thread. If the layout has no summary view,
     * summaryLayout is null and nothing is sent.
     */
    fun setAccessibilityFocusToParent() {
        Handler(Looper.getMainLooper()).postDelayed({
            summaryLayout?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 500)
    }

    /**
     * Hides and empties the credit container first, so repeated binds do not stack rows. It then
     * inflates one row per wallet whose amount is positive, showing the wallet name and a negative
     * amount. The container becomes visible only if at least one wallet qualifies, and a null list
     * leaves it hidden.
     */
    fun appliedCouponView(cartInfoProvider: CartInfoProvider) {
        creditLayout.visibility = View.GONE
        creditLayout.removeAllViews()
        cartInfoProvider.internalWalletAmountList?.forEach {
            if (it.amount > 0) {
                creditLayout.visibility = View.VISIBLE
                val view = LayoutInflater.from(AJIOApplication.getContext()).inflate(R.layout.row_order_summary_internal_wallet, null)
                val credit_text = view.findViewById<TextView>(R.id.credit_text)
                val checkout_tv_credit = view.findViewById<TextView>(R.id.checkout_tv_credit)
                credit_text.text = it.name
                checkout_tv_credit.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(it.amount)
                checkout_tv_credit.setTextColor(UiUtils.getColor(R.color.accent_color_2))
                creditLayout.addView(view)
                // The row was inflated with no parent, so addView gives it default LinearLayout
                // params. That is why the cast holds and why the margin is set only after adding.
                val params = view.layoutParams as LinearLayout.LayoutParams
                params.topMargin = Utility.dpToPx(10)
                view.layoutParams = params
            }
        }
    }

    fun setData(cart: Cart?, cartInfoProvider: CartInfoProvider, gwpGiftEntries: ArrayList<CartEntry>?) {
        // TOTAL BAG
        val bagTotalAmount = cart?.bagTotal ?: 0.0f
        val bagTotal: TextView? = bagTotalTv
        // A null cart or a total of zero or less shows the formatted zero string rather than a
        // formatted amount.
        if (bagTotalAmount > 0) {
            bagTotal!!.text = PriceFormattingUtils.getRsSymbolFormattedString(cart?.bagTotal
                    ?: 0.0f)
        } else {
            bagTotal!!.text = PriceFormattingUtils.zeroRsSymbolFormattedString
        }

        // The label mentions freebies only when gift entries exist and GWP is enabled in config;
        // otherwise it shows the layout's original text.
        if (gwpGiftEntries?.isNotEmpty() == true && ConfigUtils.isGWPEnabled) {
            bagTotalLabel.text = UiUtils.getString(R.string.bag_total_including_freebies)
        } else {
            bagTotalLabel.text = defaultBagTotalLabel
        }

        // BAG SAVING
        val bagSavingAmount = cart?.totalBagSaving ?: 0.0f
        val bagSaving: TextView? = bagSavingTv
        val bagSavingGroup = bagSavingLayout
        // The saving is shown negated and its group is hidden when the saving is zero or less.
        if (bagSavingAmount > 0) {
            bagSaving!!.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(cart?.totalBagSaving
                    ?: 0.0f)
            bagSavingGroup.visibility = View.VISIBLE
        } else {
            bagSaving!!.text = PriceFormattingUtils.zeroRsSymbolFormattedString
            bagSavingGroup.visibility = View.GONE
        }

        // PROMO SAVING
        var promoSavingCumulativeAmount = 0.0f
        val cartEntries = cart?.entries
        if (cartEntries != null && cartEntries.isNotEmpty()) {
            for (i in cartEntries.indices) {
                if (cartEntries[i] != null) {
                    val cartEntry = cartEntries[i]
                    val promoSavingInString = cartEntry.multiItemPromoAmt
                    promoSavingCumulativeAmount += Utility.parseFloatValue(promoSavingInString)
                }
            }
        }
        val promoSavingLayout = promoSavingLayout
        if (promoSavingCumulativeAmount > 0) {
            promoSavingLayout.visibility = View.VISIBLE
            promoSavingTv.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(promoSavingCumulativeAmount)
        } else {
            promoSavingLayout.visibility = View.GONE
        }
        // COUPON SAVING
        var couponSavingAmount = 0.0f
        val voucherAmount = cart?.voucherAmount
        if (voucherAmount != null) {
            couponSavingAmount += Utility.parseFloatValue(voucherAmount.value)
        }
        val couponSaving = couponSavingTv
        // With a coupon saving, the view shows the negated amount and is made non-clickable.
        // Without one, it becomes a clickable apply-coupon prompt. Luxe mode toggles the
        // underline, while other modes switch font and colour.
        if (couponSavingAmount > 0) {
            couponSaving.isClickable = false
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                // Masking with the inverted flag clears only the underline bit and keeps the other
                // paint flags. The else branch sets that same bit back.
                couponSaving.paintFlags = couponSaving.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            } else {
                couponSaving.typeface = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 9)
                couponSaving.setTextColor(UiUtils.getColor(R.color.accent_color_2))
            }
            couponSaving.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(couponSavingAmount)
            couponSaving.contentDescription = PriceFormattingUtils.getNegativeRsSymbolFormattedString(couponSavingAmount)
        } else {
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                couponSaving.paintFlags = couponSaving.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                couponSaving.typeface = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 10)
                couponSaving.setTextColor(UiUtils.getColor(R.color.accent_color_4))
            }
            couponSaving.setOnClickListener(this)
            couponSaving.isClickable = true
            couponSaving.text = UiUtils.getString(R.string.apply_coupon)
            couponSaving.contentDescription = UiUtils.getString(R.string.apply_coupon_order_cart)
        }

        // GST
        var gstAmount = 0.0f
        // Only exclusive GST is shown, and its group is hidden when the parsed value is zero or
        // less.
        val exclusiveGST = cart?.exclusiveGST
        if (exclusiveGST != null) {
            gstAmount = Utility.parseFloatValue(exclusiveGST.value)
        }
        val gst: TextView? = gstTv
        val gstGroup = gstLayout
        if (gstAmount > 0) {
            gst!!.text = PriceFormattingUtils.getRsSymbolFormattedString(gstAmount)
            gstGroup.visibility = View.VISIBLE
        } else {
            gst!!.text = PriceFormattingUtils.zeroRsSymbolFormattedString
            gstGroup.visibility = View.GONE
        }

        // DELIVERY COST
        var totalDeliveryCost = 0.0f
        val deliveryCost = cart?.deliveryCost
        if (deliveryCost != null) {
            totalDeliveryCost += Utility.parseFloatValue(deliveryCost.value)
        }
        // Shown again on every bind because setConvenienceFee may have hidden it earlier. A
        // missing or zero cost reads as free.
        deliveryLayout.visible()
        val delivery = deliveryTv
        if (totalDeliveryCost > 0) {
            delivery.text = PriceFormattingUtils.getRsSymbolFormattedString(totalDeliveryCost)
        } else {
            delivery.text = UiUtils.getString(R.string.free)
        }

        // The total comes straight from the provider's netPayable and is not computed from the
        // rows above.
        val totalAmount = cartInfoProvider.netPayable

        val total: TextView? = totalTv
        total!!.text = PriceFormattingUtils.getRsSymbolFormattedString(totalAmount)

        // Wallet rows are rebuilt only when the feature is on, the cart is non-null and no OTP
        // validation is required. Otherwise the credit container is not touched here.
        if (AppUtils.isCartAPIInternalWalletEnabled() && (cart != null && !cart.isOtpValidationRequired)) {
            appliedCouponView(cartInfoProvider)
        }

        if (cartInfoProvider.convenienceFeeInitializer.isConvenienceFeeEnabled) {
            setConvenienceFee(cart, cartInfoProvider)
        } else {
            convenienceFeeLayout.gone()
        }
    }

    /**
     * Hides the container when the fee object is null or its delivery, cod and rvp parts are all
     * null. Otherwise it inflates a fresh Luxe or default layout and fills in the title and info
     * label. A tap on the info label passes the fee object to the listener. Each non-null part
     * reveals its own sub-row with its labelled net and gross amounts.
     */
    fun setConvenienceFee(cart: Cart?, cartInfoProvider: CartInfoProvider) {
        val convenienceFee = cart?.convenienceFee
        convenienceFeeLayout.apply {
            if (convenienceFee == null || (convenienceFee.delivery == null && convenienceFee.cod == null && convenienceFee.rvp == null)) {
                gone()
            } else {
                visible()
                convenienceFee?.let { convenienceFee ->
                    val convenienceFeeInitializer = cartInfoProvider.convenienceFeeInitializer
                    val convenienceFeeLayout = if (LuxeUtil.isLuxeEnabled()) {
                        LayoutInflater.from(AJIOApplication.getContext()).inflate(R.layout.row_order_summary_convenience_fee_luxe, null)
                    } else {
                        LayoutInflater.from(AJIOApplication.getContext()).inflate(R.layout.row_order_summary_convenience_fee_ajio, null)
                    }

                    val convenienceFeeTitle = convenienceFeeLayout.findViewById<AjioTextView>(R.id.convenience_fee_title_tv)
                    convenienceFeeTitle.text = convenienceFeeInitializer.convenienceFeeTitle

                    val convenienceInfoTv = convenienceFeeLayout.findViewById<AjioTextView>(R.id.convenience_fee_info_tv)
                    if (LuxeUtil.isLuxeEnabled()) {
                        UiUtils.makeWholeTextViewUnderlined(convenienceInfoTv, convenienceFeeInitializer.convenienceInfoLabel)
                    } else {
                        convenienceInfoTv.text = convenienceFeeInitializer.convenienceInfoLabel
                    }
                    // The click sends the whole convenience fee object, not only the part the user
                    // tapped near.
                    convenienceInfoTv.setOnClickListener { mOnCartClickListener.onWhatsConvFeeClick(convenienceFee) }


                    convenienceFee.delivery?.let {
                        val delivery = convenienceFeeLayout.findViewById<View>(R.id.delivery_fee_layout).apply {
                            visible()
                        }
                        UiUtils.showStrikeFreeText(delivery, convenienceFeeInitializer.deliveryFeeLabel, Utility.parseFloatValueOrNull(it.netAmount?.value), Utility.parseFloatValueOrNull(it.amount?.value))
                        // A delivery fee part hides the summary's own delivery row, which setData
                        // makes visible again on the next bind.
                        deliveryLayout.gone()
                    }

                    convenienceFee.rvp?.let {
                        // Copies netAmount into amount on the cart's own rvp object. Both figures
                        // passed below are therefore the same value, and the cart data keeps the
                        // change.
                        it.amount = it.netAmount
                        val platform_fee = convenienceFeeLayout.findViewById<View>(R.id.platform_fee_layout).apply {
                            visible()
                        }
                        UiUtils.showStrikeFreeText(platform_fee, convenienceFeeInitializer.platformConvenienceFeeLabel, Utility.parseFloatValueOrNull(it.netAmount?.value), Utility.parseFloatValueOrNull(it.amount?.value))

                    }
                    convenienceFee.cod?.let {
                        val cod = convenienceFeeLayout.findViewById<View>(R.id.cod_fee_layout).apply {
                            visible()
                        }
                        UiUtils.showStrikeFreeText(cod, convenienceFeeInitializer.cashOnDeliveryFeeLabel, Utility.parseFloatValueOrNull(it.netAmount?.value), Utility.parseFloatValueOrNull(it.amount?.value))
                    }
                    // Here this is the outer fee container from apply, while the local
                    // convenienceFeeLayout is the freshly inflated view. Clearing first makes a
                    // rebind replace the block instead of appending a second one.
                    this.removeAllViews()
                    this.addView(convenienceFeeLayout)
                }
            }
        }
    }
}
