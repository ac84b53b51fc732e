/*
 * Callbacks for tapping a shop-the-look product, with its colour group and position, and for
 * adding the whole capsule as a bundle.
 */
package com.vallelia.ajio.pdp.callbacks

import com.vallelia.ajio.services.data.Capsule.Encapsule
import com.vallelia.ajio.services.data.Product.Product

interface OnShopTheLookClickListener {
    fun onShopTheLookItemClick(productColorGroup: String?, clickedProduct: Product?, position: Int)
    fun onAddToBundleClick(encapsule: Encapsule?)
}
