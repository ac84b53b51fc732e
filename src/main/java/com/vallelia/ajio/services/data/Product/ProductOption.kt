/*
 * Groups the choosable items of one variant type together with the item currently selected.
 */
package com.vallelia.ajio.services.data.Product

import java.io.Serializable

class ProductOption : Serializable {
    var variantType: String? = null

    var selected: ProductOptionItem? = null

    var options: List<ProductOptionItem>? = null
}
