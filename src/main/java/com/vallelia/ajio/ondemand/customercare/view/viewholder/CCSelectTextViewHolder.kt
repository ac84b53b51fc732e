/*
 * Shows a row whose select-order text sends code 4 with no payload to the shared click listener
 * when tapped; it binds no per-item data, so setData is empty.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener

class CCSelectTextViewHolder<T>(
        itemView: View,
        onCustomerCareClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView,
        onCustomerCareClickListener), View.OnClickListener {

    init {

        itemView.findViewById<View>(R.id.row_cc_select_order_tv).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Taps are dropped when no listener was supplied.
        if (mOnCCClickListener == null) {
            return
        }
        when (v.id) {
            R.id.row_cc_select_order_tv ->

                if (mOnCCClickListener != null) {
                    mOnCCClickListener!!.onViewItemClick(null, 4)
                }
        }
    }

    override fun setData(viewHolder: T, pos: Int) {}
}
