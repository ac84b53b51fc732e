/*
 * Opens the coupon promotion screen from a deep link by adding a new CouponPromotionFragment,
 * tagged COUPONSCREEN, under the home activity's parent fragment. Any activity other than
 * AjioHomeActivity only logs a warning.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.home.eosspromotion.fragment.CouponPromotionFragment;

import timber.log.Timber;

public class CouponLinkHandler extends DeeplinkHandler {
    public CouponLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink() {
        Activity activity = this.activity;
        if (activity instanceof AjioHomeActivity) {
            AjioHomeActivity ajioHomeActivity = (AjioHomeActivity) activity;
            ajioHomeActivity.addChildFragment(ajioHomeActivity.getParentFragment(), new CouponPromotionFragment(), true, "COUPONSCREEN", Boolean.FALSE);
            return;
        }
        Timber.w("Coupon Promotion Link Failed", new Object[0]);
    }
}
