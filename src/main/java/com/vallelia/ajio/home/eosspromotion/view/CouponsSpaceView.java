/*
 * Fills a slot on the coupon promotion screen with a fixed spacer layout. It follows the same
 * component contract as the other promotion views, but setData ignores the response and no click
 * is forwarded anywhere.
 */
package com.vallelia.ajio.home.eosspromotion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.eosspromotion.IComponentView;
import com.vallelia.ajio.home.eosspromotion.OnClickCouponListener;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;

public class CouponsSpaceView extends FrameLayout implements IComponentView, View.OnClickListener {

    public OnClickCouponListener couponListener;

    /**
     * Each constructor inflates the same layout with attachToRoot set to true, so the layout's
     * content becomes a child of this frame instead of being returned for the caller to add.
     */
    public CouponsSpaceView(final Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.coupons_promotion_space_view, this, true);
    }

    public CouponsSpaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.coupons_promotion_space_view, this, true);
    }

    public CouponsSpaceView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.coupons_promotion_space_view, this, true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setData(CouponPromotion response) {
    }

    @Override
    public void setOnClickCouponListener(OnClickCouponListener couponListener) {
        this.couponListener= couponListener;
    }
}
