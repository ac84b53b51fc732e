/*
 * Shows a static login header whose button sends code 3 with no payload to the shared click
 * listener; setData is empty because the row carries no per-item data.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener

class CCLoginViewHolder<T>(itemView: View,
                           onCustomerCareClickListener: OnCCClickListener?) :
        BaseCCViewHolder<T>(itemView, onCustomerCareClickListener), View.OnClickListener {

    init {
        itemView.findViewById<View>(R.id.row_cc_login_header_btn_login).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.row_cc_login_header_btn_login ->

                if (mOnCCClickListener != null)
                    // Skipped when no listener was supplied.
                    mOnCCClickListener!!.onViewItemClick(null, 3)
        }
    }

    override fun setData(viewHolder: T, pos: Int) {}
}
