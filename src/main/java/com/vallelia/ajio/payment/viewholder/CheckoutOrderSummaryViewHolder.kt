/*
 * Renders the checkout's collapsible amount-payable card. Its header shows the net payable amount,
 * and its body lists the bag total, savings, charges, wallet credits and an optional
 * convenience-fee breakdown. The constructor looks up every row view once and starts with the body
 * hidden; clicking the header flips the expand checkbox, whose listener (installed in setData)
 * shows or hides the body and records the state on the row's RvData. setData first calls configure
 * with the cart to fill the price rows from the Cart and from the PaymentInfoProvider's tenant
 * order summary and net payable. It then builds the convenience-fee section from the provider's
 * price-split response, which can replace the default delivery row and, when a COD fee exists,
 * overwrite the total that configure wrote, so configure must run first.
 */
package com.vallelia.ajio.payment.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.payment.listener.OnCheckoutClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.ConvenienceFee
import com.vallelia.ajio.services.data.Cart.isFeeCharged
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.setHeading
import com.vallelia.ajio.utility.visible

/**
 * Holds the card for one RvData item; the constructor context is used only to inflate wallet
 * credit rows, while the convenience-fee rows are inflated from the application context.
 */
class CheckoutOrderSummaryViewHolder(
        private val context: Context?,
        itemView: View,
        val onCheckoutClickListener: OnCheckoutClickListener,
        private val paymentInfoProvider: PaymentInfoProvider
) : BasePaymentViewHolder(itemView) {

    private val analyticsEvents = AnalyticsManager.getInstance().newCustomEventsRevamp
    /**
     * Expand toggle whose checked state mirrors RvData.isSelected and drives summaryLayout
     * visibility; until setData installs its listener, toggling it changes nothing visible.
     */
    val expandCheckBox: CheckBox
    /**
     * Header value visible while collapsed; always set to the same clamped net payable as
     * balanceText.
     */
    private val statusText: TextView
    /**
     * Body holding all price rows; starts GONE and is shown only while expandCheckBox is checked.
     */
    private val summaryLayout: View
    /**
     * Default delivery-charge row; setData makes it visible on every bind and hides it only when
     * the convenience fee carries a delivery part, so a reused holder does not keep a stale hidden
     * state.
     */
    private val deliveryLayout: RelativeLayout
    private val bagSavingLayout: View
    private val discountText: TextView
    private val promoSavingLayout: View
    private val promoText: TextView
    private val couponSavingLayout: View
    private val couponText: TextView
    private val giftWrapLayout: View
    private val giftWrapText: TextView
    private val gstLayout: View
    private val gstText: TextView
    private val deliveryText: TextView
    /**
     * Container for one inflated row per wallet with a positive amount, emptied and refilled on
     * each configure call.
     */
    private val creditLayout: LinearLayout
    private val bankOfferLayout: View
    private val bankOfferText: TextView
    private val loyaltyLayout: View
    private val loyaltyText: TextView
    private val bagTotalHeaderText: TextView
    private val bagTotalText: TextView
    private val totalText: TextView
    private val balanceText: TextView
    /**
     * Host for the single inflated convenience-fee container; cleared before each add so rebinding
     * does not stack copies.
     */
    private val convenienceFeeLayout: LinearLayout

    init {
        val layout = itemView.findViewById<RelativeLayout>(R.id.checkout_expandable_layout)
        itemView.findViewById<TextView>(R.id.checkout_expandable_tv_title).text = UiUtils.getString(R.string.amount_payable_txt)
        layout.setHeading()
        statusText = itemView.findViewById(R.id.checkout_expandable_tv_status)
        expandCheckBox = itemView.findViewById(R.id.checkout_expandable_checkbox_expand)
        summaryLayout = itemView.findViewById(R.id.checkout_summary_expandable_layout)
        // Collapsed by default; only the checkbox listener set in setData reveals it.
        summaryLayout.visibility = View.GONE

        // The whole header acts as the toggle; flipping the checkbox fires its change listener,
        // which does the actual show or hide.
        layout.setOnClickListener { expandCheckBox.isChecked = !expandCheckBox.isChecked }

        // The remaining rows are searched only within the body subtree rather than the whole item
        // view.
        bagSavingLayout = summaryLayout.findViewById(R.id.checkout_layout_bag_saving)
        discountText = summaryLayout.findViewById(R.id.checkout_tv_discount)
        promoSavingLayout = summaryLayout.findViewById(R.id.checkout_layout_promo_saving)
        promoText = summaryLayout.findViewById(R.id.checkout_tv_promo)
        couponSavingLayout = summaryLayout.findViewById(R.id.checkout_layout_coupon_saving)
        couponText = summaryLayout.findViewById(R.id.checkout_tv_coupon)
        giftWrapLayout = summaryLayout.findViewById(R.id.checkout_layout_giftwrap)
        giftWrapText = summaryLayout.findViewById(R.id.checkout_tv_giftwrap)
        gstLayout = summaryLayout.findViewById(R.id.checkout_layout_gst)
        gstText = summaryLayout.findViewById(R.id.checkout_tv_gst)
        deliveryText = summaryLayout.findViewById(R.id.checkout_tv_delivery)
        creditLayout = summaryLayout.findViewById(R.id.checkout_layout_credit)
        bankOfferLayout = summaryLayout.findViewById(R.id.checkout_layout_bankOffer)
        bankOfferText = summaryLayout.findViewById(R.id.checkout_tv_bankOffer)
        loyaltyLayout = summaryLayout.findViewById(R.id.checkout_layout_loyalty)
        loyaltyText = summaryLayout.findViewById(R.id.checkout_tv_loyalty)
        bagTotalHeaderText = summaryLayout.findViewById(R.id.checkout_tv_bag_total_header)
        bagTotalText = summaryLayout.findViewById(R.id.checkout_tv_bag_total)
        totalText = summaryLayout.findViewById(R.id.checkout_tv_total)
        balanceText = summaryLayout.findViewById(R.id.checkout_tv_balance)
        convenienceFeeLayout = summaryLayout.findViewById(R.id.convenience_fee_cart_summary_view)
        deliveryLayout = summaryLayout.findViewById(R.id.checkout_layout_delivery)
    }

    /**
     * Fills every price row from the cart and the provider. Savings use the negative formatter,
     * extra-charge rows hide when their amount is zero or less, and delivery shows FREE instead of
     * hiding. A null cart returns at once and leaves all rows as previously bound.
     */
    fun configure(cart: Cart?) {
        if (cart == null) return
        cart.let { it ->
            if (it.bagTotal > 0.0f) {
                bagTotalText.text = PriceFormattingUtils.getRsSymbolFormattedString(cart.bagTotal)
                // The header says freebies are included only when the GWP feature flag is on and
                // at least one entry is a gift product; a null entries list counts as none because
                // the any() result is compared with true.
                val isFreebieIncluded = if (Utility.isGWPFeatureEnabledNonStore() && cart.entries?.any { it.isGiftProduct } == true) true else false
                if (isFreebieIncluded) {
                    bagTotalHeaderText.text = UiUtils.getString(R.string.bag_total_freebies_included)
                } else {
                    bagTotalHeaderText.text = UiUtils.getString(R.string.bag_total)
                }
            } else {
                bagTotalText.text = PriceFormattingUtils.getZeroRsSymbolFormattedString()
            }
            // bag saving
            if (cart.totalBagSaving > 0.0f) {
                bagSavingLayout.visibility = View.VISIBLE
                discountText.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(cart.totalBagSaving)
            } else {
                bagSavingLayout.visibility = View.GONE
            }
            // promo saving
            var productDiscount = 0.0f
            // Promo saving is the sum of each non-null entry's parsed multiItemPromoAmt, e.g.
            // entries with 50 and 25.5 give a row showing minus 75.5.
            if (cart.entries != null) {
                for (i in cart.entries?.indices!!) {
                    if (cart.entries!![i] != null) {
                        productDiscount += Utility.parseFloatValue(cart.entries!![i].multiItemPromoAmt)
                    }
                }
            }
            if (productDiscount > 0.0f) {
                promoSavingLayout.visibility = View.VISIBLE
                promoText.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(productDiscount)
            } else {
                promoSavingLayout.visibility = View.GONE
            }
            // coupon saving
            var couponDiscount = 0.0f
            // Coupon saving comes only from the cart's voucherAmount value; a missing voucher
            // leaves it at 0 and hides the row.
            if (cart.voucherAmount != null) {
                couponDiscount += Utility.parseFloatValue(cart.voucherAmount.value)
            }
            if (couponDiscount > 0.0f) {
                couponSavingLayout.visibility = View.VISIBLE
                couponText.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(couponDiscount)
            } else {
                couponSavingLayout.visibility = View.GONE
            }
            // gift wrap
            var giftWrapTotal = 0.0f
            if (cart.giftWrapCharges != null) {
                giftWrapTotal = Utility.parseFloatValue(cart.giftWrapCharges.value)
            }
            if (giftWrapTotal > 0.0f) {
                giftWrapLayout.visibility = View.VISIBLE
                giftWrapText.text = PriceFormattingUtils.getRsSymbolFormattedString(giftWrapTotal)
            } else {
                giftWrapLayout.visibility = View.GONE
            }

            // GST
            var totalGst = 0f
            if (cart.exclusiveGST != null) {
                totalGst = Utility.parseFloatValue(cart.exclusiveGST.value)
            }

            // When there is no GST the text is reset to the zero amount as well as the row being
            // hidden.
            if (totalGst > 0) {
                gstText.text = PriceFormattingUtils.getRsSymbolFormattedString(totalGst)
                gstLayout.visibility = View.VISIBLE
            } else {
                gstText.text = PriceFormattingUtils.getZeroRsSymbolFormattedString()
                gstLayout.visibility = View.GONE
            }

            // delivery cost
            var totalDelivery = 0f
            if (cart.deliveryCost != null) {
                totalDelivery = Utility.parseFloatValue(cart.deliveryCost.value)
            }
            // The delivery row is never hidden here; a missing or zero cost is shown as the
            // literal FREE.
            if (totalDelivery > 0.0f) {
                deliveryText.text = PriceFormattingUtils.getRsSymbolFormattedString(totalDelivery)
            } else {
                deliveryText.text = "FREE"
            }

            // loyalty point
            val loyaltyPoint = paymentInfoProvider.tenantResponse?.orderSummary?.loyaltyPoint ?: 0f
            if (loyaltyPoint > 0) {
                loyaltyLayout.visibility = View.VISIBLE
                loyaltyText.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(paymentInfoProvider.tenantResponse?.orderSummary?.loyaltyPoint ?: 0f)
            } else {
                loyaltyLayout.visibility = View.GONE
            }

            // bank offer
            val bankOffer = paymentInfoProvider.tenantResponse?.orderSummary?.bankOfferAmt ?: 0f

            if (bankOffer > 0) {
                bankOfferLayout.visibility = View.VISIBLE
                bankOfferText.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(paymentInfoProvider.tenantResponse?.orderSummary?.bankOfferAmt ?: 0f)
            } else {
                bankOfferLayout.visibility = View.GONE
            }

            // total
            if (cart.totalPriceWithTax != null && !TextUtils.isEmpty(cart.totalPriceWithTax.formattedValue)) {
                // The total is shown only when the formatted value is non-empty, but the number
                // displayed is parsed from the raw value rather than the formatted string; the COD
                // branch in setData may overwrite it.
                totalText.text = PriceFormattingUtils.getRsSymbolFormattedString(Utility.parseFloatValue(cart.totalPriceWithTax.value))
            } else {
                totalText.text = PriceFormattingUtils.getZeroRsSymbolFormattedString()
            }

            // credit
            creditLayout.visibility = View.GONE
            // Clearing before re-adding keeps rows from accumulating across binds; the container
            // stays GONE unless some wallet amount is positive.
            creditLayout.removeAllViews()
            paymentInfoProvider.tenantResponse?.orderSummary?.let { orderSummary ->
                orderSummary.internalWalletAmountList?.let { walletList ->
                    walletList.forEach { listItem ->
                        if (listItem.amount > 0) {
                            creditLayout.visibility = View.VISIBLE
                            // Inflated without a parent, so the row has no layout params until
                            // addView assigns LinearLayout defaults; that is why the params are
                            // read and cast only after addView.
                            val amountView = LayoutInflater.from(context).inflate(R.layout.row_order_summary_internal_wallet, null)
                            val creditNameText = amountView.findViewById<TextView>(R.id.credit_text)
                            val creditAmountText = amountView.findViewById<TextView>(R.id.checkout_tv_credit)
                            creditNameText.text = listItem.name
                            creditAmountText.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(listItem.amount)
                            creditLayout.addView(amountView)
                            val layoutParams = amountView.layoutParams as LinearLayout.LayoutParams
                            // Puts a 10 dp gap above each wallet row.
                            layoutParams.topMargin = Utility.dpToPx(10)
                            amountView.layoutParams = layoutParams
                        }
                    }
                }
            }

            // Final pass over loyalty and bank offer from the same order summary: positive amounts
            // are shown with a minus sign and otherwise the rows hide, and with no tenant order
            // summary both are hidden.
            paymentInfoProvider.tenantResponse?.orderSummary?.let { orderSummary ->
                if ((orderSummary.bankOfferAmt ?: 0f) > 0) {
                    bankOfferText.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(orderSummary.bankOfferAmt ?: 0f)
                    bankOfferLayout.visibility = View.VISIBLE
                } else {
                    bankOfferLayout.visibility = View.GONE
                }

                if ((orderSummary.loyaltyPoint ?: 0f) > 0) {
                    loyaltyText.text = PriceFormattingUtils.getNegativeRsSymbolFormattedString(orderSummary.loyaltyPoint ?: 0f)
                    loyaltyLayout.visibility = View.VISIBLE
                } else {
                    loyaltyLayout.visibility = View.GONE
                }
            } ?: let {
                bankOfferLayout.visibility = View.GONE
                loyaltyLayout.visibility = View.GONE
            }

            // amount payable
            if (paymentInfoProvider.netPayable >= 0f) {
                // Net payable comes from the provider rather than the cart; a negative value such
                // as -20 is shown as zero in both the body and the header.
                balanceText.text = PriceFormattingUtils.getRsSymbolFormattedString(paymentInfoProvider.netPayable)
                statusText.text = PriceFormattingUtils.getRsSymbolFormattedString(paymentInfoProvider.netPayable)
            } else {
                balanceText.text = PriceFormattingUtils.getZeroRsSymbolFormattedString()
                statusText.text = PriceFormattingUtils.getZeroRsSymbolFormattedString()
            }
        }
    }

    /**
     * Binds one RvData row. Only a Cart firstArg fills the price rows and supplies the cart-level
     * convenience fee used as a fallback below; any other type leaves the price rows untouched,
     * while the expand state and convenience-fee section are bound in every case.
     */
    fun setData(rvData: RvData) {
        val firstArg = rvData.firstArg
        var convenienceFee: ConvenienceFee? = null
        if (firstArg is Cart) {
            configure(firstArg)
            convenienceFee = firstArg.convenienceFee
        }
        // The listener is installed before the stored checked state is restored, so the assignment
        // below runs it and syncs body visibility. CompoundButton fires only on an actual change,
        // so if the checkbox already holds that value the body keeps its current visibility.
        expandCheckBox.setOnCheckedChangeListener { _, isChecked ->
            rvData.isSelected = isChecked
            summaryLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        expandCheckBox.isChecked = rvData.isSelected

        // Reset to visible on every bind; the delivery part of the convenience fee hides it again
        // below.
        deliveryLayout.visible()
        val convenienceFeeEnabled = paymentInfoProvider.convenienceFeeInitializer.isConvenienceFeeEnabled()
        // With the feature off, or with no price-split response, the convenience-fee host is
        // hidden.
        if (convenienceFeeEnabled) {

            val priceSplitupResponse = paymentInfoProvider.priceValidation?.priceSplitup
            priceSplitupResponse?.let { priceSplitup ->

                val responseConvenienceFee = priceSplitup.convenienceFee
                // A COD fee whose charged flag is still unset gets one here. When the fraud engine
                // returned a COHORT_COD_FEE result, the flag becomes true only for the action
                // BAD_COHORT_COD_FEE and otherwise stays null; without that result, the cart's COD
                // cohort decides through isFeeCharged.
                if (responseConvenienceFee?.COD != null && responseConvenienceFee.COD?.isFeeCharged == null) {
                    paymentInfoProvider.tenantResponse?.fraudEngineResponseDetails?.result?.COHORT_COD_FEE?.let {
                        if (it.action == "BAD_COHORT_COD_FEE") {
                            responseConvenienceFee.COD?.isFeeCharged = true
                        }
                    } ?: run {
                        responseConvenienceFee.COD?.isFeeCharged = isFeeCharged(convenienceFee?.cod?.cohort) // to set value from cart response in case of fraudEngineResponseDetails is null
                    }

                }
                // The RVP, delivery and total flags are filled the same way from the matching cart
                // cohort. These writes go into the object held by the provider's price validation,
                // so once a flag is set, later binds skip it.
                if (responseConvenienceFee?.RVP?.isFeeCharged == null) {
                    responseConvenienceFee?.RVP?.isFeeCharged = isFeeCharged(convenienceFee?.rvp?.cohort)
                }
                if (responseConvenienceFee?.delivery?.isFeeCharged == null) {
                    responseConvenienceFee?.delivery?.isFeeCharged = isFeeCharged(convenienceFee?.delivery?.cohort)
                }
                if (responseConvenienceFee?.total?.isFeeCharged == null) {
                    responseConvenienceFee?.total?.isFeeCharged = isFeeCharged(convenienceFee?.total?.cohort)
                }
                // The section is shown when at least one of delivery, COD or RVP exists; a total
                // part alone is not enough.
                if (responseConvenienceFee == null || (responseConvenienceFee.delivery == null && responseConvenienceFee.COD == null && responseConvenienceFee.RVP == null)) {
                    convenienceFeeLayout.gone()
                } else {
                    convenienceFeeLayout.visible()
                    val convenienceFeeInitializer = paymentInfoProvider.convenienceFeeInitializer
                    // Luxe mode chooses both the row layout and an underlined info label;
                    // inflation uses the application context rather than the holder's context.
                    val containerView = if (LuxeUtil.isLuxeEnabled()) {
                        LayoutInflater.from(AJIOApplication.context)
                                .inflate(R.layout.row_order_summary_convenience_fee_luxe, null)
                    } else {
                        LayoutInflater.from(AJIOApplication.context)
                                .inflate(R.layout.row_order_summary_convenience_fee_ajio, null)
                    }
                    val txtConvenienceFee = containerView.findViewById<AjioTextView>(R.id.convenience_fee_title_tv)
                    txtConvenienceFee.text = convenienceFeeInitializer.getConvenienceFeeTitle()
                    val txtConvenienceInfo = containerView.findViewById<AjioTextView>(R.id.convenience_fee_info_tv)
                    if (LuxeUtil.isLuxeEnabled()) {
                        UiUtils.makeWholeTextViewUnderlined(txtConvenienceInfo, convenienceFeeInitializer.convenienceInfoLabel)
                    } else {
                        txtConvenienceInfo.text = convenienceFeeInitializer.convenienceInfoLabel
                    }
                    // Tapping the info label passes the whole fee object, including the flags just
                    // filled, to the click listener.
                    txtConvenienceInfo.setOnClickListener {
                        onCheckoutClickListener.onWhatsConvFeeClick(responseConvenienceFee)
                    }

                    responseConvenienceFee.delivery?.let {
                        val deliveryFeeLayout = containerView.findViewById<View>(R.id.delivery_fee_layout)
                        UiUtils.showStrikeFreeText(deliveryFeeLayout, convenienceFeeInitializer.deliveryFeeLabel, it.netAmount, it.amount)
                        deliveryFeeLayout.visible()
                        deliveryLayout.gone() // deliveryLayout is AJIO default layout for showing delivery charges, 
                        // it's set to Gone if shipping charges are moved to convenience fee layout
                    }
                    responseConvenienceFee.RVP?.let {
                        // amount is overwritten with netAmount first, so the platform fee row
                        // receives equal values for both amounts; the write lands in the shared
                        // response object.
                        it.amount = it.netAmount
                        val platFormConvFeeLayout = containerView.findViewById<View>(R.id.platform_fee_layout)
                        platFormConvFeeLayout.visible()
                        UiUtils.showStrikeFreeText(platFormConvFeeLayout, convenienceFeeInitializer.platformConvenienceFeeLabel, it.netAmount, it.amount)
                    }
                    responseConvenienceFee.COD?.let {
                        val codFeeLayout = containerView.findViewById<View>(R.id.cod_fee_layout)
                        codFeeLayout.visible()
                        // When a COD fee exists, the split's totalAmount replaces the total that
                        // configure set. It is converted to a Float, printed and parsed back, e.g.
                        // 1299 becomes the string 1299.0 and then 1299.0f.
                        priceSplitup.totalAmount?.let {
                            val ftotalAmount: Float = Utility.parseFloatValue(it.toFloat().toString())
                            totalText.text = PriceFormattingUtils.getRsSymbolFormattedString(ftotalAmount)
                        }
                        UiUtils.showStrikeFreeText(codFeeLayout, convenienceFeeInitializer.cashOnDeliveryFeeLabel, it.netAmount, it.amount);
                    }

                    // Only one container is kept: any earlier one is removed before the fresh one
                    // is added.
                    convenienceFeeLayout.removeAllViews()
                    convenienceFeeLayout.addView(containerView)
                }
            } ?: let {
                convenienceFeeLayout.gone()
            }
        } else {
            convenienceFeeLayout.gone()
        }
    }
}
