/*
 * Binds a row whose single text view acts as a button: a tap sends code 4 with a null payload to
 * the listener. setData is empty because the row shows no item data.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder.refresh

import android.view.View

import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.viewholder.BaseCCViewHolder

class CCSelectTextViewHolderRefresh<T>(
    itemView: View,
    onCustomerCareClickListener: OnCCClickListener?
) : BaseCCViewHolder<T>(itemView, onCustomerCareClickListener),
    View.OnClickListener {
    init {
        itemView.findViewById<View>(R.id.row_cc_select_order_tv).setOnClickListener(this)
    }

    override fun setData(item: T, position: Int) {}

    override fun onClick(view: View) {
        // Without a listener a tap is ignored before the id is checked.
        if (mOnCCClickListener == null) return
        when (view.id) {
            R.id.row_cc_select_order_tv -> {
                mOnCCClickListener?.onViewItemClick(null, 4)
            }
            else -> {}
        }
    }
}
