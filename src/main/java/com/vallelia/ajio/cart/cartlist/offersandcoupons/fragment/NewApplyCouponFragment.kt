package com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment

/**
 * The coupon screen as CouponActivity opens it: the bag's coupon screen (the coupons the cart may
 * use, a code box, apply) of NewApplyCouponFragmentRefresh.
 */
class NewApplyCouponFragment : NewApplyCouponFragmentRefresh()
