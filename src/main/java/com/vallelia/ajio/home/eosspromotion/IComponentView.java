package com.vallelia.ajio.home.eosspromotion;

import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;

/** A component of the coupon promotion page: it shows its part of the response and reports clicks. */
public interface IComponentView {
    void setData(CouponPromotion response);

    void setOnClickCouponListener(OnClickCouponListener onClickCouponListener);
}
