/*
 * Binds the zero-balance internal wallet row. The views are looked up once when the holder is
 * built, and init underlines the details text for luxe. setData then sets opacity, the covering
 * layer and the details click on every bind, so a recycled holder is fully reset for each item.
 */
package com.vallelia.ajio.payment.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible

import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil

@StabilityInferred(parameters = 0)
class PesdkInternalWalletZeroBalanceVH(view: View, val clickListener: ClickListener?) :
    BasePaymentViewHolder(view) {
    private val disableLayer: View = view.findViewById(R.id.disableLayer)
    private val walletCheckBox: CheckBox = view.findViewById(R.id.cbWallet)
    private val walletNameText: TextView = view.findViewById(R.id.tvWalletName)
    private val detailsText: TextView = view.findViewById(R.id.tvDetails)
    private val newTagText: TextView = view.findViewById(R.id.tvNewTag)

    init {
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            detailsText.apply {
                paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }

    fun setData(internalWalletDataHolder: InternalWalletDataHolder) {
        // For a disabled item the checkbox and name stay fully opaque, and the covering layer
        // shows only when TalkBack is off. The details click is cleared so a reused holder cannot
        // fire the previous item's callback.
        if (internalWalletDataHolder.isDisable) {
            walletCheckBox.alpha = 1f
            walletNameText.alpha = 1f
            if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                disableLayer.isVisible = true
            } else {
                disableLayer.isVisible = false
            }
            detailsText.setOnClickListener(null)
        } else {
            // For an enabled item opacity drops to 0.5, unless TalkBack is on, in which case it
            // stays at 1.
            if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                walletCheckBox.alpha = 1f
                walletNameText.alpha = 1f
            } else {
                walletCheckBox.alpha = 0.5f
                walletNameText.alpha = 0.5f
            }
            disableLayer.isVisible = false
            detailsText.setOnClickListener {
                clickListener?.zeroWalletClick(internalWalletDataHolder)
            }
        }
        walletNameText.text = internalWalletDataHolder.zeroViewTitle

        // The tag shows only when isNew is exactly true; a null instrument info or a null flag
        // hides it.
        newTagText.isVisible = internalWalletDataHolder.paymentInstrumentInfo?.isNew == true
    }

}
