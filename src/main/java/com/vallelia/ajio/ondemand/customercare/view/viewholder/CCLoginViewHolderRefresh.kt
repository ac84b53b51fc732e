/*
 * Shows a login prompt row that ignores bound data. When its login button is tapped, it sends code
 * 3 with a null item to the shared click listener.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.OnCCClickListener
import com.vallelia.ajio.myaccount.order.adapter.BaseCCViewHolder

class CCLoginViewHolderRefresh<T> internal constructor(itemView: View, onCustomerCareClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCustomerCareClickListener), View.OnClickListener {
    init {
        itemView.findViewById<View>(R.id.row_cc_login_header_btn_login).setOnClickListener(this)
    }

    override fun setData(`object`: T, position: Int) {

    }

    override fun onClick(view: View) {
        if (view.id == R.id.row_cc_login_header_btn_login) {
            // With no listener attached, the tap does nothing instead of failing.
            if (mOnCCClickListener != null) {
                mOnCCClickListener!!.onViewItemClick(null, 3)
            }
        }
    }
}
