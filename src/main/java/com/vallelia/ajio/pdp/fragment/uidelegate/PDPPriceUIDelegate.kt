/*
 * Fills the product page's price block from the given prices: the selling price, a struck-through
 * old price, a GST note, a deal-of-the-day price with a countdown, and a discount badge. Remote
 * config flags decide whether the GST note appears and whether the discount badge appears.
 * setPriceUi finds every view under the given parent and stores the deal layout in dodPriceLayout,
 * so disableDodVisibility can hide it later. One countdown timer is kept in dodCountDownTimer and
 * is replaced each time a live deal is shown.
 */
package com.vallelia.ajio.pdp.fragment.uidelegate

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.utility.DodCountDownTimer
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import unnamed.DateUtils
import unnamed.StringHelper

class PDPPriceUIDelegate(val pdpUiDelegateListener: PDPUIDelegateListener?) {

    var dodPriceLayout: LinearLayout? = null
    var dodCountDownTimer: CountDownTimer? = null

    /**
     * Cancels and clears any running timer before starting a new one, so repeated setPriceUi calls
     * do not leave two timers writing to the same text view; the new timer runs for the time left
     * in the deal and ticks every 1000 ms.
     */
    private fun setDodTimer(currentTime: Long, endTime: Long, tvTime: AjioTextView) {
        if (dodCountDownTimer != null) {
            dodCountDownTimer?.cancel()
            dodCountDownTimer = null
        }
        dodCountDownTimer = DodCountDownTimer(endTime - currentTime, 1000, tvTime, pdpUiDelegateListener).start()
    }

    /**
     * isSizeClicked picks which deal rule applies, and title goes to the brand view as is, even
     * when null.
     */
    fun setPriceUi(parentView: View, isExclusive: Boolean, title: CharSequence?, info: String?, currentPrice: Price?, oldPrice: Price?, isSizeClicked: Boolean) {
        val tvExclusive: AjioTextView = parentView.findViewById(R.id.row_pdp_tv_exclusive)
        val tvDiscout: TextView = parentView.findViewById(R.id.row_pdp_discount)
        val discountContainer: LinearLayout = parentView.findViewById(R.id.row_pdp_discount_container)

        if (isExclusive) tvExclusive.visibility = View.VISIBLE else tvExclusive.visibility = View.GONE

        val tvBrand: AjioTextView = parentView.findViewById(R.id.row_pdp_title_price_tv_brand)
        tvBrand.text = title

        // The info view is written only when info is non-empty; otherwise it keeps whatever text
        // it already had.
        info.takeIf { !it.isNullOrEmpty() }?.let {
            val tvPriceInfo: TextView = parentView.findViewById(R.id.row_pdp_title_price_tv_info)
            tvPriceInfo.text = it
        }

        val priceTextView: TextView = parentView.findViewById(R.id.row_pdp_title_price_tv_price)
        val oldPriceTextView: TextView = parentView.findViewById(R.id.row_pdp_title_price_tv_old_price)
        val additionalGstTv: AjioTextView = parentView.findViewById(R.id.addi_gst)
        // With no current price, the string "0.0" is passed to the formatter instead.
        val priceStr = Utility.numberUniversalRule(if (currentPrice == null) "0.0" else currentPrice.formattedValue)

        when {
            // The old price is shown only when both values exist and the old value is strictly
            // higher, e.g. old 1999 and current 999; an equal or lower old price, or any null,
            // hides the old price view.
            oldPrice != null && currentPrice != null && oldPrice.value != null &&
                    currentPrice.value != null && oldPrice.value!!.toFloat() > currentPrice.value!!.toFloat() -> {
                PriceFormattingUtils.displaySpannablePrice(currentPrice, oldPrice, oldPriceTextView)
                priceTextView.text = priceStr
            }
            else -> {
                priceTextView.text = priceStr
                oldPriceTextView.visibility = View.GONE
            }
        }

        // The GST line appears only when this remote config value is exactly 1; any other value
        // hides it.
        if (StringHelper.getConfigLong(AJIOApplication.Companion, ConfigManager.Companion, "android_gst_pdp_message") == 1L) {
            additionalGstTv.visibility = View.VISIBLE

            // A null taxed price counts as 0, so the generic "may apply" text is used unless the
            // tax-inclusive price is above zero.
            if (currentPrice?.taxInformation != null && (currentPrice.taxInformation?.priceWithTaxes?.value?.toFloat()
                            ?: 0.0f) > 0) {
                additionalGstTv.text = String.format(UiUtils.getString(R.string.additional_gst), Utility.numberUniversalRule(currentPrice.taxInformation?.priceWithTaxes?.displayformattedValue))
            } else {
                additionalGstTv.text = UiUtils.getString(R.string.additional_gst_may_apply)
            }
        } else {
            additionalGstTv.visibility = View.GONE
        }

        // Kept in a field so disableDodVisibility can hide this layout after this call returns.
        dodPriceLayout = parentView.findViewById(R.id.dod_pdp_price_view)
        val dodPriceTextview: TextView = parentView.findViewById(R.id.dod_price_tv)
        val dodTimerTextView: AjioTextView = parentView.findViewById(R.id.dod_timer_tv)


        // Before a size is chosen, only the deal price and time window are checked; after a size
        // is clicked, the deal must also be enabled and not sold out.
        if (!isSizeClicked) {
            val currentDate = DateUtils.getCurrentTimeInMillis()
            // The time window is strict on both ends: with start 1000, end 5000 and now 3000 the
            // deal shows with a 2000 ms timer, while now equal to 1000 or 5000 hides it.
            if (currentPrice?.deal?.dealPrice != null
                    && currentPrice.deal?.actualDealStartTime != null
                    && currentPrice.deal!!.dealEndTime != null
                    && currentDate > currentPrice.deal?.actualDealStartTime!!
                    && currentDate < currentPrice.deal?.dealEndTime!!) {
                dodPriceTextview.text = Utility.numberUniversalRule(currentPrice.deal?.dealPrice?.toInt().toString())
                setDodTimer(currentDate, currentPrice.deal?.dealEndTime!!, dodTimerTextView)
                dodPriceLayout?.visibility = View.VISIBLE
            } else {
                dodPriceLayout?.visibility = View.GONE
            }
        } else {
            val currentDate = DateUtils.getCurrentTimeInMillis()
            if (currentPrice?.deal != null && currentPrice.deal!!.isDealEnabled && !currentPrice.deal?.isSoldOut!!
                    && currentPrice.deal?.dealPrice != null
                    && currentPrice.deal?.actualDealStartTime != null
                    && currentPrice.deal?.dealEndTime != null
                    && currentDate > currentPrice.deal?.actualDealStartTime!!
                    && currentDate < currentPrice.deal?.dealEndTime!!) {
                dodPriceTextview.text = Utility.numberUniversalRule(currentPrice.deal?.dealPrice?.toInt().toString())
                setDodTimer(currentDate, currentPrice.deal?.dealEndTime!!, dodTimerTextView)
                dodPriceLayout?.visibility = View.VISIBLE
            } else {
                dodPriceLayout?.visibility = View.GONE
            }
        }

        // The discount badge needs a numeric percentage above zero, the enableDiscountForPdp flag
        // on, and a value at or above discountValForPdp; with a threshold of 10, a 25 shows "25%"
        // and a 5 hides the badge.
        val discountPercentageStr = PriceFormattingUtils.getDiscountPercentage(currentPrice, oldPrice)
        var discountPercentage = 0
        var showDiscount = false
        if (Utility.isNumber(discountPercentageStr)) {
            discountPercentage = discountPercentageStr.toInt()
            if (StringHelper.getConfigBoolean(AJIOApplication.Companion, ConfigManager.Companion, "enableDiscountForPdp") && discountPercentage > 0
                    && discountPercentage >= StringHelper.getConfigInt(AJIOApplication.Companion, ConfigManager.Companion, "discountValForPdp")) {
                showDiscount = true
            }
        }

        if (showDiscount && discountPercentage > 0) {
            tvDiscout.text = "$discountPercentage%"
            discountContainer.visibility = View.VISIBLE
        } else {
            discountContainer.visibility = View.GONE
        }

    }

    /**
     * Does nothing until setPriceUi has stored the layout, because the field starts as null.
     */
    fun disableDodVisibility() {
        dodPriceLayout?.setVisibility(View.GONE)
    }


}
