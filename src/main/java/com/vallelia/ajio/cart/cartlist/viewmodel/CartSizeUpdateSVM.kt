/*
 * Holds the size options, the chosen size variant and the cart entry being changed, as plain
 * mutable state.
 */
package com.vallelia.ajio.cart.cartlist.viewmodel

import androidx.lifecycle.ViewModel

import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.ProductOptionVariant

class CartSizeUpdateSVM : ViewModel() {

    var sizeProductOptionList: List<ProductOptionVariant>? = null
    var selectedProductOptionVariant: ProductOptionVariant? = null
    var cartEntry: CartEntry? = null
    var productQuantityValue: Int = 1

}
