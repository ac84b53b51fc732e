package com.vallelia.ajio.cart.cartlist.wallet

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder
import com.vallelia.ajio.utility.PriceFormattingUtils

import unnamed.WalletClickListener

/**
 * A usable wallet of the cart: its name, usable amount and a switch that includes it in the
 * payment. The row and the switch toggle it; "details" opens its description.
 */
class CartInternalWalletSuccessVH(
    view: View,
    val listener: CartInternalWalletListener?,
    private val cartInfoProvider: CartInfoProvider?
) : RecyclerView.ViewHolder(view) {

    val walletToggle: CheckBox = view.findViewById(R.id.cbWallet)
    private val walletName: TextView = view.findViewById(R.id.tvWalletName)
    private val walletAmountInfo: TextView = view.findViewById(R.id.tvWalletAmountInfo)
    private val details: TextView = view.findViewById(R.id.tvDetails)
    private val newTag: TextView = view.findViewById(R.id.tvNewTag)
    private val walletClick: View = view.findViewById(R.id.walletClick)
    private val disableLayer: View = view.findViewById(R.id.disableLayer)

    fun setData(internalWalletDataHolder: InternalWalletDataHolder?) {
        val wallet = internalWalletDataHolder?.paymentInstrumentInfo ?: return
        walletName.text = wallet.name
        // A wallet counts as selected when the user picked it on this screen or the server says so.
        val selected = cartInfoProvider?.internalWalletSelectedViews?.contains(wallet.code) == true || wallet.selected == true
        walletToggle.isChecked = selected
        val amount = if (wallet.multipleWalletEnabledAmount > 0f) wallet.multipleWalletEnabledAmount else wallet.amount
        walletAmountInfo.text = PriceFormattingUtils.getRsSymbolFormattedString(amount)
        newTag.visibility = if (wallet.isNew == true) View.VISIBLE else View.GONE
        if (internalWalletDataHolder.isDisable) {
            disableLayer.visibility = View.VISIBLE
            walletClick.setOnClickListener(null)
            walletToggle.isEnabled = false
        } else {
            disableLayer.visibility = View.GONE
            walletToggle.isEnabled = true
            walletClick.setOnClickListener(WalletClickListener(this, wallet, 0))
        }
        details.setOnClickListener(WalletClickListener(this, wallet, 1))
    }
}
