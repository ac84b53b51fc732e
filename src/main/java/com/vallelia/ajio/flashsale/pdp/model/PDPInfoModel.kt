/*
 * Epoxy row for product details. The feature list and the disclosure list are Epoxy attributes,
 * while the provider is handed to the holder when it is created. Bind sends both lists to the
 * holder in one call.
 */
package com.vallelia.ajio.flashsale.pdp.model

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.holder.PDPInfoViewHolder
import com.vallelia.ajio.services.data.flashsale.pdp.FeatureData
import com.vallelia.ajio.services.data.flashsale.pdp.MandatoryInfo
import java.util.ArrayList

@EpoxyModelClass
abstract class PDPInfoModel(val flashSaleInfoProvider: FlashSaleInfoProvider) : EpoxyModelWithHolder<PDPInfoViewHolder>() {
    @EpoxyAttribute
    public var featureList: List<FeatureData>? = null

    @EpoxyAttribute
    public var disclosureList: ArrayList<MandatoryInfo>? = null

    /**
     * The provider is fixed into the holder at creation, not passed again on each bind.
     */
    override fun createNewHolder(parent: ViewParent): PDPInfoViewHolder {
        return PDPInfoViewHolder(flashSaleInfoProvider)
    }

    override fun bind(holder: PDPInfoViewHolder) {
        super.bind(holder)
        // Either list may still be null here, because both default to null and bind passes them on
        // unchecked.
        holder.setProductInfo(featureList,disclosureList)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.row_pdp_product_detail
    }
}
