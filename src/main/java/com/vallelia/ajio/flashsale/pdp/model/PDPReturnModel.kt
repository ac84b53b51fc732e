/*
 * Epoxy row for return information with no attributes of its own. The holder gets the provider at
 * creation, and setReturnInfo takes no arguments, so its content comes from the holder's own
 * state.
 */
package com.vallelia.ajio.flashsale.pdp.model

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.holder.PDPReturnHolder

@EpoxyModelClass
abstract class PDPReturnModel(val flashSaleInfoProvider: FlashSaleInfoProvider) : EpoxyModelWithHolder<PDPReturnHolder>() {

    override fun createNewHolder(parent: ViewParent): PDPReturnHolder {
        return PDPReturnHolder(flashSaleInfoProvider)
    }

    override fun bind(holder: PDPReturnHolder) {
        // Unlike the other models in this package, the holder is filled before super.bind runs.
        holder.setReturnInfo()
        super.bind(holder)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.row_pdp_no_return
    }
}
