/*
 * Gets the click listener wired by the base constructor and passes each setData call straight
 * through to the item view. If the inflated view is not a BaseCartView, both steps are skipped
 * silently.
 */
package com.vallelia.ajio.view.cart.cartlist.viewholder;

import android.view.View;

import com.vallelia.ajio.view.cart.cartlist.OnCartClickListener;
import com.vallelia.ajio.view.cart.cartlist.view.BaseCartView;

public class CouponViewHolder extends BaseCartViewHolder{
    public CouponViewHolder(View itemView, OnCartClickListener cartClickListener) {
        super(itemView, cartClickListener);
    }

    @Override
    public void setData(Object visitable, boolean isWalletTopRated, int cartCount) {
        if (itemView instanceof BaseCartView) {
            ((BaseCartView) itemView).setData(visitable, isWalletTopRated, cartCount);
        }
    }
}
