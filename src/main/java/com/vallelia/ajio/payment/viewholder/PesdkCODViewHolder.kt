/*
 * Drives the cash on delivery option on a payment screen. The init block wires the proceed button
 * to payButtonClicked(COD) and the toggle to onTogleCheckChanged(COD). refreshView and setData
 * pass the views and shared PaymentInfoProvider data to a CODUtil for the option's state and info
 * text. setData also shows an extra fee row only when a COD convenience fee applies with a
 * positive net amount, filling the fee text and a label that calls onWhatsAppClick.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.LinearLayout

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.PEToggleButton
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.OnCheckoutClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.utils.CODUtil
import com.vallelia.ajio.services.data.Payment.CashOnDeliveryInformation
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.setHeading

class PesdkCODViewHolder(
    v: View,
    val listener: ClickListener?,
    val paymentInfoProvider: PaymentInfoProvider,
    private val onCheckoutClickListener: OnCheckoutClickListener
) : BasePaymentViewHolder(v) {

    val expandToggle: PEToggleButton = v.findViewById(R.id.cod_toggle_expand)
    val codPanel: AjioCustomExpandablePanel = v.findViewById(R.id.expandable_payment_cod)

    private val codInfoText: AjioTextView = v.findViewById(R.id.cod_info)
    private val extraFeeView: LinearLayout? = v.findViewById(R.id.id_cod_extra_fee_view)
    private val extraFeeText: AjioTextView? = v.findViewById(R.id.id_cod_extra_fee_text)
    private val extraFeeWhatsAppText: AjioTextView? = v.findViewById(R.id.id_cod_extra_fee_whats)

    /**
     * Each holder has its own CODUtil, used by both refreshView and setData.
     */
    val codUtil = CODUtil()

    init {

        v.findViewById<AjioTextView>(R.id.proceed_btn_tv).setOnClickListener {
            listener?.payButtonClicked(PaymentMode.COD)
        }

        codPanel.setHeading()
        // The listener is told only when the toggle becomes checked and codExpanded is exactly
        // false; unchecking, or checking while already expanded, notifies nothing.
        expandToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && paymentInfoProvider.codExpanded ==false)
                listener?.onTogleCheckChanged(PaymentMode.COD)
        }
        expandToggle.setSpanText()
    }

    override fun refreshView() {
        codUtil.refreshView(expandToggle, paymentInfoProvider.tenantResponse, paymentInfoProvider.netPayable, paymentInfoProvider.internalWalletSelectedViews)
    }

    fun setData(codData: CashOnDeliveryInformation?, codMessage: String?) {
        codUtil.setData(codData, codMessage, codInfoText, paymentInfoProvider.tenantResponse,paymentInfoProvider.priceValidation)

        if (paymentInfoProvider.convenienceFeeInitializer.isCodFeeApplicable) {
            // The fee row is hidden first and becomes visible only if the checks below pass.
            extraFeeView?.visibility = View.GONE

            // Stays 0 when any link in the convenience fee chain is null, which keeps the row
            // hidden.
            var codNetAmount = 0f

            paymentInfoProvider?.priceValidation?.priceSplitup?.convenienceFee?.COD?.netAmount?.let {
                codNetAmount = it
            }

            paymentInfoProvider?.convenienceFeeInitializer?.let {
                if (it.isCodFeeApplicable && codNetAmount > 0) {
                    extraFeeView?.visibility = View.VISIBLE

                    // In Luxe mode the whole label is underlined; otherwise it is set as plain
                    // text.
                    if(LuxeUtil.isLuxeEnabled())
                        extraFeeWhatsAppText?.let { UiUtils.makeWholeTextViewUnderlined(it, paymentInfoProvider.convenienceFeeInitializer.convenienceInfoLabel) }
                    else
                        extraFeeWhatsAppText?.text = paymentInfoProvider.convenienceFeeInitializer.convenienceInfoLabel

                    // codExtraDeliveryText is used as a format string whose placeholder gets the
                    // amount formatted by getRsSymbolFormattedString, and the result is parsed as
                    // HTML; when it is null, extraFeeText keeps whatever text it had.
                    it.codExtraDeliveryText?.let { extraText -> extraFeeText?.text = UiUtils.fromHtml(String.format(extraText, PriceFormattingUtils.getRsSymbolFormattedString(codNetAmount))) }

                    // Set on each qualifying bind, replacing any earlier click listener.
                    extraFeeWhatsAppText?.setOnClickListener {
                        listener?.onWhatsAppClick()
                    }
                }
            }
        }
    }

}
