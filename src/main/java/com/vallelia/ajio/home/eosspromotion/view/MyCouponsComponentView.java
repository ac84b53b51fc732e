/*
 * Lists the user's own coupons from a coupon promotion in a two-column staggered grid. setData
 * gives the whole promotion response and the current OnClickCouponListener to a new
 * MyCouponsAdapter, which decides what to show from them. This view keeps no reference to the
 * adapter and handles no clicks itself.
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
import com.vallelia.ajio.home.eosspromotion.IComponentView;
import com.vallelia.ajio.home.eosspromotion.OnClickCouponListener;
import com.vallelia.ajio.home.eosspromotion.adapter.MyCouponsAdapter;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;

public class MyCouponsComponentView extends FrameLayout implements IComponentView, View.OnClickListener {

    public Context context;
    public RecyclerView recyclerView;
    public OnClickCouponListener couponListener;

    public MyCouponsComponentView(final Context context) {
        super(context);
        inflateView(context);
    }

    public MyCouponsComponentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public MyCouponsComponentView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    /**
     * Each constructor runs this. It keeps the context for the adapter and finds the RecyclerView
     * inside the list layout, which is the same layout the available-coupons view uses.
     */
    public final void inflateView(Context context) {
        this.context= context;
        final View view = LayoutInflater.from(context).inflate(R.layout.coupons_list_segment_view, this, true);
        recyclerView = view.findViewById(R.id.coupons_rv);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setData(CouponPromotion response) {

        // Each call builds a new adapter and layout manager, so the grid reflects the latest
        // response. The listener is read here, so it has to be set before this call.
        final MyCouponsAdapter adapter = new MyCouponsAdapter(context, couponListener, response);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setOnClickCouponListener(OnClickCouponListener couponListener) {
        this.couponListener = couponListener;
    }

}
