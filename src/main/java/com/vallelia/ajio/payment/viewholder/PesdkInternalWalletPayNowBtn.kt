/*
 * Builds the internal wallet pay-now button. At construction it reads the payment instruments
 * once, writes the rupee amount into the button label and attaches a click dispatcher.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.utils.PeUiUtils
import com.vallelia.ajio.services.data.Payment.PaymentInstruments

import unnamed.ViewClickDispatcher

class PesdkInternalWalletPayNowBtn(view: View, clickListener: ClickListener?, paymentInfoProvider: PaymentInfoProvider) : BasePaymentViewHolder(view) {
    val proceedTv: TextView = view.findViewById(R.id.proceed_btn_tv)

    init {
        val paymentInstruments: PaymentInstruments? = paymentInfoProvider.paymentInstruments
        // Missing instruments fall back to 0f, so the label still shows a formatted zero amount.
        val amorunt = String.format("PAY \u20b9%s SECURELY", PeUiUtils.getRsFormattedString(paymentInstruments?.getTotalInternalWalletAmountUsed() ?: 0f))
        proceedTv.text = amorunt
        // clickListener may be null. It is passed unchanged to the dispatcher together with the
        // constant 21.
        proceedTv.setOnClickListener(ViewClickDispatcher(clickListener, 21))
    }
}
