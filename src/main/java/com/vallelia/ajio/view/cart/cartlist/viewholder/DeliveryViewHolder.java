/*
 * Forwards setData's object, flag and count to the item view when it is a BaseCartView. Click
 * handling comes from the base constructor's listener.
 */
package com.vallelia.ajio.view.cart.cartlist.viewholder;

import android.view.View;

import com.vallelia.ajio.view.cart.cartlist.OnCartClickListener;
import com.vallelia.ajio.view.cart.cartlist.view.BaseCartView;

public class DeliveryViewHolder extends BaseCartViewHolder implements View.OnClickListener{


    public DeliveryViewHolder(View itemView, OnCartClickListener cartClickListener) {
        super(itemView, cartClickListener);
    }
    @Override
    public void setData(Object visitable, boolean isWalletTopRated, int cartCount) {
        if (itemView instanceof BaseCartView) {
            ((BaseCartView) itemView).setData(visitable, isWalletTopRated, cartCount);
        }

    }


    /**
     * The body is empty, so a click routed to this holder does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
