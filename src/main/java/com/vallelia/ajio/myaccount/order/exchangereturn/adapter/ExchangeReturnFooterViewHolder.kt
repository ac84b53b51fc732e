/*
 * Builds the footer of the exchange/return list from ReturnOrderItemDetails. The footer offers
 * store credit or bank transfer as the refund option, takes account and IFSC entry with format
 * checks, and shows the computed total refund with convenience-fee details. setData drives the
 * layout: it sets which options show, mutates the shared details object's selection flags,
 * attaches the radio listener, then sums the prorated prices, fees and bank promo of the confirmed
 * entries into totalOrderValue and the refund text. The IFSC methods split the work:
 * isIfscCodeValid/isIfscCodeValidNoEvent only write error text, validateIfscCodeValid toggles
 * visibility, and setIfscResponse renders a lookup result.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioEditText
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.launch.utils.customPrintStackTrace
import com.vallelia.ajio.myaccount.order.exchangereturn.RefundOptionsCheckListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.IfscResponse
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import unnamed.AppUtils2
import unnamed.ClickDispatcher
import unnamed.ReadPolicyClickListener
import unnamed.RefundOptionsCheckedListener

/**
 * Holds every footer view, looked up once in init. The shared ReturnOrderItemDetails is read and
 * written by setData. IFSC format failures are reported to mRefundOptionsCheckListener.
 */
class ExchangeReturnFooterViewHolder(
    private val activity: AppCompatActivity,
    itemView: View,
    private val returnOrderItemDetails: ReturnOrderItemDetails,
    val mRefundOptionsCheckListener: RefundOptionsCheckListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Whole-string match against uppercase letters and digits only, so any lowercase letter, space
     * or symbol fails.
     */
    val SPECIAL_CHAR: Regex
    /**
     * Used with matches(), which needs a full match, on the first four characters, so those four
     * must all be uppercase letters.
     */
    val FIRST_FOUR_CHAR: Regex
    /**
     * Exactly 11 characters: four uppercase letters, then seven uppercase letters or digits.
     */
    val VALID_IFSC: Regex
    private val refundOptionsGroup: RadioGroup
    private val storeCreditsButton: RadioButton
    private val bankTransferButton: RadioButton
    var accountNumberView: AjioEditText
    var confirmAccountNumberView: AjioEditText
    var ifscCodeView: AjioEditText
    var ifscInfoTv: AjioTextView
    var whatIsIfsc: AjioTextView
    var ifscVerified: View
    var confirmAccountNumberErrorView: AjioTextView
    var accountNumberErrorView: AjioTextView
    var ifsccodeErrorView: AjioTextView
    private val storeCreditsMessageView: AjioTextView
    private val bankTransferDetailsLayout: LinearLayout
    private val refundOptionsContainer: LinearLayout
    private val refundMessageLayout: ConstraintLayout
    private val refundBreakupTv: AjioTextView
    private val refundAmountTv: AjioTextView
    private val readPolicyTv: AjioTextView
    private val convenienceFeeTv: AjioTextView
    /**
     * Running refund total, reset to zero and rebuilt on every setData call, so it only reflects
     * the latest bind.
     */
    var totalOrderValue = initialValue.toFloat()
    private val convenienceFeeLayout: LinearLayout

    init {
        SPECIAL_CHAR = Regex("^[A-Z0-9]*$")
        FIRST_FOUR_CHAR = Regex("^[A-Z]{4}")
        VALID_IFSC = Regex("^[A-Z]{4}[A-Z0-9]{7}$")
        refundOptionsGroup = itemView.findViewById(R.id.rg_refund_options)
        storeCreditsButton = itemView.findViewById(R.id.rb_ajiostorecredits)
        bankTransferButton = itemView.findViewById(R.id.rb_banktransfer)
        accountNumberView = itemView.findViewById(R.id.et_refund_accountnumber)
        confirmAccountNumberView = itemView.findViewById(R.id.et_refund_confirmaccountnumber)
        ifscCodeView = itemView.findViewById(R.id.et_refund_ifsccode)
        ifscInfoTv = itemView.findViewById(R.id.tv_ifsc_info)
        whatIsIfsc = itemView.findViewById(R.id.what_is_ifsc)
        ifscVerified = itemView.findViewById(R.id.layout_ifsc_verified)
        confirmAccountNumberErrorView = itemView.findViewById(R.id.tv_confirmaccountnumber_error)
        accountNumberErrorView = itemView.findViewById(R.id.tv_accountnumber_error)
        ifsccodeErrorView = itemView.findViewById(R.id.tv_ifsccode_blank_error)
        storeCreditsMessageView = itemView.findViewById(R.id.tv_ajiostorecredits_message)
        bankTransferDetailsLayout = itemView.findViewById(R.id.bank_transfer_details_layout)
        refundOptionsContainer = itemView.findViewById(R.id.refund_options_container)
        refundMessageLayout = itemView.findViewById(R.id.cl_refund_msg)
        refundBreakupTv = itemView.findViewById(R.id.tv_refund_breakup)
        refundAmountTv = itemView.findViewById(R.id.tv_refund_amount)
        readPolicyTv = itemView.findViewById(R.id.id_read_policy)
        convenienceFeeTv = itemView.findViewById(R.id.id_convenience_fee)
        convenienceFeeLayout = itemView.findViewById(R.id.li_convenience_fee)
    }

    /**
     * Sets the store-credit explanation text. Bold, colour and click spans all run from the first
     * "Know more" to the end of the text. LinkMovementMethod is what lets the text view route taps
     * to the ClickableSpan.
     */
    private fun setupStoreCreditsMessage() {
        val styledText: CharSequence
        // The radio label is replaced only when the wallet-retire flag is on; otherwise the
        // layout's own label stays.
        if (ConfigUtils.getShouldRetireRcsWallet()) {
            val radioText = UiUtils.getString(R.string.ajiostorecredits_nt)
            storeCreditsButton.text = radioText
        }
        if (ConfigUtils.getShouldRetireRcsWallet()) {
            styledText = UiUtils.fromHtmlCompact(ConfigUtils.getRcsRetireAjioWalletDesc())
        } else {
            styledText = UiUtils.getString(R.string.ajio_store_credits_new_message)
        }
        val spannableStringBuilder = SpannableStringBuilder(styledText)

        // Create the span and set on the spannable string builder
        val uriLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }

        spannableStringBuilder.setSpan(
            uriLink,
            styledText.indexOf("Know more"),
            styledText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        val boldSpan = StyleSpan(Typeface.BOLD)
        val colorSpan = ForegroundColorSpan(
            UiUtils.getColor(R.color.accent_color_4)
        )
        spannableStringBuilder.setSpan(
            boldSpan,
            styledText.indexOf("Know more"),
            styledText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            colorSpan,
            styledText.indexOf("Know more"),
            styledText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Apply the modified span string
        storeCreditsMessageView.movementMethod = LinkMovementMethod.getInstance()
        storeCreditsMessageView.text = spannableStringBuilder
    }

    /**
     * Runs the checks in order and keeps only the first failure's message. It writes the error
     * text but not its visibility. Example: "ABCD-123456" passes length and first-four, then fails
     * SPECIAL_CHAR on '-'. "ABCD01234567" (12 chars) passes the first three checks and fails only
     * VALID_IFSC.
     */
    fun isIfscCodeValid(): Boolean {
        var validCode = true
        val ifscCode = ifscCodeView.text.toString().trim()
        var eventMessage = ""
        // The length check comes first so subSequence(0, 4) below cannot run on a shorter string.
        if (ifscCode.length < 11) {
            validCode = false
            ifsccodeErrorView.text = "IFSC code should be 11 characters long"
            eventMessage = "IFSC Code :  IFSC code should be 11 characters long"
        } else if (!ifscCode.subSequence(0, 4).matches(FIRST_FOUR_CHAR)) {
            validCode = false
            ifsccodeErrorView.text = "First 4 characters should have only alphabets"
            eventMessage = "IFSC Code :  first 4 characters should have only alphabets"
        } else if (!ifscCode.matches(SPECIAL_CHAR)) {
            validCode = false
            ifsccodeErrorView.text = "Allowed characters are A-Z,0-9"
            eventMessage = "IFSC Code :  allowed characters are A-Z,0-9"
        } else if (!ifscCode.matches(VALID_IFSC)) {
            validCode = false
            ifsccodeErrorView.text = "Please enter a valid format IFSC code"
            eventMessage = "IFSC Code : please enter a valid format IFSC code"
        }

        // eventMessage stays blank only when every check passed, so the listener hears only about
        // failures.
        if (!eventMessage.isBlank())
            mRefundOptionsCheckListener.sendIfscEvent(eventMessage, ifscCode)

        return validCode
    }

    /**
     * Same check order and messages as isIfscCodeValid, but it sends no event to the listener.
     */
    fun isIfscCodeValidNoEvent(): Boolean {
        var validCode = true
        val ifscCode = ifscCodeView.text.toString().trim()
        if (ifscCode.length < 11) {
            validCode = false
            ifsccodeErrorView.text = "IFSC code should be 11 characters long"
        } else if (!ifscCode.subSequence(0, 4).matches(FIRST_FOUR_CHAR)) {
            validCode = false
            ifsccodeErrorView.text = "First 4 characters should have only alphabets"
        } else if (!ifscCode.matches(SPECIAL_CHAR)) {
            validCode = false
            ifsccodeErrorView.text = "Allowed characters are A-Z,0-9"
        } else if (!ifscCode.matches(VALID_IFSC)) {
            validCode = false
            ifsccodeErrorView.text = "Please enter a valid format IFSC code"
        }

        return validCode
    }

    fun refundBreakUpView(returnOrderItemDetails: ReturnOrderItemDetails, activity: AppCompatActivity) {
        // Installs a ClickDispatcher built from the passed details and activity as the breakup
        // text's click listener. setData only toggles this view's visibility.
        refundBreakupTv.setOnClickListener(ClickDispatcher(returnOrderItemDetails, activity, 29))
    }

    /**
     * First configures the refund-option radios and message from the details object, then computes
     * and shows the refund amount and fee views. firstTime is only passed on to the radio
     * listener.
     */
    fun setData(firstTime: Boolean) {
        returnOrderItemDetails.let {
            if (returnOrderItemDetails.refundOptions != null && it.refundOptions.size != 0) {
                // The selected option is cleared on every bind; the checked-change listener
                // attached below is what can set it again.
                it.selectedRefundOption = ""
                refundOptionsContainer.visibility = View.VISIBLE
                refundMessageLayout.gone()
                if (it.refundOptions.contains("storeCredit")) {
                    storeCreditsButton.visibility = View.VISIBLE
                    setupStoreCreditsMessage()
                } else {
                    storeCreditsButton.visibility = View.GONE
                }
                // Bank transfer shows only when the IMPS config flag is on and the option is
                // offered. Whenever it shows it is also marked selected, so it gets pre-checked
                // below.
                val isIMPSEnabled = AppUtils2.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enableIMPS")
                if (isIMPSEnabled) {
                    if (it.refundOptions.contains("bankTransfer")) {
                        bankTransferButton.visibility = View.VISIBLE
                        it.isRefundToBankSelected = true
                    } else {
                        bankTransferButton.visibility = View.GONE
                        it.isRefundToBankSelected = false
                    }
                } else {
                    bankTransferButton.visibility = View.GONE
                    it.isRefundToBankSelected = false
                }
                // Clearing before the new listener is attached keeps the reset from reaching it.
                // The check() calls after it do notify the new listener.
                refundOptionsGroup.clearCheck()
                refundOptionsGroup.setOnCheckedChangeListener(RefundOptionsCheckedListener(this, firstTime))
                if (it.isRefundToBankSelected) {
                    refundOptionsGroup.check(R.id.rb_banktransfer)
                } else if (returnOrderItemDetails.isAjioStoreCreditsSelected) {
                    refundOptionsGroup.check(R.id.rb_ajiostorecredits)
                }
            } else {
                refundOptionsContainer.visibility = View.GONE
                refundMessageLayout.visible()
            }
            if (!AppUtils.isOrderConvenienceFeeMasterEnabled()) {
                convenienceFeeLayout.gone()
            }
            // Runs after both branches, so even with no refund options the message is hidden once
            // either selection flag is set.
            if (returnOrderItemDetails.isRefundToBankSelected || returnOrderItemDetails.isAjioStoreCreditsSelected) {
                refundMessageLayout.gone()
            }
        }

        // Pre Refund info
        val tempCartEntryList = ArrayList<CartEntry>()
        var conFeeRefund = initialValue.toFloat()
        var totalOrderedValue: Float
        var convFee = initialValue.toFloat()
        var bankPromoValue = initialValue.toDouble()
        totalOrderValue = initialValue.toFloat()
        var deliveryFlag = false
        var rvpFlag = false
        var codFlag = false

        // Each confirmed entry adds its per-unit price times the returned quantity. Example:
        // totalPrice "1000", orderTotalQuantity 4, returnEditedQuantity 2 gives 250 × 2 = 500. A
        // bankDiscountPromoAmt of 200 on the same entry adds 50 × 2 = 100 to bankPromoValue.
        returnOrderItemDetails.selectedControllerConfirmedList?.forEach {
            tempCartEntryList.add(it.orderEntry)
            it.orderEntry?.let { cartEntry ->
                if (!cartEntry.totalPrice?.value.isNullOrEmpty()) {
                    totalOrderedValue = cartEntry.totalPrice.value.toFloat().div(cartEntry.orderTotalQuantity.toFloat())
                    totalOrderValue += totalOrderedValue.times(cartEntry.returnEditedQuantity)
                    if (cartEntry.bankDiscountPromoAmt != null) {
                        bankPromoValue += (cartEntry.bankDiscountPromoAmt.toDouble().div(cartEntry.orderTotalQuantity.toDouble()))
                            .times(cartEntry.returnEditedQuantity)
                    }
                    // For partially refundable entries, convFee gathers only the charged rvp, cod
                    // and delivery parts. Otherwise it takes the whole fee total. Both are
                    // prorated per unit by returned quantity.
                    if (AppUtils.isConFeePartiallyRefundable(cartEntry)) {
                        if (cartEntry.convenienceFee?.rvp?.isFeeCharged == true) {
                            cartEntry.convenienceFee?.rvp?.netAmount?.let {
                                convFee += it.div(cartEntry.orderTotalQuantity.toFloat()).times(cartEntry.returnEditedQuantity)
                            }
                        }
                        if (cartEntry.convenienceFee?.cod?.isFeeCharged == true) {
                            cartEntry.convenienceFee?.cod?.netAmount?.let {
                                convFee += it.div(cartEntry.orderTotalQuantity.toFloat()).times(cartEntry.returnEditedQuantity)
                            }
                        }
                        if (cartEntry.convenienceFee?.delivery?.isFeeCharged == true) {
                            cartEntry.convenienceFee?.delivery?.netAmount?.let {
                                convFee += it.div(cartEntry.orderTotalQuantity.toFloat()).times(cartEntry.returnEditedQuantity)
                            }
                        }
                    } else {
                        cartEntry.convenienceFee?.total?.netAmount?.div(cartEntry.orderTotalQuantity.toFloat())
                            ?.times(cartEntry.returnEditedQuantity)?.let {
                                convFee += it
                            }
                    }
                    // conFeeRefund always takes the prorated full fee total, whatever the
                    // partial-refund rule says.
                    cartEntry.convenienceFee?.total?.netAmount?.div(cartEntry.orderTotalQuantity.toFloat())?.times(cartEntry.returnEditedQuantity)?.let {
                        conFeeRefund += it
                    }
                }
            }
        }
        // Unless the non-refund flag is set, the full fee is added back and, when the list is
        // partially refundable, the charged parts are taken off. Example: fee total 60 over 3
        // units, returning 1, with a charged delivery part of 30: +20 then −10.
        if (!AppUtils.isNonRefundFlag()) {
            totalOrderValue += conFeeRefund
            if (AppUtils.isConFeePartiallyRefundable(tempCartEntryList)) {
                totalOrderValue -= convFee
            }
        }
        // The bank promo share is deducted after the fee step. A self-ship amount is then added on
        // top.
        var totalRefundValue = totalOrderValue.toDouble()
        totalRefundValue -= bankPromoValue
        if (returnOrderItemDetails.isSelfShip) {
            totalRefundValue += AppUtils.instance.selfShipAmount.toFloat()
        }
        refundAmountTv.text = UiUtils.getString(R.string.total_refund_amount_detail) + " " +
                AppUtils.getProductTotalPrice(totalRefundValue.toString())

        // The else-if chain sets at most one flag per entry, with delivery winning over cod and
        // cod over rvp. An entry charged both delivery and cod sets only deliveryFlag.
        for (item in tempCartEntryList) {
            if (item.convenienceFee.delivery?.isFeeCharged == true) {
                deliveryFlag = true
            } else if (item.convenienceFee.cod?.isFeeCharged == true) {
                codFlag = true
            } else if (item.convenienceFee.rvp?.isFeeCharged == true) {
                rvpFlag = true
            }
        }

        try {
            // A prorated fee under 1 counts as no fee. The fee row is hidden and only the breakup
            // link shows.
            if (convFee < 1) {
                convenienceFeeLayout.gone()
                refundBreakupTv.visible()
            } else {
                // The fee row reappears only if the convenience-fee master switch is on, matching
                // the hide done earlier in setData.
                if (AppUtils.isOrderConvenienceFeeMasterEnabled()) {
                    convenienceFeeLayout.visible()
                }
                refundBreakupTv.visible()
                convFee.let {
                    try {
                        // The fee line is hidden when no entry had a charged part and the
                        // non-refund flag is off. Otherwise it shows convFee formatted as rupees.
                        if (!deliveryFlag && !rvpFlag && !codFlag && !AppUtils.isNonRefundFlag()) {
                            convenienceFeeTv.gone()
                        } else {
                            convenienceFeeTv.text = UiUtils.getString(R.string.order_summary_return_refund_fee_details, PriceFormattingUtils.getRsSymbolFormattedString(it).toString())
                        }

                        // The read-policy listener is attached only on this branch, so with a fee
                        // under 1 it keeps whatever listener it had.
                        readPolicyTv.setOnClickListener(ReadPolicyClickListener(this, 0))

                        // With no charged delivery, cod or rvp part on any entry, the breakup link
                        // is hidden even though a fee exists.
                        if (!deliveryFlag && !rvpFlag && !codFlag) {
                            refundBreakupTv.gone()
                        }
                    } catch (e: Exception) {
                        customPrintStackTrace(e)
                    }
                }
            }
        } catch (e: Exception) {
            customPrintStackTrace(e)
        }

        // When this config flag is on and store credit is not offered, the button is shown
        // disabled and unchecked with a not-available label. setupStoreCreditsMessage runs first,
        // and its label and message are then overwritten by the lines after it.
        if (ConfigUtils.isHnMPostOrderEnabled()) {
            returnOrderItemDetails.refundOptions?.let { refundOptions ->
                if (!refundOptions.contains("storeCredit")) {
                    storeCreditsButton.visibility = View.VISIBLE
                    setupStoreCreditsMessage()
                    storeCreditsButton.isEnabled = false
                    storeCreditsButton.isChecked = false
                    storeCreditsButton.text = UiUtils.getString(R.string.ajio_wallet_not_available)
                    storeCreditsButton.setTextColor(UiUtils.getColor(R.color.pesdk_color_2))
                    storeCreditsMessageView.text = UiUtils.getString(R.string.refund_money_transfer_to_ajio_wallet_is_not_applicable_on_these_products)
                    storeCreditsButton.setButtonDrawable(R.drawable.custom_btn_radio_disabled)
                }
            }
        }

    }

    /**
     * Shows the IFSC lookup outcome. An error message or a bank without IMPS shows the error and
     * the help link. Otherwise it shows the branch details with the verified mark.
     */
    fun setIfscResponse(ifscResponse: IfscResponse?) {
        val ifscCode = ifscCodeView.text.toString().trim()
        ifscResponse?.let {
            if (!TextUtils.isEmpty(ifscResponse.errorMessage)) {
                ifsccodeErrorView.text = ifscResponse.errorMessage
                ifsccodeErrorView.visibility = View.VISIBLE
                ifscInfoTv.text = ""
                ifscInfoTv.visibility = View.GONE
                ifscVerified.visibility = View.GONE
                whatIsIfsc.visibility = View.VISIBLE
            } else if (!ifscResponse.imps) {
                ifsccodeErrorView.text = "IMPS is not supported by your bank. Try with some other bank's account"
                ifsccodeErrorView.visibility = View.VISIBLE
                ifscInfoTv.text = ""
                ifscInfoTv.visibility = View.GONE
                ifscVerified.visibility = View.GONE
                whatIsIfsc.visibility = View.VISIBLE
            } else {
                // Blank parts are skipped: branch "Main", a blank city and state "Y" give "Main,
                // Y".
                var ifscDetails = ""
                if (!ifscResponse.branch.isNullOrBlank())
                    ifscDetails += ifscResponse.branch

                if (!ifscResponse.city.isNullOrBlank())
                    ifscDetails += ", ${ifscResponse.city}"

                if (!ifscResponse.state.isNullOrBlank())
                    ifscDetails += ", ${ifscResponse.state}"

                ifscInfoTv.text = ifscDetails
                ifscInfoTv.visibility = View.VISIBLE
                ifscVerified.visibility = View.VISIBLE
                whatIsIfsc.visibility = View.GONE
                ifsccodeErrorView.visibility = View.GONE
            }
        } ?: run {
            if (ifscCode.length != 11) {
                ifsccodeErrorView.visibility = View.GONE
                ifscInfoTv.text = ""
                ifscInfoTv.visibility = View.GONE
                ifscVerified.visibility = View.GONE
                whatIsIfsc.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the evented check, so a failure also reaches the listener. That check has already set
     * the error text; this method only shows or hides the error and clears the verified details on
     * failure.
     */
    fun validateIfscCodeValid(): Boolean {
        if (isIfscCodeValid()) {
            ifsccodeErrorView.visibility = View.GONE
            return true
        } else {
            ifsccodeErrorView.visibility = View.VISIBLE
            ifscInfoTv.text = ""
            ifscInfoTv.visibility = View.GONE
            ifscVerified.visibility = View.GONE
            whatIsIfsc.visibility = View.VISIBLE

            return false
        }
    }

    companion object {
        /**
         * Zero seed for the float and double accumulators in setData and for totalOrderValue.
         */
        private const val initialValue = 0

    }
}
