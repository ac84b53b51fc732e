/*
 * Declares a single callback, taking no arguments and returning nothing, that implementers receive
 * when a coupon is applied.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.refresh

interface CartCouponListener {
    fun applyCouponSuccess()
}
