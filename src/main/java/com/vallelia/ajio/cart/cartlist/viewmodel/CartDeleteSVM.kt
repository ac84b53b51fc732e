/*
 * Holds the cart entry, size and entry list involved in a deletion as plain mutable ViewModel
 * state.
 */
package com.vallelia.ajio.cart.cartlist.viewmodel

import androidx.lifecycle.ViewModel

import com.vallelia.ajio.services.data.Cart.CartEntry

import java.util.ArrayList

class CartDeleteSVM : ViewModel() {
    var deleteSize: String? = null
    var deleteCartEntry: CartEntry? = null
    var cartEntries: ArrayList<CartEntry>? = null
}
