/*
 * Binds a row through the four-argument setData, which passes the object, flag, count and
 * splitOrderView on to the item view. The three-argument override is empty, so only the
 * four-argument call shows data.
 */
package com.vallelia.ajio.view.cart.cartlist.viewholder;

import android.view.View;

import com.vallelia.ajio.view.cart.cartlist.OnCartClickListener;
import com.vallelia.ajio.view.cart.cartlist.view.BaseCartView;

public class ProductViewHolder extends BaseCartViewHolder {
    public ProductViewHolder(View itemView, OnCartClickListener cartClickListener) {
        super(itemView, cartClickListener);


    }

    /**
     * The body is empty: a caller using this overload leaves the row unbound.
     */
    @Override
    public void setData(Object visitable, boolean isWalletTopRated, int cartCount) {

    }

    @Override
    public void setData(Object visitable, boolean isWalletTopRated, int cartCount, boolean splitOrderView) {
        if (itemView instanceof BaseCartView) {
            ((BaseCartView) itemView).setData(visitable, isWalletTopRated, cartCount, splitOrderView);
        }
    }
}
