/*
 * Holds the cart list extras and PAN card data as nullable mutable state, both null until
 * assigned.
 */
package com.vallelia.ajio.cart.cartlist.viewmodel

import androidx.lifecycle.ViewModel

import com.vallelia.ajio.cart.cartlist.model.CartListExtra
import com.vallelia.ajio.services.data.Cart.Pancard

class CartSVM : ViewModel() {

    var cartListExtra: CartListExtra? = null

    var panCardData : Pancard? = null
}
