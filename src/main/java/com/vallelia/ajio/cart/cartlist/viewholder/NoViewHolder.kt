package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Blank row for a cart list type that has no holder of its own.
 */
class NoViewHolder(view: View) : RecyclerView.ViewHolder(view)
