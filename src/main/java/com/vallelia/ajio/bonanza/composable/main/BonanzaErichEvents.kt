package com.vallelia.ajio.bonanza.composable.main

import com.vallelia.ajio.bonanza.model.ICoupon

/**
 * A coupon the user acted on, with where it was: whether the page had been scrolled and whether
 * the copy came from the bottom bar of unlocked coupons.
 */
data class CouponExt(
    val nonRedeemedCoupon: ICoupon,
    val pageScrolled: Boolean = false,
    val onCopyBottomView: Boolean = false
)

/** What the coupon bonanza screens tell their view model (CouponBonanzaViewModel.onEvent). */
sealed class BonanzaErichEvents {
    /** The copy button of an unlocked coupon was tapped. */
    data class OnCouponCopyClicked(val couponExt: CouponExt) : BonanzaErichEvents()
}
