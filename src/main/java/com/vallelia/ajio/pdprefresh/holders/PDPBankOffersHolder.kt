package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * The bank offers row: shown when bank offers are on and the list has any; a tap opens them all.
 */
class PDPBankOffersHolder(val pdpInfoProvider: PDPInfoProvider,
                          val moreProductOfferCallback: MoreProductOfferCallback) : EpoxyHolder() {

    lateinit var parentView: View

    override fun bindView(itemView: View) {
        parentView = itemView
        itemView.setOnClickListener { moreProductOfferCallback.onMoreBankOfferClick() }
    }

    fun showOffers() {
        val offers = pdpInfoProvider.getBankOfferList()?.allBankOffer
        if (!pdpInfoProvider.getBankOfferEnable() || offers.isNullOrEmpty()) {
            parentView.gone()
            return
        }
        parentView.visible()
    }
}
