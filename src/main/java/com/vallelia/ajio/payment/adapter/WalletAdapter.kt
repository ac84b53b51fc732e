package com.vallelia.ajio.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.listener.WalletListener
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.BankClickListener
import unnamed.WalletViewHolder

/**
 * The wallets of the wallet payment option, one row each: icon and name, and on the selected row
 * its offer (the loyalty card info) and the proceed button. A row click selects the wallet and asks
 * for its price; the proceed button pays with it (see BankClickListener kinds 9 and 10).
 */
class WalletAdapter(
    private val context: Context?,
    walletItems: List<PaymentInstrumentInfo?>?,
    val walletListener: WalletListener,
    private val paymentInfoProvider: PaymentInfoProvider
) : BaseAdapter() {

    val walletItems: List<PaymentInstrumentInfo?> = walletItems ?: emptyList()

    /** The selected row; -1 when none is. */
    var selectedPosition = -1

    fun setSelected(position: Int) {
        selectedPosition = position
    }

    override fun getCount(): Int = walletItems.size

    override fun getItem(position: Int): PaymentInstrumentInfo? = walletItems[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.pesdk_list_row_payment_wallet, parent, false)
        val holder = (view.tag as? WalletViewHolder) ?: WalletViewHolder(this, view).also { view.tag = it }
        holder.selectedPos = position
        val wallet = walletItems[position]
        holder.title.text = wallet?.name ?: ""
        AjioImageLoader.getInstance().loadDrawable(wallet?.iconURL, holder.icon)
        val selected = position == selectedPosition
        holder.tv_proceed_button?.visibility = if (selected) View.VISIBLE else View.GONE
        holder.pf_tag?.visibility = if (selected && wallet?.offerDetails != null) View.VISIBLE else View.GONE
        if (selected) holder.pf_tag?.setData(null, wallet?.offerDetails, 1, "wallet")
        view.setOnClickListener(BankClickListener(this, walletItems, 9))
        return view
    }
}
