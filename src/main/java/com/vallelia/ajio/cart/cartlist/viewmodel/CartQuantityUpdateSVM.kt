/*
 * Holds quantity-editing state for one cart entry, defaulting to quantity 1 and a stock ceiling of
 * 100.
 */
package com.vallelia.ajio.cart.cartlist.viewmodel

import androidx.lifecycle.ViewModel

import com.vallelia.ajio.services.data.Cart.CartEntry

class CartQuantityUpdateSVM : ViewModel() {

    var maxQuantityInStock: Int = 100
    var initialQuantity: Int = 1
    var cartEntry: CartEntry? = null
    var productQuantityValue: Int = 1
}
