/*
 * Epoxy holder for the product description section. It hands all rendering to a
 * ProductDescriptionUIDelegate, which bindView builds from the row view and the provider's
 * flashProduct.
 */
package com.vallelia.ajio.flashsale.pdp.holder

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.uidelegate.ProductDescriptionUIDelegate
import com.vallelia.ajio.services.data.flashsale.pdp.FeatureData
import com.vallelia.ajio.services.data.flashsale.pdp.MandatoryInfo

class PDPInfoViewHolder(val flashSaleInfoProvider: FlashSaleInfoProvider) : EpoxyHolder(){

    private var productDescriptionDelegate: ProductDescriptionUIDelegate? = null

    override fun bindView(itemView: View) {
        productDescriptionDelegate = ProductDescriptionUIDelegate(itemView, flashSaleInfoProvider.flashProduct)
    }

    /**
     * This does nothing before bindView, because the delegate is still null. Both lists are passed
     * through unchanged.
     */
    fun setProductInfo(featureList: List<FeatureData>?,disclosureList: ArrayList<MandatoryInfo>?) {
        productDescriptionDelegate?.setProductDescriptionUi(featureList,disclosureList)
    }
}
