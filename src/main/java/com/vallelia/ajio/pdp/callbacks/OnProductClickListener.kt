package com.vallelia.ajio.pdp.callbacks

import com.vallelia.ajio.services.data.Product.Product

interface OnProductClickListener {
    fun onItemClicked(clickedProduct: Product?, position: Int, listType: String)
    /**
     * Product and item code are both nullable; implementations must tolerate either missing.
     */
    fun addToCloset(product: Product?, itemCode: String?, sourceGA: String?, isSTLPopup: Boolean)
    fun removeFromCloset(product: Product?, itemCode: String?, sourceGA: String?, isSTLPopup: Boolean)

    /** The product lists' holders' form: the third argument is the product's variant count. */
    fun addToCloset(product: Product?, itemCode: String?, productVariants: Int) =
        addToCloset(product, itemCode, null, false)
}
