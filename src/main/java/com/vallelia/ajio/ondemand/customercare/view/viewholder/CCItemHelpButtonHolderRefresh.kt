/*
 * Shows a customer-care help button labelled with a UiCCComponent's name. On tap, it tells the
 * shared click listener whether the label reads RAISE COMPLAINT (code 1) or not (code 0).
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.myaccount.order.OnCCClickListener
import com.vallelia.ajio.myaccount.order.adapter.BaseCCViewHolder
import com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent

class CCItemHelpButtonHolderRefresh<T> internal constructor(itemView: View, onCCClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCCClickListener), View.OnClickListener {
    private val mButton: AjioButton = itemView.findViewById(R.id.row_ccitemhelp_header_btn)

    init {
        mButton.setOnClickListener(this)
    }

    override fun setData(`object`: T, position: Int) {
        if (`object` is UiCCComponent) {
            val data = `object`
            val name = data.getName()
            // A null or empty name clears the label, so no text from a previously bound row is
            // left behind.
            mButton.text = if (TextUtils.isEmpty(name)) "" else name
        }
    }

    override fun onClick(v: View) {
        mOnCCClickListener ?: return
        if (v.id == R.id.row_ccitemhelp_header_btn) {
            // The code is chosen from the label text, not from the bound data, so it depends on
            // whatever setData last wrote to the button.
            val type=(v as Button).text.toString()
            // 1 = raise complaint, 0 = any other button
            val raiseComplaintText=if("RAISE COMPLAINT".equals(type, ignoreCase = true)) 1 else 0
            mOnCCClickListener?.onViewItemClick(null,raiseComplaintText)
        }
    }
}
