/*
 * Builds a fixed four-row list for the coupon promotion screen, one row per component view.
 * Position, view type and component share one number: 0 is the points view, 1 the user's coupons,
 * 2 the available coupons and 3 a spacer. Each holder gets the shared listener when created. It
 * gets the whole promotion at creation and on every bind, so every component reads from the same
 * CouponPromotion.
 */
package com.vallelia.ajio.view.home.eosspromotion;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;

import java.util.List;

/**
 * This class <code>CouponsPromotionAdapter</code> shows the coupon promotion components in a list
 */
public class CouponsPromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mContext;
    LayoutInflater inflater;
    CouponPromotion mCouponsData = new CouponPromotion();
    OnClickCouponListener listener;

    /**
     * This method <code>CouponsPromotionAdapter</code> Constructor of adapter
     */
    public CouponsPromotionAdapter(Activity activity, CouponPromotion mCouponsData, OnClickCouponListener listener) {
        mContext = activity;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mCouponsData = mCouponsData;
        this.listener = listener;
    }

    /**
     * This method <code>getItemCount</code> Returns count of view component
     */
    @Override
    public int getItemCount() {
        // Always four rows, whatever the data holds, matching the four cases in getItemViewType
        // and onCreateViewHolder.
        return 4;
    }

    /**
     * This method<code>getItemViewType</code>  Get viewtype based on position
     */
    @Override
    public int getItemViewType(int position) {
        // View type equals position for 0 to 3. -1 is returned only for a position outside the
        // four rows.
        int viewType = -1;

        switch (position) {

            case 0:
                viewType = 0;
                return viewType;
            case 1:
                viewType = 1;
                return viewType;
            case 2:
                viewType = 2;
                return viewType;
            case 3:
                viewType = 3;
                return viewType;

        }
        return viewType;
    }

    /**
     * This method <code>onBindViewHolder</code> Set data in view
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CouponsPromotionViewHolder)holder).setData(mCouponsData);
    }

    /**
     * The base adapter's three-argument bind hands off to the two-argument bind, so payload
     * updates still push the full promotion into the row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * This method <code>onCreateViewHolder</code> Creates the component view for the view type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The first three components get the data here at creation as well as in onBindViewHolder.
        // Every other view type falls to the spacer, which is given no data here.
        if (viewType == 0) {
            CouponsPromotionViewHolder holder = new CouponsPromotionViewHolder(new CouponsPointsComponentView(mContext), listener);
            holder.setData(mCouponsData);
            return holder;
        } else if (viewType == 1) {
            CouponsPromotionViewHolder holder = new CouponsPromotionViewHolder(new MyCouponsComponentView(mContext), listener);
            holder.setData(mCouponsData);
            return holder;
        } else if (viewType == 2) {
            CouponsPromotionViewHolder holder = new CouponsPromotionViewHolder(new AvailableCouponsComponentView(mContext), listener);
            holder.setData(mCouponsData);
            return holder;
        } else {
            CouponsPromotionViewHolder holder = new CouponsPromotionViewHolder(new CouponsSpaceView(mContext), listener);
            return holder;
        }
    }


    /**
     * Only replaces the stored promotion; rows already shown keep the old data until they are
     * bound again.
     */
    public void setData(CouponPromotion mCouponsData) {
        this.mCouponsData = mCouponsData;
    }

    /**
     * This class <code>ViewHolder1</code> Do nothing, just act as runtime view of custom
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {

        public ViewHolder1(View itemView, Activity activity) {
            super(itemView);
        }
    }

}
