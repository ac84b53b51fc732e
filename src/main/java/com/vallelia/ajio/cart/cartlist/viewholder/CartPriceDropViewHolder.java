/*
 * Holds a price drop row whose close icon reports a close event with this row's code to the cart's
 * click listener.
 */
package com.vallelia.ajio.cart.cartlist.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.cartlist.OnCartClickListener;

public class CartPriceDropViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * May be null; taps are then ignored.
     */
    public OnCartClickListener mOnCartClickListener;

    public CartPriceDropViewHolder(View v, OnCartClickListener onCartClickListener) {
        super(v);
        mOnCartClickListener = onCartClickListener;
        initLayout(v);
    }

    public void initLayout(final View view) {
        // Only the close icon is wired to this holder, so onClick runs just for that icon.
        view.findViewById(R.id.row_cart_pricedrop_imv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mOnCartClickListener != null) {
            // 11 identifies the price drop row
            mOnCartClickListener.onCloseClick(11);
        }
    }

}
