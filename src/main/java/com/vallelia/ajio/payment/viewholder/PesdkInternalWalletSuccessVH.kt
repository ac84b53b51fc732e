package com.vallelia.ajio.payment.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.utils.InternalWalletUtil
import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import unnamed.WalletToggleClickListener

/**
 * An internal wallet with a balance: a box to use it on the order (WalletToggleClickListener
 * mode 0, on the row and on the box) and a details link (mode 1).
 */
class PesdkInternalWalletSuccessVH(
    view: View,
    val clickListener: ClickListener?,
    private val paymentInfoProvider: PaymentInfoProvider
) : BasePaymentViewHolder(view) {
    private val disableLayer: View? = view.findViewById(R.id.disableLayer)
    val walletCheckBox: CheckBox = view.findViewById(R.id.cbWallet)
    private val walletNameText: TextView = view.findViewById(R.id.tvWalletName)
    private val amountInfoText: TextView? = view.findViewById(R.id.tvWalletAmountInfo)
    private val detailsText: TextView? = view.findViewById(R.id.tvDetails)
    private val newTagText: TextView? = view.findViewById(R.id.tvNewTag)
    private val walletClick: View? = view.findViewById(R.id.walletClick)

    init {
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            detailsText?.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        }
    }

    fun setData(internalWalletDataHolder: InternalWalletDataHolder, tenantResponse: TenantResponse?) {
        val info = internalWalletDataHolder.paymentInstrumentInfo ?: return
        walletNameText.text = info.name
        walletCheckBox.isChecked = info.selected == true
        // What the wallet pays of this order, beside the other selected wallets.
        val usable = InternalWalletUtil.getInternalWalletUsableAmount(info, paymentInfoProvider.internalWalletSelectedViews)
        amountInfoText?.text = PriceFormattingUtils.getRsSymbolFormattedString(usable)
        newTagText?.isVisible = info.isNew == true
        disableLayer?.isVisible = internalWalletDataHolder.isDisable
        val enabled = !internalWalletDataHolder.isDisable
        walletCheckBox.isEnabled = enabled
        // The box is flipped by the row's click handler, so the box itself only forwards taps.
        walletCheckBox.isClickable = false
        walletClick?.setOnClickListener(if (enabled) WalletToggleClickListener(this, info, 0) else null)
        detailsText?.setOnClickListener(WalletToggleClickListener(this, info, 1))
    }
}
