/*
 * Handles a help row whose contact label, when tapped, notifies the shared listener, and the row
 * binds no item data.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener

class CCItemHelpContactUsViewHolder<T>(itemView: View, onCustomerCareClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCustomerCareClickListener), View.OnClickListener {

    init {
        itemView.findViewById<View>(R.id.row_ccitemhelp_contact_lbl).setOnClickListener(this)
    }

    /**
     * A tap on the contact label sends code 9 with no payload. Nothing is sent when no listener
     * was given.
     */
    override fun onClick(view: View) {
        if (mOnCCClickListener == null) return
        when (view.id) {
            R.id.row_ccitemhelp_contact_lbl -> {
                mOnCCClickListener!!.onViewItemClick(null, 9)
            }
        }
    }

    override fun setData(item: T, position: Int) {

    }

}
