/*
 * Binds a wallet summary row. setData writes the wallet amount into one text view, formatted as a
 * rupee price, and sends taps on the wallet view to the listener's onViewWalletClick.
 */
package com.vallelia.ajio.referral.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.referral.listener.ReferralListener
import com.vallelia.ajio.services.data.referral.transform.ReferralAjioWalletTransform
import com.vallelia.ajio.utility.PriceFormattingUtils

class ReferralCashVH(private val view: View, val referralListener: ReferralListener) : RecyclerView.ViewHolder(view) {
    private val cashAmount: TextView = view.findViewById(R.id.cash_amount)
    private val walletView: View = view.findViewById(R.id.view_wallet)

    fun setData(referralAjioWallet: ReferralAjioWalletTransform) {
        referralAjioWallet.apply {
            // A null amount leaves the text as it already was, including any value left from an
            // earlier bind.
            amount?.let {
                cashAmount.text = PriceFormattingUtils.getRsSymbolFormattedString2(it.toFloat())
            }
            walletView.setOnClickListener {
                referralListener.onViewWalletClick()
            }
        }
    }
}
