/*
 * Shows a row of trust-marker images by handing the list given at construction to the holder on
 * every bind. The holder receives the same list instance each time, so any change made to that
 * list shows up on the next bind.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.holders.PDPImageTrustMarkerHolder
import com.vallelia.ajio.services.data.Product.ProductImage

@EpoxyModelClass
abstract class PDPImageTrustMarkerModel(private val trustMarkerImages: ArrayList<ProductImage>) : EpoxyModelWithHolder<PDPImageTrustMarkerHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.row_pdp_image_trust_marker
    }

    override fun createNewHolder(parent: ViewParent): PDPImageTrustMarkerHolder {
        return PDPImageTrustMarkerHolder()
    }

    override fun bind(holder: PDPImageTrustMarkerHolder) {
        super.bind(holder)
        holder.setData(trustMarkerImages)
    }

}
