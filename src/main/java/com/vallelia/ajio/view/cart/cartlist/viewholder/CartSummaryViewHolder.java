/*
 * Holds one cart row and forwards setData's object, flag and count unchanged to the item view.
 * Click wiring comes from the base constructor, and binding does nothing when the view is not a
 * BaseCartView.
 */
package com.vallelia.ajio.view.cart.cartlist.viewholder;

import android.view.View;

import com.vallelia.ajio.view.cart.cartlist.OnCartClickListener;
import com.vallelia.ajio.view.cart.cartlist.view.BaseCartView;

public class CartSummaryViewHolder extends BaseCartViewHolder{
    public CartSummaryViewHolder(View itemView, OnCartClickListener cartClickListener) {
        super(itemView, cartClickListener);
    }

    @Override
    public void setData(Object visitable, boolean isWalletTopRated, int cartCount) {
        if (itemView instanceof BaseCartView) {
            ((BaseCartView) itemView).setData(visitable, isWalletTopRated, cartCount);
        }
    }
}
