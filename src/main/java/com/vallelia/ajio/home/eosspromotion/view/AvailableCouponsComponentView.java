/*
 * Shows the available coupons of a coupon promotion as a two-column staggered grid and passes
 * coupon taps to an OnClickCouponListener. The host sets the listener and then calls setData,
 * which builds the adapter with that listener and with this view as the adapter's click callback.
 * The adapter reports taps back through onCouponCheck, which selects or deselects the coupon
 * through the listener and then refreshes the grid.
 */
package com.vallelia.ajio.home.eosspromotion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.home.eosspromotion.IComponentView;
import com.vallelia.ajio.home.eosspromotion.OnClickCouponListener;
import com.vallelia.ajio.home.eosspromotion.adapter.AvailableCouponsAdapter;
import com.vallelia.ajio.services.data.CouponPromotion.CouponEntity;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;

public class AvailableCouponsComponentView extends FrameLayout implements IComponentView,com.vallelia.ajio.home.eosspromotion.OnClickListener {

    public Context context;
    public RecyclerView recyclerView;
    public OnClickCouponListener couponListener;
    public AvailableCouponsAdapter adapter;

    public AvailableCouponsComponentView(final Context context) {
        super(context);
        inflateView(context);
    }

    public AvailableCouponsComponentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public AvailableCouponsComponentView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    /**
     * All three constructors call this. It keeps the context for the adapter built later and
     * attaches the list layout to this frame, so the RecyclerView is found inside it.
     */
    public final void inflateView(Context context) {
        this.context = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.coupons_list_segment_view, this, true);
        recyclerView = view.findViewById(R.id.coupons_rv);
    }

    @Override
    public void setData(CouponPromotion response) {
        // The listener is read at this point, so setOnClickCouponListener has to run before this
        // call for the adapter to receive it.
        adapter = new AvailableCouponsAdapter(context, response.getAvailableCoupons(), couponListener,this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setOnClickCouponListener(OnClickCouponListener couponListener) {
        this.couponListener = couponListener;
    }


    @Override
    public void onCouponCheck(final CouponEntity couponEntity) {
        // A coupon that is already selected is deselected. Otherwise a tap event with the coupon
        // code is pushed to analytics before the listener selects it.
        if(couponEntity.isSelected()){
            couponListener.onCouponDeSelected(couponEntity);
        }else{
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Coupon Selected", couponEntity.getCode(),
                    AnalyticsManager.getInstance().getGtmEvents().getScreenName());
            couponListener.onCouponSelected(couponEntity);
        }
        // Rebinds every item so any selection change made by the listener shows in the grid.
        adapter.notifyDataSetChanged();
        recyclerView.invalidate();

    }
}
