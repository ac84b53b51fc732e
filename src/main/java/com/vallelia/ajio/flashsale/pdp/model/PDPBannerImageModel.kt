/*
 * Epoxy row showing the flash-sale banner. It has no attributes of its own and reads the image URL
 * from the constructor-supplied provider.
 */
package com.vallelia.ajio.flashsale.pdp.model

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.holder.PDPBannerImageHolder

@EpoxyModelClass
abstract class PDPBannerImageModel(val flashSaleInfoProvider: FlashSaleInfoProvider) : EpoxyModelWithHolder<PDPBannerImageHolder>() {

    override fun createNewHolder(parent: ViewParent): PDPBannerImageHolder {
        return PDPBannerImageHolder()
    }

    override fun bind(holder: PDPBannerImageHolder) {
        super.bind(holder)
        // The URL is read from the provider at bind time rather than stored on the model, so a new
        // value appears only after a rebind.
        holder.setImage(flashSaleInfoProvider.bannerImageUrl)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.banner_image_flash_sale
    }
}
