/*
 * Holds a voucher message and promotion list for cart offers, both null until a caller assigns
 * them.
 */
package com.vallelia.ajio.cart.cartlist.viewmodel

import androidx.lifecycle.ViewModel

import com.vallelia.ajio.services.data.Cart.CartPromotion

import java.util.ArrayList

class CartOffersSVM : ViewModel() {

    var voucherMessage: String? = null
    var productPromotionList: ArrayList<CartPromotion>? = null
}
