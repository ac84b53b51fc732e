package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder
import unnamed.BankClickListener

/**
 * An internal wallet whose balance could not be fetched: its name, the error and "try again"
 * (BankClickListener kind 18, which asks for the wallet again by its code).
 */
class PesdkInternalWalletFailureVH(view: View, val clickListener: ClickListener?) :
    BasePaymentViewHolder(view) {
    private val disableLayer: View? = view.findViewById(R.id.disableLayer)
    private val walletCheckBox: CheckBox? = view.findViewById(R.id.cbWallet)
    private val walletNameText: TextView = view.findViewById(R.id.tvWalletName)
    private val errorText: TextView? = view.findViewById(R.id.tvWalletError)
    private val tryAgainText: TextView? = view.findViewById(R.id.tryAgainTV)
    private val newTagText: TextView? = view.findViewById(R.id.tvNewTag)

    fun setData(internalWalletDataHolder: InternalWalletDataHolder) {
        val info = internalWalletDataHolder.paymentInstrumentInfo
        walletNameText.text = info?.name
        errorText?.text = info?.message
        // A failed wallet cannot be used until it loads.
        walletCheckBox?.isChecked = false
        walletCheckBox?.isEnabled = false
        disableLayer?.isVisible = internalWalletDataHolder.isDisable
        newTagText?.isVisible = info?.isNew == true
        tryAgainText?.setOnClickListener(info?.let { BankClickListener(it, this, 18) })
    }
}
