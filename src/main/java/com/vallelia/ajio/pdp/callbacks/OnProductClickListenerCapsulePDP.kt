/*
 * Callback for a product tap, with its position and optional list type.
 */
package com.vallelia.ajio.pdp.callbacks

import com.vallelia.ajio.services.data.Product.Product

interface OnProductClickListenerCapsulePDP {
    fun onItemClicked(clickedProduct: Product?, position: Int, listType: String?)
}
