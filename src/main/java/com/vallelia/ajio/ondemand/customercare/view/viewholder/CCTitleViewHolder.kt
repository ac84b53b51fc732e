/*
 * Binds a UiCCComponent's name to the single title text of a header row; the row has no click
 * handling.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent

class CCTitleViewHolder<T>(itemView: View,
                           onCustomerCareClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView,
        onCustomerCareClickListener) {

    private val titleTv: TextView = itemView.findViewById(R.id.row_cc_title_tv)

    override fun setData(viewHolder: T, pos: Int) {
        // Items of any other type leave the text unchanged, so a recycled row keeps its previous
        // title; a null or empty name shows as blank.
        if (viewHolder is UiCCComponent) {
            val uiCCComponent = viewHolder as UiCCComponent?
            val name = uiCCComponent!!.name
            titleTv.text = if (TextUtils.isEmpty(name)) "" else name
        }
    }
}
