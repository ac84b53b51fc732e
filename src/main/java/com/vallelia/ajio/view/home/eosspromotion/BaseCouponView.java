/*
 * Contract for views that take a coupon promotion's data and a coupon-click listener.
 */
package com.vallelia.ajio.view.home.eosspromotion;

import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;

public interface BaseCouponView {
    void setData(CouponPromotion data);
    void setOnCouponClickListener(OnClickCouponListener listener);
}
