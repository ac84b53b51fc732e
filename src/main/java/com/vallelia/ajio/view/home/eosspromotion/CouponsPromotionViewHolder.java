package com.vallelia.ajio.view.home.eosspromotion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;

/**
 * This class <code>CouponsPromotionViewHolder</code> saves every view component metadata to ViewHolder
 */
public class CouponsPromotionViewHolder extends RecyclerView.ViewHolder {

    /**
     * This method <code>CouponsPromotionViewHolder</code> Constructor of view holder
     */
    CouponsPromotionViewHolder(View itemView, OnClickCouponListener listener) {
        // The view is cast without a check, so every view passed in must implement IComponentView.
        // The listener is set here, before any setData call.
        super(itemView);
        ((IComponentView) itemView).setOnClickCouponListener(listener);
    }

    /**
     * This method <code>setData</code>  Passes the data to the view component
     */
    public void setData(CouponPromotion order) {
        // Views that don't implement IComponentView are skipped rather than cast.
        if (itemView instanceof IComponentView) {
            ((IComponentView) itemView).setData(order);
        }
    }

}
