/*
 * Binds a cart wallet row shown for a zero balance: from an InternalWalletDataHolder it sets the
 * checkbox and name opacity, a disable overlay and the details tap. The underline on the details
 * text is chosen once, at construction. setData can run again on each bind and resets every view
 * it touches, so a recycled row carries no state over.
 */
package com.vallelia.ajio.cart.cartlist.wallet

import android.graphics.Paint
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.payment.viewholder.BasePaymentViewHolder
import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil

class CartInternalWalletZeroBalanceVH(view: View, private val walletListener: CartInternalWalletListener?) : BasePaymentViewHolder(view) {

    private val walletCheckBox: CheckBox = view.findViewById(R.id.cbWallet)
    private val walletNameText: TextView = view.findViewById(R.id.tvWalletName)
    private val detailsText: TextView = view.findViewById(R.id.tvDetails)
    private val newTagText: TextView = view.findViewById(R.id.tvNewTag)
    private val disableLayer: View = view.findViewById(R.id.disableLayer)

    init {
        // The flag is read only here, so a change to it reaches only rows created later, and
        // nothing in this class removes the underline.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            detailsText.paintFlags = detailsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun setData(internalWalletDataHolder: InternalWalletDataHolder) {
        if (internalWalletDataHolder.isDisable) {
            walletCheckBox.alpha = 1F
            walletNameText.alpha = 1F
            if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                disableLayer.setVisibility(View.VISIBLE)
            } else {
                disableLayer.setVisibility(View.GONE)
            }
            // Clearing the listener matters on reuse, because a row bound earlier as enabled would
            // otherwise keep opening the dialog.
            detailsText.setOnClickListener(null)
        } else {
            if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                walletCheckBox.alpha = 1F
                walletNameText.alpha = 1F
            } else {
                walletCheckBox.alpha = 0.5F
                walletNameText.alpha = 0.5F
            }
            disableLayer.setVisibility(View.GONE)
            detailsText.setOnClickListener {
                // The wallet listener may be null, and then a tap on the details text does
                // nothing.
                walletListener?.showInternalWalletDialogDesc(internalWalletDataHolder.paymentInstrumentInfo)
            }
        }
        walletNameText.text = internalWalletDataHolder.zeroViewTitle
        newTagText.setVisibility(View.GONE)
    }
}
