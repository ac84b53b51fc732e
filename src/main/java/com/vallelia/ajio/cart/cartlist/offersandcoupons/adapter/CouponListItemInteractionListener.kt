/*
 * Callbacks a coupon row uses to report selection, product viewing, verify-and-apply and
 * terms-link taps.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import com.vallelia.ajio.services.data.Cart.Coupon

interface CouponListItemInteractionListener {
    fun onCouponSelected(coupon: Coupon?)
    fun onViewProductSelected(coupon: Coupon?)
    fun onVerifyAndApplyClicked(coupon: Coupon?)
    fun onTermsAndConditionClicked(url: String?)
}
