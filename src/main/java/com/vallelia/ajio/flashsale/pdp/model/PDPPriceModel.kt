/*
 * Epoxy row for the title and price block. Brand, product name, current price and former price are
 * Epoxy attributes, so a change to any of them makes Epoxy rebind the row. Bind forwards all four
 * values, each possibly null, to the holder in one call.
 */
package com.vallelia.ajio.flashsale.pdp.model

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.holder.PDPPriceHolder
import com.vallelia.ajio.services.data.Price

@EpoxyModelClass
abstract class PDPPriceModel(val flashSaleInfoProvider: FlashSaleInfoProvider) : EpoxyModelWithHolder<PDPPriceHolder>() {

    @EpoxyAttribute
    public var brandName: String? = null

    @EpoxyAttribute
    public var productName: String? = null

    @EpoxyAttribute
    public var currentPrice: Price? = null

    @EpoxyAttribute
    public var wasPrice: Price? = null


    override fun createNewHolder(parent: ViewParent): PDPPriceHolder {
        return PDPPriceHolder()
    }

    override fun bind(holder: PDPPriceHolder) {
        super.bind(holder)
        // The holder takes brand, name, current price and then wasPrice in that order, so swapping
        // the two Price arguments swaps what each price slot shows.
        holder.setPriceData(brandName, productName, currentPrice, wasPrice)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.flash_row_pdp_title_price
    }
}
