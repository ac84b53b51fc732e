/*
 * Epoxy holder for the return-information section. bindView builds a PDPReturnInfoUiDelegate, and
 * setReturnInfo renders it with the typeface that the provider returns for 1.
 */
package com.vallelia.ajio.flashsale.pdp.holder

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.uidelegate.PDPReturnInfoUiDelegate

class PDPReturnHolder(val flashSaleInfoProvider: FlashSaleInfoProvider) : EpoxyHolder() {

    var returnInfoDelegate: PDPReturnInfoUiDelegate? = null

    override fun bindView(itemView: View) {
        returnInfoDelegate = PDPReturnInfoUiDelegate(itemView, flashSaleInfoProvider)
    }

    /**
     * This has no effect before bindView, because the delegate is null until then.
     */
    fun setReturnInfo() {
        returnInfoDelegate?.setReturnInfoUi(flashSaleInfoProvider.getTypeFace(1))
    }
}
