/*
 * Callback that sends a tapped size option back to its closet row.
 */
package com.vallelia.ajio.cart.cartlist.adapter.refresh

import com.vallelia.ajio.services.data.Product.ProductOptionItem

interface HalfClosetSizeClickListener{
    fun handleSizeClick(optionItem: ProductOptionItem)
}
