/*
 * Binds no data; its only job is to report a tap on the contact label to the shared click
 * listener, with code 9 and a null item.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.OnCCClickListener
import com.vallelia.ajio.myaccount.order.adapter.BaseCCViewHolder

class CCItemHelpContactUsViewHolderRefresh<T> internal constructor(itemView: View, onCustomerCareClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCustomerCareClickListener), View.OnClickListener {

    init {
        itemView.findViewById<View>(R.id.row_ccitemhelp_contact_lbl).setOnClickListener(this)
    }

    /**
     * Left empty, so the row keeps the content defined in its layout.
     */
    override fun setData(`object`: T, position: Int) {

    }

    override fun onClick(view: View) {
        // With no listener attached, taps are ignored.
        if (mOnCCClickListener == null) {
            return
        }
        if (view.id == R.id.row_ccitemhelp_contact_lbl) {
            mOnCCClickListener!!.onViewItemClick(null, 9)
        }
    }
}
