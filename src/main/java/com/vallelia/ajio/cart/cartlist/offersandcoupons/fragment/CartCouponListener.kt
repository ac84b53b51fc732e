/*
 * Declares one callback that hands its implementer a product URL, which may be null.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment

interface CartCouponListener {
    fun viewProductSelected(productURL: String?)
}
