/*
 * Builds the price summary shown in an order-details list item. Each setData call clears a
 * container and appends one programmatic row per charge, saving, deduction and total, in the order
 * the calls are made, so reordering calls reorders the summary. Rows come from a shared helper
 * that skips non-positive amounts unless forced and formats savings as negative rupee strings. For
 * the convenience fee row it can also add a tappable link and an optional non-refundable note.
 * setData adds up the wallet, points, cashback, bank offer and loyalty deductions and, depending
 * on payment mode, may end with a paid row worth the total minus those deductions.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.payment.utils.EarnedPointsUtil
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.getDP
import com.vallelia.ajio.utility.setTextStyle
import com.vallelia.ajio.utility.textOrGone

import java.util.Locale

/**
 * View holder that renders the order summary rows and forwards convenience-fee link taps to the
 * given listener.
 */
class OrderSummaryViewHolder(val view: View, val onOrderDetailClickListener: OnOrderDetailClickListener) :
    BaseOdViewHolder(view) {
    /**
     * Every summary row and note is appended here; it is emptied at the start of each bind so
     * rebinding never duplicates rows.
     */
    private val orderDetailContainer: LinearLayoutCompat = view.findViewById(R.id.llOrderDetail)
    private val backgroundImage: ImageView = view.findViewById(R.id.backgroundIv)

    companion object {
        // Adds one label/amount row only when amount is positive or alwaysShow is set, so with the
        // defaults an amount of 0 adds nothing and zero-value savings rows vanish. With
        // showConvenienceFeeKey the label and amount text may be replaced, but whether the row
        // appears still depends only on amount and alwaysShow.
        private fun addSummaryRow(holder: OrderSummaryViewHolder, label: String?, amount: Float = 0f, textSize: Float = 12f, color: Int = UiUtils.getColor(R.color.accent_color_10), textStyle: Boolean = false, isGreenTxt: Boolean = false, alwaysShow: Boolean = false, showConvenienceFeeKey: Boolean = false, convenienceFee: Price? = null, convenienceFeeSplitup: ConvenienceFeePriceSplitUp? = null) {
            if (amount > 0f || alwaysShow) {
                // Callers pass savings as positive numbers; isGreenTxt selects the negative
                // formatter so, for example, 150 is shown as a deduction rather than a charge.
                val amountTxt: String = if (isGreenTxt) PriceFormattingUtils.getNegativeRsSymbolFormattedString(amount) else PriceFormattingUtils.getRsSymbolFormattedString(amount)
                val linearlayout = LinearLayoutCompat(AJIOApplication.getContext())
                val linearlayout_para = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                linearlayout_para.setMargins(0, getDP(12), 0, 0)
                linearlayout.layoutParams = linearlayout_para
                // With weightSum 1 and the amount view at weight 1, the amount takes all width
                // left after the label and its END gravity pushes it to the right edge.
                linearlayout.weightSum = 1f
                linearlayout.gravity = Gravity.CENTER_VERTICAL

                val labelTxtView = TextView(AJIOApplication.getContext())
                val layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The same typeface is used for label and amount, but the label always uses
                // accent_color_10 while the amount uses the color argument.
                val medium: Typeface = if (textStyle) {
                    FontsManager.getInstance().getTypeface(AJIOApplication.getContext(), FontsManager.MULI_BOLD)
                } else {
                    FontsManager.getInstance().getTypeface(AJIOApplication.getContext(), FontsManager.MULI_REGULAR)
                }
                labelTxtView.setTextStyle(medium, textSize, UiUtils.getColor(R.color.accent_color_10))
                labelTxtView.layoutParams = layoutParams
                labelTxtView.textOrGone(label)


                val amountTxtView = TextView(AJIOApplication.getContext())
                val amountLayoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                amountLayoutParams.weight = 1f
                amountLayoutParams.gravity = Gravity.END
                amountTxtView.setTextStyle(medium, textSize, color)
                amountTxtView.layoutParams = amountLayoutParams
                amountTxtView.textOrGone(amountTxt)

                // Optional non-refundable note added below the convenience fee row
                var nonRefundableFeeTxtView: TextView? = null
                var isNonRefundableFeeShow = false

                // When the master flag is on, the label is replaced by the convenience fee title
                // whatever label the caller passed.
                if (showConvenienceFeeKey && AppUtils.isOrderConvenienceFeeMasterEnabled()) {
                    val feeTxt = UiUtils.getString(R.string.convenience_fee_title)
                    val whatsThisText = UiUtils.getString(R.string.whats_this_text)
                    labelTxtView.textOrGone(feeTxt)
                    // A positive fee gets the link text and the formatted amount; a zero fee shows
                    // the free string instead of an amount.
                    if (amount > 0f) {
                        val source = feeTxt + "    " + whatsThisText
                        val spannableString = SpannableString(source)
                        val clickableSpan: ClickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // Each tap logs the analytics event, but the listener is only
                                // called when a split-up object was supplied.
                                AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory("return order details interaction", "whats_this_click", "Whats this click", null, "return order details screen")
                                if (convenienceFeeSplitup != null) holder.onOrderDetailClickListener.onWhatsThisClick(convenienceFeeSplitup)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // Leaving the underline off means the link is styled only by the
                                // colour and bold spans below.
                                ds.isUnderlineText = false
                            }
                        }
                        // The spans use fixed character offsets into the combined string; the
                        // colour and bold spans start one character before the clickable span.
                        spannableString.setSpan(clickableSpan, 19, 31, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        spannableString.setSpan(ForegroundColorSpan(UiUtils.getColor(R.color.accent_color_4)), 18, 31, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), 18, 31, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        amountTxtView.textOrGone(amountTxt)
                        labelTxtView.setText(spannableString, TextView.BufferType.SPANNABLE)
                        // Without LinkMovementMethod the ClickableSpan would never receive taps.
                        labelTxtView.movementMethod = LinkMovementMethod.getInstance()
                        // The note is only built when the flag is set and the fee is positive; it
                        // is appended to the container right after this row, so it sits below it.
                        if (AppUtils.isNonRefundFlag()) {
                            layoutParams.gravity = Gravity.START
                            nonRefundableFeeTxtView = TextView(AJIOApplication.getContext())
                            nonRefundableFeeTxtView.setTextStyle(medium, textSize, UiUtils.getColor(R.color.accent_color_10))
                            nonRefundableFeeTxtView.layoutParams = layoutParams
                            nonRefundableFeeTxtView.textOrGone(UiUtils.getString(R.string.non_refund_fee_text))
                            isNonRefundableFeeShow = true
                        }
                    } else {
                        amountTxtView.textOrGone(UiUtils.getString(R.string.free))
                    }
                } else if (showConvenienceFeeKey) {
                    // When the master flag is off, the amount text comes from convenienceFee
                    // (setData passes the delivery cost) instead of amount; a missing value counts
                    // as 0 and shows the free string.
                    val priceVal = if (convenienceFee != null) Utility.parseFloatValue(convenienceFee.value) else 0f
                    if (priceVal > 0f) {
                        amountTxtView.text = PriceFormattingUtils.getRsSymbolFormattedString(priceVal)
                    } else {
                        amountTxtView.text = UiUtils.getString(R.string.free)
                    }
                }

                linearlayout.addView(labelTxtView)
                linearlayout.addView(amountTxtView)
                // The row is added before the note so the note always follows its fee row.
                holder.orderDetailContainer.addView(linearlayout)
                if (isNonRefundableFeeShow) {
                    holder.orderDetailContainer.addView(nonRefundableFeeTxtView)
                }
            }
        }

        // Returns 0 for a null price or an empty value, otherwise the parsed value, so callers can
        // compare against 0 without null checks.
        fun parsePriceOrZero(price: Price?): Float {
            return if (price != null && !TextUtils.isEmpty(price.value)) Utility.parseFloatValue(price.value) else 0f
        }
    }

    /**
     * If taaraBurnedAmount is null, the label is the R1 points string and the R1 earned points are
     * combined with the Taara earned points; otherwise the label is the Taara wallet name and 0
     * stands in for the R1 share. A non-positive total gives (false, "", 0).
     */
    fun getTaaraOrR1Points(data: CartOrder): Triple<Boolean, String, Float> {
        val pointsType: String
        val points = if (data.taaraBurnedAmount == null) {
            pointsType = UiUtils.getString(R.string.r1_points)
            EarnedPointsUtil.getEarnPoints(data.relianceOneAmount)
        } else {
            pointsType = ConfigUtils.getTaaraWalletName()
            0f
        }
        val totalPoints = EarnedPointsUtil.getRoneOrTaaraPoints(points, EarnedPointsUtil.getEarnPoints(data.taaraBurnedAmount))
        return if (totalPoints > 0f) Triple(true,pointsType, totalPoints) else Triple(false,"", 0f)
    }

    /**
     * Rebuilds the whole summary from the order; the order of the addSummaryRow calls is the order
     * shown on screen.
     */
    override fun setData(orderDetailData: OrderDetailData?) {
        orderDetailContainer.removeAllViews()
        // The container is cleared before this early return, so null data leaves an empty summary
        // rather than stale rows.
        val order = orderDetailData?.cartOrder ?: return
        val orderDetailsTv = TextView(AJIOApplication.getContext())
        val layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, getDP(10), 0, 0)
        orderDetailsTv.setTextStyle(FontsManager.getInstance().getTypeface(AJIOApplication.getContext(), FontsManager.MULI_BOLD), 16f, UiUtils.getColor(R.color.accent_color_10))
        orderDetailsTv.layoutParams = layoutParams
        orderDetailsTv.textOrGone(UiUtils.getString(R.string.order_details))
        orderDetailContainer.addView(orderDetailsTv)
        // Bag total is forced visible even at 0, unlike the saving and charge rows after it.
        addSummaryRow(this, UiUtils.getString(R.string.bag_total), order.totalBag, alwaysShow = true)
        addSummaryRow(this, UiUtils.getString(R.string.bag_savings), order.totalBagSaving, isGreenTxt = true, color = UiUtils.getColor(R.color.accent_color_2))
        val promoText = UiUtils.getString(R.string.promo_savings)
        var totalPromoSaving = 0f
        // Promo savings are summed across entries, skipping null ones; entries of 50 and 30 give
        // an 80 row, and no entries give 0, so no row.
        if (order.entries != null) {
            for (i in order.entries.indices) {
                if (order.entries[i] != null) {
                    totalPromoSaving += Utility.parseFloatValue(order.entries[i].multiItemPromoAmt)
                }
            }
        }
        addSummaryRow(this, promoText, totalPromoSaving, isGreenTxt = true, color = UiUtils.getColor(R.color.accent_color_2))
        addSummaryRow(this, UiUtils.getString(R.string.coupon_savings), parsePriceOrZero(order.voucherAmount), isGreenTxt = true, color = UiUtils.getColor(R.color.accent_color_2))
        addSummaryRow(this, UiUtils.getString(R.string.gift_wrap_cart), parsePriceOrZero(order.giftWrapCharges))
        val priceTax = UiUtils.getString(R.string.applicable_gst)
        val exGst = parsePriceOrZero(order.exclusiveGST)
        addSummaryRow(this, priceTax, exGst)

        val totalPrice = order.totalPriceWithTax
        val deliveryCharges: Price = order.deliveryCost
        val totalOrderTxt = UiUtils.getString(R.string.total_amount_od)
        // Convenience fee, then total amount
        addSummaryRow(this, priceTax, order.convenienceFee?.total?.netAmount ?: 0f, showConvenienceFeeKey = true, convenienceFee = deliveryCharges, convenienceFeeSplitup = order.convenienceFee)
        // The total row is always shown; if formattedValue is empty it shows 0 even when value is
        // present.
        addSummaryRow(this, totalOrderTxt, if (!TextUtils.isEmpty(totalPrice.formattedValue)) parsePriceOrZero(totalPrice) else 0f, textSize = 14f, textStyle = true, alwaysShow = true)

        // These track whether a final paid row is needed, its label and its amount; paidTxt only
        // keeps the total label until a payment case replaces it.
        var isPaidLabelShown = false
        var paidTxt = totalOrderTxt
        var paidAmount = 0f
        // Each deduction below is added here only when it was positive and its row was shown.
        var totalDeduction = 0f
        val creditsUsedAmount = parsePriceOrZero(order.creditsUsedAmount)
        if (creditsUsedAmount > 0) {
            val ajioWallet: String = UiUtils.getString(R.string.ajiowallet)
            addSummaryRow(this, ajioWallet, creditsUsedAmount, isGreenTxt = true, color = UiUtils.getColor(R.color.accent_color_2))
            totalDeduction += creditsUsedAmount
        }
        // The triple's third item is the combined points amount and its second is the matching
        // label; both come from the same order, so the two calls agree.
        val taaraAmount = getTaaraOrR1Points(order).third
        if (taaraAmount > 0) {
            val label = getTaaraOrR1Points(order).second
            addSummaryRow(this,label, taaraAmount, isGreenTxt = true, color = UiUtils.getColor(R.color.accent_color_2))
            totalDeduction += taaraAmount
        }

        // The cashback field is turned into a string and parsed, so it follows the same parse path
        // as the other amounts.
        val redeemed = "${order.redeemedMahaCachBack}"
        val redeemedAmount = Utility.parseFloatValue(redeemed)
        if (redeemedAmount > 0) {
            val mahaCashBack = UiUtils.getString(R.string.jio_mart_mahacashback)
            addSummaryRow(this, mahaCashBack, redeemedAmount, isGreenTxt = true, color = UiUtils.getColor(R.color.accent_color_2))
            totalDeduction += redeemedAmount
        }

        val bankOfferAmt = parsePriceOrZero(order.bankOfferAmt)
        if (bankOfferAmt > 0f) {
            val bankDiscount = UiUtils.getString(R.string.bank_discount)
            addSummaryRow(this, bankDiscount, bankOfferAmt, isGreenTxt = true, color = UiUtils.getColor(R.color.accent_color_2))
            totalDeduction += bankOfferAmt
        }

        // Loyalty points are already a number and are compared directly, without parsing.
        val loyaltyPointAmount = order.loyaltyBurnedPoints
        if (loyaltyPointAmount > 0f) {
            val loyaltyRewardpoints = UiUtils.getString(R.string.loyalty_reward_points)
            addSummaryRow(this, loyaltyRewardpoints, loyaltyPointAmount, isGreenTxt = true, color = UiUtils.getColor(R.color.accent_color_2))
            totalDeduction += loyaltyPointAmount
        }

        // Paid amount is the total minus all deductions, only when the total is positive; a total
        // of 1000 with wallet 200 and bank offer 100 gives 700.
        val orderWithDeductionPrice = parsePriceOrZero(totalPrice)
        paidAmount = orderWithDeductionPrice
        if (orderWithDeductionPrice > 0f) {
            paidAmount -= totalDeduction
            // Lowercased for matching, although both contains checks also ignore case.
            val paymentMode = order.paymentMode.lowercase(Locale.getDefault())
            if (paymentMode.isNotEmpty() && (paymentMode.contains("cod", ignoreCase = true)
                            || paymentMode.contains("cash on delivery", ignoreCase = true))) {
                //label changes if payment mode is COD
                paidTxt = UiUtils.getString(R.string.order_total_paid)
                isPaidLabelShown = true

            } else if (totalDeduction > 0f && paidAmount > 0f) {
                //Part of the total was already covered by the deductions above
                paidTxt = UiUtils.getString(R.string.order_total_paid_already)
                isPaidLabelShown = true
            }
        }
        // A non-COD order with no deductions, or where the deductions reach the total, gets no
        // paid row at all.
        if (isPaidLabelShown) {
            addSummaryRow(this, paidTxt, paidAmount, textSize = 14f, textStyle = true)
        }

    }
}
