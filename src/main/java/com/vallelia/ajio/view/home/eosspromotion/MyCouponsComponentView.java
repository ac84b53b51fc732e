/*
 * Hosts the user's coupon grid as one row of the promotion list. initLayout inflates the segment
 * and finds its RecyclerView. Each setData builds a new MyCouponsAdapter and a two-column vertical
 * staggered grid and installs both. The adapter takes the listener at construction, so
 * setOnClickCouponListener must run before setData for taps to reach it; the promotion holder does
 * this in its constructor.
 */
package com.vallelia.ajio.view.home.eosspromotion;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;

public class MyCouponsComponentView extends FrameLayout implements View.OnClickListener, IComponentView {

    private Context mContext;
    private RecyclerView listview;
    private CouponPromotion mCouponPromotion;
    private OnClickCouponListener mOnClickCouponListener;

    public MyCouponsComponentView(Context context) {
        super(context);
        initLayout(context);
    }

    public MyCouponsComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public MyCouponsComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.coupons_list_segment_view, this, true);
        listview = (RecyclerView) view.findViewById(R.id.coupons_rv);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Each call replaces the adapter and the layout manager rather than updating them, so the grid
     * always shows the promotion passed last.
     */
    @Override
    public void setData(CouponPromotion mCouponsData) {
        this.mCouponPromotion = mCouponsData;
        MyCouponsAdapter basicAdapter = new MyCouponsAdapter(mContext, mOnClickCouponListener, mCouponPromotion);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        listview.setLayoutManager(layoutManager);
        listview.setAdapter(basicAdapter);
    }

    @Override
    public void setOnClickCouponListener(OnClickCouponListener onClickCouponListener) {
        this.mOnClickCouponListener = onClickCouponListener;
    }

}
