package com.vallelia.ajio.home.eosspromotion;

import com.vallelia.ajio.services.data.CouponPromotion.CouponEntity;

/**
 * What the coupon promotion page's component views and coupon cards report to the screen that
 * shows them: a coupon picked or dropped, a coupon image or the points card's links tapped, and a
 * message to show (its text and the text read out for accessibility).
 */
public interface OnClickCouponListener {
    void onCouponSelected(CouponEntity couponEntity);

    void onCouponDeSelected(CouponEntity couponEntity);

    void showMessage(String message, String accessibilityMessage);

    void onCouponImagetClick(String url);

    void onLoginRequestClicked();

    void onHelpClicked();

    void onTncRequestClicked();

    void onFaqRequestClicked();
}
