/*
 * Shows one know-your-product media image, bound from the KYPMedia given at construction. It
 * reports through the info setter whether the image is on screen.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPImageKYPHolder
import com.vallelia.ajio.services.data.Product.KYPMedia

@EpoxyModelClass
abstract class PDPImageKYPModel(val pdpInfoProvider: PDPInfoProvider, val kypMedia: KYPMedia) : EpoxyModelWithHolder<PDPImageKYPHolder>() {

    /**
     * Taken once from the provider when the model is constructed.
     */
    val pdpInfoSetter: PDPInfoSetter = pdpInfoProvider.getInfoSetter()

    override fun getDefaultLayout(): Int {
        return R.layout.row_know_the_product_image
    }

    override fun createNewHolder(parent: ViewParent): PDPImageKYPHolder {
        return PDPImageKYPHolder()
    }

    override fun bind(holderPDP: PDPImageKYPHolder) {
        super.bind(holderPDP)
        holderPDP.setKnowTheProductUi(kypMedia)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: PDPImageKYPHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
        // Epoxy reports visible percentages from 0 to 100. More than 1 percent visible marks the
        // know-your-product area visible, and anything else marks it not visible, so 0.8 sets
        // false and 1.5 sets true.
        if (percentVisibleHeight > 1) {
            pdpInfoSetter.setKypVisible(true)
        } else {
            pdpInfoSetter.setKypVisible(false)
        }
    }
}
