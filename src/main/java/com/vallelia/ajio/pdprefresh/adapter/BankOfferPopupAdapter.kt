/*
 * Shows one row per BankOfferItem, in list order. Each bind sets text, visibility and click
 * afresh, so a recycled row carries nothing over. Only the offer-details view reacts to taps, and
 * only when the offer has a terms URL. The listener and info provider are public vals on the
 * holder, which is handed to BankClickListener.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Offers.BankOfferItem
import unnamed.BankClickListener

/**
 * The bank offers popup's list when offers and coupons are merged: each offer with its bank, its
 * text and details, and a T&C link that opens the first of its "|"-separated terms links.
 */
class BankOfferPopupAdapter(
    private val offers: List<BankOfferItem>,
    private val promotionClickListener: OnPromotionClickListener,
    private val pdpInfoProvider: PDPInfoProvider
) : RecyclerView.Adapter<BankOfferPopupAdapter.BankOfferPopUpHolder>() {

    override fun getItemCount(): Int = offers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankOfferPopUpHolder =
        BankOfferPopUpHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.bank_offer_popup_row, parent, false),
            promotionClickListener, pdpInfoProvider
        )

    override fun onBindViewHolder(holder: BankOfferPopUpHolder, position: Int) {
        holder.setData(offers[position])
    }

    class BankOfferPopUpHolder(
        itemView: View,
        val promotionClickListener: OnPromotionClickListener,
        val pdpInfoProvider: PDPInfoProvider
    ) : RecyclerView.ViewHolder(itemView) {
        private val bankImage: ImageView = itemView.findViewById(R.id.bank_img)
        private val description: AjioTextView = itemView.findViewById(R.id.desc_tv)
        private val offerDetails: AjioTextView = itemView.findViewById(R.id.offer_detail_tv)

        fun setData(offer: BankOfferItem) {
            description.text = offer.description.orEmpty()
            bankImage.contentDescription = offer.bankName
            val details = offer.offerDetails.orEmpty()
            val hasTerms = !offer.tncUrl.isNullOrEmpty()
            // Example: empty details with terms give "T&C Apply"; "5% cashback" without terms
            // stays "5% cashback".
            offerDetails.text = if (hasTerms) listOf(details, "T&C Apply").filter { it.isNotEmpty() }.joinToString("\n") else details
            // Empty only when there are neither details nor terms, and the view is then hidden.
            offerDetails.visibility = if (offerDetails.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Cleared without terms so a recycled row keeps no earlier offer's click.
            offerDetails.setOnClickListener(if (hasTerms) BankClickListener(offer, this, 24) else null)
        }
    }
}
