/*
 * Binds the login header row, where only the login button reacts: a tap sends code 3 with a null
 * payload to the optional listener. setData binds nothing because the row has no per-item content.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder.refresh

import android.view.View

import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.viewholder.BaseCCViewHolder

class CCLoginViewHolderRefresh<T>(itemView: View, onCustomerCareClickListener: OnCCClickListener?) :
    BaseCCViewHolder<T>(itemView, onCustomerCareClickListener), View.OnClickListener {

    init {
        itemView.findViewById<View>(R.id.row_cc_login_header_btn_login).setOnClickListener(this)
    }

    override fun setData(item: T, position: Int) {
        // No need to do anything here
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.row_cc_login_header_btn_login -> {
                // With no listener set, the safe call makes the tap do nothing.
                mOnCCClickListener?.onViewItemClick(null, 3)
            }
        }
    }
}
