/*
 * Holds one row's product image view and, once bind runs, sends a tap anywhere on the row to the
 * listener's onClosetClicked, without saying which product was tapped.
 */
package com.vallelia.ajio.cart.cartlist.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.cartlist.OnEmptyCartClosetClickListener;

public class EmptyCartClosetViewHolder extends RecyclerView.ViewHolder {

    public ImageView productImage = null;
    public OnEmptyCartClosetClickListener mListener;

    public EmptyCartClosetViewHolder(View view, OnEmptyCartClosetClickListener onEmptyCartClosetClickListener) {
        super(view);
        productImage = view.findViewById(R.id.iv_closet_product);
        mListener = onEmptyCartClosetClickListener;
    }

    public void bind() {
        // Runs on every bind, and each call replaces the row's previous click listener rather than
        // adding another.
        itemView.setOnClickListener(view -> mListener.onClosetClicked());
    }
}
