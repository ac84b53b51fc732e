package com.vallelia.ajio.pdprefresh.fragments

import com.vallelia.ajio.services.data.Product.Product

/** Flags the product page keeps about the product it last loaded. */
object ProductUtils {

    /** Whether the loaded product's colour variant carries a brand description (descriptionV2). */
    @JvmStatic
    var hasBrandDescription: Boolean = false
        private set

    @JvmStatic
    fun updateBrandDescriptionFlag(product: Product?) {
        hasBrandDescription = !product?.fnlColorVariantData?.descriptionV2.isNullOrEmpty()
    }
}
