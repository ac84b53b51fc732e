/*
 * Fills the cart price summary from a Cart: bag total, bag saving, multi-item promo, coupon, GST,
 * delivery and final total. Every view is looked up once at construction, and setData sets each
 * shown value on every call, so a reused holder does not show stale amounts. Optional rows are
 * hidden when their amount is not positive. The holder is its own click listener and forwards a
 * coupon tap to the cart listener only while no voucher amount is applied.
 */
package com.vallelia.ajio.cart.cartlist.viewholder.refresh

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

class CartSummaryViewHolderRefresh(
    view: View,
    private val mOnCartClickListener: OnCartClickListener
) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    /**
     * Views are found once from itemView at construction, so the layout must contain every one of
     * these ids.
     */
    private var rowSaving: View =
        itemView.findViewById(R.id.row_cart_summary_layout_bag_saving)
    private var rowGst: View = itemView.findViewById(R.id.row_cart_summary_layout_gst)
    private var rowPromo: View = itemView.findViewById(R.id.row_cart_summary_layout_promo_saving)
    private var bagTotalTv: TextView =
        itemView.findViewById(R.id.row_cart_summary_tv_bag_total)
    private var savingTv: TextView =
        itemView.findViewById(R.id.row_cart_summary_tv_bag_saving)
    private var promoTv: TextView =
        itemView.findViewById(R.id.row_cart_summary_tv_promo_saving)
    private var couponTv: TextView =
        itemView.findViewById(R.id.row_cart_summary_tv_coupon_saving)
    private var gstTv: TextView = itemView.findViewById(R.id.row_cart_summary_tv_gst)
    private var deliveryTv: TextView =
        itemView.findViewById(R.id.row_cart_summary_tv_delivery)
    private var totalTv: TextView =
        itemView.findViewById(R.id.row_cart_summary_tv_total)



    fun setData(cart: Cart?) {
        // A null cart or a bag total of zero or below shows the zero amount string.
        if ((cart?.bagTotal ?: 0F) > 0) {
            bagTotalTv.text = PriceFormattingUtils.getRsSymbolFormattedString(cart?.bagTotal ?: 0F)
        } else {
            bagTotalTv.text = PriceFormattingUtils.zeroRsSymbolFormattedString
        }

        // Savings show with a minus sign, and the row is hidden at zero or below.
        if ((cart?.totalBagSaving ?: 0F) > 0) {
            savingTv.text =
                PriceFormattingUtils.getNegativeRsSymbolFormattedString(cart?.totalBagSaving ?: 0F)
            rowSaving.visibility = View.VISIBLE
        } else {
            savingTv.text = PriceFormattingUtils.zeroRsSymbolFormattedString
            rowSaving.visibility = View.GONE
        }

        // Sums multiItemPromoAmt over the non-null entries. For example, 100 and 50 give 150,
        // shown as minus 150; with no entries the row stays hidden.
        var promoAmt = 0f
        if (cart?.entries != null && cart.entries.isNotEmpty()) {
            val size = cart.entries.size
            for (i in 0 until size) {
                if (cart.entries[i] != null) {
                    promoAmt += Utility.parseFloatValue(cart.entries[i].multiItemPromoAmt)
                }
            }
        }
        if (promoAmt > 0) {
            rowPromo.visibility = View.VISIBLE
            promoTv.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(promoAmt)
        } else {
            rowPromo.visibility = View.GONE
        }

        // promoAmt is reset to zero and reused for each later amount; here it holds the cart
        // voucher value.
        promoAmt = 0f
        if (cart?.voucherAmount != null) {
            promoAmt += Utility.parseFloatValue(cart.voucherAmount.value)
        }
        if (promoAmt > 0) {
            // Both branches reset the listener and the styling, because a reused view keeps its
            // previous state. With a voucher, the text is not clickable and shows the discount.
            couponTv.setOnClickListener(null)
            // With the luxe flag on, only the underline flag changes; otherwise the font and text
            // colour change.
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                couponTv.paintFlags =
                    couponTv.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            } else {
                val layoutTypeface = FontsManager.getInstance().getTypefaceWithFont(
                    AJIOApplication.getContext(),
                    9
                )
                couponTv.typeface = layoutTypeface
                couponTv.setTextColor(UiUtils.getColor(R.color.accent_color_2))
            }
            couponTv.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(promoAmt)
        } else {
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                couponTv.paintFlags = couponTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                val layoutTypeface = FontsManager.getInstance().getTypefaceWithFont(
                    AJIOApplication.getContext(),
                    10
                )
                couponTv.typeface = layoutTypeface
                couponTv.setTextColor(UiUtils.getColor(R.color.accent_color_4))
            }
            // Without a voucher, the view reads as an apply-coupon link and its taps go to
            // onClick.
            couponTv.setOnClickListener(this)
            couponTv.text = UiUtils.getString(R.string.apply_coupon)
        }

        promoAmt = 0f
        // Exclusive GST is shown, and its row appears, only when the amount is positive.
        if (cart?.exclusiveGST != null) {
            promoAmt = Utility.parseFloatValue(cart.exclusiveGST.value)
        }
        if (promoAmt > 0) {
            gstTv.text = PriceFormattingUtils.getRsSymbolFormattedString(promoAmt)
            rowGst.visibility = View.VISIBLE
        } else {
            gstTv.text = PriceFormattingUtils.zeroRsSymbolFormattedString
            rowGst.visibility = View.GONE
        }

        promoAmt = 0f
        if (cart?.deliveryCost != null) {
            promoAmt = Utility.parseFloatValue(cart.deliveryCost.value)
        }
        // A missing delivery cost, or one of zero or below, shows the free label instead of an
        // amount.
        if (promoAmt > 0) {
            deliveryTv.text = PriceFormattingUtils.getRsSymbolFormattedString(promoAmt)
        } else {
            deliveryTv.text = UiUtils.getString(R.string.free)
        }

        // The total comes straight from totalPriceWithTax, not from the rows above; a null or
        // empty value shows zero.
        if (cart?.totalPriceWithTax?.value.isNullOrEmpty()) {
            totalTv.text = PriceFormattingUtils.zeroRsSymbolFormattedString
        } else {
            totalTv.text =
                PriceFormattingUtils.getRsSymbolFormattedString(
                    Utility.parseFloatValue(cart?.totalPriceWithTax?.value)
                )
        }
    }

    override fun onClick(view: View) {
        // Here only the coupon view is registered with this listener, and the id check ignores
        // taps from any other view.
        if (view.id == R.id.row_cart_summary_tv_coupon_saving) {
            mOnCartClickListener.onApplyCouponClick()
        }
    }
}
