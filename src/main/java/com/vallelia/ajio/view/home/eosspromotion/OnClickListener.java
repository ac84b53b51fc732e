/*
 * Single callback reporting a coupon check with its coupon entity.
 */
package com.vallelia.ajio.view.home.eosspromotion;

import com.vallelia.ajio.services.data.CouponPromotion.CouponEntity;

public interface OnClickListener {
	public void onCouponCheck(CouponEntity couponEntity);
}
