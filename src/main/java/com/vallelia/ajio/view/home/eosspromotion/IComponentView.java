/*
 * Lets list holders pass the promotion and the click listener to any component view alike.
 */
package com.vallelia.ajio.view.home.eosspromotion;

import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;

public interface IComponentView {
    public void setData(CouponPromotion order);
    public void setOnClickCouponListener(final OnClickCouponListener onClickListener);
}
