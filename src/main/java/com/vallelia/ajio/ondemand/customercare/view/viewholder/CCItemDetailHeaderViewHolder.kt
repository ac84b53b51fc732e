/*
 * Binds one CartEntry to an order-item header row showing order ID, date, product details,
 * quantity, status, price with discount, and an exclusive badge. The constructor attaches this
 * holder as click handler for the change label and the three action layouts, then enables only the
 * actions that mCartEntryStatus lists. setData fills the text fields and delegates to
 * setStatusValue and setPriceInfo. onClick forwards each tap to the listener as a numeric code.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.graphics.Color
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility
import unnamed.DateUtils
import unnamed.FloatRounder
import unnamed.StringHelper

/**
 * mCartEntryStatus is fixed when the holder is built, and the button states come from it only in
 * init, so setData never changes which actions are enabled.
 */
class CCItemDetailHeaderViewHolder<T>(itemView: View, onCCClickListener: OnCCClickListener?, @JvmField val mCartEntryStatus: CCCartEntryStatus?) : BaseCCViewHolder<T>(itemView, onCCClickListener), View.OnClickListener {

    @JvmField val productImv: ImageView = itemView.findViewById(R.id.img_product)
    @JvmField val orderIdTv: TextView = itemView.findViewById(R.id.row_cc_itemdetail_tv_orderid)
    @JvmField val dateTv: TextView = itemView.findViewById(R.id.row_cc_itemdetail_tv_date)
    @JvmField val nameTv: TextView = itemView.findViewById(R.id.item_name)
    @JvmField val priceTv: TextView = itemView.findViewById(R.id.item_price)
    @JvmField val oldPriceTv: TextView = itemView.findViewById(R.id.item_old_price)
    @JvmField val colorTv: TextView = itemView.findViewById(R.id.color)
    @JvmField val changeTv: TextView = itemView.findViewById(R.id.row_cc_itemdetail_tv_change)
    @JvmField val sizeTv: TextView = itemView.findViewById(R.id.size)
    @JvmField val quantityTv: TextView = itemView.findViewById(R.id.quantity)
    @JvmField val statusTv: TextView = itemView.findViewById(R.id.row_cc_itemdetail_tv_status)
    @JvmField val trackView: LinearLayout = itemView.findViewById(R.id.row_cc_itemdetail_layout_track)
    @JvmField val cancelView: LinearLayout = itemView.findViewById(R.id.row_cc_itemdetail_layout_cancel)
    @JvmField val returnView: LinearLayout = itemView.findViewById(R.id.row_cc_itemdetail_layout_return)
    @JvmField val exclusiveTV: TextView = itemView.findViewById(R.id.tv_exclusive)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every view field
     * above is already looked up when these calls use it.
     */
    init {
        changeTv!!.setOnClickListener(this)
        returnView!!.setOnClickListener(this)
        cancelView!!.setOnClickListener(this)
        trackView!!.setOnClickListener(this)
        setButtonStatus()
    }

    /**
     * Only the layout and its direct children change state; deeper descendants keep their own
     * enabled flag.
     */
    private fun changeViewState(v: LinearLayout, isEnabled: Boolean) {
        v.isEnabled = isEnabled
        val childCount = v.childCount
        for (cnt in 0 until childCount) {
            val vv = v.getChildAt(cnt)
            vv.isEnabled = isEnabled
        }
    }

    /**
     * All three actions start disabled, so only keys found in the quick-actions list re-enable
     * them. Keys must match exactly, unknown keys are ignored, and a repeated key just enables the
     * same layout again. The change label is not affected here.
     */
    private fun setButtonStatus() {
        changeViewState(returnView, false)
        changeViewState(cancelView, false)
        changeViewState(trackView, false)
        if (mCartEntryStatus?.getQuickActionsMap() != null && mCartEntryStatus.getQuickActionsMap()!!.size != 0) {
            for (cnt in mCartEntryStatus.getQuickActionsMap()!!.indices) {
                val type = mCartEntryStatus.getQuickActionsMap()!![cnt].key
                when (type) {
                    "cancelstatus" -> changeViewState(cancelView, true)
                    "returnstatus" -> changeViewState(returnView, true)
                    "trackstatus" -> changeViewState(trackView, true)
                    else -> {}
                }
            }
        }
    }

    private fun setPriceInfo(cartEntry: CartEntry) {
        // The final total stays 0 unless quantity, product and base price are present, and the
        // was-price total also needs was-price data. Without it the old-price section is skipped below.
        var finalLineItemPrice = 0f
        var totalLineItemPrice = 0f
        // For example, basePrice "500" with quantity 2 gives a final total of 1000. A was-price of
        // "600" gives a was-price total of 1200.
        if (cartEntry.quantity != null && cartEntry.product != null && !TextUtils.isEmpty(cartEntry.basePrice.value)) {
            if (cartEntry.product!!.wasPriceData != null) {
                totalLineItemPrice = Utility.parseFloatValue(cartEntry.product!!.wasPriceData!!.value) * cartEntry.quantity!!
            }
            finalLineItemPrice = Utility.parseFloatValue(cartEntry.basePrice.value)!! * cartEntry.quantity!!
        }

        val voucherValue = if (!TextUtils.isEmpty(cartEntry.voucherPromoAmt)) Utility.parseFloatValue(cartEntry.voucherPromoAmt) else 0f
        val multiProductValue = if (!TextUtils.isEmpty(cartEntry.multiItemPromoAmt)) Utility.parseFloatValue(cartEntry.multiItemPromoAmt) else 0f
        // Both promo amounts are subtracted from the line total, for example 1000 - 100 voucher -
        // 50 multi-item = 850.
        finalLineItemPrice = finalLineItemPrice - voucherValue!! - multiProductValue!!
        // A zero or negative result, such as when promos exceed the base total, is shown as
        // "Free".
        if (finalLineItemPrice <= 0) {
            priceTv!!.text = "Free"
        } else {
            priceTv!!.text = PriceFormattingUtils.getRsSymbolFormattedString(finalLineItemPrice)
        }

        // This guards the division below. It returns before oldPriceTv is touched.
        if (totalLineItemPrice == 0f) return
        // With a total of 1200 and a final of 850, this computes 100 - 70.83 = 29.17 before
        // rounding to an int.
        val percent = FloatRounder.toRoundedInt(100 - finalLineItemPrice * 100 / totalLineItemPrice)

        // The percent is zero or below when the final price is equal to or above the was-price
        // total, so no strike-through price is shown.
        if (percent <= 0) {
            oldPriceTv!!.visibility = View.GONE
        } else {
            val discountPercentage = "($percent% off) "
            val priceString = StringHelper.newSpannableBuilder(discountPercentage)
                    .append(PriceFormattingUtils.getRsSymbolFormattedString(totalLineItemPrice)).toString()
            oldPriceTv!!.visibility = View.VISIBLE
            oldPriceTv.setText(priceString, TextView.BufferType.SPANNABLE)
            // BufferType.SPANNABLE lets the text be read back as a Spannable. The colour span
            // covers the "(N% off) " prefix, including its trailing space, and the strikethrough
            // covers the formatted price that follows it.
            val s = oldPriceTv.text as Spannable
            val len = discountPercentage.length
            s.setSpan(ForegroundColorSpan(Color.parseColor("#B09975")), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            s.setSpan(StrikethroughSpan(), len, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The status text is only written when it is non-empty. Otherwise statusTv keeps whatever text
     * it already had.
     */
    private fun setStatusValue() {
        mCartEntryStatus?.let {
            if (!TextUtils.isEmpty(it.getStatus())) {
                setOrderStatus(it.getStatus()!!, statusTv)
            }
        }
    }

    /**
     * Codes sent are 7 for cancel, 6 for return, 12 for track and 13 for change. Only cancel
     * passes a payload: the view tag, which setData sets to the entry number.
     */
    override fun onClick(view: View) {
        if (mOnCCClickListener == null) return
        when (view.id) {
            R.id.row_cc_itemdetail_layout_cancel -> {
                mOnCCClickListener?.onViewItemClick(view.tag, 7)
            }
            R.id.row_cc_itemdetail_layout_return -> {
                mOnCCClickListener?.onViewItemClick(null, 6)
            }
            R.id.row_cc_itemdetail_layout_track -> {
                mOnCCClickListener?.onViewItemClick(null, 12)
            }
            R.id.row_cc_itemdetail_tv_change -> {
                mOnCCClickListener?.onViewItemClick(null, 13)
            }
        }
    }

    /**
     * An item that is not a CartEntry makes the cast throw. A null product returns after hiding
     * the change label, leaving all other views as they were.
     */
    override fun setData(item: T, position: Int) {
        val cartEntry = item as CartEntry
        changeTv!!.visibility = View.GONE
        val product = cartEntry.product ?: return
        // The change label appears whenever totalEntryCount is anything but 1, including null.
        if (cartEntry.totalEntryCount == 1) {
            changeTv.visibility = View.GONE
        } else {
            changeTv.visibility = View.VISIBLE
        }
        orderIdTv!!.text = String.format("Order ID : %1\$s", cartEntry.orderId ?: "")
        cancelView!!.tag = cartEntry.entryNumber
        loadImage(Utility.getProductImageUrl(product), productImv)
        val color = Utility.getProductColorName(product)
        colorTv!!.text = if (TextUtils.isEmpty(color)) "" else color
        nameTv!!.text = if (product.name == null) "" else product.name
        val size = Utility.getProductSizeValue(product)
        sizeTv!!.text = if (TextUtils.isEmpty(size)) "" else size
        // An empty creation date passes null to formatDate instead of parsing it.
        val date = if (TextUtils.isEmpty(cartEntry.orderCreatedDate)) null else DateUtils.parseDate(cartEntry.orderCreatedDate)
        dateTv!!.text = DateUtils.formatDate(date)
        setStatusValue()
        val quantity = cartEntry.quantity ?: 0
        quantityTv!!.text = quantity.toString()
        setPriceInfo(cartEntry)

        // The badge shows only when exclusiveTill is non-empty. Missing variant data hides it.
        if (product.fnlColorVariantData?.exclusiveTill.isNullOrEmpty())
            exclusiveTV!!.visibility = View.GONE
        else
            exclusiveTV!!.visibility = View.VISIBLE
    }

}
