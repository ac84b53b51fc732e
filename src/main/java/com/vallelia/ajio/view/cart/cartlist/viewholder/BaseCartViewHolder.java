/*
 * Base holder for cart list rows. The constructor passes the click listener to the item view when
 * that view is a BaseCartView. Subclasses bind through one of the two setData overloads.
 */
package com.vallelia.ajio.view.cart.cartlist.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.vallelia.ajio.view.cart.cartlist.OnCartClickListener;
import com.vallelia.ajio.view.cart.cartlist.view.BaseCartView;

public abstract class BaseCartViewHolder extends RecyclerView.ViewHolder {

    BaseCartViewHolder(View itemView, OnCartClickListener cartClickListener) {
        super(itemView);

        if (itemView instanceof BaseCartView) {
            ((BaseCartView) itemView).setOnCartClickListener(cartClickListener);
        }
    }

    public abstract void setData(Object dataObject, boolean isEcApp, int cartCount);
    /**
     * The default body is empty, so the splitOrderView flag has an effect only in subclasses that
     * override this overload.
     */
    public void setData(Object dataObject, boolean isWalletTopRated,int cartCount, boolean splitOrderView) {
    }


}
