/*
 * Callbacks from the coupon views: coupon selection, messages to show, coupon image taps and
 * static link requests.
 */
package com.vallelia.ajio.view.home.eosspromotion;

import com.vallelia.ajio.services.data.CouponPromotion.CouponEntity;

public interface OnClickCouponListener {
	public void onCouponSelected(CouponEntity couponEntity);
	public void onCouponDeSelected(CouponEntity couponEntity);
	public void showMessage(String message);
	public void onCouponImagetClick(String  url);
	public void onStaticLinkClick(String url);
}
