package com.vallelia.ajio.ondemand.customercare.view.adapter

import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener

/** An order's products in a row: at most nine, then one "select" row. */
class CCProductAdapter<T>(values: List<T>?, onCCClickListener: OnCCClickListener?) :
    CCBaseAdapter<T>(values, onCCClickListener) {

    override fun getItemCount(): Int {
        val size = mItemList?.size ?: 0
        return if (size > 9) 10 else size
    }

    override fun getItemViewType(position: Int): Int = if (position == 9) 17 else 16
}
