/*
 * Builds the product page header row through Epoxy. The model creates a HeroImageHolder that keeps
 * the UI delegate listener and the info provider. Each bind then asks the provider which header
 * style to show: luxe products get the luxe image layout, and all others get the spotlight, the
 * image list and the video URL.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.HeroImageHolder

@EpoxyModelClass
abstract class HeroImageModel(
    val pdpuiDelegateListener: PDPUIDelegateListener,
    val pdpInfoProvider: PDPInfoProvider
) : EpoxyModelWithHolder<HeroImageHolder>() {
    var selectedColorValue: String? = ""

    var similarProductsAvailable: Boolean? = false

    var earlyAccessSalePDPEnable: Boolean? = false

    override fun createNewHolder(parent: ViewParent): HeroImageHolder {
        return HeroImageHolder(pdpuiDelegateListener, pdpInfoProvider)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.new_row_pdp_header
    }

    override fun bind(holder: HeroImageHolder) {
        super.bind(holder)

        // This is read on every bind, so the style follows the provider's current state; the luxe
        // path passes null as its second argument.
        if (pdpInfoProvider.isLuxe()) {
            val imageList = pdpInfoProvider.prodImages()
            holder.setLuxeUI(imageList, null )
        }else {
            holder.setHeaderUi(
                pdpInfoProvider.prodSpotLight(),
                pdpInfoProvider.prodImages(),
                pdpInfoProvider.getVideUrl()
            )
        }
    }
}
