/*
 * Holds closet products and cart entries as plain mutable ViewModel state, with no observers.
 */
package com.vallelia.ajio.cart.cartlist.viewmodel

import androidx.lifecycle.ViewModel

import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.ProductsList

class CartClosetSVM : ViewModel() {

    /**
     * Begins as a fresh instance, not null.
     */
    var closetProductList: ProductsList? = ProductsList()
    var cartEntry: List<CartEntry>? = null
}
