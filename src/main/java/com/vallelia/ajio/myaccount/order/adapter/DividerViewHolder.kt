/*
 * Holds a divider row's view in a RecyclerView, with no binding logic.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
