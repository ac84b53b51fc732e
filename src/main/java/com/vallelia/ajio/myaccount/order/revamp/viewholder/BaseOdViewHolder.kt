/*
 * Common base for order-detail rows; each subclass binds a nullable OrderDetailData to its own
 * views.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData

abstract class BaseOdViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun setData(orderDetailData : OrderDetailData?)
}
