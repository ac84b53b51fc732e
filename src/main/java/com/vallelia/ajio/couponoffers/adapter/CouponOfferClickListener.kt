/*
 * Callbacks the coupon list raises for share, reveal, shop and terms clicks.
 */
package com.vallelia.ajio.couponoffers.adapter

interface CouponOfferClickListener {
    fun handleOfferShareClick(shareText: String?, shareUrl: String?)
    fun handleCouponClick(position: Int?)
    fun handleOfferShopClick(url: String?)
    fun handleTnCClick(tncUrl: String?)
}
