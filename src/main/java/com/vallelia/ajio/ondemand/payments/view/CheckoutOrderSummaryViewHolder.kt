/*
 * Binds a cart to an expandable order-summary card in the payment list. The constructor inflates
 * one of three row layouts into a hidden container and looks up each price row inside it. It also
 * makes a tap on the header flip a checkbox, which shows or hides the container and reports open
 * and close events to the listener. setData hands a Cart to configure, which fills each row from
 * the cart and from the order summary shared through InstanceData, hiding most rows whose amount
 * is not positive. configure also totals the credit and the summary's deductions and subtracts
 * them from the tax-inclusive total to show the balance still due.
 */
package com.vallelia.ajio.ondemand.payments.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.payments.listener.OnCheckoutClickListener
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import payment.ril.com.InstanceData
import payment.vallelia.com.ui.viewholder.BasePaymentViewHolder

/**
 * The listener may be null; expanding and collapsing then only change visibility and report no
 * events.
 */
class CheckoutOrderSummaryViewHolder(
    context: Context,
    itemView: View,
    listener: OnCheckoutClickListener?
) : BasePaymentViewHolder(itemView) {

    private var context: Context = context
    /**
     * Set from the constructor argument in init; each use checks it for null before calling it.
     */
    private var onCheckoutClickListener: OnCheckoutClickListener? = null

    lateinit var mainLayout: RelativeLayout
    lateinit var tvTitle: TextView
    lateinit var tvStatus: TextView
    lateinit var checkboxExpand: CheckBox
    /**
     * Holds the inflated summary rows; it starts GONE and is shown only while checkboxExpand is
     * checked.
     */
    lateinit var layoutDynamic: LinearLayout

    /**
     * This field and the row fields after it are found inside the inflated summary layout, not in
     * itemView, so each of the three layouts must define every one of these ids.
     */
    lateinit var rowDiscount: View
    lateinit var discountTv: TextView

    lateinit var rowGiftWrap: View
    lateinit var giftWrapTv: TextView

    lateinit var rowGst: View
    lateinit var gstTv: TextView

    /**
     * Has no row toggle of its own; configure shows "FREE" here when the delivery cost is zero or
     * absent.
     */
    lateinit var deliveryTv: TextView

    lateinit var rowCredit: View
    lateinit var creditTv: TextView

    /**
     * Its wording depends on whether configure takes the credit amount from the cart's prime
     * points or from the order summary's cash.
     */
    lateinit var creditLabel: TextView

    lateinit var rowR1Points: View
    lateinit var r1PointsTv: TextView
    lateinit var r1Label: TextView

    lateinit var rowbankOffer: View
    lateinit var bankOfferTv: TextView

    lateinit var rowLoyalty: View
    lateinit var loyaltyTv: TextView

    lateinit var bagTotalTv: TextView

    /**
     * Shows the tax-inclusive total; configure writes the same text into tvStatus so the collapsed
     * header shows it too.
     */
    lateinit var orderTotalTv: TextView
    /**
     * Shows the tax-inclusive total minus the credit and deductions, floored at zero.
     */
    lateinit var tvBalanceAmt: TextView

    init {

        onCheckoutClickListener = listener

        mainLayout = itemView.findViewById(R.id.checkout_expandable_layout)
        tvTitle = itemView.findViewById(R.id.checkout_expandable_tv_title)
        // The title wording is chosen once, when the holder is built, from the revamp flag.
        if (RevampUtils.isRevampEnabled()) {
            tvTitle.text = "Order Details"
        } else {
            tvTitle.text = "Order Summary"
        }

        tvStatus = itemView.findViewById(R.id.checkout_expandable_tv_status)
        checkboxExpand = itemView.findViewById(R.id.checkout_expandable_checkbox_expand)
        layoutDynamic = itemView.findViewById(R.id.checkout_expandable_layout_dynamic)
        // Collapsed by default, matching the checkbox's unchecked state.
        layoutDynamic.visibility = View.GONE

        // We need to extract data from this View and show it when visible
        val view: View
        // The lux flag takes precedence over the revamp flag; with neither set the default layout
        // is used. Inflating with a null parent means the layout's root layout params are not
        // applied when it is added below.
        if(LuxeUtil.isAfterCartLuxEnabled()){
            view =
            LayoutInflater.from(context).inflate(R.layout.row_checkout_ordersummary_lux, null)
        } else {
            view = if (RevampUtils.isRevampEnabled()) {
                LayoutInflater.from(context).inflate(R.layout.row_checkout_ordersummary_revamp, null)
            }
            else{
                LayoutInflater.from(context).inflate(R.layout.row_checkout_ordersummary, null)
            }
        }
        layoutDynamic.addView(view)

        // Tapping the header only flips the checkbox, so the checkbox listener stays the one place
        // that changes visibility and sends events.
        mainLayout.setOnClickListener { 
            checkboxExpand.isChecked = !checkboxExpand.isChecked
        }

        // Runs only when the checked state actually changes, so each open or close sends exactly
        // one event.
        checkboxExpand.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (onCheckoutClickListener != null) {
                    onCheckoutClickListener!!.pushGAEcommerceEventsEvent("Open", "Order Summary")
                }
                layoutDynamic.visibility = View.VISIBLE
            } else {
                if (onCheckoutClickListener != null) {
                onCheckoutClickListener!!.pushGAEcommerceEventsEvent("Close", "Order Summary")
                }
                layoutDynamic.visibility = View.GONE
            }
        }

        rowDiscount = view.findViewById(R.id.checkout_layout_discount)
        discountTv = view.findViewById(R.id.checkout_tv_discount)

        rowGiftWrap = view.findViewById(R.id.checkout_layout_giftwrap)
        giftWrapTv = view.findViewById(R.id.checkout_tv_giftwrap)

        rowGst = view.findViewById(R.id.checkout_layout_gst)
        gstTv = view.findViewById(R.id.checkout_tv_gst)

        deliveryTv = view.findViewById(R.id.checkout_tv_delivery)

        rowCredit = view.findViewById(R.id.checkout_layout_credit)
        creditTv = view.findViewById(R.id.checkout_tv_credit)

        creditLabel = view.findViewById(R.id.credit_text)

        rowR1Points = view.findViewById(R.id.checkout_layout_credit_r1)
        r1PointsTv = view.findViewById(R.id.checkout_tv_credit_r1)
        r1Label = view.findViewById(R.id.credit_r1_text)

        rowbankOffer = view.findViewById(R.id.checkout_layout_bankOffer)
        bankOfferTv = view.findViewById(R.id.checkout_tv_bankOffer)

        rowLoyalty = view.findViewById(R.id.checkout_layout_loyalty)
        loyaltyTv = view.findViewById(R.id.checkout_tv_loyalty)

        bagTotalTv = view.findViewById(R.id.checkout_tv_bag_total)
        orderTotalTv = view.findViewById(R.id.checkout_tv_total)

        tvBalanceAmt = view.findViewById(R.id.checkout_tv_balance)
    }

    /**
     * Sums three sources: totalBagSaving, the parsed multiItemPromoAmt of each non-null entry, and
     * the voucher value when present. Example: bag saving 200, entries with promos "50" and "30",
     * voucher "100" gives 380. Null entries, a null entry list or a null voucher add nothing.
     */
    private fun getTotalDiscount(cart: Cart): Float {
        val totalBagSaving = cart.totalBagSaving
        var multiItemPromo = 0.0f
        if (cart.entries != null) {
            for (i in cart.entries.indices) {
                if (cart.entries[i] != null) {
                    multiItemPromo += Utility.parseFloatValue(cart.entries[i].multiItemPromoAmt)
                }
            }
        }
        var discount = 0.0f
        if (cart.voucherAmount != null) {
            discount += Utility.parseFloatValue(cart.voucherAmount.value)
        }
        return discount + multiItemPromo + totalBagSaving
    }

    /**
     * A null cart leaves every view as it was. Steps run in order because cartTotal starts from
     * the credit amount chosen further down and then gains the later deductions.
     */
    fun configure(cart: Cart?) {
        if (cart != null) {
            // A zero or negative bag total shows the zero-amount string instead.
            if (cart.bagTotal > 0) {
                bagTotalTv?.text = PriceFormattingUtils.getRsSymbolFormattedString(cart.bagTotal)
            } else {
                bagTotalTv?.text = PriceFormattingUtils.getZeroRsSymbolFormattedString()
            }

            val discount = getTotalDiscount(cart)
            // The summed discount is shown with a minus sign; the row is hidden when the sum is
            // zero or less.
            if (discount > 0) {
                rowDiscount?.visibility = View.VISIBLE
                discountTv?.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(discount)
            } else {
                rowDiscount?.visibility = View.GONE
            }

            val giftWrap = if (cart.giftWrapCharges != null) Utility.parseFloatValue(cart.giftWrapCharges.value) else 0.0f
            if (giftWrap > 0) {
                rowGiftWrap?.visibility = View.VISIBLE
                giftWrapTv?.text = PriceFormattingUtils.getRsSymbolFormattedString(giftWrap)
            } else {
                rowGiftWrap?.visibility = View.GONE
            }

            // When there is no positive GST, the text is reset to zero and the row hidden, so an
            // earlier cart's value does not linger.
            val gst = if (cart.exclusiveGST != null) Utility.parseFloatValue(cart.exclusiveGST.value) else 0.0f
            if (gst > 0) {
                gstTv?.text = PriceFormattingUtils.getRsSymbolFormattedString(gst)
                rowGst?.visibility = View.VISIBLE
            } else {
                gstTv?.text = PriceFormattingUtils.getZeroRsSymbolFormattedString()
                rowGst?.visibility = View.GONE
            }

            val delivery = if (cart.deliveryCost != null) Utility.parseFloatValue(cart.deliveryCost.value) else 0.0f
            if (delivery > 0) {
                deliveryTv?.text = PriceFormattingUtils.getRsSymbolFormattedString(delivery)
            } else {
                deliveryTv?.text = "FREE"
            }

            // Loyalty and bank-offer amounts come from the order summary held by InstanceData, not
            // from the cart, so they reflect whatever that shared object holds when configure
            // runs.
            if (InstanceData.getmInstance().orderSummary != null && InstanceData.getmInstance().orderSummary.loyaltyPoint > 0) {
                rowLoyalty?.visibility = View.VISIBLE
                loyaltyTv?.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(InstanceData.getmInstance().orderSummary.loyaltyPoint)
            } else {
                rowLoyalty?.visibility = View.GONE
            }

            if (InstanceData.getmInstance().orderSummary != null && InstanceData.getmInstance().orderSummary.bankOfferAmt > 0) {
                rowbankOffer?.visibility = View.VISIBLE
                bankOfferTv?.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(InstanceData.getmInstance().orderSummary.bankOfferAmt)
            } else {
                rowbankOffer?.visibility = View.GONE
            }

            // The check is on formattedValue being non-empty, but the text shown is built from the
            // parsed value.
            if (cart.totalPriceWithTax != null && !TextUtils.isEmpty(cart.totalPriceWithTax.formattedValue)) {
                val price = PriceFormattingUtils.getRsSymbolFormattedString(Utility.parseFloatValue(cart.totalPriceWithTax.value))
                orderTotalTv?.text = price
                tvStatus?.text = price
            } else {
                val price = PriceFormattingUtils.getZeroRsSymbolFormattedString()
                orderTotalTv?.text = price
                tvStatus?.text = price
            }

            // When the cart carries a prime-points amount, the label is set to the prime-points
            // wording and that amount becomes the credit.
            var creditAmount: Float =
                if (cart.jioPrimePointsUsedAmount != null) {
                    creditLabel.text = "Jio Prime Points to be redeemed"
                    Utility.parseFloatValue(cart.jioPrimePointsUsedAmount.value)
                } else 0f
            // Wallet amount, when present, replaces the prime points amount
            if (InstanceData.getmInstance().orderSummary != null && InstanceData.getmInstance().orderSummary.ajioCash > 0) {
                creditLabel.text = "AJIO Wallet"
                creditAmount = InstanceData.getmInstance().orderSummary.ajioCash
            }
            // With no positive credit the row is hidden and its text reset to zero.
            if (creditAmount > 0) {
                rowCredit.visibility = View.VISIBLE
                creditTv.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(creditAmount)
            } else {
                creditTv.text = PriceFormattingUtils.getZeroRsSymbolFormattedString()
                rowCredit.visibility = View.GONE
            }

            // Gathers the amounts taken off the total before payment: the credit, then r1Points,
            // the bank offer and loyalty points. The discount, gift wrap, GST and delivery are not
            // added here.
            var cartTotal = creditAmount

            // Shows the r1Points row and adds its amount to cartTotal only when the summary exists
            // and the points are positive.
            if (InstanceData.getmInstance().orderSummary != null && InstanceData.getmInstance().orderSummary.r1Points > 0) {
                InstanceData.getmInstance().orderSummary.r1Points.let {
                    rowR1Points.visible()
                    r1Label.text = "RelianceOne Points"
                    r1PointsTv.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(it)
                    InstanceData.getmInstance().orderSummary.r1Points
                    cartTotal += InstanceData.getmInstance().orderSummary.r1Points
                    it + InstanceData.getmInstance().orderSummary.r1Points
                }
            } else {
                rowR1Points.gone()
            }

            // The bank-offer and loyalty rows are set again here, and their positive amounts are
            // added to cartTotal; a missing summary hides both.
            if (InstanceData.getmInstance().orderSummary != null) {
                if (InstanceData.getmInstance().orderSummary.bankOfferAmt > 0) {
                    bankOfferTv?.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(InstanceData.getmInstance().orderSummary.bankOfferAmt)
                    rowbankOffer?.visibility = View.VISIBLE
                    cartTotal += InstanceData.getmInstance().orderSummary.bankOfferAmt
                } else {
                    rowbankOffer?.visibility = View.GONE
                }
                if (InstanceData.getmInstance().orderSummary.loyaltyPoint > 0) {
                    loyaltyTv?.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(InstanceData.getmInstance().orderSummary.loyaltyPoint)
                    rowLoyalty?.visibility = View.VISIBLE
                    cartTotal += InstanceData.getmInstance().orderSummary.loyaltyPoint
                } else {
                    rowLoyalty?.visibility = View.GONE
                }
            } else {
                rowbankOffer?.visibility = View.GONE
                rowLoyalty?.visibility = View.GONE
            }
            val totalPrice: Float = if (cart.totalPriceWithTax != null) Utility.parseFloatValue(cart.totalPriceWithTax.value) else 0f
            // Example: total 1000, wallet 300, r1Points 100, bank offer 50, loyalty 0 gives
            // cartTotal 450 and a balance of 550. If deductions reach 1200 the balance is -200,
            // and the zero string is shown.
            val balanceAmt: Float = totalPrice - cartTotal
            if (balanceAmt >= 0) {
                tvBalanceAmt?.text = PriceFormattingUtils.getRsSymbolFormattedString(balanceAmt)
            } else {
                tvBalanceAmt?.text = PriceFormattingUtils.getZeroRsSymbolFormattedString()
            }
        }
    }

    /**
     * Entry point from the base holder; anything other than a Cart, null included, is ignored.
     */
    override fun setData(data: Any?) {
        if (data is Cart) {
            configure(data as Cart)
        }
    }
}
