/*
 * Shows a list of bank offers in a RecyclerView, one row per offer, and isPopup picks either the
 * popup row layout or the normal row layout.
 */
package com.vallelia.ajio.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.viewholders.PDPBankOfferViewHolder
import com.vallelia.ajio.services.data.Offers.BankOfferItem

class PDPBankOfferAdapter(private val bankOfferList: ArrayList<BankOfferItem>, val isPopup: Boolean) : RecyclerView.Adapter<PDPBankOfferViewHolder>() {

    override fun onBindViewHolder(holder: PDPBankOfferViewHolder, position: Int) {
        holder.setData(bankOfferList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDPBankOfferViewHolder {
        // There is only one view type, so the flag fixed at construction decides the layout for
        // every row; binding makes the same holder call either way.
        val itemView = if (isPopup) {
            LayoutInflater.from(parent.context).inflate(R.layout.bank_offer_popup_row, parent, false)
        }
        else {
            LayoutInflater.from(parent.context).inflate(R.layout.bank_offer_row, parent, false)
        }
        return PDPBankOfferViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return bankOfferList.size
    }
}
