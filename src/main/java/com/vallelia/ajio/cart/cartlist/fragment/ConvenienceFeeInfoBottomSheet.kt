/*
 * Shows a bottom sheet that breaks down the convenience fee into delivery, platform convenience
 * and cash-on-delivery rows, plus a total. A caller first pushes raw amount strings, charged flags
 * and a ConvenienceFeeConfigInitializer through setFees. The values sit in public fields until
 * onViewCreated reads them. onViewCreated then shows each row whose amounts are present and passes
 * its two parsed prices to UiUtils.showStrikeFreeText. On the order path it also builds a policy
 * sentence that names the charged fees. Finally it pushes an open-screen analytics event with the
 * same amounts.
 */
package com.vallelia.ajio.cart.cartlist.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.cart.ConvenienceFeeConfigInitializer
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

import unnamed.BottomSheetHelper

class ConvenienceFeeInfoBottomSheet : BottomSheetDialogFragment() {

    companion object {
        val TAG = "ConvenienceFeeInfoBottomSheet"
    }

    private lateinit var closeDialog: AppCompatImageView
    private lateinit var okayButton: AjioTextView
    private lateinit var noteTv: AjioTextView
    private var policyText: AjioTextView? = null
    private lateinit var deliveryLayout: View
    private lateinit var platformConvenienceFeeLayout: View
    private lateinit var codFeeLayout: View
    private lateinit var totalConvFeeValue: AjioTextView
    private lateinit var convFeeValue: View
    private lateinit var pcfFeeDescLayout: View
    private lateinit var codFeeDescLayout: View
    private lateinit var deliveryFeeDescLayout: View

    /**
     * Each fee comes as an Amount and a NetAmount string, parsed with
     * Utility.parseFloatValueOrNull; the NetAmount is passed to showStrikeFreeText before the
     * Amount.
     */
    var deliveryFeeAmount: String? = null
    var deliveryFeeNetAmount: String? = null
    var pcfFeeAmount: String? = null
    var pcfFeeNetAmount: String? = null
    var codFeeAmount: String? = null
    var codFeeNetAmount: String? = null
    var totalConvFeeAmount: String? = null
    var totalConvFeeNetAmount: String? = null
    /**
     * A null threshold blanks the delivery description; the default is 0, not null.
     */
    var deliveryFeeThresholdAmount: Int? = 0
    var convenienceFeeConfig: ConvenienceFeeConfigInitializer? = null
    /**
     * These nullable flags are compared with == true or == false, so a null value matches neither
     * test.
     */
    var isCalledFromOrder: Boolean? = false
    var isDeliveryFeeCharged: Boolean? = false
    var isPcfFeeCharged: Boolean? = false
    var isCodFeeCharged: Boolean? = false

    /**
     * Read once, when the fragment is constructed, not on each view creation.
     */
    private val newCustomEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        BottomSheetHelper.configure(1, dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The luxe layout is used only when the luxe flag is on and isCalledFromOrder is exactly
        // false; a null value falls through to the standard layout.
        val view = if (LuxeUtil.isAfterCartLuxEnabled() && (isCalledFromOrder == false)){
            inflater.inflate(R.layout.convenience_fee_info_bottom_sheet_layout_luxe, container, false)
        } else
            inflater.inflate(R.layout.convenience_fee_info_bottom_sheet_layout, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentLayout: ConstraintLayout? = view.findViewById(R.id.parent_layout)
        val accessibilityHeaderLayout: View? = view.findViewById(R.id.acc_page_name_lyt)
        // The safe call leaves the description unset when the inflated layout has no header view;
        // the same view is the target of the delayed focus event below.
        accessibilityHeaderLayout?.contentDescription =
            String.format(UiUtils.getString(R.string.acc_info_popup), UiUtils.getString(R.string.convenience_fee_title));
        // move accessibility focus to the header once the sheet is shown
        Handler(Looper.getMainLooper()).postDelayed({
            accessibilityHeaderLayout?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 100)
        // These lateinit views are bound here, so every fee block below must run after this point.
        closeDialog = view.findViewById(R.id.close_dialog)
        okayButton = view.findViewById(R.id.okay_btn)
        noteTv = view.findViewById(R.id.note_tv)
        totalConvFeeValue = view.findViewById(R.id.convFeeValue)
        convFeeValue = view.findViewById(R.id.total_fee_layout)
        policyText = view.findViewById(R.id.policy_text)

        deliveryLayout = view.findViewById(R.id.delivery_layout)
        platformConvenienceFeeLayout = view.findViewById(R.id.platform_convenience_fee_layout)
        codFeeLayout = view.findViewById(R.id.cod_fee_layout)

        deliveryFeeDescLayout = view.findViewById(R.id.delivery_fee_desc_layout)
        pcfFeeDescLayout = view.findViewById(R.id.pcf_fee_desc_layout)
        codFeeDescLayout= view.findViewById(R.id.cod_fee_desc_layout)

        closeDialog.setOnClickListener { dismiss() }
        okayButton.setOnClickListener { dismiss() }

        // The delivery row appears only when both delivery strings are non-empty; otherwise it
        // keeps its layout default.
        if (!deliveryFeeAmount.isNullOrEmpty()) {
            if (!deliveryFeeNetAmount.isNullOrEmpty()) {
                deliveryLayout.visible()
                // An empty config description or a null threshold gives an empty description;
                // otherwise the description is used as a format string with the rupee amount.
                val deliveryFeeDesc = if (convenienceFeeConfig?.deliveryFeeDesc.isNullOrEmpty() || deliveryFeeThresholdAmount == null) {
                    ""
                } else {
                    // The order path formats the app-wide free-shipping limit instead of the
                    // passed threshold, e.g. a threshold of 499 becomes a float of 499.0 and is
                    // formatted without trailing zeros.
                    val amount = if(isCalledFromOrder == true) PriceFormattingUtils.getRsSymbolFormattedRoundedWithout00(AppUtils.getFreeShippingAmountLimit())
                    else PriceFormattingUtils.getRsSymbolFormattedRoundedWithout00(deliveryFeeThresholdAmount!!.toFloat())
                    val deliveryFeeThresholdPriceAmount = amount
                    String.format(
                        convenienceFeeConfig?.deliveryFeeDesc!!,
                        deliveryFeeThresholdPriceAmount
                    )
                }
                UiUtils.showStrikeFreeText(deliveryLayout,convenienceFeeConfig?.deliveryFeeLabel,
                    Utility.parseFloatValueOrNull(deliveryFeeNetAmount),
                    Utility.parseFloatValueOrNull(deliveryFeeAmount),
                    isDeliveryFeeCharged,
                    deliveryFeeDesc)
            }
        }
        // The row depends only on the net amount, and the gross field is overwritten with it, so
        // both prices given to showStrikeFreeText are equal and the analytics key below also gets
        // the net value.
        if (!pcfFeeNetAmount.isNullOrEmpty()) {
            pcfFeeAmount = pcfFeeNetAmount;
            platformConvenienceFeeLayout.visible()
            UiUtils.showStrikeFreeText(platformConvenienceFeeLayout, convenienceFeeConfig?.platformConvenienceFeeLabel,
                Utility.parseFloatValueOrNull(pcfFeeNetAmount),
                Utility.parseFloatValueOrNull(pcfFeeAmount),
                isPcfFeeCharged,
                convenienceFeeConfig?.platformConvenienceFeeDesc)
        }
        // Like delivery, the COD row needs both strings non-empty.
        if (!codFeeAmount.isNullOrEmpty()) {
            if (!codFeeNetAmount.isNullOrEmpty()) {
                codFeeLayout.visible()
                UiUtils.showStrikeFreeText(codFeeLayout,convenienceFeeConfig?.cashOnDeliveryFeeLabel,
                    Utility.parseFloatValueOrNull(codFeeNetAmount),
                    Utility.parseFloatValueOrNull(codFeeAmount),
                    isCodFeeCharged,
                    convenienceFeeConfig?.codFeeDesc)
            }
        }

        // The total row passes the net total as both prices and no charged flag or description.
        if(!totalConvFeeNetAmount.isNullOrEmpty()) {
            UiUtils.showStrikeFreeText(convFeeValue,convenienceFeeConfig?.totalConvenienceFeeLabelLabel,
                Utility.parseFloatValueOrNull(totalConvFeeNetAmount),
                Utility.parseFloatValueOrNull(totalConvFeeNetAmount))
        }

        // Unlike the row above, this text is set even when the net total is null or empty.
        totalConvFeeValue.text = PriceFormattingUtils.getRsSymbolFormattedString(Utility.parseFloatValue(totalConvFeeNetAmount))
        totalConvFeeValue.contentDescription = UiUtils.getString(R.string.total_convenience_feed, PriceFormattingUtils.getRsSymbolFormattedString(Utility.parseFloatValue(totalConvFeeNetAmount)))
        if (!convenienceFeeConfig?.convenienceFeeNote.isNullOrEmpty()) {
            noteTv.visible()
            noteTv.text = convenienceFeeConfig?.convenienceFeeNote
        } else {
            noteTv.gone()
        }

        // The test passes when the non-refund flag is set or any one of the three charged flags is
        // true.
        if(AppUtils.isNonRefundFlag() ||(isDeliveryFeeCharged==true&&isPcfFeeCharged==true&&isCodFeeCharged==true) || isDeliveryFeeCharged==true || isCodFeeCharged==true || isPcfFeeCharged==true) {
            policyText?.let {
                // The policy text is only filled in on the order path; otherwise it keeps whatever
                // the layout gives it.
                if (isCalledFromOrder == true) {
                    it.visible()
                    it.text = convenienceFeeConfig?.orderConfirmReadPolicy
                    val policyTextString =
                        UiUtils.getString(R.string.order_summary_conv_fee_policy_text)
                    var specialCasesString = ""
                    // A charged fee is listed unless its net amount string equals "0.0" exactly.
                    val chargedValueArray: MutableList<String> = ArrayList()
                    if (isDeliveryFeeCharged==true&&!deliveryFeeNetAmount.equals("0.0")){
                        chargedValueArray.add(convenienceFeeConfig?.deliveryFeeLabel.toString())
                    }
                    if (isPcfFeeCharged==true&& !pcfFeeNetAmount.equals("0.0")){
                        chargedValueArray.add(convenienceFeeConfig?.platformConvenienceFeeLabel.toString())
                    }
                    if (isCodFeeCharged==true&&!codFeeNetAmount.equals("0.0") ){
                        chargedValueArray.add(convenienceFeeConfig?.cashOnDeliveryFeeLabel.toString())
                    }
                    // Joins labels as a sentence: the first label stands alone, middle ones get ",
                    // ", and the last gets " and ". For example, the labels A, B and C become "A,
                    // B and C", and A and B become "A and B".
                    for (i in 0 until chargedValueArray.size){
                        val specialCaseText = chargedValueArray[i]
                        if (i == 0)
                            specialCasesString = specialCasesString + specialCaseText
                        if (i != 0 && i < chargedValueArray.size - 1)
                            specialCasesString = specialCasesString + ", " + specialCaseText
                        if (i != 0 && i == chargedValueArray.size - 1)
                            specialCasesString = specialCasesString + " and " + specialCaseText
                    }

                    // The joined labels go into the policy format string, and the read-policy
                    // string is handed over separately for the span.
                    UiUtils.setPolicySpannableText(it, String.format(policyTextString, specialCasesString), UiUtils.getString(R.string.order_summary_read_policy_text))
                }
            }
        }

        // Missing amounts are sent as "0", so the event never carries a null value.
        val gtmEvents = AnalyticsManager.getInstance().gtmEvents
        val map = Bundle()
        map.putString(newCustomEvents.SV_EP_COD_FEE_SLASHED, codFeeAmount?:"0")
        map.putString(newCustomEvents.SV_EP_COD_FEE_ACTUAL, codFeeNetAmount?:"0")
        map.putString(newCustomEvents.SV_EP_RVP_FEE, pcfFeeAmount?:"0")
        map.putString(newCustomEvents.SV_EP_DELIVERY_FEE, deliveryFeeAmount?:"0")
        map.putString(newCustomEvents.SV_EP_DELIVERY_SLASHED_FEE, deliveryFeeNetAmount?:"0")
        map.putString(newCustomEvents.SV_EP_TOTAL_CONV_FEE, totalConvFeeNetAmount?:"0")
        gtmEvents.pushOpenScreenEvent("Fee Explanation bottom screen", map)
    }


    /**
     * Must be called before the sheet is shown, because onViewCreated reads these fields once.
     * Flags left out by the caller default to false.
     */
    fun setFees(
        deliveryFeeAmount: String?, deliveryFeeNetAmount: String?,
        pcfFeeAmount: String?, pcfFeeNetAmount: String?,
        codFeeAmount: String?, codFeeNetAmount: String?,
        totalConvFeeAmount: String?, totalConvFeeNetAmount: String?,
        configInitializer: ConvenienceFeeConfigInitializer?,
        deliveryFeeThresholdAmount: Int?,
        isCalledFromOrder: Boolean,
        isDeliveryFeeCharged:Boolean? = false, isPcfFeeCharged:Boolean? = false,isCodFeeCharged:Boolean? = false,
    ) {
        this.isCalledFromOrder = isCalledFromOrder
        this.deliveryFeeAmount = deliveryFeeAmount
        this.deliveryFeeNetAmount = deliveryFeeNetAmount
        this.pcfFeeAmount = pcfFeeAmount
        this.pcfFeeNetAmount = pcfFeeNetAmount
        this.codFeeAmount = codFeeAmount
        this.codFeeNetAmount = codFeeNetAmount
        this.totalConvFeeAmount = totalConvFeeAmount
        this.totalConvFeeNetAmount = totalConvFeeNetAmount
        this.convenienceFeeConfig = configInitializer
        this.deliveryFeeThresholdAmount = deliveryFeeThresholdAmount
        this.isDeliveryFeeCharged = isDeliveryFeeCharged
        this.isPcfFeeCharged = isPcfFeeCharged
        this.isCodFeeCharged = isCodFeeCharged
    }
}
