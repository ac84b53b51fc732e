/*
 * Abstract base for the shipping list's RecyclerView rows: each subclass binds one ShippingData
 * item through setData, which may be passed null.
 */
package com.vallelia.ajio.cart.shipping.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.cart.shipping.ShippingData

abstract class BaseShippingViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun setData(shippingData: ShippingData?)
}
