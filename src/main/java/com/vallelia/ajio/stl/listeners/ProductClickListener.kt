/*
 * Callback contract a shop-the-look product row uses to report taps and closet add or remove
 * requests; the last three parameters of onProductClick have defaults, so callers may leave them
 * out.
 */
package com.vallelia.ajio.stl.listeners

import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.services.data.Product.Product

interface ProductClickListener {

    fun onProductClick(
        position: Int,
        product: Product?,
        productCode: String?,
        tabType: Int = 0,
        storeId: String? = null,
        historySearchText: String? = null
    )

    fun addToCloset(banner: BannerData, product: Product?, itemCode: String?)

    fun removeFromCloset(product: Product?, itemCode: String?)
}
