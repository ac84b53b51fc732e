package com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel

/**
 * A coupon applied on the coupon screen, as the bag hears of it (CouponFragmentListenerViewModel):
 * the code applied and whether the user was signed in.
 */
data class CouponAppliedEventData(
    val couponAppliedEvent: String?,
    val isOnline: Boolean
)
